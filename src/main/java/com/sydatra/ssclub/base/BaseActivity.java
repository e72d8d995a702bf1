package com.sydatra.ssclub.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;

import butterknife.ButterKnife;
import unnamed.DialogUtils;

/**
 * Every screen: sets its layout, binds its views and route extras, then runs initView.
 */
public abstract class BaseActivity extends AppCompatActivity {

    public abstract int getLayoutId();

    public abstract void initView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Baseapplicton.activities.add(this);
        // 0: the screen sets its own content (a view binding).
        if (getLayoutId() != 0) {
            setContentView(getLayoutId());
        }
        // Subclasses bind again after super.onCreate, but initView already needs the views.
        ButterKnife.bind(this);
        ARouter.getInstance().inject(this);
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Baseapplicton.activities.remove(this);
    }

    public void showToast(String msg) {
        DialogUtils.showToast(msg);
    }

    public void showMessage(String msg) {
        DialogUtils.showToast(msg);
    }
}
