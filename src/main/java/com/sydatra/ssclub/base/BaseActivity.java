package com.sydatra.ssclub.base;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gb.ygbh.R;
import com.sydatra.ssclub.bean.BaseModel;
import com.sydatra.ssclub.bean.BaseObjectBean;
import com.sydatra.ssclub.bean.LoginBean;

import butterknife.ButterKnife;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Consumer;
import unnamed.DialogUtils;
import unnamed.RxSchedulers;
import unnamed.SignUtil;
import unnamed.UserManager;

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

    /**
     * Sends a request of the screen's own: on the main thread a reply of status 200 goes to done,
     * another reply shows its message, a failure the network's.
     */
    public <B extends BaseObjectBean<?>> void send(Observable<B> call, Consumer<B> done) {
        call.compose(RxSchedulers.scheduler()).subscribe(reply -> {
            if (reply.getStatus() == 200) {
                done.accept(reply);
            } else {
                showToast(reply.getMsg());
            }
        }, error -> showToast("网络异常，请稍后重试"));
    }

    /** A request as the signed-in user: the user's id, token and sign (of the id). */
    public BaseModel userModel() {
        LoginBean self = UserManager.getLoginBean();
        BaseModel model = new BaseModel();
        model.setUserId(self.getAppUser().getId());
        model.setToken(self.getAppUser().getToken());
        model.setSign(SignUtil.sign(self.getAppUser().getId()));
        return model;
    }
}
