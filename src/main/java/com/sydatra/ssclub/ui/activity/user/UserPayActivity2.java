package com.sydatra.ssclub.ui.activity.user;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sydatra.ssclub.base.BaseMvpActivity;
import com.sydatra.ssclub.bean.BaseBean;
import com.sydatra.ssclub.bean.BaseModel;
import com.sydatra.ssclub.bean.BaseObjectBean;
import com.sydatra.ssclub.bean.LoginBean;
import com.sydatra.ssclub.bean.MessageRefreshMsg;
import com.sydatra.ssclub.eventmessage.MessageEvent;
import com.gb.ygbh.R;

import io.rong.imlib.model.Conversation;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import unnamed.ApiManager;
import unnamed.AppUtil;
import unnamed.DialogHelper;
import unnamed.RegisterView;
import unnamed.RegisterPresenter;
import unnamed.Router;
import unnamed.SignUtil;
import unnamed.SpanBuilder;
import unnamed.SpanText;
import unnamed.UserManager;

@Route(path = "/ui/user/UserPayActivity2")
public class UserPayActivity2 extends BaseMvpActivity<RegisterPresenter> implements RegisterView {

    @BindView(R.id.tv_count)
    public TextView tvCount;

    public LoginBean loginUser;

    @Override
    public int getLayoutId() {
        return R.layout.activity_open_vip;
    }

    public UserPayActivity2() {
        // The handler is created but not kept
        new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 100:
                        uploadAppInfo();
                        break;
                    default:
                        break;
                }
            }
        };
    }

    public final void uploadAppInfo() {
        if (loginUser == null) {
            return;
        }
        BaseModel model = new BaseModel();
        model.setSign(SignUtil.sign(loginUser.getAppUser().getId()));
        model.setUserId(loginUser.getAppUser().getId());
        model.setToken(loginUser.getAppUser().getToken());
        model.setAppVersion(AppUtil.getVersionName(this));
        model.setSysNum("7");
        presenter.updateAppInfo(model);
    }

    @Override
    public void onListResult(BaseObjectBean<List<BaseBean>> listBaseObjectBean) {

    }

    @Override
    public void onLoginResult(BaseObjectBean<LoginBean> loginBeanBaseObjectBean) {
        if (loginBeanBaseObjectBean.getTag() == 9) {
            if (loginBeanBaseObjectBean.getData() == null || loginBeanBaseObjectBean.getData().getAppUser() == null) {
                showToast("请重新登录");
                finish();
                return;
            }
            loginUser = loginBeanBaseObjectBean.getData();
            loginUser.getAppUser().setToken(UserManager.get("app_token", "1").toString());

            UserManager.saveLoginBean(loginUser);
            Router.getInstance().build("/ui/MainActivity").navigation();
            finish();
        }
    }

    @Override
    public void onError(String message) {

    }

    @Override
    @SuppressLint("AutoDispose")
    public void initView() {
        EventBus.getDefault().register(this);

        loginUser = UserManager.getLoginBean();
        presenter = new RegisterPresenter();
        presenter.attachView(this);

        SpanBuilder builder = new SpanBuilder();
        builder.append(new SpanText("当前在成都市有\n", Color.parseColor("#ff282828")));
        builder.append(new SpanText("2633", Color.parseColor("#F47474")));
        builder.append(new SpanText("个超甜美小姐姐\n我们将为你提供特制的挑选\n这有助于我们为你找到更合适的人选", Color.parseColor("#ff282828")));
        tvCount.setText(builder.build());
        // The two prices the pay buttons charge.
        ApiManager.getInstance().getApiService().getPrice(SignUtil.sign(loginUser.getAppUser().getId()), loginUser.getAppUser().getId())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(bean -> {
                    if (bean.getStatus() == 200) {
                        trialPrice = bean.getData().getDay2Vip();
                        monthPrice = bean.getData().getMonthVip();
                    }
                }, error -> showToast("价格获取失败，请稍后再试"));
    }

    public int trialPrice;
    public int monthPrice;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onBackPressed() {
        Router.getInstance().build("/ui/user/LoginNewActivity").navigation();
        super.onBackPressed();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {

        switch (event.getTagid()) {

            case 1002:
                BaseModel model = new BaseModel();
                model.setUserId(loginUser.getAppUser().getId());
                model.setSign(SignUtil.sign(loginUser.getAppUser().getId()));
                model.setToken(loginUser.getAppUser().getToken());
                presenter.requestUserInfo(model);
                break;
            case 10086:
                if (((MessageRefreshMsg) event.getEventMsg()).getMessage().getConversationType() == Conversation.ConversationType.PRIVATE) {
                    String targetId = ((MessageRefreshMsg) event.getEventMsg()).getMessage().getTargetId();
                }
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.tv_open_vip, R.id.tv_coupon})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.tv_coupon:
                DialogHelper.getInstance().showPayDialog(this, "8",
                        "1", trialPrice + "", "体验会员", "筛选优质用户", "0");
                break;
            case R.id.tv_open_vip:
                DialogHelper.getInstance().showPayDialog(this, "8",
                        "2", monthPrice + "", "开通月会员", "筛选优质用户", "0");
                break;
            default:
                break;
        }
    }
}
