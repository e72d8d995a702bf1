/*
 * Shows just the "消息设置" title bar over the shared single-text layout; it sets no text and no
 * actions.
 */
package com.sydatra.ssclub.ui.activity.setting;


import com.gb.ygbh.R;
import com.sydatra.ssclub.base.BaseActivity;

/** The message settings. */
public class AppSettingActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_simple;
    }

    @Override
    public void initView() {
        showTitleBar("消息设置");
    }
}
