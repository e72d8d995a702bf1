/*
 * Shows the app's name, with its version name on the line below, in the shared single-text layout.
 */
package com.sydatra.ssclub.ui.activity.setting;

import android.widget.TextView;

import com.gb.ygbh.R;
import com.sydatra.ssclub.base.BaseActivity;

import unnamed.AppUtil;

/** About the app: its name and version. */
public class AboutActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        // The same simple layout as the message settings; initView writes into its tv_content.
        return R.layout.activity_simple;
    }

    @Override
    public void initView() {
        showTitleBar("关于我们");
        ((TextView) findViewById(R.id.tv_content)).setText(getString(R.string.app_name) + "\n版本号：" + AppUtil.getVersionName(this));
    }
}
