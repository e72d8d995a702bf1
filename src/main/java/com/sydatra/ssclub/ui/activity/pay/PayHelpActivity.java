package com.sydatra.ssclub.ui.activity.pay;

import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gb.ygbh.R;
import com.sydatra.ssclub.base.BaseActivity;

/** The pay dialog's help: how to pay and whom to ask. */
@Route(path = "/ui/pay/PayHelpActivity")
public class PayHelpActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_help;
    }

    @Override
    public void initView() {
        ((TextView) findViewById(R.id.tv_top_title)).setText("支付帮助");
        findViewById(R.id.iv_top_back).setVisibility(View.VISIBLE);
        findViewById(R.id.iv_top_back).setOnClickListener(v -> finish());
    }
}
