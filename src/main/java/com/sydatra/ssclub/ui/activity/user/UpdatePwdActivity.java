package com.sydatra.ssclub.ui.activity.user;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.gb.ygbh.R;
import com.sydatra.ssclub.base.BaseActivity;

/** Changing the password of the phone number given. */
public class UpdatePwdActivity extends BaseActivity {
    public static void start(Context context, String phone) {
        Intent intent = new Intent(context, UpdatePwdActivity.class);
        intent.putExtra("phone", phone);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_simple;
    }

    @Override
    public void initView() {
        showTitleBar("修改密码");
        ((TextView) findViewById(R.id.tv_content)).setText("手机号：" + getIntent().getStringExtra("phone"));
    }
}
