/*
 * Shows the play rules screen: the shared simple layout with its title bar set to "玩法说明", and
 * nothing else set in this class.
 */
package com.sydatra.ssclub.ui.activity;


import com.gb.ygbh.R;
import com.sydatra.ssclub.base.BaseActivity;

/** The play rules ("玩法说明"). */
public class PlayDescActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.activity_simple;
    }

    @Override
    public void initView() {
        showTitleBar("玩法说明");
    }
}
