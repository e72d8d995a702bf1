package com.sydatra.ssclub.ui.activity.user;

import android.animation.AnimatorSet;
import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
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
import com.sydatra.ssclub.bean.MessageRefreshMsg;
import com.sydatra.ssclub.eventmessage.MessageEvent;
import com.sydatra.ssclub.ui.activity.rongyun.ChartActivity;
import com.gb.ygbh.R;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.util.List;

import io.reactivex.rxjava3.disposables.Disposable;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ApiManager;
import unnamed.AnimUtil;
import unnamed.AppUtil;
import unnamed.DialogHelper;
import unnamed.EventBusHelper;
import unnamed.ImageLoader2;
import unnamed.Router;
import unnamed.RegisterView;
import unnamed.ResponseObserver;
import unnamed.RegisterPresenter;
import unnamed.SignUtil;
import unnamed.RxBus;
import unnamed.ResultConsumer;
import unnamed.UserManager;
import unnamed.UserTagHelper;

/**
 * The register pay screen with its prices and contact button. UserPayActivity2 holds the route the
 * pay gates call; this screen has its own.
 */
@Route(path = "/ui/user/UserPayActivity")
public class UserPayActivity extends BaseMvpActivity<RegisterPresenter> implements RegisterView {

    @BindView(R.id.ll_register_pay)
    public LinearLayout llRegisterPay;
    @BindView(R.id.tv_register_pay_money)
    public TextView tvRegisterPayMoney;
    @BindView(R.id.iv_image_bg)
    public ImageView ivImageBg;
    @BindView(R.id.iv_top_zi)
    public ImageView ivTopZi;
    @BindView(R.id.iv_zi_pay)
    public ImageView ivZiPay;
    @BindView(R.id.btn_pay)
    public Button btnPay;
    @BindView(R.id.iv_bg_tag)
    public ImageView ivBgTag;
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    public String registerPrice = "3300";
    public LoginBean loginUser;
    @BindView(R.id.tv_omit)
    public TextView tvOmit;
    @BindView(R.id.iv_waiquan)
    public ImageView ivWaiquan;
    @BindView(R.id.iv_neiquan)
    public ImageView ivNeiquan;
    @BindView(R.id.iv_shou)
    public ImageView ivShou;
    @BindView(R.id.tv_lianxi_women)
    public TextView tvLianxiWomen;
    @BindView(R.id.tv_why_pay)
    public TextView tvWhyPay;
    @BindView(R.id.tv_userpay_price1)
    public TextView tvUserpayPrice1;
    @BindView(R.id.tv_userpay_price2)
    public TextView tvUserpayPrice2;
    @BindView(R.id.tv_userpay_price3)
    public TextView tvUserpayPrice3;
    @BindView(R.id.tv_userpay_diadyay1)
    public TextView tvUserpayDiadyay1;
    @BindView(R.id.tv_userpay_diadyay3)
    public TextView tvUserpayDiadyay3;
    @BindView(R.id.tv_userpay_dia1)
    public TextView tvUserpayDia1;
    @BindView(R.id.tv_userpay_dia2)
    public TextView tvUserpayDia2;
    @BindView(R.id.tv_userpay_dia3)
    public TextView tvUserpayDia3;
    @BindView(R.id.tv_userpay_diatis2)
    public TextView tvUserpayDiatis2;
    @BindView(R.id.tv_userpay_diatis3)
    public TextView tvUserpayDiatis3;
    public String targetId;
    public String chatUserId;

    public AnimatorSet blinkAnimator = null;
    public int hintState = 1;


    @Override
    public int getLayoutId() {
        return R.layout.activity_user_pay_new;
    }

    // 10: a service account sent a message, 11: stop the hint animation, 100: service list loaded
    @SuppressLint("HandlerLeak")
    public Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 10:
                    if (serviceList != null && serviceList.size() > 0) {

                        for (int i = 0; i < serviceList.size(); i++) {

                            if (targetId.equals(serviceList.get(i).getId())) {

                                chatUserId = targetId;


                                //获取用户的未读消息
                                RongIM.getInstance().getUnreadCount(Conversation.ConversationType.PRIVATE, chatUserId,
                                        new RongIMClient.ResultCallback<Integer>() {
                                            @Override
                                            public void onSuccess(Integer unreadCount) {
                                                if (unreadCount < 1) {
                                                    return;
                                                }
                                                tvOmit.setVisibility(View.VISIBLE);
                                                if (unreadCount > 99) {
                                                    tvOmit.setText("...");
                                                } else {
                                                    tvOmit.setText(unreadCount + "");
                                                }
                                            }

                                            @Override
                                            public void onError(RongIMClient.ErrorCode errorCode) {

                                            }
                                        });


                                if (hintState == 1) {
                                    if (blinkAnimator == null) {
                                        blinkAnimator = AnimUtil.startHandAnimation(ivWaiquan, ivNeiquan, ivShou, tvOmit);
                                    } else {
                                        blinkAnimator.start();
                                    }
                                    hintState = 2;
                                }
                            }

                        }
                    }
                    break;
                case 11:
                    if (blinkAnimator != null) {
                        tvOmit.setVisibility(View.GONE);
                        blinkAnimator.cancel();
                        hintState = 1;
                        clearIconAnimations();
                    }
                    break;
                case 100:
                    uploadAppInfo();
                    break;
                default:
                    break;
            }
        }
    };

    public final void clearIconAnimations() {
        tvOmit.clearAnimation();
        ivShou.clearAnimation();
        ivWaiquan.clearAnimation();
        ivNeiquan.clearAnimation();
    }


    @SuppressLint("AutoDispose")
    public final void loadServiceList() {
        ApiManager.getInstance().getApiService().getCustomers().subscribe(new ResponseObserver<BaseObjectBean<List<BaseBean>>>() {

            @Override
            public void onNext(BaseObjectBean<List<BaseBean>> listBaseObjectBean) {
                if (listBaseObjectBean == null || tvLianxiWomen == null) return;


                serviceList = listBaseObjectBean.getData();

                uiHandler.sendEmptyMessage(100);
            }

            @Override
            public void onSubscribe(Disposable disposable) {
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable e) {
            }

        });
    }


    public final void uploadAppInfo() {
        if (loginUser == null) return;
        BaseModel model = new BaseModel();
        model.setSign(SignUtil.sign(loginUser.getAppUser().getId()));
        model.setUserId(loginUser.getAppUser().getId());
        model.setToken(loginUser.getAppUser().getToken());
        model.setAppVersion(AppUtil.getVersionName(this));
        model.setSysNum("7");
        presenter.updateAppInfo(model);
    }

    @Override
    public void onListResult(BaseObjectBean<List<BaseBean>> listBaseObjectBean) {

    }

    @Override
    public void onLoginResult(BaseObjectBean<LoginBean> loginBeanBaseObjectBean) {
        if (loginBeanBaseObjectBean == null || tvLianxiWomen == null) {

            return;
        }
        if (loginBeanBaseObjectBean.getTag() == 9) {
            if (loginBeanBaseObjectBean.getData() == null || loginBeanBaseObjectBean.getData().getAppUser() == null) {
                showToast("请重新登录");
                finish();
                return;
            }
            loginUser = loginBeanBaseObjectBean.getData();
            loginUser.getAppUser().setToken(UserManager.get("app_token", "1").toString());

            UserManager.saveLoginBean(loginUser);
            Router.getInstance().build("/ui/MainActivity").navigation();
            finish();
        }
    }

    @Override
    public void onError(String message) {

    }

    @Override
    @SuppressLint("AutoDispose")
    public void initView() {
        EventBusHelper.getDefault().register(this);
        //获取用户信息
        loginUser = UserManager.getLoginBean();
        presenter = new RegisterPresenter();
        presenter.attachView(this);

        if (Global.getGlobalConfig() != null) {
            if (!TextUtils.isEmpty(Global.getGlobalConfig().getRegBgImg())) {
                ImageLoader2.getInstance().loadImage(this, ivImageBg, Global.getGlobalConfig().getRegBgImg());
            }
        }

        if (Global.getGlobalConfig() != null) {
            if (!TextUtils.isEmpty(Global.getGlobalConfig().getRegBgImgStr())) {
                ImageLoader2.getInstance().loadImage(this, ivZiPay, Global.getGlobalConfig().getRegBgImgStr());
            }
        }

        if (loginUser != null) {

            ApiManager.getInstance().getApiService().getPrice(SignUtil.sign(loginUser.getAppUser().getId()),
                    loginUser.getAppUser().getId()).subscribe(new ResponseObserver<BaseObjectBean<BaseBean>>() {

                @Override
                public void onNext(BaseObjectBean<BaseBean> priceResult) {

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            if (tvLianxiWomen == null) {
                                return;
                            }
                            if (priceResult.getStatus() == 200) {
                                registerPrice = priceResult.getData().getRegisterMoney() + "";
                                monthPrice = priceResult.getData().getMonthVip();
                                quarterPrice = priceResult.getData().getQuarterVip();
                                trialPrice = priceResult.getData().getDay2Vip();


                                tvUserpayPrice1.setText(UserTagHelper.formatPrice(monthPrice));
                                tvUserpayPrice2.setText(UserTagHelper.formatPrice(trialPrice));
                                tvUserpayPrice3.setText(UserTagHelper.formatPrice(quarterPrice));

                                tvUserpayDiadyay1.setText("每" + UserTagHelper.formatPrice(monthPrice / 30) + "天");
                                tvUserpayDiadyay3.setText("每" + UserTagHelper.formatPrice(quarterPrice / 30) + "天");


                                tvUserpayDia1.setText("送" + priceResult.getData().getMonthVipFreeDia() + "钻石");
                                tvUserpayDia2.setText("送" + priceResult.getData().getTyVipFreeDia() + "钻石");
                                tvUserpayDia3.setText("送" + priceResult.getData().getQuarterVipFreeDia() + "钻石");

                                tvUserpayDiatis2.setText(priceResult.getData().getHint1() + "");
                                tvUserpayDiatis3.setText(priceResult.getData().getHint2() + "");


                            }
                        }
                    });
                }

                @Override
                public void onSubscribe(Disposable disposable) {

                }

                @Override
                public void onComplete() {

                }

                @Override
                public void onError(Throwable e) {

                }
            });

            RxBus.getInstance().subscribe(new ResultConsumer<String>() {
                @Override
                public void accept(String event) throws Exception {
                    loadServiceList();
                }
            });
            loadServiceList();
        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBusHelper.getDefault().unregister(this);
    }

    @Override
    public void onBackPressed() {
        Router.getInstance().build("/ui/user/LoginNewActivity").navigation();
        super.onBackPressed();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (event == null || tvLianxiWomen == null) {
            return;
        }
        switch (event.getTagid()) {

            case 1002:
                BaseModel model = new BaseModel();
                model.setUserId(loginUser.getAppUser().getId());
                model.setSign(SignUtil.sign(loginUser.getAppUser().getId()));
                model.setToken(loginUser.getAppUser().getToken());
                presenter.requestUserInfo(model);
                break;
            case 10086:
                if (((MessageRefreshMsg) event.getEventMsg()).getMessage().getConversationType() == Conversation.ConversationType.PRIVATE) {
                    targetId = ((MessageRefreshMsg) event.getEventMsg()).getMessage().getTargetId();
                    uiHandler.sendEmptyMessage(10);
                }
                break;
            default:
                break;
        }
    }

    public int trialPrice;
    public int monthPrice;
    public int quarterPrice;
    public List<BaseBean> serviceList;


    @OnClick({R.id.tv_lianxi_women, R.id.ll_register_pay, R.id.iv_shou, R.id.iv_neiquan, R.id.iv_waiquan, R.id.btn_pay, R.id.tv_omit, R.id.rl_fufei1, R.id.rl_fufei2, R.id.rl_fufei3, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.iv_back:
                Router.getInstance().build("/ui/user/LoginNewActivity").navigation();
                finish();
                break;
            case R.id.rl_fufei1:
                DialogHelper.getInstance().showPayDialog(this, "8",
                        "2", monthPrice + "", "开通月会员", "筛选优质用户", "0");
                break;
            case R.id.rl_fufei2:
                DialogHelper.getInstance().showPayDialog(this, "8",
                        "1", trialPrice + "", "体验会员", "筛选优质用户", "0");
                break;
            case R.id.rl_fufei3:
                DialogHelper.getInstance().showPayDialog(this, "8",
                        "3", quarterPrice + "", "开通季会员", "筛选优质用户", "0");
                break;
            case R.id.iv_shou:
            case R.id.iv_neiquan:
            case R.id.iv_waiquan:
            case R.id.tv_lianxi_women:
            case R.id.tv_omit:
                uiHandler.sendEmptyMessage(11);

                if (TextUtils.isEmpty(chatUserId)) {
                    Router.getInstance().build("/ui/pay/PayHelpActivity").navigation();
                    return;
                }
                Uri uri = Uri.parse("https://static.example/512.png");
                final UserInfo userInfo = new UserInfo(chatUserId, "官方客服", uri);

                // Show the service account with a fixed name and avatar
                RongIM.setUserInfoProvider(userId -> userInfo.getUserId().equals(userId) ? userInfo : null, true);
                RongIM.getInstance().refreshUserInfoCache(userInfo);

                ChartActivity.start(this, chatUserId, "官方客服", "1", "");
                break;
            case R.id.btn_pay:
                DialogHelper.getInstance().showPayDialog(this, "8",
                        "2", monthPrice + "", "开通月会员", "筛选优质用户", "0");
                break;
            case R.id.ll_register_pay:
                DialogHelper.getInstance().showPayDialog(this, "8",
                        "0", registerPrice, "永久高端用户", "筛选优质用户", "0");

                break;
            default:
                break;
        }
    }
}
