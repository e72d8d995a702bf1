/*
 * Shows another member's profile, picked by targetId, and drives its network requests and a
 * floating auth-video window. initView sets up the info list, the title fade on scroll and the
 * listeners, then loadOtherInfo asks the presenter for the profile. The presenter answers through
 * onLoginResult, keyed by tag; the tag 10 answer fills otherUser, which bindOtherInfo renders
 * before loadOtherTrends asks for albums and trends. Album answers pass through messageHandler
 * (what 100) to build the banner, and the same handler runs the voice countdown (112) and the
 * video unlock (1401). onDestroy stops the voice player, releases the AliPlayer and removes the
 * window added to WindowManager.
 */
package com.sydatra.ssclub.ui.activity.user;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.aliyun.player.AliPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.source.UrlSource;
import com.sydatra.ssclub.base.BaseMvpActivity;
import com.sydatra.ssclub.bean.Albums;
import com.sydatra.ssclub.bean.BaseBean;
import com.sydatra.ssclub.bean.BaseModel;
import com.sydatra.ssclub.bean.BaseObjectBean;
import com.sydatra.ssclub.bean.Global;
import com.sydatra.ssclub.bean.LoginBean;
import com.sydatra.ssclub.ui.activity.dynamic.DynamicListActivity;
import com.sydatra.ssclub.ui.activity.rongyun.ChartActivity;
import com.sydatra.ssclub.view.NoScrollView;
import com.sydatra.ssclub.view.layoutmanager.MyLayoutManager;
import com.gb.ygbh.R;
import com.luck.picture.lib.tools.ScreenUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.CircleIndicator;

import io.reactivex.rxjava3.disposables.Disposable;
import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

import unnamed.AlbumBannerAdapter;
import unnamed.OtherInfoClickListener;
import unnamed.AppUtil;
import unnamed.ApiManager;
import unnamed.AudioPlayHelper;
import unnamed.CommonDialog;
import unnamed.DialogClickListener;
import unnamed.DialogHelper;
import unnamed.DialogUtils;
import unnamed.DialogViewHolder;
import unnamed.ImageLoader;
import unnamed.ImageLoader2;
import unnamed.InfoAdapter;
import unnamed.InfoItem;
import unnamed.RegisterPresenter;
import unnamed.RegisterView;
import unnamed.ResponseObserver;
import unnamed.Router;
import unnamed.SignUtil;
import unnamed.TimeFormatHelper;
import unnamed.UserManager;
import unnamed.WechatHelper;

/**
 * ARouter route for this screen; callers pass the "targeId" extra, which the generated injector
 * copies into targetId.
 */
@Route(path = "/ui/user/OtherInfoActivity2")
public class OtherInfoActivity2 extends BaseMvpActivity<RegisterPresenter> implements RegisterView {
    @BindView(R.id.cl_title_layout)
    public ConstraintLayout clTitleLayout;
    @BindView(R.id.tv_otherinfo_title)
    public TextView tvOtherinfoTitle;
    @BindView(R.id.v_top_title_tag)
    public View vTopTitleTag;
    @BindView(R.id.tv_id)
    public TextView tvId;
    @BindView(R.id.iv_follow)
    public ImageView ivFollow;
    @BindView(R.id.home_banner)
    public Banner homeBanner;
    @BindView(R.id.iv_avatar)
    public ImageFilterView ivAvatar;
    @BindView(R.id.iv_real)
    public TextView ivReal;
    @BindView(R.id.tv_name2)
    public TextView tvName2;
    @BindView(R.id.ll_gender)
    public LinearLayout llGender;
    @BindView(R.id.iv_gender)
    public ImageView ivGender;
    @BindView(R.id.tv_age)
    public TextView tvAge;
    @BindView(R.id.tv_job)
    public TextView tvJob;
    @BindView(R.id.tv_distance)
    public TextView tvDistance;
    @BindView(R.id.tv_online)
    public TextView tvOnline;
    @BindView(R.id.btn_look_group)
    public Button btnLookGroup;
    @BindView(R.id.rv_info)
    public RecyclerView rvInfo;
    @BindView(R.id.smartRefreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.scroll_view)
    public NoScrollView scrollView;
    @BindView(R.id.space_option)
    public Space spaceOption;
    @BindView(R.id.ll_check_chart)
    public LinearLayout llCheckChart;
    @BindView(R.id.ll_check_wx)
    public LinearLayout llCheckWx;
    @BindView(R.id.iv_add_friend_icon)
    public ImageView ivAddFriendIcon;
    @BindView(R.id.tv_hobby)
    public TextView tvHobby;
    @BindView(R.id.tv_appointment)
    public TextView tvAppointment;
    @BindView(R.id.tv_label)
    public TextView tvLabel;
    @BindView(R.id.tv_label_title)
    public TextView tvLabelTitle;
    @BindView(R.id.ll_other_tag)
    public LinearLayout llOtherTag;
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.tv_declaration)
    public TextView tvDeclaration;
    @BindView(R.id.ll_otherCar_layout)
    public LinearLayout llOtherCarLayout;
    @BindView(R.id.iv_car_icon)
    public ImageView ivCarIcon;
    @BindView(R.id.tv_car_name)
    public TextView tvCarName;

    /**
     * 喊他按钮
     */
    @BindView(R.id.builder_buzz_view)
    public LinearLayout llSayHello;

    /**
     * Shared instance from AudioPlayHelper.getInstance(); initView hangs a completion listener on
     * it that clears voicePlaying and reloads voiceCountdown.
     */
    public AudioPlayHelper voicePlayer;//录制语音播放器

    /**
     * Filled by the ARouter injector from the "targeId" extra; initView compares it at once, so it
     * has to be set by then.
     */
    @Autowired(name = "targeId")
    public String targetId;

    public InfoAdapter infoAdapter;

    /**
     * Signed-in user, read once in initView; its id and token sign and authenticate every request
     * this screen sends.
     */
    public LoginBean loginUser;
    /**
     * Profile of targetId from the tag 10 answer; null until then, so click handlers and binding
     * bail out while it is missing.
     */
    public LoginBean otherUser;
    /**
     * Set only by a successful tag 56 answer in onLoginResult; sayHello reads it.
     */
    public LoginBean freeWatchBean;
    /**
     * While true, messageHandler keeps rescheduling the what 112 tick; the completion listener
     * clears it.
     */
    public boolean voicePlaying = false;//播放其他用户语音的标识
    /**
     * Reloaded from the card voice time when playback ends, and decremented once per 112 tick.
     */
    public int voiceCountdown = 0;//播放语音的倒计时


    /**
     * Set by loadPrice on status 200 and handed to WechatHelper by sayHello; null until that
     * answer arrives.
     */
    public BaseBean priceInfo;//价格信息


    @Override
    public int getLayoutId() {
        return R.layout.activity_other_user2;
    }

    @Override
    public void initView() {
        loginUser = UserManager.getLoginBean();

        // Opening one's own profile closes the screen before the presenter exists or any request
        // is sent.
        if (targetId.equals(loginUser.getAppUser().getId())) {
            finish();
            return;
        }

        presenter = new RegisterPresenter();
        // attachView lets the presenter call back onLoginResult and hideLoading on this activity.
        presenter.attachView(this);
        this.voicePlayer = AudioPlayHelper.getInstance();
        infoAdapter = new InfoAdapter(new ArrayList<>());
        MyLayoutManager linearLayoutManager = new MyLayoutManager();
        // Auto-measure lets the list take a wrap-content height from its rows.
        linearLayoutManager.setAutoMeasureEnabled(true);
        rvInfo.setLayoutManager(linearLayoutManager);
        rvInfo.setAdapter(infoAdapter);
        // Sent before the listeners below are set; the answer only comes back later through
        // onLoginResult, so they are in place in time.
        loadOtherInfo();

        scrollView.setOnScrollListener(new NoScrollView.OnScrollListener() {
            @Override
            public void onScroll(int scrollY) {
                // Title bar fades in over the first 430 px of scroll: fully transparent at the
                // top, fully opaque beyond 430.
                if (scrollY <= 0) {
                    tvOtherinfoTitle.setVisibility(View.INVISIBLE);
                    clTitleLayout.setBackgroundColor(Color.argb(0, 255, 255, 255));
                    tvOtherinfoTitle.setTextColor(Color.argb(0, 28, 28, 28));
                    vTopTitleTag.setVisibility(View.GONE);
                } else if (scrollY > 0 && scrollY <= 430) {
                    // Alpha grows linearly with scroll; for example scrollY 215 gives scale 0.5,
                    // alpha 127.5, cast to 127.
                    double scale = scrollY / 430.0;
                    double alpha = (scale * 255.0);
                    clTitleLayout.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
                    tvOtherinfoTitle.setTextColor(Color.argb((int) alpha, 28, 28, 28));
                    tvOtherinfoTitle.setVisibility(View.VISIBLE);
                    vTopTitleTag.setVisibility(View.GONE);
                } else {
                    // Past 430 the bar is opaque and the divider tag under the title appears.
                    tvOtherinfoTitle.setVisibility(View.VISIBLE);
                    clTitleLayout.setBackgroundColor(Color.argb(255, 255, 255, 255));
                    tvOtherinfoTitle.setTextColor(Color.argb(255, 28, 28, 28));
                    vTopTitleTag.setVisibility(View.VISIBLE);
                }
            }
        });

        // Pull-to-refresh resends the profile request; the spinner is closed in hideLoading.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                //下拉刷新
                loadOtherInfo();
            }
        });

        voicePlayer.setOnCompletionListener(new AudioPlayHelper.CompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                //播放完毕,归位
                voicePlaying = false;
                if (otherUser != null && null != otherUser.getXingGetTrendsVO()) {
                    // Resets the countdown to the full card voice length so the next play starts
                    // from it; parseInt throws on a non-numeric value.
                    voiceCountdown = Integer.parseInt(otherUser.getXingGetTrendsVO().getCardVoiceTime());
                }
            }
        });

        //喊他按钮
        if (Global.getGlobalConfig().getNewRegisterRed() == 1) {
            // The button is shown only when the global config flag equals 1; otherwise it keeps
            // its layout visibility.
            llSayHello.setVisibility(View.VISIBLE);
        }
    }


    /**
     * One handler for these six view ids; the switch below branches on the clicked id.
     */
    @OnClick({R.id.iv_back , R.id.iv_follow , R.id.ll_check_chart , R.id.ll_check_wx , R.id.ll_say_hello , R.id.cv_dynamic})
    public void onViewClicked(View v) {
        // Every action except back reads otherUser, so taps before the tag 10 answer are ignored.
        if (v.getId() != R.id.iv_back) {
            //除了返回点击事件之外，其他的点击事件都靠otherUser不为空
            if (otherUser == null) {
                return;
            }
        }

        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_follow:
                showMoreMenu(ivFollow);
                break;
            case R.id.ll_check_chart://聊天
                openChat();
                break;
            case R.id.ll_check_wx:

                // Passes the other user's nick, sex and isPay along to the picture list.
                PicListActivity.open(this , targetId , otherUser.getAppUser().getNick() , otherUser.getAppUser().getSex() , otherUser.getIsPay());
                break;
            case R.id.ll_say_hello://喊他
                sayHello();
                break;
            case R.id.cv_dynamic:
                DynamicListActivity.start(this , otherUser.getAppUser().getId());
                break;
        }
    }


    /**
     * 加载用户信息
     */
    public final void loadOtherInfo() {
        // Without a saved login the request is skipped, and the user is told and sent to the login
        // route.
        if (loginUser != null) {
            BaseModel baseModel = new BaseModel();
            baseModel.setTargetId(targetId);
            // Sign covers own id followed by targetId; for ids "5" and "9" it signs "59".
            baseModel.setSign(SignUtil.sign(loginUser.getAppUser().getId() + targetId));
            baseModel.setToken(loginUser.getAppUser().getToken());
            baseModel.setUserId(loginUser.getAppUser().getId());
            baseModel.setOtherId(targetId);
            // The profile answers as tag 10; the albums (tag 38), which fall back to its avatar,
            // are asked for once it is in (loadOtherTrends).
            presenter.getOtherUserInfo(baseModel);
        } else {
            showToast("登录信息已失效,请重新登录");
            Router.getInstance().build("/ui/user/LoginNewActivity").navigation();
        }
    }


    /**
     * 请求其他人的动态信息
     */
    public final void loadOtherTrends() {
        // Called from the tag 10 branch only, after otherUser is set; one BaseModel is shared by
        // the albums request and the trends request.
        BaseModel baseModel = new BaseModel();
        baseModel.setToken(loginUser.getAppUser().getToken());
        baseModel.setOtherId(targetId);
        baseModel.setSign(SignUtil.sign(loginUser.getAppUser().getId() + targetId));
        baseModel.setUserId(loginUser.getAppUser().getId());
        presenter.getOtherAlbums(baseModel);
        presenter.getOtherTrends(baseModel);
    }

    /**
     * 获取价格信息
     */
    @SuppressLint("AutoDispose")
    public final void loadPrice() {
        // This request signs only the own user id, unlike the profile requests, which append
        // targetId.
        ApiManager.getInstance().getApi().getPrice(SignUtil.sign(loginUser.getAppUser().getId()), loginUser.getAppUser().getId()).subscribe(
                new ResponseObserver < BaseObjectBean < BaseBean > > () {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseObjectBean < BaseBean > bean) {
                        // A null body is ignored; any status other than 200 leaves priceInfo as it
                        // was.
                        if (bean == null) {
                            return;
                        }
                        if (bean.getStatus() == 200) {
                            priceInfo = bean.getData();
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

    public final void playAuthVideo(String url) {
        // Creates a fresh player each call; bindOtherInfo calls this only when it has just built
        // the float window.
        aliPlayer = AliPlayerFactory.createAliPlayer(this);
        aliPlayer.setOnErrorListener(new IPlayer.OnErrorListener() {
            @Override
            public void onError(ErrorInfo errorInfo) {
                DialogUtils.log("player_eorr" + errorInfo.getMsg());
            }
        });
        // surfaceView comes from initFloatWindow, so that must run first; the display is attached
        // when the surface exists and detached when it is destroyed.
        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                // The player draws only once it has a surface holder; until then it has no
                // display.
                aliPlayer.setDisplay(holder);
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                // Redraw after size or format changes so the frame fits the new surface.
                aliPlayer.redraw();
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                aliPlayer.setDisplay(null);
            }
        });

        UrlSource urlSource = new UrlSource();
        urlSource.setUri(url);

        // Source, decoder and config are set before prepare so they apply to this playback.
        aliPlayer.setDataSource(urlSource);
        aliPlayer.enableHardwareDecoder(true);
        PlayerConfig config = aliPlayer.getConfig();
        //结束时清除最后一帧
        config.mClearFrameWhenStop = true;
        aliPlayer.setConfig(config);
        aliPlayer.setLoop(false);

        // Autoplay plus an explicit start after prepare begins playback as soon as it is ready;
        // looping is off, so the clip plays once.
        aliPlayer.setAutoPlay(true);
        //准备
        aliPlayer.prepare();
        //开始
        aliPlayer.start();

        //播放准备完成事件
        aliPlayer.setOnPreparedListener(new IPlayer.OnPreparedListener() {
            @Override
            public void onPrepared() {

            }
        });

        //播放完成事件
        aliPlayer.setOnCompletionListener(new IPlayer.OnCompletionListener() {
            @Override
            public void onCompletion() {

            }
        });
    }


    /**
     * Drags the floating video window by moving its WindowManager params with the finger.
     */
    public class FloatTouchListener implements View.OnTouchListener {
        public int touchStartX; // 手指按下时的X坐标
        public int touchStartY; // 手指按下时的Y坐标
        public int rawX; // 手指移动后的X坐标
        public int rawY; // 手指移动后的Y坐标
        public int deltaX; // 相对于上一位置的X轴变化量
        public int deltaY; // 相对于上一位置的Y轴变化量

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // A new press resets the anchor to the press point so movement is measured from there.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                touchStartX = (int) event.getRawX();
                touchStartY = (int) event.getRawY();
                deltaX = 0;
                deltaY = 0;
            } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                rawX = (int) event.getRawX();
                rawY = (int) event.getRawY();
                // Delta is taken from the previous event, not the press; moving from (100,300) to
                // (110,290) gives (10,-10), shifting the window right 10 and up 10.
                deltaX = rawX - touchStartX;
                deltaY = rawY - touchStartY;

                // Anchor moves to the current point so the next delta is incremental.
                touchStartX = rawX;
                touchStartY = rawY;

                floatParams.x += deltaX;
                floatParams.y += deltaY;

                // Pushes the changed x/y to the live window.
                windowManager.updateViewLayout(floatView, floatParams);
            } else if (event.getAction() == MotionEvent.ACTION_UP) {
                windowManager.updateViewLayout(floatView, floatParams);
            }
            // Returning false leaves the event to the view's own touch handling.
            return false;
        }
    }

    /**
     * Non-null once initFloatWindow has run; bindOtherInfo checks it so the window is built only
     * once, and onDestroy removes floatView through it.
     */
    public WindowManager windowManager;
    /**
     * x/y are offsets from the top-left because gravity is START|TOP; FloatTouchListener mutates
     * them.
     */
    public WindowManager.LayoutParams floatParams;
    public View floatView;
    public AliPlayer aliPlayer;
    /**
     * Found inside floatView; playAuthVideo attaches the player to its holder.
     */
    public SurfaceView surfaceView;

    /**
     * Must run before floatView is added to the window manager and before playAuthVideo, which
     * both use the objects built here.
     */
    public final void initFloatWindow() {
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);

        floatView = LayoutInflater.from(this).inflate(R.layout.float_layout, null);
        surfaceView = floatView.findViewById(R.id.m_texture_iew);

        // 设置悬浮框的参数
        floatParams = new WindowManager.LayoutParams();
        // 设置图片格式，效果为背景透明
        floatParams.format = PixelFormat.RGBA_8888;
        // 设置浮动窗口不可聚焦（实现操作除浮动窗口外的其他可见窗口的操作）
        floatParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        // 设置窗口初始大小
        floatParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        floatParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Nosensor keeps the window's orientation from following the device sensor.
        floatParams.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_NOSENSOR;
        floatParams.gravity = Gravity.START | Gravity.TOP;
        // 以屏幕左上角为原点，设置x、y初始值
        floatParams.x = ScreenUtils.getScreenWidth(this) - ScreenUtils.dip2px(this, 135);
        floatParams.y = 200;
    }

    @SuppressLint("SetTextI18n")
    public final void bindOtherInfo() {
        // Nothing to bind before the tag 10 answer.
        if (otherUser == null) {
            return;
        }
        // When both the signed-in user and the viewed user have sex 1, the chat entry and its
        // spacer are hidden; any other pair shows them.
        if (UserManager.getLoginBean().getAppUser().getSex() == 1 && otherUser.getAppUser().getSex() == 1) {
            spaceOption.setVisibility(View.GONE);
            llCheckChart.setVisibility(View.GONE);
        } else {
            spaceOption.setVisibility(View.VISIBLE);
            llCheckChart.setVisibility(View.VISIBLE);
        }

        tvOtherinfoTitle.setText(otherUser.getAppUser().getNick());

        try {
            // Pushes this user's name and avatar into the RongIM cache so chat screens show them.
            // The provider answers with this user for this user's id only, and any failure is only
            // logged.
            UserInfo userInfo = new UserInfo(targetId, otherUser.getAppUser().getNick(), Uri.parse(otherUser.getAppUser().getUserheads()));
            RongIM.setUserInfoProvider(userId -> targetId.equals(userId) ? userInfo : null, true);
            RongIM.getInstance().refreshUserInfoCache(userInfo);
        } catch (Exception ex) {
            DialogUtils.log("融云个人信息更新失败" + ex.getMessage());
        }
        //融云用户信息及时更新朋友头像

        if (!TextUtils.isEmpty(otherUser.getName())) {
            // A car name adds the car row with the brand image; an empty name hides it.
            llOtherCarLayout.setVisibility(View.VISIBLE);
            tvCarName.setText(otherUser.getName() + "车主");
            ImageLoader2.getInstance().loadImage(this, ivCarIcon, otherUser.getCarBrandImg());
        } else {
            llOtherCarLayout.setVisibility(View.GONE);
        }

        otherUser.getUserDesc().getAuthVoice();

        // Each bind, including pull-to-refresh, fetches prices again.
        loadPrice();

        if (!TextUtils.isEmpty(otherUser.getAppUser().getUserheads())) {
            ImageLoader.Companion.load(otherUser.getAppUser().getUserheads() , ivAvatar);
        }

        // Cleared first so refreshes replace the six rows rather than append to them.
        infoAdapter.getData().clear();
        infoAdapter.getData().add(new InfoItem("SM属性：", otherUser.getUserDesc().definition));
        infoAdapter.getData().add(new InfoItem("身高：", otherUser.getUserDesc().getBodyHeight() + "cm"));
        infoAdapter.getData().add(new InfoItem("体重：", otherUser.getUserDesc().getBodyWeight() + "kg"));
        infoAdapter.getData().add(new InfoItem("圈龄：", otherUser.getUserDesc().circleTime));
        infoAdapter.getData().add(new InfoItem("寻求关系：", otherUser.getUserDesc().concern));
        infoAdapter.getData().add(new InfoItem("接受程度：", otherUser.getUserDesc().degree));
        infoAdapter.notifyDataSetChanged();


        tvName2.setText(otherUser.getAppUser().getNick());
        tvAge.setText(otherUser.getAppUser().getAge() + "");
        if (!TextUtils.isEmpty(otherUser.getAppUser().job)) {
            tvJob.setText(String.format("职业：%s" , otherUser.getAppUser().job));
        }

        // Sex 2 gets the woman icon and background; every other value falls to the man style.
        if (otherUser.getAppUser().getSex() == 2) {
            ivGender.setImageResource(R.drawable.ic_woman);
            llGender.setBackgroundResource(R.drawable.shape_woman_bg);
        } else {
            ivGender.setImageResource(R.drawable.ic_man);
            llGender.setBackgroundResource(R.drawable.shape_man_bg);
        }

        // With no QR-code record the ID line shows only its label.
        tvId.setText(String.format("项圈ID：%s" , otherUser.getUserQrCode() == null ? "" : otherUser.getUserQrCode().getCardId()));
        if (otherUser.getUserDesc().getAuthRealPhoto() == 1) {
            ivReal.setVisibility(View.VISIBLE);
        } else {
            ivReal.setVisibility(View.GONE);
        }

        // A distance of 0 hides the line; the text is still set afterwards.
        if (otherUser.getDistance() == 0) {
            tvDistance.setVisibility(View.GONE);
        }
        tvDistance.setText(String.format("%skm" , otherUser.getDistance()));

        if (otherUser.getUserQrCode() != null) {
            tvHobby.setText(String.format("爱好：%s" , otherUser.getUserQrCode().getHobby() == null ? "" : otherUser.getUserQrCode().getHobby()));
            tvAppointment.setText(String.format("情感状态：%s" , otherUser.getUserQrCode().getMyType() == null ? "" : otherUser.getUserQrCode().getMyType()));
            tvDeclaration.setText(String.format("个性签名：%s" , (TextUtils.isEmpty(otherUser.getUserQrCode().getSignature()) ? "" : otherUser.getUserQrCode().getSignature())));
        }

        otherUser.getTrends();


        // onlineTime is in milliseconds and is passed as whole seconds, e.g. 90000 becomes "90";
        // the line hides when the formatter returns empty, and a 0 time leaves visibility
        // unchanged.
        if (otherUser.getOnlineTime() != 0) {
            if (TextUtils.isEmpty(TimeFormatHelper.formatTime("" + otherUser.getOnlineTime() / 1000))) {
                tvOnline.setVisibility(View.GONE);
            } else {
                tvOnline.setVisibility(View.VISIBLE);
            }
        }

        // The float video starts only when there is an auth video URL and the window has not been
        // built, so later binds don't add a second window or player.
        if (!TextUtils.isEmpty(otherUser.getAuthVideoUrl()) && windowManager == null) {
            initFloatWindow();
            floatView.setOnTouchListener(new FloatTouchListener());
            windowManager.addView(floatView , floatParams);
            playAuthVideo(otherUser.getAuthVideoUrl());
        }
    }

    /**
     * 创建拉黑举报操作菜单
     */
    @SuppressLint("CheckResult")
    public final void showMoreMenu(View view) {
        // Builds a dropdown with two entries, report and block, anchored under the given view.
        @SuppressLint("InflateParams")
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_pop_twolayout , null);

        TextView reportItem = contentView.findViewById(R.id.rb_all);
        TextView blockItem = contentView.findViewById(R.id.rb_male);

        reportItem.setText("举报");
        blockItem.setText("拉黑");

        // Focusable popup; with the background set below, touching outside dismisses it.
        PopupWindow popupWindow = new PopupWindow(contentView , LinearLayout.LayoutParams.WRAP_CONTENT , LinearLayout.LayoutParams.WRAP_CONTENT , true);

        reportItem.setOnClickListener((v) -> {
            // Report opens the complaint screen for targetId with the user's nick, then closes the
            // menu.
            ComplaintActivity.start(OtherInfoActivity2.this , targetId , otherUser.getAppUser().getNick());
            popupWindow.dismiss();
        });

        blockItem.setOnClickListener((v) -> {
            // Menu closes before the block confirmation dialog opens.
            popupWindow.dismiss();
            DialogUtils.showConfirmDialog(OtherInfoActivity2.this , "温馨提示" , "拉黑后就无法看对方数据了哦！\n您确认要拉黑么？" , "留着吧" , "再见" , null , new OtherInfoClickListener(OtherInfoActivity2.this));
        });

        // 点击其他区域时关闭弹窗
        Drawable drawable = new BitmapDrawable(getResources() , BitmapFactory.decodeFile(null));
        popupWindow.setBackgroundDrawable(drawable);
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAsDropDown(view , 0 , 0);
    }

    /**
     * 打开聊天
     */
    public final void openChat() {
        // Reads otherUser, which onViewClicked has already checked is set.
        ChartActivity.start(this , targetId , otherUser.getAppUser().getNick() , "0" , "");
    }

    /**
     * 喊他按钮
     */
    public final void sayHello() {
        // Needs freeWatchBean from a tag 56 answer and priceInfo from loadPrice; until those
        // arrive they are null.
        WechatHelper.openWechat(this , freeWatchBean.getFreeWatchWechat() , targetId , priceInfo);
    }

    /**
     * 解锁其他人看视频
     */
    @SuppressLint("AutoDispose")
    public final void unlockOtherVideo() {
        // Loading dialog is dismissed on every outcome: in run, onError and onComplete.
        DialogUtils.showLoading(OtherInfoActivity2.this , "正在解锁请稍后...");
        BaseModel baseModel = new BaseModel();
        baseModel.setOtherId(otherUser.getAppUser().getId());
        baseModel.setUserId(loginUser.getAppUser().getId());
        baseModel.setSign(SignUtil.sign(loginUser.getAppUser().getId() + targetId));
        baseModel.setToken(loginUser.getAppUser().getToken());
        baseModel.setMobile(2);
        baseModel.setAppVersion(AppUtil.getVersionName(OtherInfoActivity2.this));
        ApiManager.getInstance().getApi().viewTaVideo(baseModel).subscribe(new ResponseObserver < BaseObjectBean > () {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseObjectBean result) {
                // Result handling is posted to the UI thread because it touches dialogs and starts
                // activities.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        DialogUtils.dismissLoading();
                        // 200 opens the video screen, 403 offers the recharge route, and any other
                        // status shows the server message.
                        if (result != null && result.getStatus() == 200) {
                            OtherVideoActivity.open(OtherInfoActivity2.this , otherUser);
                        } else if (result.getStatus() == 403) {
                            DialogUtils.showConfirmDialog(OtherInfoActivity2.this , "温馨提示" , "您的钻石余额不足，是否去充值钻石" , "取消" , "确定" , null , new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Router.getInstance().build("/ui/user/GifListActivity").navigation();
                                }
                            });
                        } else {
                            DialogHelper.getInstance().showHtmlTipDialog(OtherInfoActivity2.this , result.getMsg() , "知道了");
                        }
                    }
                });
            }

            @Override
            public void onError(Throwable e) {
                DialogUtils.dismissLoading();
            }

            @Override
            public void onComplete() {
                DialogUtils.dismissLoading();
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        // Each return to the screen re-requests the signed-in user's own info.
        BaseModel baseModel = new BaseModel();
        baseModel.setId(loginUser.getAppUser().getId());
        baseModel.setSign(SignUtil.sign(loginUser.getAppUser().getId()));
        baseModel.setToken(loginUser.getAppUser().getToken());
        presenter.getMyInfo(baseModel);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the @OnClick handler from this activity's layout.
        ButterKnife.bind(this);
    }

    @SuppressLint("HandlerLeak")
    public Handler messageHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 100://成功加载用户信息
                    LoginBean loginBean = (LoginBean) msg.obj;
                    // Uses the returned albums if there are any; otherwise a single album made
                    // from otherUser's avatar is shown.
                    if (loginBean.getAlbums() != null && loginBean.getAlbums().size() > 0) {
                        AlbumBannerAdapter bannerAdapter = new AlbumBannerAdapter(OtherInfoActivity2.this , loginBean.getAlbums());
                        homeBanner.setAdapter(bannerAdapter).setIndicator(new CircleIndicator(OtherInfoActivity2.this));
                    } else {//没有相册时，默认添加头像
                        List < Albums > newAlbums = new ArrayList < > ();
                        Albums albums = new Albums();
                        // otherUser is set by the tag 10 answer, which precedes the album request.
                        albums.setPhoto(otherUser.getAppUser().getUserheads());
                        newAlbums.add(albums);
                        AlbumBannerAdapter bannerAdapter = new AlbumBannerAdapter(OtherInfoActivity2.this , newAlbums);
                        homeBanner.setAdapter(bannerAdapter).setIndicator(new CircleIndicator(OtherInfoActivity2.this));
                    }

                    // Indicator goes to the right, then start begins the banner's paging.
                    homeBanner.setIndicatorGravity(IndicatorConfig.Direction.RIGHT);
                    homeBanner.start();
                    break;
                case 112:
                    // Counts down once per second while voice plays; when voicePlaying turns false
                    // the chain stops rescheduling.
                    if (voicePlaying) {
                        voiceCountdown--;
                        sendEmptyMessageDelayed(112 , 1000);
                    }
                    break;
                case 1401:
                    // Message 1401 starts the paid video unlock.
                    unlockOtherVideo();
                    break;
            }
        }
    };

    /**
     * 拉黑用户
     */
    public final void requestBlockUser() {
        // Loading dialog is shown here; the presenter's answer arrives as tag 61 in onLoginResult.
        DialogUtils.showLoading(this);
        BaseModel baseModel = new BaseModel();
        baseModel.setSign(SignUtil.sign(loginUser.getAppUser().getId() + targetId));
        baseModel.setTargetId(targetId);
        baseModel.setToken(loginUser.getAppUser().getToken());
        baseModel.setUserId(loginUser.getAppUser().getId());
        presenter.blockUser(baseModel);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Voice is stopped only if this screen's playback is running.
        if (voicePlaying && voicePlayer != null) {
            voicePlayer.stop();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (voicePlaying && voicePlayer != null) {
            voicePlayer.stop();
        }
        if (aliPlayer != null) {
            // Detaches the surface before release so the player stops drawing to it.
            aliPlayer.setSurface(null);
            aliPlayer.release();
        }
        if (windowManager != null) {
            // The float window was added to WindowManager, so it is removed here when the activity
            // is destroyed.
            windowManager.removeView(floatView);
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void onLoginResult(BaseObjectBean < LoginBean > baseObjectBean) {
        // A null answer is ignored.
        if (baseObjectBean == null)
            return;
        // Status 402 means the token has expired: the saved login is cleared, the login route
        // opens and this screen closes.
        if (baseObjectBean.getStatus() == 402) {//token失效,重新登录
            DialogUtils.showToast("token失效，请重新登录");
            UserManager.saveLoginBean(null);
            Router.getInstance().build("/ui/user/LoginNewActivity").navigation();
            finish();
            return;
        }

        if (baseObjectBean.getStatus() == 200) {//
            // Tags name the request that produced a successful answer.
            switch (baseObjectBean.getTag()) {
                case 10://获取其他人的信息
                    // otherUser is set before binding and before the follow-up requests, since
                    // both read it.
                    otherUser = baseObjectBean.getData();
                    bindOtherInfo();
                    loadOtherTrends();
                    break;
                case 12:
                    // A successful tag 12 answer relabels the button as send message.
                    btnLookGroup.setText("发消息");
                    break;
                case 38://获取他人的相册
                    if (baseObjectBean != null && baseObjectBean.getStatus() == 200) {
                        LoginBean loginBean = baseObjectBean.getData();
                        Message message = new Message();
                        message.obj = loginBean;
                        message.what = 100;
                        messageHandler.sendMessage(message);
                    } else {
                        DialogUtils.log("msg===>" + baseObjectBean.getMsg() + "code==>" + baseObjectBean.getStatus());
                        showToast("" + baseObjectBean.getMsg());
                    }

                    break;
                case 56:
                    if (baseObjectBean != null && baseObjectBean.getStatus() == 200) {
                        freeWatchBean = baseObjectBean.getData();
                    }
                    break;
                case 61://拉黑
                    // After a successful block, tapping tv_left in the tip dialog closes it and
                    // leaves this profile.
                    DialogHelper.getInstance().showHtmlTipDialogWithClick(OtherInfoActivity2.this , "您已将该用户成功拉黑,取消拉黑请到 消息-通讯录-黑名单中移除" , "知道了" , new DialogClickListener() {
                        @Override
                        public void onClick(DialogViewHolder dialogViewHolder , View view , CommonDialog commonDialog) {
                            if (view.getId() == R.id.tv_left) {
                                commonDialog.dismiss();
                                finish();
                            }
                        }
                    });
                    break;
            }
        } else if (baseObjectBean.getTag() == 12) {
            if (baseObjectBean.getStatus() == 404) {
            }
        } else showToast(baseObjectBean.getMsg());
    }

    @Override
    public void onListResult(BaseObjectBean < List < BaseBean >> baseObjectBeans) {

    }

    @Override
    public void hideLoading() {
        // Closes the pull-to-refresh spinner and any loading dialog, but only once the views are
        // bound.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            DialogUtils.dismissLoading();
        }
    }

    @Override
    public void onError(String error) {

    }
}
