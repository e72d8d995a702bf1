package com.sydatra.ssclub.ui.activity.pay;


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
        showTitleBar("支付帮助");
    }
}
