package com.sydatra.ssclub.ui.activity.dynamic;


import com.gb.ygbh.R;
import com.sydatra.ssclub.base.BaseActivity;

/** Writing a diary entry. */
public class AddDynamicActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_simple;
    }

    @Override
    public void initView() {
        showTitleBar("写日记");
    }
}
