package com.sydatra.ssclub.ui.activity.setting;


import com.gb.ygbh.R;
import com.sydatra.ssclub.base.BaseActivity;

/** Feedback. */
public class ProposalActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_simple;
    }

    @Override
    public void initView() {
        showTitleBar("意见反馈");
    }
}
