package com.sydatra.ssclub.ui.activity.user;

import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gb.ygbh.R;
import com.sydatra.ssclub.base.BaseActivity;

/** A user's card: titled targeName, for the user targeId. */
@Route(path = "/ui/user/CardInfoByIdNewActivity")
public class CardInfoByIdNewActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_simple;
    }

    @Override
    public void initView() {
        showTitleBar(getIntent().getStringExtra("targeName"));
        ((TextView) findViewById(R.id.tv_content)).setText("ID：" + getIntent().getStringExtra("targeId"));
    }
}
