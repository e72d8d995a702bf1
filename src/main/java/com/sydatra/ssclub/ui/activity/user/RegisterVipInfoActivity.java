/*
 * Shows VIP membership prices and opens a payment dialog for the chosen plan. initView sets up the
 * header, registers with the event bus, reads plan lengths from the global config and asks the
 * presenter for prices using the user id and its signature. A result with tag 1 is posted through
 * mHandler to showPrices, which stores it in vipBean and fills the price and per-day labels. A
 * MessageEvent with tag id 1002 sets needRefresh, and the next onResume refetches the user. That
 * result either moves on to the main screen or, when data is missing, sends the user to login.
 */
package com.sydatra.ssclub.ui.activity.user;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.sydatra.ssclub.base.BaseMvpActivity;
import com.sydatra.ssclub.bean.BaseBean;
import com.sydatra.ssclub.bean.BaseModel;
import com.sydatra.ssclub.bean.BaseObjectBean;
import com.sydatra.ssclub.bean.Global;
import com.sydatra.ssclub.bean.LoginBean;
import com.sydatra.ssclub.eventmessage.MessageEvent;
import com.gb.ygbh.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.sunfusheng.GlideImageView;

import io.rong.imkit.RongIM;

import java.text.DecimalFormat;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.DialogHelper;
import unnamed.EventBusHelper;
import unnamed.Router;
import unnamed.SignUtil;
import unnamed.UserManager;
import unnamed.VipInfoPresenter;
import unnamed.VipInfoView;

@Route(path = "/ui/user/VipInfoActivity")
public class RegisterVipInfoActivity extends BaseMvpActivity<VipInfoPresenter> implements VipInfoView {

    @BindView(R.id.iv_top_back)
    public ImageView ivTopBack;
    @BindView(R.id.tv_top_title)
    public TextView tvTopTitle;
    @BindView(R.id.tv_top_right)
    public TextView tvTopRight;

    @BindView(R.id.tv_2dayTag)
    public TextView tv2dayTag;

    @BindView(R.id.tv_month_3)
    public TextView tvMonth3;
    @BindView(R.id.tv_1)
    public TextView tvVipAgreement;

    @BindView(R.id.tv_price2)
    public TextView tvPrice2;
    @BindView(R.id.tv_price30)
    public TextView tvPrice30;
    @BindView(R.id.tv_price90)
    public TextView tvPrice90;
    //每天均费
    @BindView(R.id.tv_day2)
    public TextView tvDay2;
    @BindView(R.id.tv_day30)
    public TextView tvDay30;
    @BindView(R.id.tv_day90)
    public TextView tvDay90;

    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout refreshLayout;

    @BindView(R.id.tv_0)
    public TextView tv0;


    @BindView(R.id.ll_nomor_vip_layout)
    public LinearLayout llNomorVipLayout;

    @BindView(R.id.iv_day2)
    public ImageView ivDay2;

    @BindView(R.id.iv_day30)
    public ImageView ivDay30;

    @BindView(R.id.iv_day90)
    public ImageView ivDay90;


    @BindView(R.id.tv_look_vip_tequan)
    public TextView tvLookVipTequan;

    @BindView(R.id.iv_vip_tequan_img)
    public GlideImageView ivVipTequanImg;

    @BindView(R.id.tv_open_super_vip)
    public TextView tvOpenSuperVip;
    @BindView(R.id.tv_super_vip_price)
    public TextView tvSuperVipPrice;
    @BindView(R.id.tv_super_vip_danjia)
    public TextView tvSuperVipDanjia;


    /**
     * Set by a 1002 event, then read and reset by onResume.
     */
    public boolean needRefresh = false;
    public LoginBean loginBean;
    /**
     * The price data last passed to showPrices; the pay-dialog clicks read their amounts from it.
     */
    public BaseBean vipBean;

    /**
     * Plan lengths in days. Each default is replaced in initView when the global config gives a
     * non-zero value, and showPrices divides by these for the per-day prices.
     */
    public int shortVipDays = 7;

    public int monthVipDays = 30;

    public int quarterVipDays = 90;

    /**
     * Called from mHandler when a price message arrives.
     */
    public static void dispatchVipInfo(RegisterVipInfoActivity vipInfoActivity, BaseBean bean) {
        vipInfoActivity.showPrices(bean);
    }

    @Override
    public void onLoadComplete() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_vip_register;
    }

    @Override
    public void initView() {
        tvTopTitle.setText("会员中心");
        ivTopBack.setVisibility(View.VISIBLE);
        tvTopRight.setText("帮助");

        // Unregistered in onDestroy; this registration is what lets onMessageEvent receive events.
        EventBusHelper.getDefault().register(this);

        refreshLayout.setEnableLoadMore(false);
        loginBean = UserManager.getLoginBean();
        presenter = new VipInfoPresenter();
        presenter.attachView(this);
        // The request sends the user id and the signature SignUtil derives from it;
        // onVipInfoResult handles the answer.
        presenter.getVipInfo(SignUtil.sign(loginBean.getAppUser().getId()), loginBean.getAppUser().getId());
        // Load-more is off, and pull-to-refresh only ends its own animation; it does not refetch
        // prices.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshLayout.finishRefresh();
            }
        });

        if (Global.getGlobalConfig()!=null && !TextUtils.isEmpty(Global.getGlobalConfig().getVipPrivilegeImg())){
            ivVipTequanImg.load(Global.getGlobalConfig().getVipPrivilegeImg());
        }
        // A length is taken from the config only when it is non-zero, so without a config the
        // defaults 7, 30 and 90 stay.
        if (Global.getGlobalConfig()!=null && Global.getGlobalConfig().getVipDayNum1() !=0){
            shortVipDays=Global.getGlobalConfig().getVipDayNum1();
            tv2dayTag.setText(shortVipDays+"天会员");
        }
        if (Global.getGlobalConfig()!=null && Global.getGlobalConfig().getVipDayNum2() !=0){
            monthVipDays=Global.getGlobalConfig().getVipDayNum2();
            // Months are days divided by 30 in integer division, e.g. 60 days gives 2 and 45 days
            // gives 1.
            tv2dayTag.setText((monthVipDays/30)+"个月");
        }
        if (Global.getGlobalConfig()!=null && Global.getGlobalConfig().getVipDayNum3() !=0){
            quarterVipDays=Global.getGlobalConfig().getVipDayNum3();
            // With 90 days the label reads 3个月(再送30天); showPrices adds those 30 extra days to the
            // per-day divisor.
            tvMonth3.setText((quarterVipDays/30)+"个月(再送30天)");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Fills the @BindView fields once the base onCreate has run.
        ButterKnife.bind(this);
    }

    /**
     * A Handler built without a Looper argument uses the looper of the thread that creates the
     * activity, so showPrices runs on that thread. Only what 100 is handled; other messages are
     * ignored.
     */
    @SuppressLint("HandlerLeak")
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            //what == 100 时携带会员价格数据
            if (msg.what == 100){
                BaseBean bean = (BaseBean) msg.obj;
                dispatchVipInfo(RegisterVipInfoActivity.this,bean);
            }
        }
    };
    @Override
    public void onVipInfoResult(BaseObjectBean<BaseBean> baseBean) {
        // A null title means the views are not bound, so the result is dropped; results with a tag
        // other than 1 are also ignored.
        if (tvTopTitle != null) {
            if (baseBean != null && baseBean.getTag() == 1) {
                // The data is posted rather than shown here so that showPrices runs on the
                // handler's thread.
                Message message = new Message();
                message.obj = baseBean.getData();
                message.what = 100;
                mHandler.sendMessage(message);
            }
        }
    }



    @Override
    public void onRefreshFinished() {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void onDataResult(BaseObjectBean bean) {
        if (tv0 != null && bean == null) {
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Only tag id 1002 matters, and it just sets the flag; the refetch waits for onResume.
        if (event != null && tv0 != null) {
            if (event.getTagid() == 1002) {
                needRefresh = true;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusHelper.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before the request, so one event yields one refetch; the request
        // carries the user id, its signature and the stored token.
        if (needRefresh && tvDay2 != null) {
            needRefresh = false;
            BaseModel baseModel = new BaseModel();
            baseModel.setUserId(loginBean.getAppUser().getId());
            baseModel.setSign(SignUtil.sign(loginBean.getAppUser().getId()));
            baseModel.setToken(loginBean.getAppUser().getToken());
            presenter.getUserInfo(baseModel);
        }
    }

    @Override
    public void onLoginInfoResult(BaseObjectBean<LoginBean> loginBean) {
        // Returns without acting when the views are no longer bound.
        if (tv0 == null) {
            return;
        }
        if (loginBean.getData() != null && loginBean.getData().getAppUser() != null) {
            this.loginBean = loginBean.getData();
            // A registerPay of 1 lets the user through. The token is replaced by what
            // UserManager.get returns for app_token, the bean is saved, the main screen opens and
            // this one finishes. Any other value leaves the user on this screen.
            if (this.loginBean.getAppUser().getRegisterPay() == 1) {
                this.loginBean.getAppUser().setToken(UserManager.get("app_token","1").toString());
                UserManager.saveLoginBean(this.loginBean);
                Router.getInstance().build("/ui/MainActivity").navigation();
                finish();
            }
        } else {
            // Missing data or app user is handled as an invalid token. The user is sent to login,
            // local user data is cleared, a null login bean is saved and the RongIM session is
            // logged out.
            showToast("token失效请重新登录");
            Router.getInstance().build("/ui/user/LoginNewActivity").navigation();
            UserManager.clear();
            UserManager.saveLoginBean(null);
            RongIM.getInstance().logout();
            finish();
        }
    }

    @Override
    public void onError(String msg) {

    }

    @OnClick({R.id.iv_top_back, R.id.tv_top_right, R.id.tv_price2,
            R.id.tv_price30, R.id.tv_price90, R.id.tv_1, R.id.tv_look_vip_tequan,
            R.id.tv_open_super_vip})
    public void onViewClicked(View view) {
        // The price cases read vipBean, which in this class only showPrices assigns. Each passes
        // the plan's raw amount as a string with its own code. The quarterly title is fixed, while
        // the shorter plans use the configured lengths.
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.tv_top_right:
                Router.getInstance().build("/ui/pay/PayHelpActivity").navigation();
                break;
            case R.id.tv_price2:
                DialogHelper.getInstance().showPayDialog(this, "1", "8", vipBean.getHalfMonthVip() + "", "开通"+shortVipDays+"天会员", "项圈会员充值", "0");
                break;
            case R.id.tv_price30:
                DialogHelper.getInstance().showPayDialog(this, "1", "2", vipBean.getMonthVip() + "", "开通"+(monthVipDays/30)+"个月会员", "项圈会员充值", "0");
                break;
            case R.id.tv_price90:
                DialogHelper.getInstance().showPayDialog(this, "1", "3", vipBean.getQuarterVip() + "", "开通季会员", "项圈会员充值", "0");
                break;
            case R.id.tv_1:
                Router.getInstance().build("/ui/WebActivity").withString("web_url", "https://www.app.example/share/X_B/member").withString("title", "会员协议").navigation();
                break;
            case R.id.tv_look_vip_tequan:
                Router.getInstance().build("/ui/WebActivity").withString("web_url", "https://www.app.example/share/X_B/privilege").withString("title", "会员特权").navigation();
                break;
            case R.id.tv_open_super_vip:
                DialogHelper.getInstance().showPayDialog(this, "1", "6", vipBean.getSvip() + "", "开通超级会员", "项圈超级会员充值", "0");
                break;
        }
    }

    /**
     * 价格（分）格式化为￥整数元
     */
    public final String formatPrice(int price){
        // Amounts below 1 show as ￥0; otherwise integer division drops the cents, e.g. 2990 gives
        // ￥29.
        if (price < 1) {
            return "￥0";
        } else {
            return "￥"+(price/100);
        }
    }

    /**
     * 金额（分）按天数折算为每天均价，保留两位小数
     * @param price 金额（分）
     * @param days 天数
     */
    public final String formatDailyPrice(int price,int days){
        // Amounts below 1 return 0元/天 without dividing. Otherwise, for example, 2990 over 30 days
        // is 0.9967 yuan, shown as 1.00元/天.
        if (price<1){
            return "0元/天";
        }else{
            DecimalFormat df = new DecimalFormat("0.00");
            double p = (double) price / days / 100D;
            return df.format(p) + "元/天";
        }
    }

    public final void showPrices(BaseBean baseBean) {
        // Stored for the pay-dialog clicks in onViewClicked.
        vipBean = baseBean;
        tvPrice2.setText(formatPrice(vipBean.getHalfMonthVip()));
        tvPrice30.setText(formatPrice(vipBean.getMonthVip()));
        tvPrice90.setText(formatPrice(vipBean.getQuarterVip()));

        tvDay2.setText(formatDailyPrice(vipBean.getHalfMonthVip(),shortVipDays));
        tvDay30.setText(formatDailyPrice(vipBean.getMonthVip(),monthVipDays));
        // The quarterly price is spread over its length plus the 30 bonus days, e.g. 8000 over 120
        // days gives 0.67元/天.
        tvDay90.setText(formatDailyPrice(vipBean.getQuarterVip(),(quarterVipDays+30)));

        // formatPrice already adds the ￥ prefix, so 2990 reads ￥29元.
        tvSuperVipPrice.setText((formatPrice(vipBean.getSvip())+"元"));

        // The super VIP per-day price always uses 30 days, not a configured length.
        tvSuperVipDanjia.setText(("1个月   " +formatDailyPrice(vipBean.getSvip(),30)));
    }
}
