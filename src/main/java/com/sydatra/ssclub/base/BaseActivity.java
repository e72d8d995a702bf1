package com.sydatra.ssclub.base;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gb.ygbh.R;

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

    /** The title bar of a screen that has one: the title, and the back arrow, which closes the screen. */
    protected void showTitleBar(CharSequence title) {
        ((TextView) findViewById(R.id.tv_top_title)).setText(title);
        findViewById(R.id.iv_top_back).setVisibility(View.VISIBLE);
        findViewById(R.id.iv_top_back).setOnClickListener(v -> finish());
    }

    public void showToast(String msg) {
        DialogUtils.showToast(msg);
    }

    public void showMessage(String msg) {
        DialogUtils.showToast(msg);
    }
}
