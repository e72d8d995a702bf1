/*
 * Lets the user turn on an automatic greeting. initView binds the views, attaches a new
 * XZPresenter and asks for the current state, whose reply fills the switch, text and notice.
 * Submitting a non-empty text sends it, and a successful reply checks the switch and shows the
 * under-review notice. Both replies arrive in onSuccess and are told apart by tag.
 */
package com.sydatra.ssclub.ui.activity.setting;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import com.gb.ygbh.R;
import com.sydatra.ssclub.base.BaseMvpActivity;
import com.sydatra.ssclub.bean.BaseBean;
import com.sydatra.ssclub.bean.BaseModel;
import com.sydatra.ssclub.bean.BaseObjectBean;

import java.util.List;

import unnamed.AppUtil;
import unnamed.XZPresenter;
import unnamed.XZView;

/**
 * The automatic greeting: its switch, text and review state, read (tag 17) and turned on with a
 * new text (tag 16) through the presenter calls of the home tab's greeting dialog.
 */
public class HiActivity extends BaseMvpActivity<XZPresenter> implements XZView {
    public Switch switchBtnHello;
    public TextView tvTis;
    public EditText etContent;

    @Override
    public int getLayoutId() {
        return R.layout.activity_hi;
    }

    @Override
    public void initView() {
        showTitleBar("打招呼设置");
        switchBtnHello = findViewById(R.id.switch_btn_hello);
        tvTis = findViewById(R.id.tv_tis);
        etContent = findViewById(R.id.et_content);
        presenter = new XZPresenter();
        presenter.attachView(this);
        presenter.loadSayHelloState(model());
        findViewById(R.id.btn_submit).setOnClickListener(v -> {
            // Checks only for zero length, so a text of spaces is sent.
            if (TextUtils.isEmpty(etContent.getText())) {
                showToast("内容不能为空");
                return;
            }
            BaseModel model = model();
            model.setSayHelloContent(etContent.getText().toString());
            presenter.requestSayHello(model);
        });
    }

    /** The user's request as the home tab sends it: with the app's version, from a phone (mobile 2). */
    private BaseModel model() {
        // Builds a new model on each call, so the load and each submit do not share content.
        BaseModel model = userModel();
        model.setAppVersion(AppUtil.getVersionName(this));
        model.setMobile(2);
        return model;
    }

    /** The review state's notice: 2 refused, 3 under review. */
    private void showState(int authState) {
        // Any other state clears the notice, e.g. 0 gives empty text.
        tvTis.setText(authState == 2 ? "您的内容审核未通过，请更改后重新提交。" : authState == 3 ? "内容审核中,通过后自动开启。" : "");
    }

    @Override
    public void onSuccess(BaseObjectBean<BaseBean> bean) {
        // A non-200 status shows its message whatever the tag; a 200 reply with any other tag
        // changes nothing.
        if (bean.getStatus() != 200) {
            showToast(bean.getMsg());
        } else if (bean.getTag() == 17) {
            switchBtnHello.setChecked(bean.getData().getSayHelloSwitch() == 1);
            etContent.setText(bean.getData().getSayHelloContent());
            showState(bean.getData().getAuthState());
        } else if (bean.getTag() == 16) {
            showToast("开启成功");
            // The switch and notice are set locally from the success, without a new read, marking
            // the text as under review (3).
            switchBtnHello.setChecked(true);
            showState(3);
        }
    }

    @Override
    public void onListSuccess(BaseObjectBean<List<BaseBean>> bean) {
    }

    @Override
    public void onError(String msg) {
        // The presenter's message is not shown; every error gets the same toast.
        showToast("网络异常，请稍后重试");
    }

    /**
     * The loading hooks do nothing, so this screen shows no progress of its own.
     */
    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }
}
