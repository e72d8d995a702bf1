package com.sydatra.ssclub.ui.activity.user;

import android.view.View;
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
        ((TextView) findViewById(R.id.tv_top_title)).setText(getIntent().getStringExtra("targeName"));
        findViewById(R.id.iv_top_back).setVisibility(View.VISIBLE);
        findViewById(R.id.iv_top_back).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_content)).setText("ID：" + getIntent().getStringExtra("targeId"));
    }
}
