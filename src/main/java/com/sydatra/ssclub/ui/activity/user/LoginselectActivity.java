package com.sydatra.ssclub.ui.activity.user;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gb.ygbh.R;
import com.sydatra.ssclub.base.BaseMvpActivity;
import com.sydatra.ssclub.base.Baseapplicton;
import com.sydatra.ssclub.bean.BaseBean;
import com.sydatra.ssclub.bean.BaseObjectBean;
import com.sydatra.ssclub.bean.LoginBean;
import com.sydatra.ssclub.bean.RegisterBean;

import java.util.List;

import unnamed.DeviceUtils;
import unnamed.DialogUtils;
import unnamed.RegisterPresenter;
import unnamed.RegisterView;
import unnamed.Router;
import unnamed.UserManager;

/**
 * The login screen: the phone with the code sent to it, or with its password. A known user is
 * saved and goes on into the app; a new number (the backend's status 201) goes on to registration
 * with its phone, code and the password it sets. The classes and routes that name the login
 * (RegisterPhoneActivity, RegisterCodeActivity, RegisterAutoActivity, LoginNewActivity) are this
 * screen.
 */
@Route(path = "/ui/user/LoginselectActivity")
public class LoginselectActivity extends BaseMvpActivity<RegisterPresenter> implements RegisterView {
    public TextView tvTopTitle;
    public EditText etPhone;
    public EditText etCode;
    public EditText etPassword;

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initView() {
        tvTopTitle = findViewById(R.id.tv_top_title);
        etPhone = findViewById(R.id.et_phone);
        etCode = findViewById(R.id.et_code);
        etPassword = findViewById(R.id.et_password);
        tvTopTitle.setText("手机号登录");
        presenter = new RegisterPresenter();
        presenter.attachView(this);
        findViewById(R.id.tv_get_code).setOnClickListener(v -> {
            if (TextUtils.isEmpty(etPhone.getText())) {
                showToast("请输入手机号");
                return;
            }
            presenter.getLoginCode(etPhone.getText().toString());
        });
        findViewById(R.id.tv_login).setOnClickListener(this::login);
    }

    public void login(View view) {
        String phone = etPhone.getText().toString();
        if (TextUtils.isEmpty(phone)) {
            showToast("请输入手机号");
        } else if (!TextUtils.isEmpty(etCode.getText())) {
            presenter.loginByCode(DeviceUtils.getDeviceId(this), phone, etCode.getText().toString());
        } else if (!TextUtils.isEmpty(etPassword.getText())) {
            presenter.login(DeviceUtils.getDeviceId(this), phone, etPassword.getText().toString());
        } else {
            showToast("请输入验证码");
        }
    }

    @Override
    public void onLoginResult(BaseObjectBean<LoginBean> bean) {
        if (bean.getTag() == 1001 && bean.getStatus() == 200) {
            LoginBean user = bean.getData();
            UserManager.putString("app_token", user.getAppUser().getToken());
            UserManager.saveLoginBean(user);
            Baseapplicton.setupSystemConversations();
            Router.getInstance().build("/ui/MainActivity").navigation();
            finish();
        } else if (bean.getTag() == 1001 && bean.getStatus() == 201) {
            if (TextUtils.isEmpty(etPassword.getText())) {
                showToast("新号码请设置登录密码");
                return;
            }
            RegisterBaseActivty.registerBean = new RegisterBean();
            RegisterBaseActivty.registerBean.setPhoneNum(etPhone.getText().toString());
            RegisterBaseActivty.registerBean.setCheckCode(etCode.getText().toString());
            RegisterBaseActivty.registerBean.setPassword(etPassword.getText().toString());
            openRegistration();
        } else {
            showToast(bean.getMsg());
        }
    }

    /**
     * The registration of a new number: the first flow (RegisterUserInfoActivity, whose screens
     * close this one by class); the login by route goes on to the newer one.
     */
    public void openRegistration() {
        startActivity(new Intent(this, RegisterUserInfoActivity.class));
    }

    @Override
    public void onListResult(BaseObjectBean<List<BaseBean>> bean) {
    }

    @Override
    public void showLoading() {
        DialogUtils.showLoading(this);
    }

    @Override
    public void hideLoading() {
        DialogUtils.dismissLoading();
    }

    @Override
    public void onError(String msg) {
        showToast("网络异常，请稍后重试");
    }
}
