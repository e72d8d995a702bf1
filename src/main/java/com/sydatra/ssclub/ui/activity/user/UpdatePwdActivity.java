/*
 * Lets the user set a new password for the phone number passed to start. Tapping get-code requests
 * a code for that phone. The confirm button checks the code and both password fields on the
 * device, and only when all checks pass does it send the phone, the code, both passwords and a
 * signature. When that request's reply handler runs, it toasts success and closes the screen. The
 * inherited send issues both requests.
 */
package com.sydatra.ssclub.ui.activity.user;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.gb.ygbh.R;
import com.sydatra.ssclub.base.BaseActivity;

import unnamed.ApiManager;
import unnamed.SignUtil;

/**
 * Changing the password of the phone number given: a code sent to it (lv2/appUser/getModifyCode),
 * then the code and the new password twice (appUser/forgetPassword).
 */
public class UpdatePwdActivity extends BaseActivity {
    public EditText etCode;
    public EditText etPassword;
    public EditText etPassword2;

    public static void start(Context context, String phone) {
        Intent intent = new Intent(context, UpdatePwdActivity.class);
        intent.putExtra("phone", phone);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_update_pwd;
    }

    @Override
    public void initView() {
        showTitleBar("修改密码");
        String phone = getIntent().getStringExtra("phone");
        ((TextView) findViewById(R.id.tv_phone)).setText("手机号：" + phone);
        etCode = findViewById(R.id.et_code);
        etPassword = findViewById(R.id.et_password);
        etPassword2 = findViewById(R.id.et_password2);
        // The handler shows the reply's own message rather than fixed text.
        findViewById(R.id.tv_get_code).setOnClickListener(v ->
                send(ApiManager.getInstance().getApi().getModifyCode(phone, "7"), reply -> showToast(reply.getMsg())));
        findViewById(R.id.tv_sure).setOnClickListener(v -> {
            String code = etCode.getText().toString();
            String password = etPassword.getText().toString();
            // Checks run in order (empty code, empty password, mismatched repeat) and the first to
            // fail toasts, with nothing sent. A code "1234" with passwords "abc" and "abd" stops
            // at the mismatch.
            if (TextUtils.isEmpty(code)) {
                showToast("请输入验证码");
            } else if (TextUtils.isEmpty(password)) {
                showToast("请输入新密码");
            } else if (!password.equals(etPassword2.getText().toString())) {
                showToast("两次输入的密码不一致");
            } else {
                send(ApiManager.getInstance().getApi().resetPassword(phone, code, password, etPassword2.getText().toString(), "7",
                        SignUtil.sign(phone + code)), reply -> {
                    showToast("密码修改成功");
                    finish();
                });
            }
        });
    }
}
