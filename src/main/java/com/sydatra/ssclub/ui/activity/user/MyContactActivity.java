package com.sydatra.ssclub.ui.activity.user;

import android.text.TextUtils;
import android.widget.EditText;

import com.gb.ygbh.R;
import com.sydatra.ssclub.base.BaseActivity;
import com.sydatra.ssclub.bean.LoginBean;

import unnamed.ApiManager;
import unnamed.SignUtil;
import unnamed.UserManager;
import unnamed.UserManager2;

/**
 * The user's own contact, the WeChat that the WeChat check sends the user to give: saved through
 * setWechat, then the user info is reloaded, so that the check reads what the backend made of it.
 */
public class MyContactActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_my_contact;
    }

    @Override
    public void initView() {
        showTitleBar("我的联系方式");
        LoginBean self = UserManager.getLoginBean();
        EditText wechat = findViewById(R.id.et_wechat);
        wechat.setText(self.getAppUser().getWechatNum());
        findViewById(R.id.btn_submit).setOnClickListener(v -> {
            if (TextUtils.isEmpty(wechat.getText().toString().trim())) {
                showToast("请输入微信号");
                return;
            }
            String id = self.getAppUser().getId();
            String token = self.getAppUser().getToken();
            send(ApiManager.getInstance().getApi().setWechat(SignUtil.sign(id), token, id, wechat.getText().toString().trim(), null), reply -> {
                showToast("保存成功");
                UserManager2.getInstance().refreshUser(id, token, this::finish);
            });
        });
    }
}
