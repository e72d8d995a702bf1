/*
 * Opens a screen titled "新人日记" on the shared simple layout; start passes no extras, and nothing
 * but the title is set in this class.
 */
package com.sydatra.ssclub.ui.activity.dynamic;

import android.content.Context;
import android.content.Intent;

import com.gb.ygbh.R;
import com.sydatra.ssclub.base.BaseActivity;

/** The new members' diary entries. */
public class DynamicListNewPersonActivity extends BaseActivity {
    public static void start(Context context) {
        Intent intent = new Intent(context, DynamicListNewPersonActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_simple;
    }

    @Override
    public void initView() {
        showTitleBar("新人日记");
    }
}
