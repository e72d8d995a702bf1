/*
 * Launch screen that gates entry behind an agreement dialog, fetches global configuration, then
 * routes the user onward. On the first start the dialog is shown. Agreeing initialises the SDKs,
 * stores a flag and requests the config, while disagreeing finishes the activity. Later starts
 * request the config directly. Either config outcome leads to scheduleNavigation, which opens
 * GuideActivity when first_open is unset, or otherwise calls navigateNext after one second.
 * navigateNext picks registration, payment, a first-post screen or MainActivity from the stored
 * login bean and Global state.
 */
package com.sydatra.ssclub.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.view.View;

import com.sydatra.ssclub.base.BaseMvpActivity;
import com.sydatra.ssclub.base.Baseapplicton;
import com.sydatra.ssclub.bean.BaseBean;
import com.sydatra.ssclub.bean.BaseModel;
import com.sydatra.ssclub.bean.BaseObjectBean;
import com.sydatra.ssclub.bean.Global;
import com.sydatra.ssclub.ui.activity.dynamic.FristAddDynamicActivity;
import com.gb.ygbh.R;

import java.util.List;

import unnamed.AppUtil;
import unnamed.CommonDialog;
import unnamed.DialogClickListener;
import unnamed.DialogHelper;
import unnamed.DialogUtils;
import unnamed.DialogViewHolder;
import unnamed.Router;
import unnamed.UserManager;
import unnamed.XZPresenter;
import unnamed.XZView;

public class StartActivity extends BaseMvpActivity<XZPresenter> implements XZView {


    @Override
    public int getLayoutId() {
        return R.layout.activity_start;
    }

    @Override
    public void initView() {


        // Zero means the agreement has not been accepted yet. The flag is set to 1 only in the
        // agree branch below.
        int isfist = UserManager.getInt("isfist_home_start", 0);
        if (isfist == 0) {

            DialogHelper.getInstance().showAgreementDialog(StartActivity.this, new DialogClickListener() {
                @Override
                public void onClick(DialogViewHolder dialogViewHolder, View view, CommonDialog commonDialog) {

                    switch (view.getId()) {

                        case R.id.tv_agree:
                            //同意条约
                            commonDialog.dismiss();
                            // The SDKs are initialised only after agreement. The flag is stored
                            // next so later starts skip the dialog and go straight to
                            // requestConfig.
                            Baseapplicton.getInstance().initSdks();

                            //标记
                            UserManager.putInt("isfist_home_start", 1);
                            requestConfig();
                            break;

                        case R.id.tv_disagree:
                            //弹出不同意
                            commonDialog.dismiss();
                            finish();
                            break;
                        // Both links open WebActivity with the title and web_url extras it reads,
                        // without dismissing the dialog.
                        case R.id.tv_yhxy:
                            Router.getInstance().build("/ui/WebActivity").withString("title", "用户协议").withString("web_url", "https://www.club.example/share/X_B/user").navigation();
                            break;
                        case R.id.tv_yszc:
                            Router.getInstance().build("/ui/WebActivity").withString("title", "隐私协议").withString("web_url", "https://www.club.example/share/X_B/privacy").navigation();
                            break;
                    }

                }
            });
        } else {
            requestConfig();
        }


    }

    /**
     * Creates and attaches the presenter here rather than in initView, so it exists only once the
     * config request is sent. The version name goes in as the id, alongside fixed sysNum, type and
     * mobile values.
     */
    public final void requestConfig() {

        presenter = new XZPresenter();
        presenter.attachView(this);
        BaseModel baseModel = new BaseModel();
        baseModel.setId("" + AppUtil.getVersionName(this));
        baseModel.setSysNum("7");
        baseModel.setType("64");
        baseModel.setMobile(2);
        presenter.loadGlobalConfig(baseModel);
    }

    @Override
    public void onError(String message) {

        // A failed config request still continues to navigation, so the app does not stay on this
        // screen.
        DialogUtils.log("onError==>" + message);
        scheduleNavigation();
    }


    @Override
    public void onSuccess(BaseObjectBean<BaseBean> bean) {


        // The config is stored before scheduleNavigation because navigateNext reads it. On any
        // other status a toast is shown and navigation continues without storing anything.
        if (bean.getStatus() == 200) {
            DialogUtils.log("===> get global success");
            Global.setGlobalConfig(bean.getData());
        } else {
            showToast("基础配置获取失败，请关闭进程重新进入");
        }
        scheduleNavigation();
    }

    public final void scheduleNavigation() {

        // Zero on first_open sends the user straight to GuideActivity, skipping both the
        // one-second delay and navigateNext.
        if (UserManager.getInt("first_open", 0) == 0) {
            startActivity(new Intent(this, GuideActivity.class));
            finish();
            return;
        }
        // The Handler uses this thread's looper, and navigateNext runs after 1000 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                navigateNext();
            }
        }, 1000);

    }

    @Override
    public void onListSuccess(BaseObjectBean<List<BaseBean>> bean) {

    }

    @Override
    public void hideLoading() {

        DialogUtils.log("hideLoading");
    }

    @Override
    public void showLoading() {
        DialogUtils.log("showLoading");
    }

    public final void navigateNext() {

        //跳转首页
        if (UserManager.getLoginBean() == null) {
            Router.getInstance().build("/ui/user/RegisterPhoneActivity2").navigation();
            finish();
        } else {


            // Conditions are tested in order. Sex 1 with registerPay 0, while online and with
            // register money on, goes to payment. Online with oneSend "0" and sex 1 goes to the
            // first-post screen. Everything else opens MainActivity, and each branch finishes this
            // activity. Because Global.isOnline()==1 is tested before getGlobalConfig(), the
            // config is read only when that check passes.
            if (UserManager.getLoginBean().getAppUser().getSex() == 1 && UserManager.getLoginBean().getAppUser().getRegisterPay() == 0 && Global.isOnline()==1&&Global.getGlobalConfig().getIsRegisterMoney() == 1) {
                //男性未激活,并且被改激活
                Router.getInstance().build("/ui/user/UserPayActivity2").navigation();
                finish();
            } else if (Global.isOnline()==1&&UserManager.getLoginBean().getAppUser().getOneSend().equals("0") && UserManager.getLoginBean().getAppUser().getSex() == 1) {
                //引导写动态
                startActivity(new Intent(this, FristAddDynamicActivity.class));
                finish();
            } else {

                Intent intent = new Intent(this, MainActivity.class);
                DialogUtils.log("===> start main");
                startActivity(intent);
                finish();
            }


        }
    }


}
