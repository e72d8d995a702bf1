/*
 * Runs the settings screen. It restores two on/off preferences from UserManager into switches and
 * writes each later change back, shows and clears the cache size, and opens AppSettingActivity,
 * ProposalActivity, AboutActivity, HiActivity and UpdatePwdActivity. ButterKnife fills the views
 * in onCreate; initView then reads the current user into loginBean, attaches a RegisterPresenter
 * and starts the cache-size load. The same logout teardown runs from two places: the ll_loginout
 * confirm dialog and a status-200 onLoginResult tagged 0x36. The account-cancel dialog sends a
 * signed BaseModel through the presenter's logOff.
 */
package com.sydatra.ssclub.ui.activity.setting;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.sydatra.ssclub.base.BaseMvpActivity;
import com.sydatra.ssclub.base.Baseapplicton;
import com.sydatra.ssclub.bean.BaseBean;
import com.sydatra.ssclub.bean.BaseModel;
import com.sydatra.ssclub.bean.BaseObjectBean;
import com.sydatra.ssclub.bean.LoginBean;
import com.sydatra.ssclub.ui.activity.MainActivity;
import com.sydatra.ssclub.ui.activity.user.UpdatePwdActivity;
import com.gb.ygbh.R;

import io.rong.imkit.RongIM;

import java.util.List;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.disposables.Disposable;

import unnamed.CacheCleaner;
import unnamed.CacheSizeHelper;
import unnamed.CommonDialog;
import unnamed.DeviceUtils;
import unnamed.DialogClickListener;
import unnamed.DialogHelper;
import unnamed.DialogUtils;
import unnamed.DialogViewHolder;
import unnamed.RechargeCache;
import unnamed.RegisterPresenter;
import unnamed.RegisterView;
import unnamed.ResponseObserver;
import unnamed.Router;
import unnamed.SignUtil;
import unnamed.UserManager;
import unnamed.UserManager2;

/**
 * Serves as the presenter's RegisterView and as the one checked-change listener for both switches,
 * which onCheckedChanged tells apart by view id.
 */
public class SettingActivity extends BaseMvpActivity<RegisterPresenter> implements RegisterView,
        CompoundButton.OnCheckedChangeListener {


    @BindView(R.id.iv_top_back)
    public ImageView ivTopBack;
    @BindView(R.id.tv_top_title)
    public TextView tvTopTitle;
    @BindView(R.id.tv_top_right)
    public TextView tvTopRight;
    @BindView(R.id.cl_message)
    public ConstraintLayout clMessage;
    @BindView(R.id.cl_about)
    public ConstraintLayout clAbout;
    @BindView(R.id.cl_modify_pwd)
    public ConstraintLayout clModifyPwd;
    @BindView(R.id.cl_cancel_phone)
    public ConstraintLayout clCancelPhone;
    @BindView(R.id.cl_proposal)
    public ConstraintLayout clProposal;
    @BindView(R.id.tv_cach_size)
    public TextView tvCachSize;
    @BindView(R.id.cl_clear)
    public ConstraintLayout clClear;
    @BindView(R.id.ll_loginout)
    public LinearLayout llLoginout;
    @BindView(R.id.switch_btn_meiyan)
    public Switch switchBtnMeiyan;

    @BindView(R.id.switch_btn_tuisong)
    public Switch switchBtnTuisong;


 @BindView(R.id.cl_hi)
    public ConstraintLayout clHi;
    /**
     * Runs for user taps and also for each setChecked in initView that changes a switch's state,
     * because initView registers this listener before restoring each switch. Each switch stores
     * its state as the string "open" or "close" under its own key.
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isCheck) {
        switch (compoundButton.getId()) {
            case R.id.switch_btn_meiyan:
                if (!isCheck) {
                    UserManager.putString("meiyan_sp", "close");

                    applyMeiyanState(false);
                } else {
                    UserManager.putString( "meiyan_sp", "open");

                    applyMeiyanState(true);
                }
                break;
            case R.id.switch_btn_tuisong:
                if (!isCheck) {
                    UserManager.putString("tuisongs_sp", "close");
                    // The count starts at 0, so without a restore the first two toggles are silent
                    // (0 to 1, 1 to 2) and the third one toasts.
                    if (tuisongToggleCount > 1) {
                        showToast("关闭成功");
                    }

                    tuisongToggleCount++;

                } else {
                    UserManager.putString("tuisongs_sp", "open");

                    if (tuisongToggleCount > 1) {
                        showToast("开启成功");

                    }

                    tuisongToggleCount++;
                }

                break;
            default:
                break;
        }
    }
    public final void applyMeiyanState(boolean isOpen) {

    }

    @Override
    public void onError(String error) {

    }
    @Override
    public void onLoginResult(BaseObjectBean<LoginBean> baseObjectBean) {
        // Returns early when tvCachSize is null, so a result that arrives while the views are
        // unbound is dropped.
        if (tvCachSize == null) {
            return;
        }
        // Only results tagged 0x36 are handled; any other tag is ignored.
        if (baseObjectBean.getTag() == 0x36) {
            // The teardown follows the same order as the ll_loginout confirm: it clears stored
            // user data and the login bean, resets the chat target, logs out of RongIM, routes to
            // the login screen, and finishes MainActivity (if still alive) and this activity, so
            // neither stays behind the login screen.
            if (baseObjectBean.getStatus() == 200) {

                // 清除本地token
                UserManager.clear();
                UserManager.saveLoginBean(null);
                RechargeCache.chatTargetId = "";
                RongIM.getInstance().logout();
                Router.getInstance().build("/ui/user/LoginNewActivity").navigation();
                if (Baseapplicton.getActivityByName(MainActivity.class.getSimpleName()) != null) {
                    Baseapplicton.getActivityByName(MainActivity.class.getSimpleName()).finish();
                }
                finish();

            } else {
                // Any other status only shows the bean's message, and the session is kept.
                showToast(baseObjectBean.getMsg());

            }
        }

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    // Changes made while restoring the saved state show no toast
    public int tuisongToggleCount = 0;
    @Override
    public void onListResult(BaseObjectBean<List<BaseBean>> baseObjectBean) {

    }

    /**
     * Read once in initView. The clHi visibility, the password click and the account-cancel dialog
     * all dereference its app user, so it must be non-null from initView on.
     */
    public LoginBean loginBean;

    @Override
    public void initView() {
        tvTopTitle.setText("设置");
        ivTopBack.setImageResource(R.mipmap.return_icon);
        ivTopBack.setVisibility(View.VISIBLE);

        loginBean = UserManager2.getInstance().getUserInfo();


        // getPresenter returns this instance, which the account-cancel dialog uses for logOff.
        presenter = new RegisterPresenter();
        presenter.attachView(SettingActivity.this);


        loadCacheSize();
        switchBtnMeiyan.setOnCheckedChangeListener(this);

        // Any stored value other than "close", including the "" default, turns switchBtnMeiyan on.
        // When setChecked actually changes the state, onCheckedChanged also stores the value and
        // calls applyMeiyanState, so applyMeiyanState runs twice on that path.
        String meiyanState = (String)UserManager.get("meiyan_sp", "");
        if (meiyanState != null) {
            if (meiyanState.equals("close")) {
                switchBtnMeiyan.setChecked(false);
                applyMeiyanState(false);
            } else {
                switchBtnMeiyan.setChecked(true);
                applyMeiyanState(true);
            }
        } else {
            // On a null value the switch keeps its layout state, and only applyMeiyanState(true)
            // runs.
            applyMeiyanState(true);
        }



        DeviceUtils.getDeviceId(this);
        switchBtnTuisong.setOnCheckedChangeListener(this);
        // Unlike the meiyan switch, a null value skips the restore entirely and leaves
        // tuisongToggleCount at 0.
        String tuisongState = (String) UserManager.get("tuisongs_sp", "");
        if (tuisongState != null) {
            if (tuisongState.equals("close")) {
                switchBtnTuisong.setChecked(false);
                // The restore is done: whether or not it flipped the switch, the count is 2, so
                // every user toggle from here on toasts.
                tuisongToggleCount = 2;
            } else {
                switchBtnTuisong.setChecked(true);
                tuisongToggleCount = 2;
            }

        }
        // clHi is shown only when the sex field equals 2; any other value hides it.
        if(loginBean.getAppUser().getSex()==2){
            clHi.setVisibility(View.VISIBLE);
        }else {
            clHi.setVisibility(View.GONE);
        }

    }

    private RegisterPresenter getPresenter() {
        return presenter;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and click handlers through SettingActivity_ViewBinding, so
        // the views can be used only after this call.
        ButterKnife.bind(this);

    }

    /**
     * Clears the cache and shows the size CacheCleaner.clearCache returned in tvCachSize.
     */
    @SuppressLint("AutoDispose")
    public final void clearCache() {


        // No scheduler is set, so subscribe runs synchronously on the subscribing thread. From the
        // cl_clear click, that is the main thread, which waits until CacheCleaner finishes.
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Throwable {
                String oldCashSize = CacheCleaner.clearCache(Baseapplicton.getAppContext(), SettingActivity.this);
                e.onNext(oldCashSize);
                e.onComplete();
            }
        }).subscribe(new ResponseObserver<String>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(String s) {
                // Views are touched through runOnUiThread whatever thread delivers the value.
                // CacheCleaner.clearMemory runs after the label and toast.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        tvCachSize.setText(s);
                        showToast("清除成功");
                        CacheCleaner.clearMemory(Baseapplicton.getAppContext());
                    }
                });
            }

            // An exception from CacheCleaner.clearCache ends up here and is only logged, so the
            // label keeps its old value and no toast appears.
            @Override
            public void onError(Throwable throwable) {

                DialogUtils.log("error==> " + throwable
                        .getMessage());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @SuppressLint("AutoDispose")
    public final void loadCacheSize() {

        // Uses the same synchronous pattern as clearCache, and the size string is shown exactly as
        // CacheSizeHelper returns it.
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Throwable {
                e.onNext(CacheSizeHelper.getCacheSize(SettingActivity.this));
                e.onComplete();
            }
        }).subscribe(new ResponseObserver<String>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(String s) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        tvCachSize.setText(s);

                    }
                });
            }

            // A failure is swallowed, so tvCachSize keeps whatever text it had.
            @Override
            public void onError(Throwable throwable) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * tv_top_right and ll_meiyan are bound to this handler but have no case below, so clicking
     * them does nothing.
     */
    @SuppressLint("AutoDispose")
    @OnClick({R.id.iv_top_back, R.id.tv_top_right, R.id.cl_message, R.id.cl_proposal, R.id.cl_about,
            R.id.cl_modify_pwd, R.id.cl_cancel_phone, R.id.cl_clear, R.id.ll_loginout, R.id.cl_hi, R.id.ll_meiyan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.cl_message:

                startActivity(new Intent(this, AppSettingActivity.class));

                break;
            case R.id.cl_proposal:

                startActivity(new Intent(this, ProposalActivity.class));
                break;
            case R.id.cl_about:
                startActivity(new Intent(this, AboutActivity.class));

                break;
            case R.id.cl_modify_pwd:
                // Passes the stored phone number, so the password screen opens for the current
                // account.
                UpdatePwdActivity.start(this, loginBean.getAppUser().getPhoneNum() );



                break;
            case R.id.cl_cancel_phone:
                showCancelPhoneDialog();
                break;
            case R.id.cl_clear:

                clearCache();

                break;
            case R.id.ll_loginout:


                // The listener passed last runs the teardown, the same steps as the status-200
                // branch of onLoginResult.
                DialogUtils.showConfirmDialog(this, "提示", "您确认退出登录么？", "取消", "确认", null, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        UserManager.clear();
                        UserManager.saveLoginBean(null);
                        RechargeCache.chatTargetId = "";
                        RongIM.getInstance().logout();
                        Router.getInstance().build("/ui/user/LoginNewActivity").navigation();
                        if (Baseapplicton.getActivityByName(MainActivity.class.getSimpleName()) != null) {
                            Baseapplicton.getActivityByName(MainActivity.class.getSimpleName()).finish();
                        }
                        finish();
                    }
                });
                break;
            case R.id.cl_hi:
                startActivity(new Intent(this, HiActivity.class));
                break;

        }
    }
    /**
     * tv_cancel dismisses the dialog. tv_sure with an empty password only toasts and keeps the
     * dialog open; with a password the request goes out and the dialog is not dismissed in this
     * listener.
     */
    public final void showCancelPhoneDialog() {
        DialogHelper.getInstance().showLogoutDialog(this, new DialogClickListener() {
            @Override
            public void onClick(DialogViewHolder dialogViewHolder, View view, CommonDialog dialog) {
                int id = view.getId();
                if (id == R.id.tv_cancel) {
                    dialog.dismiss();
                } else if (id == R.id.tv_sure) {
                    EditText etPwd = dialogViewHolder.getView(R.id.et_pwd);
                    if (TextUtils.isEmpty(etPwd.getText())) {
                        showToast("请输入密码");
                        return;
                    }
                    BaseModel baseModel = new BaseModel();
                    // The sign covers the user id followed by the password as one string; for
                    // example, id 42 with password "abc" gives "42abc". The plain password, user
                    // id and token travel in the same BaseModel.
                    baseModel.setSign(SignUtil.sign(loginBean.getAppUser().getId() + etPwd.getText().toString()));
                    baseModel.setPassword(etPwd.getText().toString());
                    baseModel.setUserId(loginBean.getAppUser().getId());
                    baseModel.setToken(loginBean.getAppUser().getToken());

                    getPresenter().logOff(baseModel);
                }
            }
        });
    }

}
