package com.sydatra.ssclub.ui.activity;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.rongcloud.rtc.api.RCRTCEngine;
import cn.rongcloud.rtc.api.stream.RCRTCVideoStreamConfig;
import cn.rongcloud.rtc.base.RCRTCParamsType;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dd.plist.NSArray;
import com.dd.plist.NSDictionary;
import com.dd.plist.PropertyListParser;
import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;
import com.ashokvarma.bottomnavigation.TextBadgeItem;
import com.sydatra.ssclub.base.BaseMvpActivity;
import com.sydatra.ssclub.bean.BaseBean;
import com.sydatra.ssclub.bean.BaseModel;
import com.sydatra.ssclub.bean.BaseObjectBean;
import com.sydatra.ssclub.bean.DynamicBean;
import com.sydatra.ssclub.bean.Global;
import com.sydatra.ssclub.bean.LoginBean;
import com.sydatra.ssclub.bean.MessageRefreshMsg;
import com.sydatra.ssclub.bean.RecordingItem;
import com.sydatra.ssclub.bean.RxEgeMsg;
import com.sydatra.ssclub.eventmessage.EvBusUtils;
import com.sydatra.ssclub.eventmessage.EvMovePlayVoiceMsg;
import com.sydatra.ssclub.eventmessage.MessageEvent;
import com.sydatra.ssclub.im.MyPPMessage;
import com.sydatra.ssclub.ui.activity.dynamic.EgeInfoActivity;
import com.sydatra.ssclub.ui.activity.group.GiftMessage;
import com.sydatra.ssclub.ui.activity.user.MyContactActivity;
import com.sydatra.ssclub.ui.fragment.FgMessage;
import com.sydatra.ssclub.ui.fragment.FgMine;
import com.sydatra.ssclub.ui.fragment.FgTakeDynamicNew;
import com.sydatra.ssclub.ui.fragment.HomeFragment;
import com.sydatra.ssclub.view.AttachButton;
import com.sydatra.ssclub.view.UnScrollableViewPager;
import com.gb.ygbh.R;
import com.moos.library.HorizontalProgressView;
import com.sunfusheng.GlideImageView;

import io.rong.callkit.SingleCallActivity;
import io.rong.callkit.util.AppHomeListener;
import io.rong.callkit.util.CallAppHomeUIlistener;
import io.rong.imkit.IMCenter;
import io.rong.imkit.MessageInterceptor;
import io.rong.imkit.RongIM;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.disposables.Disposable;
import pl.droidsonroids.gif.AnimationListener;
import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

import unnamed.AnimUtil;
import unnamed.ApiManager;
import unnamed.AppUtil;
import unnamed.AudioPlayHelper;
import unnamed.BaseFragment;
import unnamed.CommonDialog;
import unnamed.ConversationClickListener;
import unnamed.DeviceUtils;
import unnamed.DialogClickListener;
import unnamed.DialogFactory;
import unnamed.DialogHelper;
import unnamed.DialogUtils;
import unnamed.DialogViewHolder;
import unnamed.ImageLoader2;
import unnamed.NotificationUtils;
import unnamed.PpMessageHandler;
import unnamed.RxSchedulers;
import unnamed.SignUtil;
import unnamed.TimeFormatHelper;
import unnamed.UpdateInstaller;
import unnamed.UserManager;
import unnamed.UserManager2;
import unnamed.XZPresenter;
import unnamed.XZView;
import unnamed.ResponseObserver;
import unnamed.Router;

/**
 * Hosts the four tab fragments and the floating voice player. It implements CallAppHomeUIlistener
 * so call screens can read user and price data and charge, send gifts and report call time through
 * this activity.
 */
@Route(path = "/ui/MainActivity")
public class MainActivity extends BaseMvpActivity<XZPresenter> implements XZView, CallAppHomeUIlistener {
    //消息未读数
    //首页下面的tab
    //首页的底部tab条
    @BindView(R.id.bottom_navigation_bar)
    BottomNavigationBar bottomNavigationBar;
    private TextBadgeItem msgBadge;
    private TextBadgeItem circleBadge;
    LoginBean loginUser;
    //礼物数据
    private List<BaseBean> giftList;
    //钻石数据
    private List<BaseBean> diamondList;
    //圈子，消息，我的界面
    private HomeFragment homeFragment;
    private FgTakeDynamicNew takeDynamicFragment;
    private FgMessage messageFragment;
    private FgMine mineFragment;
    //首页上面的viewpage
    @BindView(R.id.viewPager)
    UnScrollableViewPager viewPager;
    @BindView(R.id.abtn_play_voice)
    AttachButton abtnPlayVoice;
    @BindView(R.id.rl_home_layout)
    RelativeLayout rlHomeLayout;
    @BindView(R.id.tv_delete_voice)
    TextView tvDeleteVoice;
    @BindView(R.id.v_line_bottom)
    View vLineBottom;
    @BindView(R.id.tv_screen)
    TextView tvScreen;
    @BindView(R.id.ll_pp)
    LinearLayout llPp;
    //语音选中部分
    @BindView(R.id.rl_play_layout)
    RelativeLayout rlPlayLayout;
    @BindView(R.id.givVoiceHeader)
    GlideImageView givVoiceHeader;
    @BindView(R.id.iv_voice_play_btn)
    ImageView ivVoicePlayBtn;
    @BindView(R.id.tv_voice_end)
    TextView tvVoiceEnd;
    @BindView(R.id.tv_voice_time_start)
    TextView tvVoiceTimeStart;
    @BindView(R.id.progressViewHorizontal)
    HorizontalProgressView progressViewHorizontal;
    @BindView(R.id.TextView_values8)
    TextView tvProgressLoading;
    @BindView(R.id.gif_view)
    GifImageView gifView;
    @BindView(R.id.rl_gif_layout)
    RelativeLayout rlGifLayout;
    @BindView(R.id.ll_car_layout)
    LinearLayout llCarLayout;
    @BindView(R.id.ll_is_car)
    LinearLayout llIsCar;
    @BindView(R.id.iv_car_icon)
    ImageView ivCarIcon;
    @BindView(R.id.tv_car_name)
    TextView tvCarName;
    @BindView(R.id.ll_notif_layout)
    LinearLayout llNotifLayout;
    @BindView(R.id.iv_notif_close)
    ImageView ivNotifClose;
    @BindView(R.id.ll_refresh_layout1)
    LinearLayout llRefreshLayout1;
    @BindView(R.id.ll_refresh_layout2)
    LinearLayout llRefreshLayout2;
    @BindView(R.id.ll_refresh_layout3)
    LinearLayout llRefreshLayout3;
    @BindView(R.id.ll_refresh_layout4)
    LinearLayout llRefreshLayout4;
    @BindView(R.id.iv_refresh_icon1)
    ImageView ivRefreshIcon1;
    @BindView(R.id.iv_refresh_icon2)
    ImageView ivRefreshIcon2;
    @BindView(R.id.iv_refresh_icon3)
    ImageView ivRefreshIcon3;
    @BindView(R.id.iv_refresh_icon4)
    ImageView ivRefreshIcon4;
    private Dialog updateDialog;
    //语音播放帮助类
    private AudioPlayHelper voicePlayer;

    private boolean voiceBarExpanded = false;
    private int voiceBarBaseWidth = 210;
    private int voiceButtonOffset = 10;
    private int voiceBarWidth = 210;
    private int progressMax = 5;
    private int progressTick = 0;
    private boolean voicePlaying = true;
    private DynamicBean currentDynamic;
    private String packetId = "";
    private boolean firstResume = true;
    private int refreshTab = 0;
    private int pendingRefresh = 0;
    private int guideState = 0;
    private boolean authPassed = true;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Messages that arrive once the bound views are cleared do nothing.
            if (tvVoiceEnd == null) return;
            switch (msg.what) {
                case 1:
                    // Any queued step is dropped first, so a tap that posts message 1 while a
                    // chain is running still leaves only one chain.
                    mHandler.removeMessages(1);
                    animateVoiceBar();
                    break;
                case 12:
                    refreshUnreadBadges();
                    break;
                case 13:
                    updateRefreshIcons();
                    break;
                // Posted 2000 ms after initView, so the asset parse and the video settings run
                // after the first screen's setup.
                case 163:
                    //获取本地省市数据,已有缓存时不再解析
                    initData();
                    //调节视频清晰度
                    configVideoStream();
                    break;
                case 54:
                    handleRedPacketResult(redPacketResult);
                    break;
                case 3:
                    DialogUtils.dismissLoading();
                    rlGifLayout.setVisibility(View.VISIBLE);
                    giftAnimView.reset();
                    giftAnimView.start();
                    // Marks the dynamic as taken (state 2) and posts it under 1120 so listeners
                    // can update that item.
                    currentDynamic.setIsGet(2);
                    EvBusUtils.postMsg(currentDynamic, 1120);
                    break;
            }
        }
    };
    private List<BaseFragment> fragments = new ArrayList<>();
    private BaseObjectBean<DynamicBean> redPacketResult;
    private long lastTabTouchTime;
    private long backTime;
    private GifDrawable giftAnimView;
    private List<String> realPhotos;
    private List<String> videoPhotos;
    private BaseBean priceConfig;
    private SingleCallActivity.GiftAnimorListhener giftAnimorListener;

    private void initIMInterceptor() {
        IMCenter.getInstance().setMessageInterceptor(new MessageInterceptor() {
            @Override
            public boolean interceptReceivedMessage(io.rong.imlib.model.Message message, int left, boolean hasPackage, boolean offline) {
                if (message.getContent() instanceof MyPPMessage) {
                    PpMessageHandler.INSTANCE.show(MainActivity.this, llPp, tvScreen, (MyPPMessage) message.getContent());
                }
                return false;
            }

            @Override
            public boolean interceptOnSendMessage(io.rong.imlib.model.Message message) {
                return false;
            }

            @Override
            public boolean interceptOnSentMessage(io.rong.imlib.model.Message message) {
                return false;
            }
        });
    }

    private void initFragments() {
        fragments = new ArrayList<>();
        homeFragment = HomeFragment.newInstance(1);
        takeDynamicFragment = FgTakeDynamicNew.newInstance(2);
        messageFragment = FgMessage.newInstance(3);
        mineFragment = FgMine.newInstance(4);
        //在ViewPager中新增页面
        fragments.add(homeFragment);
        fragments.add(takeDynamicFragment);
        fragments.add(messageFragment);
        fragments.add(mineFragment);
        if (viewPager == null) {
            DialogUtils.log("view is null");
        }
        viewPager.setAdapter(new HomePagerAdapter(getSupportFragmentManager()));
        // Keeps one page on each side of the current one.
        viewPager.setOffscreenPageLimit(1);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //绑定butterknife框架，对控件进行操作
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        initIMInterceptor();
        EventBus.getDefault().register(this);
        presenter = new XZPresenter();
        presenter.attachView(this);
        //初始化viewpage+fragments
        initFragments();
        //初始化语音播放辅助类
        voicePlayer = AudioPlayHelper.getInstance();
        //获取本地用户
        loginUser = UserManager.getLoginBean();
        //获取价格配置
        priceConfig = UserManager.getConfig("xbapp_price");

        //座驾进场动画
        showCarWelcome();
        //礼物动画
        giftAnimView = (GifDrawable) gifView.getDrawable();
        giftAnimView.setLoopCount(1);
        //礼物列表
        loadLiwuList();
        //钻石充值列表
        loadDiamondList();
        //认证照片数据
        realPhotos = new ArrayList<>();
        videoPhotos = new ArrayList<>();
        AppHomeListener.getInstance(this);
        //更新钻石数量
        UserManager2.getInstance().refreshUser(loginUser.getAppUser().getId(), loginUser.getAppUser().getToken(), null);
        mHandler.sendEmptyMessageDelayed(163, 2000);
        //消息点击事件
        RongIM.getInstance();
        RongIM.setConversationClickListener(new ConversationClickListener("0"));
        //屏幕宽度
        if (UserManager.getInt("boy_screenWidth", 0) == 0) {
            DisplayMetrics dm = new DisplayMetrics();
            //getWindowManager()获取当前活动所在的窗体，通常是一个Window 的class，有关窗体的各种属性就是从该类中获取
            getWindowManager().getDefaultDisplay().getMetrics(dm);
            //获取屏幕宽度
            int mScreenWith = dm.widthPixels;
            //获取屏幕高度
            int mScreenHeight = dm.heightPixels;
            UserManager.putInt("boy_screenWidth", mScreenWith);
            UserManager.putInt("boy_screenHeight", mScreenHeight);
        }
        //初始化底部tab
        bottomNavigationBar.setMode(BottomNavigationBar.MODE_FIXED).setBarBackgroundColor(R.color.color_trasparent00).setInActiveColor(R.color.text_color_999999).setActiveColor(R.color.white);
        //修改消息角标显示
        msgBadge = new TextBadgeItem().setBackgroundColorResource(R.color.color_red_0).setText("").setTextColorResource(R.color.color_white).setHideOnSelect(false);
        circleBadge = new TextBadgeItem().setBackgroundColorResource(R.color.color_red_0).setText("").setTextColorResource(R.color.color_white).setHideOnSelect(false);
        llRefreshLayout1.setVisibility(View.GONE);
        BottomNavigationItem item1 = new BottomNavigationItem(R.mipmap.tab_make_friends_light, "陪伴").setInactiveIconResource(R.mipmap.tab_make_friends_normal);
        BottomNavigationItem item2 = new BottomNavigationItem(R.mipmap.tab_diary_light, "圈子").setInactiveIconResource(R.mipmap.tab_diary_normal).setBadgeItem(circleBadge);
        BottomNavigationItem item3 = new BottomNavigationItem(R.mipmap.tab_msg_light, "消息").setInactiveIconResource(R.mipmap.tab_msg_normal).setBadgeItem(msgBadge);
        BottomNavigationItem item4 = new BottomNavigationItem(R.mipmap.tab_mine_light, "我的").setInactiveIconResource(R.mipmap.tab_mine_normal);
        // initialise() must follow all addItem calls. The badges are then hidden until unread
        // counts arrive.
        bottomNavigationBar.addItem(item1).addItem(item2).addItem(item3).addItem(item4).setFirstSelectedPosition(0).initialise();//所有的集合参数初始化后调用此方法
        msgBadge.hide();
        circleBadge.hide();
        progressViewHorizontal.setProgressDuration(1000);
        //修改tab高度、文字与图标大小
        styleBottomNavigation(bottomNavigationBar, 14, 26, 12);
        //button点击事件
        bottomNavigationBar.setTabSelectedListener(new BottomNavigationBar.OnTabSelectedListener() {
            //选中
            @Override
            public void onTabSelected(int position) {
                viewPager.setCurrentItem(position);
                refreshTab = position;
                // Position 1 first runs the WeChat check dialog. Closing it moves to tab 2; the
                // confirm button opens MyContactActivity.
                if (position == 1) {
                    DialogHelper.getInstance().checkWechatAuthWithListener(MainActivity.this, new DialogClickListener() {
                        @Override
                        public void onClick(DialogViewHolder holder, View view, CommonDialog dialog) {
                            switch (view.getId()) {
                                case R.id.iv_dialog_close:
                                    bottomNavigationBar.selectTab(2);
                                    dialog.dismiss();
                                    break;
                                case R.id.btn_dialog_sure:
                                    startActivity(new Intent(MainActivity.this, MyContactActivity.class));
                                    dialog.dismiss();
                                    break;
                            }
                        }
                    });
                } else if (position == 3) {
                    loginUser = UserManager.getLoginBean();
                    //设置头像
                    if (TextUtils.equals(loginUser.getAppUser().getUserheads(), "https://img.example/9a742984ba09600263fbd3e4079d9b27") || TextUtils.equals(loginUser.getAppUser().getUserheads(), "https://img.example/s.png")) {
                        DialogHelper.getInstance().showHtmlTipDialogWithClick(MainActivity.this, "真实头像能提高搭讪成功率300%哦", "去完善", new DialogClickListener() {
                            @Override
                            public void onClick(DialogViewHolder holder, View view, CommonDialog dialog) {
                                dialog.dismiss();
                                Router.getInstance().build("/ui/user/EditeMyInfoActivity").navigation();
                            }
                        });
                    }
                }
            }

            //取消选中
            @Override
            public void onTabUnselected(int position) {

            }

            //再次选中
            @Override
            public void onTabReselected(int position) {
            }
        });
        //语音播放进度变化
        voicePlayer.setProgressListener(new AudioPlayHelper.ProgressListener() {
            @Override
            public void onTimeChanged(String time) {
                tvVoiceTimeStart.setText(time);
                // With progressMax 5, each time change adds 100 / 5 = 20 percent, so five ticks
                // reach 100.
                progressTick++;
                progressViewHorizontal.setProgress(100.0F / progressMax * progressTick);
            }
        });

        if (loginUser != null) {
            presenter.loadUserInfo(SignUtil.sign(loginUser.getAppUser().getId()), loginUser.getAppUser().getId());
        }

        //礼物动画完成事件
        giftAnimView.addAnimationListener(new AnimationListener() {
            @Override
            public void onAnimationCompleted(int loopNumber) {
                rlGifLayout.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(packetId)) {
                    EgeInfoActivity.start(MainActivity.this, packetId, 1);
                }
            }
        });
        //检查更新
        BaseModel baseModel = new BaseModel();
        baseModel.setUserId(loginUser.getAppUser().getId());
        baseModel.setToken(loginUser.getAppUser().getToken());
        baseModel.setSign(SignUtil.sign(loginUser.getAppUser().getId()));
        presenter.checkVersion(baseModel);
        submitDeviceInfo();
        //定位权限
        DeviceUtils.requestPermission(this, "android.permission.ACCESS_COARSE_LOCATION");
        // tiaozhuanriji starts at 0: the first run selects tab 0 and stores 1.
        if (UserManager.getInt("tiaozhuanriji", 0) == 0) {
            bottomNavigationBar.selectTab(0);
            UserManager.putInt("tiaozhuanriji", 1);
        }
        ivNotifClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                llNotifLayout.setVisibility(View.GONE);
            }
        });
        // 检测通知权限
        if (!NotificationUtils.isEnabled(this)) {
            llNotifLayout.setVisibility(View.VISIBLE);
        } else {
            llNotifLayout.setVisibility(View.GONE);
        }
        //提示通知
        llNotifLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                llNotifLayout.setVisibility(View.GONE);
                NotificationUtils.openSettings(MainActivity.this);
            }
        });
        // Selects tab 0 again 200 ms after setup, on every start.
        bottomNavigationBar.postDelayed(() -> bottomNavigationBar.selectTab(0), 200);
    }

    @SuppressLint("AutoDispose")
    private void reportOnlineStatus() {
        // Sends nothing without a logged-in user.
        if (loginUser == null) {
            return;
        }
        BaseModel baseModel = new BaseModel();
        baseModel.setSign(SignUtil.sign(loginUser.getAppUser().getId()));
        baseModel.setToken(loginUser.getAppUser().getToken());
        baseModel.setUserId(loginUser.getAppUser().getId());
        presenter.reportOnline(baseModel);
    }

    @Override
    public void jumpVip(Activity activity) {
        DialogUtils.showConfirmDialog(activity, "温馨提示", "此礼物为会员专属礼物，开通后可赠送", "取消", "去开通", null, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Router.getInstance().build("/ui/user/VipInfoActivity").navigation();
            }
        });
    }

    /**
     * Steps the voice bar width by 20 px per message 1 until it passes a bound. voiceBarExpanded
     * flips on the call after that, so the next tap runs the other way. The bounds are a third and
     * three times voiceBarBaseWidth, which resetVoiceBarWidth sets to the current width. With a
     * base of 210, a tap grows the bar from 210 to 630 in 21 steps. The next tap takes 630 as the
     * base and shrinks it back to 210.
     */
    private void animateVoiceBar() {
        if (voiceBarExpanded) {
            if (voiceBarWidth > voiceBarBaseWidth / 3) {
                voiceBarWidth -= 20;
                RelativeLayout.LayoutParams barParams = (RelativeLayout.LayoutParams) rlPlayLayout.getLayoutParams();
                RelativeLayout.LayoutParams buttonParams = (RelativeLayout.LayoutParams) abtnPlayVoice.getLayoutParams();
                //设置控件宽度
                barParams.width = voiceBarWidth;
                //设置按钮触摸区域宽度
                buttonParams.width = voiceBarWidth + voiceButtonOffset;
                rlPlayLayout.setLayoutParams(barParams);
                abtnPlayVoice.setLayoutParams(buttonParams);
                // No delay is given, so the next step runs as soon as the looper reaches it. The
                // chain ends only when the else branch stops reposting.
                mHandler.sendEmptyMessage(1);
            } else {
                voiceBarExpanded = false;
            }
        } else {
            if (voiceBarWidth < voiceBarBaseWidth * 3) {
                voiceBarWidth += 20;
                RelativeLayout.LayoutParams barParams = (RelativeLayout.LayoutParams) rlPlayLayout.getLayoutParams();
                RelativeLayout.LayoutParams buttonParams = (RelativeLayout.LayoutParams) abtnPlayVoice.getLayoutParams();
                //设置控件宽度
                barParams.width = voiceBarWidth;
                //设置按钮触摸区域宽度
                buttonParams.width = voiceBarWidth + voiceButtonOffset;
                rlPlayLayout.setLayoutParams(barParams);
                abtnPlayVoice.setLayoutParams(buttonParams);
                mHandler.sendEmptyMessage(1);
            } else {
                voiceBarExpanded = true;
            }
        }
    }

    //重置语音条宽度
    private void resetVoiceBarWidth() {
        // The live widths are read again on every tap, so the bounds in animateVoiceBar always
        // start from where the bar is now.
        voiceBarWidth = voiceBarBaseWidth = rlPlayLayout.getWidth();
        // This is how much wider the button is than the bar. It is added to every new bar width,
        // so the touch area keeps the same margin over the bar.
        voiceButtonOffset = abtnPlayVoice.getWidth() - voiceBarBaseWidth;
        DialogUtils.log("width===>" + voiceBarBaseWidth);
        mHandler.sendEmptyMessageDelayed(1, 40);
    }

    @OnClick({R.id.abtn_play_voice, R.id.iv_voice_play_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.abtn_play_voice:
                //触摸事件图片变化
                AnimUtil.playClickAnim(abtnPlayVoice);
                resetVoiceBarWidth();
                break;
            case R.id.iv_voice_play_btn:
                // voicePlaying starts true, matching the pause icon shown when playback begins.
                if (voicePlaying) {
                    voicePlayer.pause(true);
                    ivVoicePlayBtn.setImageResource(R.mipmap.voice_play);
                    voicePlaying = false;
                    stopVoiceRotation();
                } else {
                    ivVoicePlayBtn.setImageResource(R.mipmap.voice_puse);
                    voicePlayer.pause(false);
                    voicePlaying = true;
                    startVoiceRotation();
                }
                break;
        }
    }

    /**
     * Rounds to the nearest pixel: 50 dp at density 2.75 is 137.5 + 0.5, truncated to 138.
     */
    private int dp2px(float dpValue) {
        float scale = getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Reads BottomNavigationBar's private field mTabContainer by reflection and restyles each tab
     * view inside it. If no field has that name, nothing changes and the bar keeps its default
     * look.
     */
    private void styleBottomNavigation(BottomNavigationBar navigationBar, int offset, int tabIconSize, int tvSize) {
        Class barClass = navigationBar.getClass();
        Field[] fields = barClass.getDeclaredFields();
        for (int i = 0; i < fields.length; i++) {
            Field f = fields[i];
            f.setAccessible(true);
            if (f.getName().equals("mTabContainer")) {
                try {
                    LinearLayout tabContainer = (LinearLayout) f.get(navigationBar);
                    for (int j = 0; j < tabContainer.getChildCount(); j++) {
                        View tabView = tabContainer.getChildAt(j);

                        //自定义每个tab的高度，
                        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, dp2px(50));
                        FrameLayout container = tabView.findViewById(R.id.fixed_bottom_navigation_container);
                        container.setBackground(null);
                        container.setLayoutParams(lp);
                        container.setPadding(dp2px(0), dp2px(0), dp2px(0), dp2px(0));
                        //一秒内连点两次时刷新当前页
                        container.setOnTouchListener(new View.OnTouchListener() {
                            @Override
                            public boolean onTouch(View v, MotionEvent event) {
                                if (System.currentTimeMillis() - lastTabTouchTime > 1000) {
                                    lastTabTouchTime = System.currentTimeMillis();
                                } else {
                                    pendingRefresh = navigationBar.getCurrentSelectedPosition();
                                    mHandler.sendEmptyMessageDelayed(13, 100);
                                }

                                // Returning false leaves the touch to the tab's normal click
                                // handling, so selection still works.
                                return false;
                            }
                        });

                        TextView tvTitle = tabView.findViewById(R.id.fixed_bottom_navigation_title);
                        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, tvSize);
                        tvTitle.setIncludeFontPadding(false);
                        // With offset 14 and text size 12 this gives 20 - 12 - 7 = 1 dp of bottom
                        // padding. A larger text size or offset makes it zero or negative.
                        tvTitle.setPadding(0, 0, 0, dp2px(20 - tvSize - offset / 2));

                        ImageView iconView = tabView.findViewById(R.id.fixed_bottom_navigation_icon);
                        FrameLayout.LayoutParams iconLp = new FrameLayout.LayoutParams(dp2px(tabIconSize), dp2px(tabIconSize));
                        // These margins are raw pixels, not dp: offset 14 gives a 7 px bottom
                        // margin.
                        iconLp.setMargins(0, 0, 0, offset / 2);
                        iconLp.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
                        iconView.setLayoutParams(iconLp);
                    }
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    //座驾车主上线提示
    private void showCarWelcome() {
        // Only users with a name get the entry banner. It slides 800 px left over 5000 ms and is
        // visible only while the animation runs.
        if (loginUser != null && !TextUtils.isEmpty(loginUser.getName())) {
            tvCarName.setText("欢迎尊贵的" + loginUser.getName() + "车主上线！");
            ImageLoader2.getInstance().loadImage(this, ivCarIcon, loginUser.getCarBrandImg());
            AnimUtil.animateTranslationX(llCarLayout, 5000, 0.0F, -800.0F, new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    llIsCar.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    llIsCar.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
        }
    }

    //处理presenter返回的数据
    @Override
    public void onSuccess(BaseObjectBean<BaseBean> data) {
        if (data == null) return;
        if (tvDeleteVoice == null) return;
        // Status 402 ends the session whatever the tag: the stored user and prefs are cleared, IM
        // logs out and the login screen opens.
        if (data.getStatus() == 402) {
            showToast("token失效，请重新登录");
            UserManager.saveLoginBean(null);
            RongIM.getInstance().logout();
            UserManager.clear();
            Router.getInstance().build("/ui/user/LoginNewActivity").navigation();
            finish();
            return;
        }
        switch (data.getTag()) {
            // Tag 13 carries the verification photo lists, cached under two keys. A sex 2 user
            // whose authRealPhoto is not 1 gets the verification dialog.
            case 13: {
                if (data.getStatus() == 200) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (realPhotos == null) {
                                return;
                            }
                            realPhotos.clear();
                            videoPhotos.clear();
                            realPhotos.addAll(data.getData().getReal());
                            videoPhotos.addAll(data.getData().getVideo());
                            UserManager.putList("xb_renzheng_data1", realPhotos);
                            UserManager.putList("xb_renzheng_data2", videoPhotos);
                            DialogUtils.log("1111renzheng==" + loginUser.getUserDesc().getAuthRealPhoto());
                            if (loginUser.getAppUser().getSex() == 2 && loginUser.getUserDesc().getAuthRealPhoto() != 1) {
                                DialogUtils.log("2222renzheng");
                                authPassed = false;
                                showAuthDialog();
                            }

                        }
                    });
                }
            }
            break;
            case 12:
                if (data.getStatus() == 200) {
                    // The cached price config is what getLocalUserInfo reads call prices from.
                    priceConfig = data.getData();
                    UserManager.putBean("xbapp_price", data.getData());
                }
                break;
            case 14: {
                if (data.getData() == null) return;
                if (data.getStatus() == 200) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            //版本号不一致时弹出更新弹窗
                            if (!TextUtils.equals(AppUtil.getVersionName(MainActivity.this) + "", data.getData().getVersion())) {
                                if (data.getData().getIsUpdate() == 0) {
                                    showUpdateDialog(data.getData().getContent(), data.getData().getUrl());
                                }
                            }
                        }
                    });

                }
            }
            break;
        }
    }

    private void showUpdateDialog(String content, String url) {
        View contentView = View.inflate(MainActivity.this, R.layout.updateversionlayout, null);
        TextView tvUpdateContent = contentView.findViewById(R.id.tv_update_content);
        TextView tvDisAgree = contentView.findViewById(R.id.tv_dis_agree);
        TextView tvAgree = contentView.findViewById(R.id.tv_agree);

        tvUpdateContent.setText(content);
        //更新
        tvAgree.setOnClickListener(v -> {
            // Install runs only while updateDialog is set, and only after the dialog is dismissed.
            if (updateDialog != null) {
                updateDialog.dismiss();
                UpdateInstaller.install(this, url);
            }
        });
        //取消
        tvDisAgree.setOnClickListener(v -> {
            if (updateDialog != null) {
                updateDialog.dismiss();
            }
        });
        updateDialog = DialogFactory.create(this, contentView);
        updateDialog.show();
    }

    /**
     * Opens the verification dialog again on every dismiss while the refreshed user has sex 2 and
     * authRealPhoto other than 1. The dialog keeps coming back until verification is recorded.
     */
    private void showAuthDialog() {
        DialogHelper.getInstance().showAuthTipDialogWithDismiss(this, realPhotos, videoPhotos, new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                loginUser = UserManager2.getInstance().getUserInfo();
                if (loginUser.getAppUser().getSex() == 2 && loginUser.getUserDesc().getAuthRealPhoto() != 1) {
                    showAuthDialog();
                }
            }
        });
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onError(String msg) {}

    @Override
    public void onListSuccess(BaseObjectBean<List<BaseBean>> data) {

    }

    private void configVideoStream() {
        try {
            RCRTCVideoStreamConfig videoStreamConfig = RCRTCVideoStreamConfig.Builder.create()
                    .setMinRate(350)
                    .setMaxRate(1000)
                    .setVideoFps(RCRTCParamsType.RCRTCVideoFps.Fps_30)
                    .setVideoResolution(RCRTCParamsType.RCRTCVideoResolution.RESOLUTION_480_720)
                    .build();
            RCRTCEngine.getInstance().getDefaultVideoStream().setVideoConfig(videoStreamConfig);
        } catch (Exception e) {

        }
    }

    //接收信息
    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("AutoDispose")
    public void onMessageEvent(MessageEvent event) {
        // Tag 10086 carries a MessageRefreshMsg. A GiftMessage in it also plays the gift animation
        // when a call screen has registered giftAnimorListener.
        if (event.getTagid() == 10086) {
            refreshUnreadBadges();
            MessageRefreshMsg model = (MessageRefreshMsg) event.getEventMsg();
            if (model.getMessage().getContent() instanceof GiftMessage) {
                if (giftAnimorListener != null) {
                    GiftMessage giftMessage = (GiftMessage) model.getMessage().getContent();
                    //展示礼物动画
                    giftAnimorListener.showAnimor(giftMessage.getSendNick(), giftMessage.getImgUrl());
                }
            }
        }
        if (event.getTagid() == 1002) {
            refreshDiamondBalance();
        }
        if (event.getTagid() == 18990) {
            viewPager.setCurrentItem(0, true);
        }

        if (event.getTagid() == 11122) {
            tvProgressLoading.setVisibility(View.VISIBLE);
            AnimUtil.translate(tvProgressLoading, 300, 60, 0, null);
        }
        if (event.getTagid() == 11133) {
            AnimUtil.translate(tvProgressLoading, 300, 0, 60, new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    tvProgressLoading.setVisibility(View.GONE);

                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
        }
        // Drag events from the floating voice button: tag 2 is release, tag 3 is move. A y value
        // below the top edge of tvDeleteVoice (layout height minus its height) counts as over the
        // delete area.
        if (event.getEventMsg() != null && event.getEventMsg() instanceof EvMovePlayVoiceMsg) {
            switch (((EvMovePlayVoiceMsg) event.getEventMsg()).getTag()) {
                case 2:
                    DialogUtils.log("111===>taiqi....");
                    tvDeleteVoice.setVisibility(View.GONE);
                    // Released over the delete area, so the button is hidden and playback stops.
                    if (rlHomeLayout.getHeight() - tvDeleteVoice.getHeight() < ((EvMovePlayVoiceMsg) event.getEventMsg()).getyValue()) {
                        abtnPlayVoice.setVisibility(View.GONE);
                        voicePlayer.stop();
                    }
                    break;
                case 3:
                    DialogUtils.log("111===>yidong....");
                    tvDeleteVoice.setVisibility(View.VISIBLE);
                    // Full opacity marks that releasing now would delete; 0.8 otherwise.
                    if (rlHomeLayout.getHeight() - tvDeleteVoice.getHeight() < ((EvMovePlayVoiceMsg) event.getEventMsg()).getyValue()) {
                        tvDeleteVoice.setAlpha(1);
                    } else {
                        tvDeleteVoice.setAlpha(0.8f);
                    }

                    break;
            }
        }
        // Starts playback of a recording. voicePlaying is set true to match the pause icon shown
        // next.
        if (event.getTagid() == 130 && event.getEventMsg() != null && tvDeleteVoice != null) {
            RecordingItem model = (RecordingItem) event.getEventMsg();
            givVoiceHeader.loadCircle(model.getUserHeader());
            voicePlayer.play(model);
            abtnPlayVoice.setVisibility(View.VISIBLE);
            voicePlaying = true;
            tvVoiceEnd.setText(AudioPlayHelper.formatTime(model.getLength()));
            ivVoicePlayBtn.setImageResource(R.mipmap.voice_puse);
            startVoiceRotation();
            AnimUtil.playShowAnim(abtnPlayVoice);
        }
        // Playback has finished: progress is forced to 100 and the tick counter is reset for the
        // next recording.
        if (event.getTagid() == 1301 && tvProgressLoading != null) {
            voicePlaying = false;
            progressTick = 0;
            progressViewHorizontal.setProgress(100);
            ivVoicePlayBtn.setImageResource(R.mipmap.voice_play);
            abtnPlayVoice.setVisibility(View.GONE);
            tvDeleteVoice.setVisibility(View.GONE);
            givVoiceHeader.clearAnimation();
        }
        // Grabbing a red packet. packetId and currentDynamic are kept for the success path
        // (message 3) and for the animation end callback, which opens EgeInfoActivity for
        // packetId.
        if (event.getTagid() == 106 && event.getEventMsg() != null && tvDeleteVoice != null) {
            RxEgeMsg model = (RxEgeMsg) event.getEventMsg();
            DialogUtils.showLoading(this, "奥里给...");
            packetId = model.getId();
            currentDynamic = model.getDynamicBean();
            BaseModel baseModel = new BaseModel();
            baseModel.setUserId(loginUser.getAppUser().getId());
            baseModel.setSign(SignUtil.sign(loginUser.getAppUser().getId()));
            baseModel.setAppVersion(AppUtil.getVersionName(this));
            baseModel.setMobile(2);
            baseModel.setToken(loginUser.getAppUser().getToken());
            baseModel.setPacketId(packetId);
            ApiManager.getInstance().getApi().grabRedEnvelope(baseModel).subscribe(new ResponseObserver<BaseObjectBean<DynamicBean>>() {
                @Override
                public void onSubscribe(Disposable disposable) {
                }

                @Override
                public void onNext(BaseObjectBean<DynamicBean> baseObjectBean) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Success shows the animation at once. A failure parks the reply in
                            // redPacketResult and shows the matching dialog 100 ms later through
                            // message 54.
                            if (baseObjectBean != null && baseObjectBean.getStatus() == 200) {
                                mHandler.sendEmptyMessage(3);
                            } else {
                                redPacketResult = baseObjectBean;
                                mHandler.sendEmptyMessageDelayed(54, 100);
                            }
                        }
                    });
                }

                @Override
                public void onError(Throwable e) {
                    showToast("数据异常，请稍后再试");
                    DialogUtils.dismissLoading();
                }

                @Override
                public void onComplete() {
                    DialogUtils.dismissLoading();
                }
            });
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /** The diary tab starts its skill filter from this screen (request code 20): the pick goes to the tab. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        takeDynamicFragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A chat opened over this screen set its own message interceptor: this screen's comes back.
        initIMInterceptor();
        loginUser = UserManager.getLoginBean();
        //检查注册支付
        if (loginUser != null && Global.getGlobalConfig() != null) {
            if (loginUser.getAppUser().getSex() == 1 && Global.isOnline() == 1 && Global.getGlobalConfig().getIsRegisterMoney() == 1 && loginUser.getAppUser().getRegisterPay() == 0) {
                //去支付
                Router.getInstance().build("/ui/user/UserPayActivity2").navigation();
            }
            reportOnlineStatus();
        }

        // The first resume skips this, leaving the first check to the tag 13 reply in
        // onDataLoaded.
        if (loginUser.getAppUser().getSex() == 2 && loginUser.getUserDesc().getAuthRealPhoto() != 1 && firstResume == false) {
            DialogUtils.log("2222renzheng");
            authPassed = false;
            showAuthDialog();
        }
        firstResume = false;
        // Clears the unread state of the two fixed group ids before the badge refresh 200 ms
        // later, so they do not count toward the circle badge.
        RongIM.getInstance().clearMessagesUnreadStatus(Conversation.ConversationType.GROUP, "666", null);
        RongIM.getInstance().clearMessagesUnreadStatus(Conversation.ConversationType.GROUP, "888", null);
        mHandler.sendEmptyMessageDelayed(12, 200);
        //注册完成弹窗提醒(男性用户)
        if (loginUser.getAppUser().getSex() == 1 && UserManager.getInt("isregister", 0) == 1 && loginUser.getAppUser().getExperience() > 0) {
            UserManager.putInt("isregister", 0);
            DialogHelper.getInstance().showVideoDialog(this, new DialogClickListener() {
                @Override
                public void onClick(DialogViewHolder holder, View view, CommonDialog dialog) {
                    if (view.getId() == R.id.tv_lingqu) {
                        DialogUtils.showToast("领取成功");
                        updateGuideState();
                    }
                    dialog.dismiss();
                }
            });
        } else {
            updateGuideState();
        }
    }

    /**
     * guideState moves from 0 to 1 once; nothing here sets it back.
     */
    private void updateGuideState() {
        if (refreshTab < 2 && loginUser.getAppUser().getSend() == 0 && guideState == 0 && Global.isOnline() == 1) {
            guideState = 1;
        }
    }

    /**
     * Pages come straight from fragments, in the order home, take dynamic, message, mine, matching
     * the bottom tab positions 0 to 3.
     */
    public class HomePagerAdapter extends FragmentPagerAdapter {
        public HomePagerAdapter(FragmentManager fm) {
            super(fm);
        }
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        /**
         * Left empty, so this adapter removes no page that leaves the offscreen limit.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

        }
    }

    @Override
    public void videoTime(String id) {
        this.loginUser = UserManager.getLoginBean();
        // Sex 2 users are not charged here. Type "2" marks video and voiceTime sends "1". The sign
        // covers the user id followed by the other id.
        if (loginUser.getAppUser().getSex() == 2) {
            return;
        }
        BaseModel baseModel = new BaseModel();
        baseModel.setOtherId(id);
        baseModel.setUserId(loginUser.getAppUser().getId());
        baseModel.setType("2");
        baseModel.setSign(SignUtil.sign(loginUser.getAppUser().getId() + id));
        baseModel.setToken(loginUser.getAppUser().getToken());
        reportCallRecord(baseModel);
    }

    @Override
    public void voiceTime(String id) {
        this.loginUser = UserManager.getLoginBean();
        if (loginUser.getAppUser().getSex() == 2) {
            return;
        }
        BaseModel baseModel = new BaseModel();
        baseModel.setOtherId(id);
        baseModel.setUserId(loginUser.getAppUser().getId());
        baseModel.setType("1");
        baseModel.setSign(SignUtil.sign(loginUser.getAppUser().getId() + id));
        baseModel.setToken(loginUser.getAppUser().getToken());
        reportCallRecord(baseModel);
    }

    @SuppressLint("AutoDispose")
    private void reportCallRecord(BaseModel model) {
        ApiManager.getInstance().getApi().callTa(model).subscribe(new ResponseObserver<BaseObjectBean>() {
            @Override
            public void onSubscribe(Disposable disposable) {
            }

            @Override
            public void onNext(BaseObjectBean baseBean) {
                if (tvDeleteVoice == null) return;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A 200 reply refreshes the diamond balance. Any other reply, or a failed
                        // call, ends the call through giftAnimorListener.
                        if (baseBean != null && baseBean.getStatus() == 200) {
                            refreshDiamondBalance();
                        } else {
                            showToast(baseBean.getMsg());
                            if (giftAnimorListener != null) {
                                giftAnimorListener.closeCall();
                            }
                        }
                    }
                });

            }

            @Override
            public void onError(Throwable e) {
                if (giftAnimorListener != null) {
                    giftAnimorListener.closeCall();
                }
            }

            @Override
            public void onComplete() {
                DialogUtils.dismissLoading();
            }
        });
    }


    @Override
    public void showGiftAnimor(SingleCallActivity.GiftAnimorListhener mListener) {
        this.giftAnimorListener = mListener;
    }

    @Override
    public int sendGift(String otherId, String id, String name, String img, int price) {
        //要先扣费
        if (loginUser.getAppUser().getDiamondNum() >= price) {
            loginUser.getAppUser().setDiamondNum(loginUser.getAppUser().getDiamondNum() - price);
            DialogUtils.log("gift===>" + name);
            BaseModel baseModel = new BaseModel();
            baseModel.setTargetId(otherId);
            baseModel.setName(name);
            baseModel.setImage(img);
            baseModel.setPrice(price);
            baseModel.setGiftId(id);
            baseModel.setNick("null");
            baseModel.setUserId(loginUser.getAppUser().getId());
            baseModel.setToken(loginUser.getAppUser().getToken());
            // The sign covers gift id, sender id and target id, concatenated in that order.
            baseModel.setSign(SignUtil.sign(id + loginUser.getAppUser().getId() + otherId));
            sendGiftOrder(baseModel);
        }
        // Returns the balance held by UserManager2, or 0 when it has no user. This is read
        // separately from the loginUser value reduced above.
        return UserManager2.getInstance().getUserInfo() == null ? 0 : UserManager2.getInstance().getUserInfo().getAppUser().getDiamondNum();
    }

    @SuppressLint("AutoDispose")
    private void sendGiftOrder(BaseModel model) {
        ApiManager.getInstance().getApi().buyGift(model.getSign(), model.getToken(), model.getGiftId(), model.getTargetId(), model.getUserId(), model.getNick()).subscribe(new GiftSendCallback(this, model));
    }

    //发送礼物给对方
    void sendGiftToUser(String name, String img, String targetId) {
        GiftMessage giftMessage = GiftMessage.obtain("", img, name, loginUser.getAppUser().getNick(), loginUser.getAppUser().getUserheads(), RongUserInfoManager.getInstance().getUserInfo(targetId).getName(), RongUserInfoManager.getInstance().getUserInfo(targetId).getPortraitUri().toString());
        io.rong.imlib.model.Message giftMsg = io.rong.imlib.model.Message.obtain(targetId, Conversation.ConversationType.PRIVATE, giftMessage);
        RongIM.getInstance().sendMessage(giftMsg, "礼物消息", "您在项圈APP收到可礼物快去查看哦", new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(io.rong.imlib.model.Message message) {
                DialogUtils.log("数据库存储成功");
            }

            @Override
            public void onSuccess(io.rong.imlib.model.Message message) {
                DialogUtils.log("send success");
            }

            @Override
            public void onError(io.rong.imlib.model.Message message, RongIMClient.ErrorCode errorCode) {

            }
        });
    }

    private void submitDeviceInfo() {
        BaseModel phoneModel = new BaseModel();
        phoneModel.setUserId(loginUser.getAppUser().getId());
        phoneModel.setToken(loginUser.getAppUser().getToken());
        phoneModel.setSign(SignUtil.sign(loginUser.getAppUser().getId() + loginUser.getAppUser().getToken()));
        phoneModel.setSysNum("7");
        presenter.uploadDeviceInfo(phoneModel);
    }


    @Override
    public void onBackPressed() {
        DialogUtils.log("22222222222222222222222222222222");
        // For a sex 2 user, back is refused while authPassed is false. Nothing in this class sets
        // it back to true.
        if (loginUser.getAppUser().getSex() == 2 && !authPassed) {
            showToast("认证后才能使用哦");
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void closeCall(String id, int type, long position, long startTime) {
        // startTime is when the call began; values below 1 mean no start was recorded. The duration
        // sent is (now - startTime) / 1000: a start 95400 ms ago reports "95". Only sex 2 users report it.
        if (startTime < 1) return;
        DialogUtils.log("VoIPSingleActivity: time4==>" + (TimeFormatHelper.currentTime() - startTime) / 1000);
        if (loginUser == null) return;
        if (loginUser.getAppUser().getSex() == 2) {
            reportCallTime(id, type, (TimeFormatHelper.currentTime() - startTime) / 1000 + "");
        }
    }

    //纠正通话时间
    @SuppressLint("AutoDispose")
    private void reportCallTime(String targetId, int type, String seconds) {
        ApiManager.getInstance().getApi().stopCall(targetId, type + "", loginUser.getAppUser().getId(), seconds).subscribe(new ResponseObserver<BaseObjectBean>() {
            @Override
            public void onSubscribe(Disposable disposable) {
            }

            @Override
            public void onNext(BaseObjectBean baseObjectBean) {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {
                DialogUtils.dismissLoading();
            }
        });
    }

    @Override
    public void buyDiamond(Activity activity, io.rong.callkit.util.BaseBean bean) {
        purchaseDiamond(activity, bean);
    }

    private void purchaseDiamond(Activity activity, io.rong.callkit.util.BaseBean bean) {
        DialogHelper.getInstance().showPayOptionDialog(activity, "2", bean.getId(), bean.getPrice() + "", "充值" + bean.getDiamondNum() + "钻石", "钻石充值", "0");

    }

    @Override
    public io.rong.callkit.util.BaseBean getLocalUserInfo() {
        io.rong.callkit.util.BaseBean baseBean = new io.rong.callkit.util.BaseBean();
        baseBean.setNick(loginUser.getAppUser().getNick());
        baseBean.setUserheads(loginUser.getAppUser().getUserheads());
        baseBean.setUserId(loginUser.getAppUser().getId());
        baseBean.setSex(loginUser.getAppUser().getSex());
        baseBean.setVipState(loginUser.getAppUser().getVipState());
        baseBean.setExperience(loginUser.getAppUser().getExperience());
        baseBean.setDiamondNum(loginUser.getAppUser().getDiamondNum());
        // Call prices stay unset until priceConfig comes from the cache or a tag 12 reply.
        if (priceConfig != null) {
            baseBean.setVoiceCallPrice(priceConfig.getVoiceCallPrice());
            baseBean.setVideoCallPrice(priceConfig.getVideoCallPrice());
        }
        return baseBean;
    }

    @Override
    public List<io.rong.callkit.util.BaseBean> getLocalDiaData() {
        // Returns null, not an empty list, when the list has not loaded or is empty.
        // getLocalGiftData does the same.
        if (diamondList != null && diamondList.size() >= 1) {
            List<io.rong.callkit.util.BaseBean> list = new ArrayList<>();
            for (BaseBean b : diamondList) {
                io.rong.callkit.util.BaseBean bean = new io.rong.callkit.util.BaseBean();
                bean.setId(b.getId());
                bean.setDiamondNum(b.getDiamondNum());
                bean.setImage(b.getImage());
                bean.setPrice(b.getPrice());
                bean.setGiveNum(b.getGiveNum());
                list.add(bean);
            }
            return list;
        }
        return null;
    }

    @Override
    public List<io.rong.callkit.util.BaseBean> getLocalGiftData() {
        if (giftList == null || giftList.size() < 1) return null;
        List<io.rong.callkit.util.BaseBean> list = new ArrayList<>();
        for (BaseBean b : giftList) {
            io.rong.callkit.util.BaseBean bean = new io.rong.callkit.util.BaseBean();
            bean.setId(b.getId());
            bean.setName(b.getName());
            bean.setGiftImage(b.getImage());
            bean.setPrice(b.getPrice());
            bean.setState(b.getState());
            list.add(bean);
        }
        return list;
    }

    //钻石充值列表
    @SuppressLint("AutoDispose")
    private void loadDiamondList() {
        LoginBean bean = UserManager.getLoginBean();
        ApiManager.getInstance().getApi().getDiamondList(bean.getAppUser().getId()).compose(RxSchedulers.scheduler()).subscribe(new ResponseObserver<BaseObjectBean<List<BaseBean>>>() {
            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onNext(BaseObjectBean<List<BaseBean>> listBaseObjectBean) {
                // Only a 200 reply replaces diamondList and its cached copy; a failure keeps what
                // was there.
                if (listBaseObjectBean != null && listBaseObjectBean.getStatus() == 200) {
                    diamondList = listBaseObjectBean.getData();
                    UserManager.putList("app_zuanshi_list", diamondList);
                }
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {

            }
        });
    }

    //礼物列表
    @SuppressLint("AutoDispose")
    private void loadLiwuList() {
        ApiManager.getInstance().getApi().selectAllGifts(1, 200, loginUser.getAppUser().getToken(), loginUser.getAppUser().getId()).compose(RxSchedulers.scheduler()).subscribe(new ResponseObserver<BaseObjectBean<LoginBean>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
            }

            @Override
            public void onNext(BaseObjectBean<LoginBean> bean) {
                if (bean != null && bean.getStatus() == 200) {
                    giftList = bean.getData().getList();
                    UserManager.putList("app_liwudata_list", giftList);
                }
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {

            }
        });
    }

    //此处为钻石余额刷新
    private void refreshDiamondBalance() {
        // Pushes the new balance into an open call screen when one has registered.
        UserManager2.getInstance().refreshUser(loginUser.getAppUser().getId(), loginUser.getAppUser().getToken(), new UserManager2.SuccessCallback() {
            @Override
            public void success() {
                if (giftAnimorListener != null) {
                    giftAnimorListener.addDiamond(UserManager2.getInstance().getUserInfo().getAppUser().getDiamondNum());
                }
            }
        });
    }

    @SuppressLint("AutoDispose")
    //从本地读取省市数据
    private void initData() {
        // Parsing is skipped when a province list is already cached.
        if (UserManager.getLoginBean("xbapp_adress_loacal") != null && UserManager.getLoginBean("xbapp_adress_loacal").getList() != null){
            return;
        }
        Observable.create(new ObservableOnSubscribe<Object>() {
            @Override
            public void subscribe(ObservableEmitter<Object> emitter) throws Throwable {
                NSArray plistArray =null;
                List<BaseBean> municipaliteList=new ArrayList<>();
                try (InputStream inputStream = getAssets().open("city_citydata.plist")) {
                    plistArray = (NSArray) PropertyListParser.parse(inputStream);
                } catch (Exception ex) {
                    DialogUtils.log("解析出错===>" + ex.getMessage());
                    ex.printStackTrace();
                }
                //解析获取省份及其城市
                for (int i = 0; i < plistArray.count(); i++) {
                    NSDictionary dict = (NSDictionary) plistArray.objectAtIndex(i);
                    String[] keys = dict.allKeys();
                    String municipality = keys[0]; //省份名称
                    BaseBean model=new BaseBean();
                    model.setProvince(municipality);
                    Object[] objects = (Object[]) dict.objectForKey(keys[0]).toJavaObject();
                    List<String> cities=new ArrayList<>();
                    for (Object city : objects) {
                        cities.add(city.toString());
                    }
                    model.setReal(cities);
                    municipaliteList.add(model);
                }
                LoginBean model=new LoginBean();
                model.setList(municipaliteList);
                //在本地存储省份和城市的对应关系
                UserManager.putLoginBean("xbapp_adress_loacal", model);
            }
        }).subscribe();
    }

    /**
     * 刷新消息角标
     */
    public void refreshUnreadBadges() {
        // Private and system chats feed the message tab badge; group chats feed the circle tab
        // badge.
        Conversation.ConversationType[] DIALOG_CONVERSATION_TYPES = new Conversation.ConversationType[]{Conversation.ConversationType.PRIVATE, Conversation.ConversationType.SYSTEM};
        Conversation.ConversationType[] CIRCLE_CONVERSATION_TYPES = new Conversation.ConversationType[]{Conversation.ConversationType.GROUP};
        RongIM.getInstance().getUnreadCount(DIALOG_CONVERSATION_TYPES, new RongIMClient.ResultCallback<Integer>() {
            @Override
            public void onSuccess(Integer integer) {
                DialogUtils.log("under_num===>" + integer);
                // Counts above 99 show "99+". Single digits get a space on each side, so 7 shows
                // as " 7 ". Zero hides the badge.
                if (integer > 0) {
                    if (integer > 99) {
                        msgBadge.setText("99+");
                    } else if (integer < 10) {
                        msgBadge.setText(" " + integer.toString() + " ");
                    } else {
                        msgBadge.setText(integer.toString());
                    }
                    msgBadge.show();
                } else {
                    msgBadge.hide();
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                msgBadge.hide();
            }
        });
        RongIM.getInstance().getUnreadCount(CIRCLE_CONVERSATION_TYPES, new RongIMClient.ResultCallback<Integer>() {
            @Override
            public void onSuccess(Integer integer) {
                DialogUtils.log("under_num===>" + integer);
                if (integer > 0) {
                    if (integer > 99) {
                        circleBadge.setText("99+");
                    } else if (integer < 10) {
                        circleBadge.setText(" " + integer.toString() + " ");
                    } else {
                        circleBadge.setText(integer.toString());
                    }
                    circleBadge.show();
                } else {
                    circleBadge.hide();
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                // A failed group count hides the message badge as well.
                msgBadge.hide();
                circleBadge.hide();
            }
        });
    }

    //刷新图标
    private void updateRefreshIcons() {
        // Acts only when the double-tapped position is still the selected tab.
        if (pendingRefresh != refreshTab) return;
        switch (pendingRefresh) {
            case 1:
                showRefreshIcon(llRefreshLayout2, ivRefreshIcon2);
                //刷新fragment
                takeDynamicFragment.loadDynamics();
                break;
            case 2:
                showRefreshIcon(llRefreshLayout3, ivRefreshIcon3);
                break;
            case 3:
                showRefreshIcon(llRefreshLayout4, ivRefreshIcon4);
                mineFragment.requestUserInfo();
                break;
        }
    }

    private void showRefreshIcon(View layout, View icon) {
        layout.setVisibility(View.VISIBLE);
        AnimUtil.playRefreshAnim(icon, new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                layout.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is handled here and always consumed. A second press within 2000 ms ends the process
        // with System.exit(0); otherwise a toast is shown and the time is kept in backTime.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            long now = System.currentTimeMillis();
            if ((now - backTime) > 2000) {
                showToast("再按一次退出程序");
                backTime = now;
            } else {
                System.exit(0);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void handleRedPacketResult(BaseObjectBean<DynamicBean> result) {
        DialogUtils.log("===>" + result.getStatus());
        // Statuses not listed here show nothing.
        switch (result.getStatus()) {
            case 403:
                DialogHelper.getInstance().showHtmlTipDialog(MainActivity.this, "红包已被抢完了,记得随时关注动态哦！", "知道了");
                break;
            case 406:
                DialogHelper.getInstance().showHtmlTipDialog(MainActivity.this, "该红包已过期，请继续关注哦！", "知道了");
                break;
            case 407:
                DialogHelper.getInstance().showTwoButtonDialog(MainActivity.this, R.mipmap.hongbao_close, "会员解锁红包", "开通会员后可以解锁抢红包功能,抢到的钻石可到钱包界面查看", "残忍拒绝", "立即开通", new DialogClickListener() {
                    @Override
                    public void onClick(DialogViewHolder holder, View view, CommonDialog dialog) {
                        switch (view.getId()) {
                            case R.id.btn_dialog_right:
                                Router.getInstance().build("/ui/user/VipInfoActivity").navigation();
                                dialog.dismiss();
                                break;
                            case R.id.btn_dialog_left:
                                dialog.dismiss();
                                break;
                        }
                    }
                });
                break;
            case 405:
                DialogHelper.getInstance().showHtmlTipDialog(MainActivity.this, "你已经领取过这个红包了！", "知道了");
                break;
            case 408:
                showAuthDialog();
                break;
        }
    }

    private void startVoiceRotation() {
        // The animation is loaded once and reused on later starts.
        if (rotateAnimation == null) {
            rotateAnimation = AnimationUtils.loadAnimation(this, R.anim.rotate_anim);
            givVoiceHeader.startAnimation(rotateAnimation);
        } else {
            givVoiceHeader.setAnimation(rotateAnimation);
            givVoiceHeader.startAnimation(rotateAnimation);
        }
    }

    private void stopVoiceRotation() {
        givVoiceHeader.clearAnimation();
    }

    private Animation rotateAnimation;
}
