/*
 * Runs a one-to-one Rong IM chat screen that adds paid messaging, a floating profile card, gifts,
 * red-packet adventure tasks and a diamond recharge panel around the conversation fragment.
 * initView reads the peer from the intent and mounts ConversationFragmentEx. It installs a message
 * interceptor that holds back text until the presenter's hello call succeeds, and asks
 * RegisterPresenter for the peer's profile and card. Presenter replies come back through
 * onLoginResult, which dispatches on status and tag. A main-thread Handler (uiHandler) runs
 * delayed steps by message code, while ChatViewModel LiveData and EventBus events drive the gift
 * and red-packet flows. Fields such as selfUser, otherUser, priceConfig, pendingMessage,
 * helloSentFlag and messageCount are shared by the interceptor, the tag-63 reply, the call checks
 * and onResume, so a change to one path must be checked against the others.
 */
package com.sydatra.ssclub.ui.activity.rongyun;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.sydatra.ssclub.base.BaseActivity;
import com.sydatra.ssclub.base.BaseMvpActivity;
import com.sydatra.ssclub.bean.BaseBean;
import com.sydatra.ssclub.bean.BaseModel;
import com.sydatra.ssclub.bean.BaseObjectBean;
import com.sydatra.ssclub.bean.DynamicBean;
import com.sydatra.ssclub.bean.Global;
import com.sydatra.ssclub.bean.LoginBean;
import com.sydatra.ssclub.bean.RecordingItem;
import com.sydatra.ssclub.bean.RedPackInfoBean;
import com.sydatra.ssclub.bean.RedPackTaskBean;
import com.sydatra.ssclub.bean.RxDynamic;
import com.sydatra.ssclub.bean.TaskBean;
import com.sydatra.ssclub.eventmessage.CrazyAdventureEvent;
import com.sydatra.ssclub.eventmessage.CrazyAdventureModifyStatusEvent;
import com.sydatra.ssclub.eventmessage.EvBusUtils;
import com.sydatra.ssclub.eventmessage.MessageEvent;
import com.sydatra.ssclub.im.CreateRedPackActivity;
import com.sydatra.ssclub.im.SMZoneActivity;
import com.sydatra.ssclub.im.message.CrazyAdventureMessage;
import com.sydatra.ssclub.im.message.RedPackMessage;
import com.sydatra.ssclub.ui.activity.BigImageActivity;
import com.sydatra.ssclub.ui.activity.PlayVideoActivity;
import com.sydatra.ssclub.ui.activity.group.GiftMessage;
import com.sydatra.ssclub.ui.activity.user.AuthenticationActivity;
import com.sydatra.ssclub.ui.activity.user.ComplaintActivity;
import com.sydatra.ssclub.ui.fragment.ConversationFragmentEx;
import com.sydatra.ssclub.view.AttachButton;
import com.sydatra.ssclub.view.MyVerticalTextview;
import com.sydatra.ssclub.view.RecordAudioDialogFragment;
import com.flyco.roundview.RoundTextView;
import com.gb.ygbh.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.ToastUtils;
import com.sunfusheng.GlideImageView;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.rong.callkit.adapter.MenuViewPagerAdapter;
import io.rong.callkit.util.CallAppUIlistener;
import io.rong.callkit.util.ChanAppListhener;
import io.rong.imkit.IMCenter;
import io.rong.imkit.MessageInterceptor;
import io.rong.imkit.RongIM;
import io.rong.imkit.config.RongConfigCenter;
import io.rong.imkit.conversation.extension.RongExtensionManager;
import io.rong.imkit.userinfo.RongUserInfoManager;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;
import io.rong.message.InformationNotificationMessage;
import io.rong.message.ReadReceiptMessage;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.DummyPagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AnimUtil;
import unnamed.ApiManager;
import unnamed.AppUtil;
import unnamed.AudioPlayHelper;
import unnamed.ChatViewModel;
import unnamed.CommonDialog;
import unnamed.ConversationClickListener;
import unnamed.CountdownHelper;
import unnamed.CustomMessageProvider;
import unnamed.DeviceUtils;
import unnamed.DialogClickListener;
import unnamed.DialogHelper;
import unnamed.DialogUtils;
import unnamed.DialogViewHolder;
import unnamed.GiftAdapter;
import unnamed.GiftSendDialog;
import unnamed.ImageEngineFactory;
import unnamed.ImageLoader;
import unnamed.ImageLoader2;
import unnamed.InfoDialog;
import unnamed.LocationExtensionConfig;
import unnamed.RechargeCache;
import unnamed.RedPacketAnimator;
import unnamed.RegisterPresenter;
import unnamed.RegisterView;
import unnamed.ResponseObserver;
import unnamed.Router;
import unnamed.RxBus;
import unnamed.SignUtil;
import unnamed.TimeFormatHelper;
import unnamed.UserManager;
import unnamed.UserManager2;

import utils.qiniu.QinNiusYunUtils;
import utils.qiniu.UploadFileInfo;
import utils.qiniu.util.UpLoadUtils;

/**
 * Implements CallAppUIlistener so the call kit can consult videoViewClick and voiceViewClick. It
 * implements RegisterView to receive presenter replies in onLoginResult, and the geocoder listener
 * to feed the location extension.
 */
public class ChartActivity extends BaseMvpActivity<RegisterPresenter> implements CallAppUIlistener,
        RegisterView, GeocodeSearch.OnGeocodeSearchListener {


    @BindView(R.id.iv_top_back)
    public ImageView ivTopBack;
    @BindView(R.id.tv_top_title)
    public TextView tvTopTitle;
    @BindView(R.id.tv_top_right)
    public TextView tvTopRight;
    @BindView(R.id.iv_top_right_icon)
    public ImageView ivTopRightIcon;
    @BindView(R.id.tv_quchongzhi)
    public RoundTextView tvQuchongzhi;
    @BindView(R.id.tv_diamond_chongzhi)
    public TextView tvDiamondChongzhi;
    @BindView(R.id.iv_charge_num)
    public ImageView ivChargeNum;
    @BindView(R.id.iv_chongneng_tag1)
    public ImageView ivChongnengTag1;
    @BindView(R.id.iv_chongneng_tag2)
    public ImageView ivChongnengTag2;
    @BindView(R.id.iv_chongneng_tag3)
    public ImageView ivChongnengTag3;
    @BindView(R.id.tv_dia_numaa)
    public TextView tvDiaNumaa;
    @BindView(R.id.tv_adressaa)
    public RoundTextView tvAdressaa;
    @BindView(R.id.tv_zhongfa)
    public TextView tvZhongfa;
    @BindView(R.id.tv_hello_layout)
    public TextView tvHelloLayout;
    @BindView(R.id.tv_jiesuo)
    public TextView tvJiesuo;
    @BindView(R.id.tv_is_boy_tis)
    public TextView tvIsboyTis;
    @BindView(R.id.tv_diamand_num)
    public TextView tvDiamandNum;
    @BindView(R.id.ll_liwu_layout)
    public LinearLayout llLiwuLayout;
    @BindView(R.id.iv_user_header)
    public ImageView ivUserHeader;
    @BindView(R.id.tv_isonline)
    public TextView tvIsonline;
    @BindView(R.id.tv_user_nick)
    public TextView tvUserNick;
    @BindView(R.id.tv_guanzhu)
    public RoundTextView tvGuanzhu;
    @BindView(R.id.iv_renzheng)
    public ImageView ivRenzheng;
    @BindView(R.id.iv_shipingrenzheng)
    public ImageView ivShipingrenzheng;
    @BindView(R.id.tv_biaoqian)
    public RoundTextView tvBiaoqian;
    @BindView(R.id.tv_biaoqian2)
    public RoundTextView tvBiaoqian2;
    @BindView(R.id.tv_biaoqian3)
    public RoundTextView tvBiaoqian3;
    @BindView(R.id.tv_integral)
    public TextView tvIntegral;
    @BindView(R.id.cl_task)
    public ConstraintLayout clTask;
    @BindView(R.id.tv_task)
    public TextView tvTask;
    @BindView(R.id.tv_task_integral)
    public TextView tvTaskIntegral;
    @BindView(R.id.tv_left_tip)
    public TextView tvLeftTip;
    @BindView(R.id.tv_right_tip)
    public TextView tvRightTip;
    @BindView(R.id.cl_match)
    public ConstraintLayout clMatch;
    @BindView(R.id.tv_task_time)
    public TextView tvTaskTime;
    /**
     * Vertical scrolling tip strip, filled by initTips and started or stopped in onResume and
     * onPause.
     */
    @BindView(R.id.tis_chart)
    public MyVerticalTextview tvTisChart;
    @BindView(R.id.conlayout_title)
    public ConstraintLayout clTitleRoot;
    @BindView(R.id.rl_chongnengtiao)
    public RelativeLayout llChongnengtiao;
    @BindView(R.id.ll_card_layout)
    public LinearLayout llChartCardLayout;
    @BindView(R.id.view_chart_card_bg)
    public View vChartCardBgV;
    @BindView(R.id.tv_baoming_card)
    public TextView tvBaomingCard;
    @BindView(R.id.tv_chart_card_creattime)
    public TextView tvChartCardCreattime;
    @BindView(R.id.ll_card_root)
    public LinearLayout llCardLayout;
    /**
     * Floating button that toggles the profile card on each finger lift and opens the card image
     * on click.
     */
    @BindView(R.id.btn_yidong_layout)
    public AttachButton btnYidongLayout;
    @BindView(R.id.cv_isguanzhu)
    public CardView cvIsguanzhu;
    @BindView(R.id.iv_anim_car_icon)
    public ImageView iv_animor_car_icon;
    @BindView(R.id.tv_anim_car_name)
    public TextView tv_animor_car_name;
    @BindView(R.id.ll_is_car_anim)
    public LinearLayout llIsCarAnimor;
    @BindView(R.id.iv_left_default)
    public ImageFilterView ivLeftDefault;
    @BindView(R.id.civ_avatar_left)
    public ShapeableImageView ivAvatarLeft;
    @BindView(R.id.ll_send_fair)
    public LinearLayout llSendFair;
    @BindView(R.id.tv_message_fair)
    public TextView tvMessageFair;
    @BindView(R.id.iv_right_default)
    public ImageFilterView ivRightDefault;
    @BindView(R.id.civ_avatar_right)
    public ShapeableImageView ivAvatarRight;
    @BindView(R.id.iv_car_icon)
    public ImageView iv_car_icon;
    @BindView(R.id.tv_car_name)
    public TextView tv_car_name;
    @BindView(R.id.ll_car_layout)
    public LinearLayout ll_car_layout;
    @BindView(R.id.iv_header_view)
    public GlideImageView ivHeaderView;
    @BindView(R.id.tv_card_mytype)
    public TextView tvCardMytype;
    @BindView(R.id.tv_card_liketype)
    public TextView tvCardLiketype;
    @BindView(R.id.tv_card_makeskill)
    public TextView tvCardMakeskill;
    @BindView(R.id.tv_card_usertime)
    public TextView tvCardUsertime;
    @BindView(R.id.tv_card_adress)
    public TextView tvCardAdress;
    @BindView(R.id.tv_card_tis)
    public TextView tvCardTis;
    @BindView(R.id.magic_indicator)
    public MagicIndicator indicator;
    @BindView(R.id.tv_card_voice_time)
    public RoundTextView tvCardVoiceTime;
    @BindView(R.id.iv_go_daohang)
    public ImageView ivGoDaohang;
    @BindView(R.id.tv_give_reward)
    public TextView tvGiveReward;

    /**
     * Shared AudioPlayHelper from getInstance that plays the card's voice intro. Its completion
     * listener is set in initView and it is released in onDestroy.
     */
    public AudioPlayHelper redPacketPlayer;
    /**
     * Frames handed in this order to RedPacketAnimator for the opening animation in the red-packet
     * dialog.
     */
    public int[] redPacketIcons = {
            R.mipmap.icon_open_red_packet1,
            R.mipmap.icon_open_red_packet2,
            R.mipmap.icon_open_red_packet3,
            R.mipmap.icon_open_red_packet4,
            R.mipmap.icon_open_red_packet5,
            R.mipmap.icon_open_red_packet6,
            R.mipmap.icon_open_red_packet7,
            R.mipmap.icon_open_red_packet7,
            R.mipmap.icon_open_red_packet8,
            R.mipmap.icon_open_red_packet9,
            R.mipmap.icon_open_red_packet4,
            R.mipmap.icon_open_red_packet10,
            R.mipmap.icon_open_red_packet11
    };
    /**
     * Packet id from the latest CrazyAdventureEvent; submitRedPackMedia sends it with the uploaded
     * media.
     */
    public String packetsId;
    /**
     * Carries the user and target ids for presenter.sendHello. It is built once in initView after
     * selfUser is loaded.
     */
    public BaseModel requestModel;
    public ChatViewModel viewModel;

    /**
     * Three tips written into tvCardTis by the tag-59 branch of onLoginResult. The first is shown
     * when the viewer is female (sex 2), the second to other viewers of someone else's card, and
     * the third when the card is the viewer's own.
     */
    public String cardTipForFemaleViewer = "\u6781\u901f\u62a5\u540d\uff0c\u524d5\u540d\u62a5\u540d\u4f1a\u83b7\u5f97\u94bb\u77f3\u7ea2\u5305\u54e6\uff01\u62d2\u7edd\u6076\u610f\u80e1\u4e71\u62a5\u540d\uff0c\u6d89\u9ec4\u3001\u8d4c\u3001\u6bd2\u4e00\u65e6\u88ab\u4e3e\u62a5\u7ecf\u6838\u5b9e\u5e73\u53f0\u4f1a\u5c01\u53f7\u5904\u7406";
    public String cardTipForMaleViewer = "\u6781\u901f\u62a5\u540d\uff0c\u5bf9\u65b9\u4f1a\u5728\u6700\u77ed\u65f6\u95f4\u5185\u6536\u5230\u4f60\u7684\u6d88\u606f\u54e6\uff01\u62d2\u7edd\u6076\u610f\u80e1\u4e71\u62a5\u540d\uff0c\u6d89\u9ec4\u3001\u8d4c\u3001\u6bd2\u4e00\u65e6\u88ab\u4e3e\u62a5\u7ecf\u6838\u5b9e\u5e73\u53f0\u4f1a\u5c01\u53f7\u5904\u7406";
    public String cardTipForSelfCard = "\u5bf9\u65b9\u62a5\u540d\u4e86\u4f60\u7684\u540d\u7247\uff0c\u4f60\u4eec\u53ef\u4ee5\u5f00\u59cb\u4ea4\u53cb\u4e86\uff0c\u5982\u5bf9\u65b9\u6709\u8fdd\u89c4\u6216\u6781\u4e0d\u7b26\u5408\u62a5\u540d\u9700\u6c42\uff0c\u53ef\u5411\u5e73\u53f0\u63d0\u4ea4\u6295\u8bc9\uff0c\u6211\u4eec\u4f1a\u5c3d\u5feb\u5904\u7406";

    /**
     * Starts the chat with only the conversation type, targetId and title as extras. zhPageType
     * and hellomsg are not set here, so initView keeps the field defaults for them.
     */
    public static void start(Context context, String targetId, String title, String pageType, String extra) {
        if (!pageType.equals("4")) {
            pageType.equals("6");
        }
        Intent intent = new Intent(context, ChartActivity.class);
        intent.putExtra("ConversationType", Conversation.ConversationType.PRIVATE.getName().toLowerCase());
        intent.putExtra("targetId", targetId);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_chart_layout;
    }

    /**
     * Order matters here. The view model observers and the EventBus registration come first, and
     * targetId is read before anything that uses it. presenter is created before
     * initMessageInterceptor and requestUserInfo, which both call it.
     */
    @Override
    public void initView() {
        initViewModel();
        EventBus.getDefault().register(this);
        targetId = getIntent().getStringExtra("targetId");
        UserManager.put("chart_userId", targetId);
        RechargeCache.chatTargetId = targetId;
        chatTitle = getIntent().getStringExtra("title");
        initTips();

        // With no title extra, the name comes from Rong's user cache. If the cache has no entry,
        // UserManager2 fetches it asynchronously and chatTitle is set when the callback arrives.
        // The fixed deregistered-user text is used on failure or on an empty result, and only
        // while the cache still has no entry for targetId.
        if (TextUtils.isEmpty(chatTitle)) {
            UserInfo cachedInfo = RongUserInfoManager.getInstance().getUserInfo(targetId);
            if (cachedInfo != null) {
                chatTitle = RongUserInfoManager.getInstance().getUserInfo(targetId).getName();
            } else {
                UserManager2.fetchUserInfo(targetId, new UserManager2.UserInfoCallback() {
                    @Override
                    public void onFailure() {
                        if (RongUserInfoManager.getInstance().getUserInfo(targetId) == null) {
                            chatTitle = "当前用户已注销";
                        }
                    }

                    @Override
                    public void onEmpty() {
                        if (RongUserInfoManager.getInstance().getUserInfo(targetId) == null) {
                            chatTitle = "当前用户已注销";
                        }
                    }

                    @Override
                    public void onSuccess(UserInfo userInfo) {
                        chatTitle = userInfo.getName();
                    }
                }, true);
            }
        }
        UserManager.put("chart_usernick", chatTitle);

        // priceConfig supplies every price used for gating: getSayHelloPrice in the interceptor
        // and tag 63, getVideoCallPrice in videoViewClick and handler code 1210, and
        // getVoiceCallPrice in voiceViewClick.
        priceConfig = UserManager.getConfig("xbapp_price");
        if (priceConfig == null) {
            ToastUtils.s(this, "获取数据信息失败，请重启软件");
            finish();
        }

        RongIM.getInstance().getHistoryMessages(Conversation.ConversationType.PRIVATE, targetId, -1, 10, null);

        thisActivity();
        // Registers this activity as the call UI listener so that videoViewClick and
        // voiceViewClick decide whether calls from this chat may start.
        ChanAppListhener.getInstance(this);
        ChanAppListhener.appListhener.setCallAppUIlistener(this);
        bazaarBeanList = new ArrayList<>();
        // Recharge offers come from RechargeCache when it is filled, otherwise from the stored
        // app_zuanshi_list. The pager is built only for a non-empty list, which keeps
        // initViewPager away from a page count of zero.
        List<BaseBean> cachedDiamonds = RechargeCache.diamondList;
        if (cachedDiamonds != null) {
            bazaarBeanList = cachedDiamonds;
        } else {
            bazaarBeanList = UserManager.getList("app_zuanshi_list", BaseBean.class);
        }
        if (bazaarBeanList != null && bazaarBeanList.size() > 0) {
            // Builds one row of three offers per page. For example, 7 offers give 3 pages holding
            // 3, 3 and 1.
            initViewPager(bazaarBeanList, 1, 3);
        }
        // Mounts the conversation list into R.id.conversation and registers CustomMessageProvider
        // with Rong's conversation config, so the messages it handles are rendered by it.
        ConversationFragmentEx fragment = new ConversationFragmentEx();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.conversation, fragment);
        transaction.commit();
        RongConfigCenter.conversationConfig().addMessageProvider(new CustomMessageProvider());
        // zhPageType steers later steps. "1" hides the unlock and hello views and skips the
        // profile fetch. "3" stops the RxBus hook from sending helloMessage and lets the tag-12
        // 405 reply send it instead. The value is also handed to ConversationClickListener.
        if (getIntent().getStringExtra("zhPageType") != null) {
            zhPageType = getIntent().getStringExtra("zhPageType");
        }

        if (getIntent().getStringExtra("hellomsg") != null) {
            helloMessage = getIntent().getStringExtra("hellomsg");
        }

        tvTopTitle.setText(chatTitle);
        ivTopBack.setVisibility(View.VISIBLE);
        ivTopBack.setImageResource(R.mipmap.return_icon);
        tvTopRight.setVisibility(View.GONE);
        // The presenter must exist before the interceptor below and requestUserInfo call it.
        presenter = new RegisterPresenter();
        presenter.attachView(this);
        uiHandler.sendEmptyMessageDelayed(13, 5000);

        //设置点击监听
        RongIM.setConversationClickListener(new ConversationClickListener(zhPageType));

        /*开始监听用户的事件输入*/
        initMessageInterceptor();
        // selfUser is the logged-in user loaded from storage. The interceptor, the price checks
        // and every signed request read it, and onResume and handler code 1145 replace it with
        // fresh data.
        selfUser = UserManager.getLoginBean();
        authFrontList = new ArrayList<>();
        authBackList = new ArrayList<>();
        // Cached front and back authentication images. They stay empty lists when nothing is
        // stored and are passed to the auth tip dialog.
        List<String> imgcache1 = UserManager.getList("xb_renzheng_data1", String.class);
        if (imgcache1 != null) {
            authFrontList = UserManager.getList("xb_renzheng_data1", String.class);
        }
        List<String> imgcache2 = UserManager.getList("xb_renzheng_data2", String.class);
        if (imgcache2 != null) {
            authBackList = UserManager.getList("xb_renzheng_data2", String.class);
        }
        requestModel = new BaseModel();
        requestModel.setUserId(selfUser.getAppUser().getId());
        requestModel.setOtherId(targetId);

        tvQuchongzhi.setOnClickListener(view -> {
                    showRechargeLayout();
                }
        );
        // Runs for every string posted on RxBus. It sends helloMessage unless it is empty or
        // zhPageType is "3", reports typing, then fetches the single newest message and sends a
        // read receipt built from its sent time and UId. When the conversation has no messages, no
        // receipt is sent.
        RxBus.getInstance().subscribe(new Consumer<String>() {
            @Override
            public void accept(String str) throws Throwable {
                if (!TextUtils.isEmpty(helloMessage) &&
                        !zhPageType.equals("3")) {
                    DialogUtils.log("发送消息");
                    RxBus.getInstance().sendText(targetId, Conversation.ConversationType.PRIVATE, helloMessage);
                }
                RongIMClient.getInstance().sendTypingStatus(Conversation.ConversationType.PRIVATE, targetId, TextMessage.class.getSimpleName());
                /*发送完消息后要把消息设置为已读*/
                RongIM.getInstance().getLatestMessages(Conversation.ConversationType.PRIVATE, targetId, 1, new RongIMClient.ResultCallback<List<io.rong.imlib.model.Message>>() {
                    @Override
                    public void onSuccess(List<io.rong.imlib.model.Message> list) {
                        if (list != null && list.size() > 0) {
                            ReadReceiptMessage message = ReadReceiptMessage.obtain(list.get(0).getSentTime());
                            message.setMessageUId(list.get(0).getUId());
                            message.setType(ReadReceiptMessage.ReadReceiptType.setValue(1));
                            RongIMClient.getInstance().sendMessage(Conversation.ConversationType.PRIVATE, targetId, message, null, null, new IRongCallback.ISendMessageCallback() {
                                @Override
                                public void onAttached(io.rong.imlib.model.Message message) {

                                }

                                @Override
                                public void onSuccess(io.rong.imlib.model.Message message) {
                                    DialogUtils.log("已读消息发送成功");
                                }

                                @Override
                                public void onError(io.rong.imlib.model.Message message, RongIMClient.ErrorCode errorCode) {

                                }
                            });
                        }
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {

                    }
                });
                /*设置已读*/
            }
        });
        // For page type "1" the unlock and hello views are hidden and the peer's profile is not
        // requested. For any other type the profile icon appears, and requestUserInfo asks for
        // both the profile and the card.
        if (zhPageType.equals("1")) {
            tvJiesuo.setVisibility(View.GONE);
            tvHelloLayout.setVisibility(View.GONE);
        } else {
            ivTopRightIcon.setVisibility(View.VISIBLE);
            requestUserInfo();
        }
        // The agreement dialog reads selfUser's sex, so it must run after selfUser is set. The
        // second fetchUserInfo passes no callback, so its result is not used here.
        showAgreementDialog();
        UserManager2.fetchUserInfo(targetId, null, true);
        // Each finger lift on the floating button toggles the card. Returning false lets the click
        // still fire, and because this listener runs first, onViewClicked sees cardExpanded
        // already flipped.
        btnYidongLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (cardExpanded) {
                        collapseCard();
                    } else {
                        expandCard();
                    }
                }
                return false;
            }
        });
        // When the voice intro ends, this listener restores the play icon and the full duration
        // text. It also clears voicePlaying, so the next tap on the duration starts playback again
        // instead of pausing.
        redPacketPlayer = AudioPlayHelper.getInstance();
        redPacketPlayer.setOnCompletionListener(new AudioPlayHelper.CompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                voicePlaying = false;
                if (!TextUtils.isEmpty(voicePath)) {
                    tvCardVoiceTime.setText(AudioPlayHelper.formatTime(voiceDuration));
                    thisActivity();
                    Drawable drawable = ChartActivity.this.getResources().getDrawable(R.mipmap.bofang_card);
                    drawable.setBounds(0, 0, 40, 40);//第一0是距左边距离，第二0是距上边距离，40分别是长宽
                    tvCardVoiceTime.setCompoundDrawables(drawable, null, null, null);//只放左边
                }
            }
        });
        // Tapping this text closes the recharge panel that showRechargeLayout opens.
        tvIsboyTis.setOnClickListener(v -> llLiwuLayout.setVisibility(View.GONE));

    }

    /**
     * The last non-system message the interceptor saw. Tag 63 resends it after the hello is paid,
     * and its text fills the failure strip when sending fails. It is set to null only for non-text
     * content on the paid path.
     */
    public io.rong.imlib.model.Message pendingMessage;

    /**
     * Every message sent through Rong passes through here first. Returning true holds the message
     * back; returning false lets Rong send it. The checks run in a fixed order: system-type
     * contents pass; every other message triggers checkChatLock; then the balance gate, which a
     * latched message (the resend of a paid hello) skips; then gifts; then the latch, female and
     * offline cases; and last the paid hello path.
     */
    public final void initMessageInterceptor() {
        setMessageInterceptor(new MessageInterceptor() {
            @Override
            public boolean interceptOnSendMessage(io.rong.imlib.model.Message message) {
                DialogUtils.log("messageOnSend");
                // These system contents go straight out and hide the failure strip. Because they
                // return before checkChatLock, the red-packet, adventure and judge messages this
                // screen sends never trigger the lock check or a charge.
                if (message.getContent() instanceof RedPackMessage ||
                        message.getContent() instanceof CrazyAdventureMessage ||
                        (message.getContent() instanceof InformationNotificationMessage)) {
                    llSendFair.setVisibility(View.GONE);
                    return false;
                }

                // Stored first so that the tag-63 reply can resend this exact message.
                // checkChatLock runs for each non-system send, whatever the outcome below.
                pendingMessage = message;
                presenter.checkChatLock(selfUser.getAppUser().getId(), targetId);

                // With views unbound, the message is let through without the price checks.
                if (tvTopRight == null) {
                    return false;
                }
                // The balance compared here is the local copy. Tag 63 lowers it after each paid
                // hello, and handler message 1145 refreshes it from the server. Example: 5
                // diamonds and a price of 10 means the message is held back and the recharge panel
                // is shown. The resend of a paid hello (latched) is already paid for and passes.
                if (helloSentFlag == 0 && Global.isOnline()==1&&selfUser.getAppUser().getDiamondNum() < priceConfig.getSayHelloPrice()) {
                    uiHandler.sendEmptyMessageDelayed(16610, 200);
                    return true;
                }


                // Gifts are released once they have passed the balance gate. The next branch lets
                // everything through when the latch is set (the tag-63 resend), when the sender is
                // female (sex 2), or when Global.isOnline() is 0. An isOnline() of 0 also means
                // the balance gate above was skipped.
                if (message.getContent() instanceof GiftMessage) {
                    llSendFair.setVisibility(View.GONE);
                    return false;
                } else if (helloSentFlag == 1 ||
                        selfUser.getAppUser().getSex() == 2 ||
                        Global.isOnline()==0) {
                    llSendFair.setVisibility(View.GONE);
                    return false;
                } else {
                    // This is the paid path. Text is held back (true) until sendHello succeeds and
                    // tag 63 resends it with the latch set. Any other content is let out now and
                    // handler code 1146 calls sendHello afterwards. When that reply arrives, tag
                    // 63 finds pendingMessage null, lowers the balance and clears the latch
                    // without resending. Example: an image sent with 20 diamonds and a hello price
                    // of 10 goes out, then 10 are charged.
                    if (message.getContent() instanceof TextMessage) {
                        pendingMessage = message;
                        presenter.sendHello(requestModel);
                        return true;
                    } else {
                        pendingMessage = null;
                        uiHandler.sendEmptyMessage(1146);
                        return false;
                    }
                }
            }

            // Sent and received messages are not filtered.
            @Override
            public boolean interceptOnSentMessage(io.rong.imlib.model.Message message) {
                return false;
            }

            @Override
            public boolean interceptReceivedMessage(io.rong.imlib.model.Message message, int left, boolean hasPackage, boolean offline) {
                return false;
            }
        });
    }


    public void setMessageInterceptor(MessageInterceptor messageInterceptor) {
        IMCenter.getInstance().setMessageInterceptor(messageInterceptor);
    }


    /**
     * Pager of recharge offer pages built by initViewPager and linked to the MagicIndicator.
     */
    @BindView(R.id.viewpager)
    public ViewPager viewpager;
    /**
     * Recharge offers shown in the pager, each carrying id, price and diamond count for the pay
     * dialog.
     */
    public List<BaseBean> bazaarBeanList;
    /**
     * Authentication images for showAuthDialog; never null after initView.
     */
    public List<String> authFrontList;
    public List<String> authBackList;
    /**
     * Counts paid messages toward the "< 3" call gate in videoViewClick, voiceViewClick and
     * handler code 1210. Each tag-63 success and each gift picked up in onResume adds one. It
     * starts at 5 and is only ever raised, so with this start value the "< 3" checks pass.
     */
    public int messageCount = 5;

    /**
     * Fills the pairing panel from otherUser. With no sid, the peer's avatar goes left when its
     * definition is Sado or Dom (compared in upper case) and right otherwise. The empty side gets
     * the waiting text and an enabled default image, which starts the gift flow in onViewClicked.
     * With a sid, both avatars show, the peer on the left when sid equals the peer's own id, and
     * the task row is shown.
     */
    public final void showMatchInfo() {
        tvIntegral.setText("" + otherUser.integral);
        clMatch.setVisibility(View.VISIBLE);
        ivLeftDefault.setEnabled(false);
        ivRightDefault.setEnabled(false);
        if (TextUtils.isEmpty(otherUser.sid)) {
            if (TextUtils.equals(otherUser.getUserDesc().definition.toUpperCase(), "Sado".toUpperCase())
                    || TextUtils.equals(otherUser.getUserDesc().definition.toUpperCase(), "Dom".toUpperCase())) {
                ImageLoader.Companion.load(otherUser.getAppUser().getUserheads(), ivAvatarLeft);
                ivLeftDefault.setVisibility(View.GONE);
                tvRightTip.setText("虚位以待");
                ivRightDefault.setEnabled(true);
            } else {
                ImageLoader.Companion.load(otherUser.getAppUser().getUserheads(), ivAvatarRight);

                ivRightDefault.setVisibility(View.GONE);
                tvLeftTip.setText("虚位以待");
                ivLeftDefault.setEnabled(true);
            }
            showTask(false);
        } else {
            ivLeftDefault.setVisibility(View.GONE);
            ivRightDefault.setVisibility(View.GONE);
            tvLeftTip.setText("S/DOM");
            tvRightTip.setText("M/SUB");
            ivAvatarLeft.setVisibility(View.VISIBLE);
            ivAvatarRight.setVisibility(View.VISIBLE);
            if (TextUtils.equals(otherUser.sid, otherUser.getAppUser().getId())) {
                ImageLoader.Companion.load(otherUser.getAppUser().getUserheads(), ivAvatarLeft);
                ImageLoader.Companion.load(selfUser.getAppUser().getUserheads(), ivAvatarRight);
            } else {
                ImageLoader.Companion.load(otherUser.getAppUser().getUserheads(), ivAvatarRight);
                ImageLoader.Companion.load(selfUser.getAppUser().getUserheads(), ivAvatarLeft);
            }
            showTask(true);
        }

    }

    /*点赞动态*/
    public final void likeDynamic(String tid) {
        // Likes a post through UserManager2. Both result callbacks post their toasts through
        // runOnUiThread, so the toasts show on the main thread whichever thread delivers the
        // callback. onError shows nothing.
        UserManager2.like(tid, "1", new UserManager2.ActionCallback() {
            @Override
            public void onFailed() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        DialogUtils.showToast("不能给自己点赞哦！");
                    }
                });
            }

            @Override
            public void onSuccess() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showToast("已点赞");
                    }
                });
            }

            @Override
            public void onError() {

            }
        });
    }

    /*关注*/
    public final void followUser() {
        // On success, the button text and otherUser's attention flag change together, because
        // toggleFollow reads that flag to choose between follow and unfollow. Two EvBusUtils posts
        // with tag 1721 follow. Failures leave everything unchanged.
        UserManager2.follow(this, targetId, new UserManager2.ActionCallback() {
            @Override
            public void onFailed() {

            }

            @Override
            public void onSuccess() {
                tvGuanzhu.setText("已关注");
                otherUser.setHasAttention(1);
                EvBusUtils.postMsg(2, 1721);
                EvBusUtils.postMsg(3, 1721);
            }

            @Override
            public void onError() {

            }
        });
    }

    /**
     * Chooses by otherUser.getHasAttention(): 1 unfollows and any other value follows. otherUser
     * must be loaded, which holds because showOtherUserInfo is the only place that attaches this
     * to the button.
     */
    public final void toggleFollow() {
        if (otherUser.getHasAttention() == 1) {
            UserManager2.unfollow(targetId, new UserManager2.ActionCallback() {
                @Override
                public void onFailed() {

                }

                @Override
                public void onSuccess() {
                    tvGuanzhu.setText("+关注");
                    otherUser.setHasAttention(0);
                    EvBusUtils.postMsg(2, 1721);
                    EvBusUtils.postMsg(3, 1721);
                }

                @Override
                public void onError() {

                }
            });
        } else {
            followUser();
        }
    }

    /**
     * Returns this; where the result is ignored, the call has no effect.
     */
    public final BaseActivity thisActivity() {
        return this;
    }

    /**
     * Builds one request signed over selfUser's id followed by targetId and hands it to both
     * getOtherUserInfo and getUserCard. Without a logged-in user, it shows a toast and routes to
     * the login screen instead.
     */
    public final void requestUserInfo() {
        if (selfUser != null) {
            BaseModel baseModel = new BaseModel();
            baseModel.setTargetId(targetId);
            baseModel.setAppVersion(AppUtil.getVersionName(this));
            baseModel.setMobile(2);
            baseModel.setCareId(targetId);
            baseModel.setSign(SignUtil.sign(selfUser.getAppUser().getId() + targetId));
            baseModel.setToken(selfUser.getAppUser().getToken());
            baseModel.setUserId(selfUser.getAppUser().getId());
            baseModel.setOtherId(targetId);
            presenter.getOtherUserInfo(baseModel);
            presenter.getUserCard(baseModel);
            return;
        }
        showToast("登录信息已失效,请重新登录");
        Router.getInstance().build("/ui/user/LoginNewActivity").navigation();
    }


    /*礼物送出*/
    public final void showGiftDialog() {
        // Needs giftTarget from the gift observer and otherUser. The send button posts the gift
        // with a sign over both user ids and the peer's user-code id as targetId, then closes the
        // dialog. The outcome arrives through getSendGiftResult in initViewModel.
        GiftSendDialog sendDialog = new GiftSendDialog(this, giftTarget);
        sendDialog.getDialog().show();
        sendDialog.getBinding().btnSend.setOnClickListener(view -> {
            HashMap<String, Object> map = new HashMap<>();
            map.put("userId", selfUser.getAppUser().getId());
            map.put("giftId", giftTarget.getId());
            map.put("nick", otherUser.getAppUser().getNick());
            map.put("sign", SignUtil.sign(selfUser.getAppUser().getId() + otherUser.getAppUser().getId()));
            map.put("targetId", otherUser.getUserQrCode().getId());
            viewModel.sendGift(map);
            sendDialog.getDialog().dismiss();
        });
    }

    /**
     * selfUser and otherUser are the two parties. giftTarget holds the gift loaded by
     * viewModel.loadGift and stays set, so later taps open the gift dialog without fetching again.
     */
    public LoginBean selfUser;
    public LoginBean otherUser;
    public LoginBean giftTarget;
    /**
     * Loaded once in initView from the xbapp_price config; it holds the hello, voice-call and
     * video-call prices.
     */
    public BaseBean priceConfig;
    /**
     * Floating button's home position. It is taken on the first collapse, while btnLeft is still
     * 0, and expandCard uses it to move the button back.
     */
    public int btnLeft = 0;
    public int btnTop = 0;
    /**
     * True while the profile card is shown. It is flipped at the start of collapse and expand, not
     * when their animations end.
     */
    public boolean cardExpanded = true;
    /**
     * Created on the main thread during construction, so its messages run there. It returns early
     * once views are unbound. Code 3 shows the grabbed red-packet amount, 10 collapses the card,
     * 1145 refreshes selfUser from the server, 1146 charges a hello, 1210 reruns the video-call
     * check with dialogs, and 16610 shows the low-balance toast and the recharge panel.
     */
    @SuppressLint("HandlerLeak")
    public Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (tvBaomingCard == null) {
                return;
            }
            switch (msg.what) {
                case 3:
                    showRedPacketPrice();
                    break;
                case 10:
                    collapseCard();
                    break;
                case 13:
                    tvJiesuo.getVisibility();
                    break;
                case 1145:
                    // selfUser is replaced only when the callback runs, so until then the
                    // interceptor keeps comparing against the local balance.
                    UserManager2.getInstance().refreshUser(selfUser.getAppUser().getId(), selfUser.getAppUser().getToken(), new UserManager2.SuccessCallback() {
                        @Override
                        public void success() {
                            selfUser = UserManager2.getInstance().getUserInfo();
                        }
                    });
                    break;
                case 1146:
                    presenter.sendHello(requestModel);
                    break;
                case 1210:
                    // Mirrors videoViewClick. Below three messages it shows the charge-bar dialog.
                    // Otherwise it does nothing when experience is positive or when the video
                    // price is below the balance, and opens the recharge panel in the remaining
                    // case. Example: price 20, balance 20 and experience 0 open the recharge
                    // panel.
                    if (messageCount < 3) {
                        DialogUtils.showConfirmDialog(ChartActivity.this, "温馨提示", "日记充能条达到满值才能语音/视频通话,文字聊天或送礼物可充能", "文字聊", "送礼物", null, null);
                    } else {
                        if (selfUser.getAppUser().getExperience() > 0) {
                            break;
                        }
                        if (priceConfig.getVideoCallPrice() * 1 < selfUser.getAppUser().getDiamondNum()) {
                            break;
                        }
                        showRechargeLayout();
                    }
                    break;
                case 16610:
                    showToast("您当前钻石不足，请充值钻石");
                    showRechargeLayout();
                    break;
            }
        }
    };
    /**
     * Set when the packet image is first tapped and never reset here, so the opening animation and
     * the grab run at most once per activity.
     */
    public boolean redPacketOpened = false;
    /**
     * Red-packet dialog; dismissRedPacket closes it.
     */
    public CommonDialog dialog;
    public RedPacketAnimator redPacketAnimator;
    /**
     * Latest adventure packet info. submitRedPackMedia does nothing while it is null, and a
     * successful adventure or judge message clears it.
     */
    public RedPackInfoBean redPackInfo;
    /**
     * Media type from the last CrazyAdventureEvent, read by submitRedPackMedia: 2 voice, 3 video,
     * 4 image.
     */
    public int mediaType;
    /**
     * Red packet attached to the card shown by showCardInfo. Tag 60 opens the dialog only when it
     * is present, and the grab uses its id.
     */
    public LoginBean redPacketUser;
    /**
     * Card image URL, opened full size from the floating button when the card is collapsed.
     */
    public String headerImageUrl;

    /**
     * Shows redPacketPrice, which grabRedPacket sets before handler code 3 is processed.
     */
    public final void showRedPacketPrice() {
        DialogHelper.getInstance().showDiamondTipDialog(this, "" + redPacketPrice);
    }

    /*收起名片*/
    public final void collapseCard() {
        // Returns at once when already collapsed. The card views fade out over 1200 ms. When the
        // last fade ends, the floating button moves to 0,0 and scales to 0.6 over 1000 ms. The
        // home position is recorded before the move, and only while btnLeft is 0.
        if (!cardExpanded) {
            return;
        }
        if (btnLeft == 0) {
            btnLeft = btnYidongLayout.getLeft();
            btnTop = btnYidongLayout.getTop();

        }
        AnimUtil.alpha(llCardLayout, 1200, 1, 0, null);
        AnimUtil.alpha(vChartCardBgV, 1200, 1, 0, null);
        AnimUtil.alpha(tvBaomingCard, 1200, 1, 0, null);
        AnimUtil.alpha(tvChartCardCreattime, 1200, 1, 0, new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                AnimUtil.translate(btnYidongLayout, 0, 0, 1000);
                AnimUtil.scale(btnYidongLayout, 1, 0.6f, 1000);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        cardExpanded = false;
    }

    /**
     * Shown in place of the unlock dialog to users whose sex is not 1, with the cached front and
     * back auth images.
     */
    public final void showAuthDialog() {
        DialogHelper.getInstance().showAuthTipDialog(this, authFrontList, authBackList);
    }

    /*展开名片*/
    public final void expandCard() {
        // Reverse of collapseCard. The card fades in over 800 ms, then the button returns to
        // btnLeft, btnTop at full scale over 400 ms. Handler code 10 is queued at the same moment,
        // so the card collapses itself 4 seconds later.
        if (cardExpanded) {
            return;
        }
        AnimUtil.alpha(llCardLayout, 800, 0, 1, null);
        AnimUtil.alpha(vChartCardBgV, 800, 0, 1, null);
        AnimUtil.alpha(tvBaomingCard, 800, 0, 1, null);
        AnimUtil.alpha(tvChartCardCreattime, 800, 0, 1, new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                uiHandler.sendEmptyMessageDelayed(10, 4000);
                AnimUtil.translate(btnYidongLayout, btnLeft, btnTop, 400);
                AnimUtil.scale(btnYidongLayout, 0.6f, 1, 400);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        cardExpanded = true;
    }

    /**
     * Splits the list into pages of row × col offers, each page a RecyclerView grid col wide with
     * its own GiftAdapter. The page count rounds up: 10 offers at 1 × 3 give 10 / 3 = 3 plus one
     * for the remainder, 4 pages, the last holding only offer index 9. Returns at once when the
     * card views are unbound.
     */
    public final void initViewPager(List<BaseBean> list, int row, int col) {
        if (llCardLayout == null) {
            return;
        }
        int perPage = row * col;
        int pagerSize = list.size() / perPage;
        if (list.size() % perPage > 0) {
            pagerSize++;
        }
        ArrayList<RecyclerView> arrayList = new ArrayList<>();
        /*创建viewPager*/
        for (int i = 0; i < pagerSize; i++) {
            thisActivity();
            RecyclerView giftReyclerViews = new RecyclerView(this);
            thisActivity();
            giftReyclerViews.setLayoutManager(new GridLayoutManager(this, col));
            /*初始化数据*/
            int from = i * perPage;
            int to = (i + 1) * perPage;
            if (to > list.size()) {
                to = list.size();
            }
            List<BaseBean> arraysubs = list.subList(from, to);
            // Copies the sublist so the adapter does not keep a view onto the shared list.
            ArrayList arrayList2 = new ArrayList(arraysubs);
            GiftAdapter adapter = new GiftAdapter(arrayList2);
            adapter.setNewData(arrayList2);
            // Tapping an offer opens the pay dialog with that offer's id, price and diamond count.
            adapter.setOnDiamondClickListener(new GiftAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseBean giftsbean) {
                    //充值
                    DialogHelper.getInstance().showPayDialog(ChartActivity.this,"2",
                            giftsbean.getId(),
                            "" + giftsbean.getPrice(),
                            "充值" + giftsbean.getDiamondNum() + "钻石",
                            "钻石充值",
                            "0"
                    );
                }
            });
            giftReyclerViews.setAdapter(adapter);
            arrayList.add(giftReyclerViews);

        }
        MenuViewPagerAdapter adapters = new MenuViewPagerAdapter(arrayList);
        viewpager.setAdapter(adapters);
        // Keeps every page alive: with pagerSize pages, pagerSize - 1 neighbours are retained.
        viewpager.setOffscreenPageLimit(pagerSize - 1);
        thisActivity();
        CommonNavigator navigator = new CommonNavigator(this);
        navigator.setAdjustMode(true);
        // Effectively final copy of the page count for the navigator adapter.
        int pageCount = pagerSize;
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return pageCount;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                return new DummyPagerTitleView(context);
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                //绘制导航条颜色
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(0);
                // The indicator line shares 66 dp among the pages using integer division, so 4
                // pages give 16 dp each.
                indicator.setLineWidth(UIUtil.dip2px(context, 66 / pageCount));
                indicator.setRoundRadius(UIUtil.dip2px(context, 4.0));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(3.0f));
                indicator.setColors(ContextCompat.getColor(context, R.color.light_orange));
                indicator.setBackgroundColor(ContextCompat.getColor(context, R.color.lines_color));
                return indicator;
            }
        });
        indicator.setNavigator(navigator);
        ViewPagerHelper.bind(indicator, viewpager);//将导航条与viewpager绑定

    }


    /**
     * Shows the first relation task of otherUser with its integral and countdown. It hides the row
     * when isTask is false, otherUser is null or there are no tasks.
     */
    public final void showTask(boolean isTask) {
        if (!isTask) {
            clTask.setVisibility(View.GONE);
            return;
        }
        if (otherUser == null) {
            clTask.setVisibility(View.GONE);
            return;
        }
        ArrayList<TaskBean> tasks = otherUser.relationTasks;
        if (tasks != null && !tasks.isEmpty()) {
            clTask.setVisibility(View.VISIBLE);
            TaskBean taskBean = otherUser.relationTasks.get(0);
            tvTask.setText("今日任务：" + taskBean.task);
            tvTaskIntegral.setText(String.format("获得SM值%s点 %s/%s", taskBean.integral, taskBean.duration, taskBean.detail));
            try {
                // secondNum must parse as an integer; if it does not, the exception is caught and
                // only the countdown is skipped. Ticks move to the main thread before touching the
                // view, and onDestroy cancels the countdown.
                CountdownHelper.Companion.start(Integer.parseInt(taskBean.secondNum), new CountdownHelper.TickListener() {
                    @Override
                    public void onTick(String time) {
                        runOnUiThread(() -> {
                            tvTaskTime.setText(time);
                        });
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            clTask.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the agreement until it is accepted, with a stored flag per sex: sex 1 uses
     * isfist_chart and everyone else isfist_chart_gril. Confirming without ticking the box shows a
     * toast and leaves the dialog open, and the flag stays 0, so the dialog comes back on the next
     * visit.
     */
    public final void showAgreementDialog() {
        if (selfUser.getAppUser().getSex() == 1) {
            int isfirst = UserManager.getInt("isfist_chart", 0);
            if (isfirst == 0) {
                DialogHelper.getInstance().showPrivateDialog(this, new DialogClickListener() {
                    @Override
                    public void onClick(DialogViewHolder holder, View view, CommonDialog dialog) {
                        int id = view.getId();
                        if (id == R.id.btn_dialog_sure) {
                            if (((CheckBox) holder.getView(R.id.cb_privte)).isChecked()) {
                                UserManager.putInt("isfist_chart", 1);
                                dialog.dismiss();
                            } else {
                                showToast("必须同意该条约才能使用哦");
                            }
                        }
                    }
                });

            }
        } else {
            int isfirst = UserManager.getInt("isfist_chart_gril", 0);
            if (isfirst == 0) {
                DialogHelper.getInstance().showGirlDialog(this, new DialogClickListener() {
                    @Override
                    public void onClick(DialogViewHolder holder, View view, CommonDialog dialog) {
                        if (view.getId() == R.id.btn_dialog_sure) {
                            if (((CheckBox) holder.getView(R.id.cb_privte)).isChecked()) {
                                UserManager.putInt("isfist_chart_gril", 1);
                                dialog.dismiss();
                            } else {
                                showToast("必须同意该条约才能使用哦");
                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * Shows the peer's contact number from the app user record and copies it to the clipboard as
     * plain text on confirm. onToolClicked reaches this only when otherUser has a sid.
     */
    public final void showWechatDialog() {
        InfoDialog weCharDialog = new InfoDialog(this);
        weCharDialog.getBinding().tvContent.setText(String.format("微信：%s", otherUser.getAppUser().getWechatNum()));
        weCharDialog.getBinding().tvCancel.setText("关闭");
        weCharDialog.getBinding().tvConfirm.setText("复制");
        weCharDialog.getBinding().tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                thisActivity();
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData mClipData = ClipData.newPlainText("wChat", otherUser.getAppUser().getWechatNum());
                cm.setPrimaryClip(mClipData);
                weCharDialog.getDialog().dismiss();
                showToast("复制成功");
            }
        });
        weCharDialog.getDialog().show();
    }

    /**
     * Returns true to allow a video call. Female users (sex 2) and an isOnline() of 0 are always
     * allowed. Everyone else also gets handler code 1210, which shows the matching dialog. They
     * are refused below three messages, or when experience is 0 or less and the video price is at
     * least the balance: price 20 refuses with 20 diamonds and allows with 21.
     */
    @Override
    public boolean videoViewClick() {
        if (selfUser.getAppUser().getSex() != 2 && Global.isOnline() != 0) {
            uiHandler.sendEmptyMessage(1210);
            if (messageCount < 3) {
                return false;
            }
            if (selfUser.getAppUser().getExperience() <= 0 && priceConfig.getVideoCallPrice() * 1 >= selfUser.getAppUser().getDiamondNum()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Same rules as videoViewClick, using the voice price and showing the dialog or recharge panel
     * directly instead of through the handler. With price 10 and no experience, 11 diamonds allow
     * the call, while 10 refuse it and open the recharge panel.
     */
    @Override
    public boolean voiceViewClick() {
        if (selfUser.getAppUser().getSex() == 2 || Global.isOnline()==0) {
            return true;
        }
        if (messageCount < 3) {
            DialogUtils.showConfirmDialog(this, "温馨提示", "日记充能条达到满值才能语音/视频通话,文字聊天或送礼物可充能", "文字聊", "送礼物", null, null);
            return false;
        }
        if (selfUser.getAppUser().getExperience() <= 0) {
            if (priceConfig.getVoiceCallPrice() * 1 < selfUser.getAppUser().getDiamondNum()) {
                return true;
            }
            showRechargeLayout();
            return false;
        } else {
            return true;
        }
    }

    /**
     * Opens the recharge panel showing selfUser's local balance; tvIsboyTis closes it again.
     */
    public final void showRechargeLayout() {
        llLiwuLayout.setVisibility(View.VISIBLE);
        tvDiamandNum.setText("钻石：" + (selfUser.getAppUser().getDiamondNum()));
    }

    /**
     * 打开红包动画
     */
    public void playRedPacketAnimation(ImageView imageView) {
        // Starts a RedPacketAnimator over redPacketIcons on the tapped image. When the animation
        // starts, a separate thread waits one second and then grabs redPacketUser's packet, so the
        // frames play before any result dialog appears. onReset shows the first frame again.
        redPacketAnimator = new RedPacketAnimator(imageView, redPacketIcons, 120, true);
        redPacketAnimator.setListener(new RedPacketAnimator.Listener() {
            @Override
            public void onAnimationStart() {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            //等待1秒再访问
                            Thread.sleep(1000);
                            grabRedPacket(redPacketUser.getId());
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
            }

            @Override
            public void onReset() {
                imageView.setBackgroundResource(R.mipmap.icon_open_red_packet1);
            }

            @Override
            public void onAnimationRepeat() {
                DialogUtils.log("repeat");
            }

            @Override
            public void onAnimationEnd() {
                DialogUtils.log("end");
            }
        });
    }

    /**
     * Sends a grab request signed over selfUser's id alone. Status 200 queues handler code 3 and
     * then stores the amount; both happen inside one main-thread runnable, so the price is set
     * before the handler shows it. Status 408 offers the authentication screen, and any other
     * status shows the server message as HTML. Every path ends in dismissRedPacket.
     */
    @SuppressLint("AutoDispose")
    public final void grabRedPacket(String packetsId) {
        BaseModel baseModel = new BaseModel();
        baseModel.setUserId(selfUser.getAppUser().getId());
        baseModel.setSign(SignUtil.sign(selfUser.getAppUser().getId()));
        baseModel.setAppVersion(AppUtil.getVersionName(this));
        baseModel.setMobile(2);
        baseModel.setToken(selfUser.getAppUser().getToken());
        baseModel.setPacketId(packetsId);
        ApiManager.getInstance().getApi().grabRedEnvelope(baseModel).subscribe(new ResponseObserver<BaseObjectBean<DynamicBean>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseObjectBean<DynamicBean> response) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (response != null && response.getData() != null) {
                            if (response.getStatus() == 200) {
                                uiHandler.sendEmptyMessage(3);
                                redPacketPrice = "" + response.getData().getPrice();
                            } else if (response.getStatus() == 408) {
                                DialogUtils.showConfirmDialog(ChartActivity.this, "温馨提示", response.getMsg() + "避免再次错过红包赶紧去认证吧!", "取消", "去认证", null, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        startActivity(new Intent(ChartActivity.this, AuthenticationActivity.class));
                                    }
                                });
                            } else {
                                DialogHelper.getInstance().showHtmlTipDialog(ChartActivity.this, response.getMsg(), "知道了");
                            }
                        }
                        dismissRedPacket();
                    }
                });
            }

            @Override
            public void onError(Throwable e) {
                showToast("红包已发完了哦,下次记得早点来哦");
                dismissRedPacket();
            }

            @Override
            public void onComplete() {
                dismissRedPacket();
            }
        });
    }

    /**
     * Nulling redPacketAnimator makes a repeated call, as from onNext followed by onComplete, stop
     * the animator only once.
     */
    public void dismissRedPacket() {
        if (dialog != null) {
            dialog.dismiss();
        }
        if (redPacketAnimator != null) {
            redPacketAnimator.stop();
            redPacketAnimator = null;
        }
    }

    /**
     * Single entry for presenter replies, dispatched first on status and then on tag. 402 logs out
     * and returns to login. 200 runs the tag's success case. For other statuses, replies are
     * matched by tag: 12 with 405 hides the hello views and, for page type "3", sends
     * helloMessage. 13 with 407 offers recharge, 63 shows the failure strip, and 64 with 405 opens
     * the recharge panel. Any other reply shows its message.
     */
    @Override
    public void onLoginResult(BaseObjectBean<LoginBean> responseBean) {
        if (responseBean == null || tvTopTitle == null) {
            return;
        }
        // The token is no longer valid, so stored user data is cleared, the saved login is set to
        // null, Rong logs out and the login screen opens.
        if (responseBean.getStatus() == 402) {
            DialogUtils.showToast("token失效，请重新登录");
            UserManager.clear();
            UserManager.saveLoginBean(null);
            RongIM.getInstance().logout();
            Router.getInstance().build("/ui/user/LoginNewActivity").navigation();
            finish();
        } else if (responseBean.getStatus() == 200) {
            switch (responseBean.getTag()) {
                // Tag 10 carries the peer's profile; showOtherUserInfo renders it and may close
                // the screen.
                case 10:
                    otherUser = responseBean.getData();
                    showOtherUserInfo();
                    break;
                case 12:
                    tvHelloLayout.setVisibility(View.GONE);
                    tvJiesuo.setVisibility(View.GONE);
                    break;
                case 13:
                    showToast("解锁成功!");
                    tvHelloLayout.setVisibility(View.GONE);
                    tvJiesuo.setVisibility(View.GONE);
                    break;
                // Tag 59 carries the card. It queues the auto-collapse and converts createTime
                // from milliseconds to seconds for formatting (5000 becomes 5). It then chooses
                // the layout by whether the viewer owns the card.
                case 59:
                    uiHandler.sendEmptyMessageDelayed(10, 4000);
                    if (responseBean.getData() != null && responseBean.getData().getCreateTime() != null) {
                        tvChartCardCreattime.setText(TimeFormatHelper.formatTime(
                                Long.parseLong(responseBean.getData().getCreateTime()) / 1000));
                    }
                    // On an own card, the enrolled user's card is shown, with its voice intro only
                    // when someone enrolled (style 1), and the enrol button is hidden. On someone
                    // else's card, the card is shown with voice and a tip chosen by the viewer's
                    // sex, and the button is locked once enrolled.
                    if (selfUser.getAppUser().getId().equals(responseBean.getData().getUserId())) {
                        // 说明自己就是本人
                        if (responseBean.getData().getIsEnroll() == 1) {
                            // 已报名
                            llChartCardLayout.setVisibility(View.VISIBLE);
                            showCardInfo(responseBean.getData().getEnrollUserCode(), 1);
                        } else {
                            // 未报名
                            showCardInfo(responseBean.getData().getEnrollUserCode(), 2);
                        }
                        tvBaomingCard.setVisibility(View.GONE);
                        //提示
                        tvCardTis.setText(cardTipForSelfCard);
                    } else {
                        showCardInfo(responseBean.getData(), 1);
                        llChartCardLayout.setVisibility(View.VISIBLE);
                        //提示
                        if (selfUser.getAppUser().getSex() == 2) {
                            tvCardTis.setText(cardTipForFemaleViewer);
                        } else {
                            tvCardTis.setText(cardTipForMaleViewer);
                        }

                        if (responseBean.getData().getIsEnroll() == 1) {
                            tvBaomingCard.setText("已报名");
                            tvBaomingCard.setClickable(false);
                            tvBaomingCard.setBackgroundResource(R.mipmap.yibaoming_bg);
                        } else {
                            tvBaomingCard.setText("报名");
                        }
                    }
                    break;
                // Tag 60 means enrolment is done. The button is locked and a greeting goes out
                // through RxBus. With no skill text, one of the seven greetings is picked by
                // Math.random() * 7 truncated to 0..6; otherwise the skill is wrapped in a
                // question. A card red packet then opens its dialog.
                case 60:
                    tvBaomingCard.setText("已报名");
                    tvBaomingCard.setClickable(false);
                    tvBaomingCard.setBackgroundResource(R.mipmap.yibaoming_bg);
                    showToast("报名成功");
                    if (TextUtils.isEmpty(skillText)) {
                        int i = (int) (Math.random() * 7);
                        skillText = greetingTexts[i];
                    } else {
                        skillText = "你好！你比较喜欢" + skillText + "吗？我们可以一起交流一下么？";
                    }
                    RxBus.getInstance().sendText(targetId, Conversation.ConversationType.PRIVATE, skillText);
                    //有红包
                    if (redPacketUser != null) {
                        openRedPacketDialog();
                    }
                    break;
                // Tag 63 is the paid hello. Each success raises messageCount and lowers the local
                // balance by the hello price (30 with price 10 leaves 20), then saves it. It sets
                // the latch so the interceptor passes the resend, and resends pendingMessage with
                // push text. The latch clears when the resend succeeds or fails, or at once when
                // nothing is pending.
                case 63:
                    if (responseBean.getStatus() == 200) {
                        if (messageCount == 0) {
                            showToast("再发两次消息即可解锁语音视频聊天哦");
                        }
                        if (messageCount == 1) {
                            showToast("再发一次消息即可解锁语音视频聊天哦");
                        }
                        if (messageCount == 2) {
                            showToast("您已成功解锁语音视频聊天");
                        }
                        messageCount++;
                        helloSentFlag = 1;
                        selfUser.getAppUser().setDiamondNum(
                                selfUser.getAppUser().getDiamondNum() - priceConfig.getSayHelloPrice()
                        );
                        UserManager.saveLoginBean(selfUser);
                        if (pendingMessage != null) {
                            RongIM.getInstance().sendMessage(pendingMessage, chatTitle, "回复了你的日记，快去看看吧", new IRongCallback.ISendMessageCallback() {
                                @Override
                                public void onAttached(io.rong.imlib.model.Message message) {

                                }

                                @Override
                                public void onSuccess(io.rong.imlib.model.Message message) {
                                    helloSentFlag = 0;
                                }

                                @Override
                                public void onError(io.rong.imlib.model.Message message, RongIMClient.ErrorCode errorCode) {
                                    helloSentFlag = 0;
                                }
                            });
                        } else {
                            helloSentFlag = 0;
                        }
                    } else {
                        showToast("发送失败");
                        helloSentFlag = 0;
                        showRechargeLayout();
                        if (pendingMessage.getContent() instanceof TextMessage) {
                            llSendFair.setVisibility(View.VISIBLE);
                            tvMessageFair.setText(((TextMessage) pendingMessage.getContent()).getContent());
                        } else {
                            tvMessageFair.setText("消息发送失败");
                        }

                    }
                    break;
                case 64:
                    showToast("打赏成功");
                    break;
            }
        } else if (responseBean.getTag() == 12) {
            switch (responseBean.getStatus()) {
                case 405:
                    tvHelloLayout.setVisibility(View.GONE);
                    tvJiesuo.setVisibility(View.GONE);
                    if (zhPageType.equals("3")) {
                        /*发送处理搭讪信息*/
                        RxBus.getInstance().sendText(targetId, Conversation.ConversationType.PRIVATE, helloMessage);
                    }
                    break;
                case 406:
                    break;
                default:
                    showToast(responseBean.getMsg());
                    break;
            }
        } else if (responseBean.getTag() == 13) {
            if (responseBean.getStatus() == 407) {
                thisActivity();
                // Not enough diamonds to unlock: the confirm button routes to the gift list
                // screen.
                DialogUtils.showConfirmDialog(this, "温馨提示", "您当前钻石不足以解锁聊天,立即充值？", "残忍拒绝", "立即充值", null, view -> {
                    Router.getInstance().build("/ui/user/GifListActivity").navigation();
                });
            } else {
                showToast(responseBean.getMsg());
            }
        } else if (responseBean.getTag() == 59) {

        } else if (responseBean.getTag() == 63) {
            //发送失败
            showToast(responseBean.getMsg());
            // The held text is shown in the failure strip. The message itself was held back by the
            // interceptor and is not sent.
            llSendFair.setVisibility(View.VISIBLE);
            if (pendingMessage != null && pendingMessage.getContent() instanceof TextMessage) {
                tvMessageFair.setText(((TextMessage) pendingMessage.getContent()).getContent());
            } else {
                tvMessageFair.setText("消息发送失败");
            }
        } else if (responseBean.getTag() == 64 && responseBean.getStatus() == 405) {
            showRechargeLayout();
            showToast(responseBean.getMsg());
        } else {
            showToast(responseBean.getMsg());
        }
    }

    /**
     * Latch: 1 from a tag-63 success until the resend's callback, letting the resent message past
     * the interceptor's balance gate and paid path; 0 otherwise.
     */
    public int helloSentFlag = 0;
    /**
     * State of the card's voice intro. voicePlaying toggles on play and pause and is cleared on
     * completion; voicePath and voiceDuration come from showCardInfo and feed both the player and
     * the duration text.
     */
    public boolean voicePlaying = false;
    public String voicePath = "";
    public int voiceDuration = 0;
    /**
     * The card's getMakeFiendSkill text, read by tag 60 to build the greeting.
     */
    public String skillText = "";
    /**
     * Seven fallback greetings, indexed 0 to 6 by tag 60.
     */
    public String[] greetingTexts = {
            "你好！我关注你好久了，可以相互了解一下么？",
            "你好！我很喜欢你这样性格的，能一起交流一下么？",
            "你好！你终于来了，等你好久了！",
            "你好！我对你很有好感，可以一起交流一下么？",
            "嘿！原来是你啊，还记得我么？",
            "哇！这么好看的不撩一下都不好意思啊！",
            "你好！找你好久了，看到回复一下哦？",};

    /**
     * Fills the card from a user-code bean, using fallback text for each empty field, and does
     * nothing for null. Style 1 with a voice URL starts playback at once, shows the pause icon and
     * counts down; style 2 leaves the voice hidden. It also stores the card's red packet and image
     * for tag 60 and the floating button.
     */
    public final void showCardInfo(LoginBean userCodeBeanDto, int style) {
        if (userCodeBeanDto == null) {
            return;
        }
        skillText = userCodeBeanDto.getMakeFiendSkill();
        ivHeaderView.load(userCodeBeanDto.getImg());
        tvCardMytype.setText(TextUtils.isEmpty(userCodeBeanDto.getMyType()) ? "保密" : userCodeBeanDto.getMyType());
        tvCardLiketype.setText(TextUtils.isEmpty(userCodeBeanDto.getLikeType()) ? "保密" : userCodeBeanDto.getLikeType());
        tvCardMakeskill.setText(TextUtils.isEmpty(userCodeBeanDto.getMakeFiendSkill()) ? "联系我哦" : userCodeBeanDto.getMakeFiendSkill());
        tvCardUsertime.setText(TextUtils.isEmpty(userCodeBeanDto.getActivityTime()) ? "一整天" : userCodeBeanDto.getActivityTime());
        tvCardAdress.setText(TextUtils.isEmpty(userCodeBeanDto.getSite()) ? "保密" : userCodeBeanDto.getSite());
        if (!TextUtils.isEmpty(userCodeBeanDto.getVoice()) && style == 1) {
            tvCardVoiceTime.setVisibility(View.VISIBLE);
            tvCardVoiceTime.setText("" + AudioPlayHelper.formatTime(userCodeBeanDto.getVoiceTime()));
            voicePath = userCodeBeanDto.getVoice();
            voiceDuration = userCodeBeanDto.getVoiceTime();
            RecordingItem recordingItem = new RecordingItem();
            recordingItem.setFilePath(voicePath);
            recordingItem.setLength(voiceDuration);
            redPacketPlayer.play(recordingItem);
            voicePlaying = true;
            thisActivity();
            Drawable drawable = ChartActivity.this.getResources().getDrawable(R.mipmap.zanting);
            drawable.setBounds(0, 0, 40, 40);//第一0是距左边距离，第二0是距上边距离，40分别是长宽
            tvCardVoiceTime.setCompoundDrawables(drawable, null, null, null);//只放左边
            AudioPlayHelper.startCountdown(tvCardVoiceTime, voiceDuration);
        }
        redPacketUser = userCodeBeanDto.getRedPackets();
        headerImageUrl = userCodeBeanDto.getImg();
    }

    /**
     * Opening text from the hellomsg extra, sent through RxBus; nothing is sent while it is empty.
     */
    public String helloMessage = "";
    /**
     * Renders the peer's header from otherUser. When both users have sex 1, a toast shows and the
     * screen finishes. A car badge animates when the peer has a name set. For an offline peer, a
     * dialog may offer to leave. Last, the labels of the first post and the pairing panel are
     * shown.
     */
    public final void showOtherUserInfo() {
        if (UserManager.getLoginBean().getAppUser().getSex() == 1 &&
                otherUser.getAppUser().getSex() == 1) {
            showToast("不支持聊天");
            finish();
        }
        ImageLoader2.getInstance().loadAvatar(this, ivUserHeader, otherUser.getAppUser().getUserheads());
        tvUserNick.setText(otherUser.getAppUser().getNick());
        if (otherUser.getHasAttention() == 1) {
            tvGuanzhu.setText("已关注");
        } else {
            tvGuanzhu.setText("+关注");
        }
        if (otherUser != null) {
            if (!TextUtils.isEmpty(otherUser.getName())) {
                // A non-empty name marks a car owner. The badge shows the brand image, and the
                // animated strip is visible only while its animation runs.
                ll_car_layout.setVisibility(View.VISIBLE);
                tv_car_name.setText(otherUser.getName() + "车主");
                tv_animor_car_name.setText("对方已认证" + otherUser.getName() + "车主");
                ImageLoader2.getInstance().loadImage(thisActivity(), iv_car_icon, otherUser.getCarBrandImg());
                ImageLoader2.getInstance().loadImage(thisActivity(), iv_animor_car_icon, otherUser.getCarBrandImg());
                AnimUtil.playCarAnim(llIsCarAnimor, 1, 1, new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        llIsCarAnimor.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        llIsCarAnimor.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
            } else {
                ll_car_layout.setVisibility(View.GONE);
            }
        }
        tvGuanzhu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleFollow();
            }
        });
        // Photo and video verification badges are only ever switched on here.
        if (otherUser.getUserDesc().getAuthRealPhoto() == 1) {
            ivRenzheng.setVisibility(View.VISIBLE);
        }

        if (otherUser.getIsOnline() == 1) {
            tvIsonline.setVisibility(View.VISIBLE);
        } else {
            // The offline dialog needs config getActivity2002Max() equal to 1 and a stored
            // buzaitisi_chart of 0. Ticking the box stores 1 so the dialog stops appearing, and
            // the cancel button finishes the chat.
            if (Global.getGlobalConfig().getActivity2002Max() == 1 &&
                    UserManager.getInt("buzaitisi_chart", 0) == 0) {
                DialogHelper.getInstance().showTipTwoBtnDialog(this, new DialogClickListener() {
                    @Override
                    public void onClick(DialogViewHolder holder, View view, CommonDialog dialog) {
                        if (((CheckBox) holder.getView(R.id.cb_tis_no)).isChecked()) {
                            UserManager.putInt("buzaitisi_chart", 1);
                        }
                        dialog.dismiss();

                        if (view.getId() == R.id.tv_cancel) {
                            finish();
                        }
                    }
                });
            }
        }
        // The video badge opens the peer's verification video.
        if (otherUser.getUserDesc().getAuthVideo() == 1) {
            ivShipingrenzheng.setVisibility(View.VISIBLE);
            ivShipingrenzheng.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PlayVideoActivity.start(ChartActivity.this, otherUser.getAuthVideoUrl());
                }
            });
        }
        // Labels come from the first post, and only when its label is non-empty.
        if (otherUser.getTrends() != null
                && otherUser.getTrends().size() > 0 &&
                !TextUtils.isEmpty(otherUser.getTrends().get(0).getLabel())) {
            showLabels(otherUser.getTrends().get(0).getLabel());
        }
        showMatchInfo();

    }

    /*显示标签*/
    public final void showLabels(String labels) {
        // Shows up to three comma-separated labels, one per label view. "a,b,c" fills all three, a
        // text without a comma shows only the first view, and an empty text hides all three.
        if (!TextUtils.isEmpty(labels)) {
            if (labels.contains(",")) {
                String[] parts = labels.split(",");
                if (parts.length > 0 && !TextUtils.isEmpty(parts[0])) {
                    tvBiaoqian.setVisibility(View.VISIBLE);
                    tvBiaoqian.setText(parts[0]);
                } else {

                    tvBiaoqian2.setVisibility(View.GONE);
                    tvBiaoqian3.setVisibility(View.GONE);
                }
                if (parts.length > 1 && !TextUtils.isEmpty(parts[1])) {
                    tvBiaoqian2.setVisibility(View.VISIBLE);
                    tvBiaoqian2.setText(parts[1]);
                } else {

                    tvBiaoqian3.setVisibility(View.GONE);
                }
                if (parts.length > 2 && !TextUtils.isEmpty(parts[2])) {
                    tvBiaoqian3.setVisibility(View.VISIBLE);
                    tvBiaoqian3.setText(parts[2]);
                }
            } else {

                tvBiaoqian.setVisibility(View.VISIBLE);
                tvBiaoqian2.setVisibility(View.GONE);
                tvBiaoqian3.setVisibility(View.GONE);
                tvBiaoqian.setText(labels);

            }

        } else {
            tvBiaoqian.setVisibility(View.GONE);
            tvBiaoqian2.setVisibility(View.GONE);
            tvBiaoqian3.setVisibility(View.GONE);
        }
    }

    /*解锁会话*/
    public final void unlockConversation() {
        // Unlock dialog. The open button asks for confirmation and then sends unlockChat, signed
        // over selfUser's id followed by targetId. The VIP button routes to the VIP screen, and
        // close dismisses. It is used for sex 1 from the unlock tap.
        DialogHelper dialogHelper = DialogHelper.getInstance();
        thisActivity();
        dialogHelper.showUnlockDialog(this, new DialogClickListener() {
            @Override
            public void onClick(DialogViewHolder holder, View view, CommonDialog dialog) {
                switch (view.getId()) {
                    case R.id.btn_dia_open:
                        thisActivity();
                        DialogUtils.showConfirmDialog(ChartActivity.this, "温馨提示", "您确认要使用钻石解锁么？", "取消", "确认", null, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                //发送
                                BaseModel model = new BaseModel();
                                thisActivity();
                                model.setAppVersion(AppUtil.getVersionName(ChartActivity.this));
                                model.setUserId(selfUser.getAppUser().getId());
                                model.setMobile(2);
                                model.setOtherId(targetId);
                                model.setSign(SignUtil.sign(selfUser.getAppUser().getId() + targetId));
                                model.setToken(selfUser.getAppUser().getToken());
                                presenter.unlockChat(model);
                            }
                        });
                        break;
                    case R.id.btn_open_vip:
                        Router.getInstance().build("/ui/user/VipInfoActivity").navigation();
                        break;
                    case R.id.iv_dialog_close:
                        dialog.dismiss();
                        break;
                }
            }
        });
    }


    /**
     * Asks whether to offer companionship for the named feature. On confirm it opens the gift
     * dialog, first loading the gift when giftTarget is still null, in which case the gift
     * observer opens the dialog.
     */
    public final void showCompanionDialog(String feature) {
        InfoDialog infoDialog = new InfoDialog(this);
        infoDialog.getBinding().tvContent.setText(String.format("陪伴可解锁%s,是否陪伴？", feature));
        infoDialog.getBinding().tvConfirm.setOnClickListener(view -> {
            if (giftTarget != null) {
                showGiftDialog();
            } else {
                viewModel.loadGift();
            }
            infoDialog.getDialog().dismiss();
        });
        infoDialog.getDialog().show();
    }


    /**
     * Click targets bound by ButterKnife. The floating button opens the full card image only when
     * the card is collapsed at click time, which after the touch listener's toggle means it was
     * expanded when tapped. Enrol posts a signed enrollCard request. Reward sends the type of the
     * peer's first relation task and needs at least one task.
     */
    @OnClick({R.id.iv_top_back, R.id.btn_yidong_layout, R.id.iv_jiesuo, R.id.tv_baoming_card, R.id.iv_left_default, R.id.iv_right_default, R.id.iv_top_right_icon,
            R.id.tv_card_voice_time, R.id.tv_give_reward, R.id.tv_hello_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            // Sex 1 gets the unlock dialog; everyone else gets the authentication tip.
            case R.id.iv_jiesuo:
                AnimUtil.playClickAnim(tvJiesuo);
                if (selfUser.getAppUser().getSex() == 1) {
                    unlockConversation();
                } else {
                    showAuthDialog();
                }
                break;
            // The empty pairing slots start the gift flow, fetching the gift first when giftTarget
            // is null.
            case R.id.iv_left_default:
            case R.id.iv_right_default:
                if (giftTarget != null) {
                    showGiftDialog();
                } else {
                    viewModel.loadGift();
                }
                break;
            case R.id.iv_top_right_icon:
                Router.getInstance().build("/ui/user/OtherInfoActivity2")
                        .withString("targeId", targetId)
                        .navigation();
                break;
            case R.id.btn_yidong_layout:
                if (!cardExpanded && !TextUtils.isEmpty(headerImageUrl)) {
                    BigImageActivity.start(this, headerImageUrl, ivHeaderView);
                }

                break;
            // The duration text acts as a play/pause toggle driven by voicePlaying, swapping the
            // icon to match.
            case R.id.tv_card_voice_time:
                if (!voicePlaying) {
                    RecordingItem recordingItem = new RecordingItem();
                    recordingItem.setFilePath(voicePath);
                    recordingItem.setLength(voiceDuration);
                    redPacketPlayer.play(recordingItem);
                    voicePlaying = true;
                    thisActivity();
                    Drawable drawable = ChartActivity.this.getResources().getDrawable(R.mipmap.zanting);
                    drawable.setBounds(0, 0, 40, 40);//第一0是距左边距离，第二0是距上边距离，40分别是长宽
                    tvCardVoiceTime.setCompoundDrawables(drawable, null, null, null);//只放左边
                    AudioPlayHelper.startCountdown(tvCardVoiceTime, voiceDuration);
                } else {
                    redPacketPlayer.pause();
                    voicePlaying = false;
                    thisActivity();
                    Drawable drawable = ChartActivity.this.getResources().getDrawable(R.mipmap.bofang_card);
                    drawable.setBounds(0, 0, 40, 40);//第一0是距左边距离，第二0是距上边距离，40分别是长宽
                    tvCardVoiceTime.setCompoundDrawables(drawable, null, null, null);//只放左边
                }
                break;
            case R.id.tv_baoming_card:
                BaseModel baseModel = new BaseModel();
                baseModel.setSign(SignUtil.sign(selfUser.getAppUser().getId() + targetId));
                baseModel.setUserId(selfUser.getAppUser().getId());
                baseModel.setAppVersion(AppUtil.getVersionName(this));
                baseModel.setMobile(2);
                baseModel.setToken(selfUser.getAppUser().getToken());
                baseModel.setCareId(targetId);
                presenter.enrollCard(baseModel);
                break;
            case R.id.tv_give_reward:
                if (otherUser != null) {
                    if (otherUser.relationTasks != null && !otherUser.relationTasks.isEmpty()) {
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("otherId", otherUser.getAppUser().getId());
                        map.put("userId", selfUser.getAppUser().getId());
                        map.put("type",otherUser.relationTasks.get(0).type);
                        viewModel.rewardTask(map);
                    }
                }
                break;
            case R.id.tv_hello_layout:
                showToast("请先解锁");
                break;
        }
    }


    /**
     * Keeps the dialog in the dialog field for dismissRedPacket. Tapping the packet image starts
     * the animation only the first time, as tracked by redPacketOpened.
     */
    public final void openRedPacketDialog() {
        dialog = DialogHelper.getInstance().showRedPaperDialog(this, new DialogClickListener() {
                    @Override
                    public void onClick(DialogViewHolder holder, View view, CommonDialog dialog) {
                        switch (view.getId()) {
                            case R.id.iv_open_redpaper:
                                if (!redPacketOpened) {
                                    redPacketOpened = true;
                                    playRedPacketAnimation((ImageView) view);
                                }
                                break;
                            case R.id.iv_redpaper_close:
                                dialog.dismiss();
                                break;
                        }
                    }
                }, new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {

                    }
                }
        );
    }

    /*送礼*/
    public final void sendGiftMessage(String targetId) {
        // Turns the gift recorded in RechargeCache into a GiftMessage for targetId, with push
        // content; the cached id and name are cleared only on success. The message still passes
        // the interceptor, which runs checkChatLock and the balance gate before the gift branch
        // lets it out.
        GiftMessage giftMessage = GiftMessage.obtain(
                RechargeCache.giftId,
                "",
                RechargeCache.giftName,
                selfUser.getAppUser().getNick(),
                selfUser.getAppUser().getUserheads(),
                chatTitle,
                "");
        io.rong.imlib.model.Message message = io.rong.imlib.model.Message.obtain(targetId, Conversation.ConversationType.PRIVATE, giftMessage);
        RongIM.getInstance().sendMessage(
                message,
                "礼物消息",
                "您在项圈APP收到可礼物快去查看哦", new IRongCallback.ISendMessageCallback() {
                    @Override
                    public void onAttached(io.rong.imlib.model.Message message) {

                    }

                    @Override
                    public void onSuccess(io.rong.imlib.model.Message message) {
                        DialogUtils.log("send success");
                        RechargeCache.giftId = "";
                        RechargeCache.giftName = "";
                    }

                    @Override
                    public void onError(io.rong.imlib.model.Message message, RongIMClient.ErrorCode errorCode) {

                    }
                }
        );
    }

    /*打赏动态*/
    public final void rewardTrend(String price, String trendId) {
        // Rewards a post with the price parsed as an integer (the callers here pass "20"). The
        // loading dialog stays up until hideLoading.
        DialogUtils.showLoading(this, "正在打赏...");
        BaseModel baseModel = new BaseModel();
        baseModel.setSign(SignUtil.sign(selfUser.getAppUser().getId() + trendId));
        baseModel.setToken(selfUser.getAppUser().getToken());
        baseModel.setUserId(selfUser.getAppUser().getId());
        baseModel.setAppVersion(AppUtil.getVersionName(this));
        baseModel.setMobile(2);
        baseModel.setTrendsId(trendId);
        baseModel.setPrice(Integer.parseInt(price));
        presenter.reward(baseModel);
    }

    /**
     * Confirming rewards 20. With the box ticked, it also stores dashang_no_tis = 1 so that event
     * 1950 rewards directly next time.
     */
    public final void showRewardDialog(String trendId) {
        DialogHelper.getInstance().showActivityPriceDialog(this, new DialogClickListener() {
            @Override
            public void onClick(DialogViewHolder holder, View view, CommonDialog dialog) {
                int id = view.getId();
                if (id == R.id.btn_dialog_sure) {
                    if (((CheckBox) holder.getView(R.id.cb_no_tis)).isChecked()) {
                        UserManager.put("dashang_no_tis", 1);
                    }
                    rewardTrend("20", trendId);
                    dialog.dismiss();
                } else if (id == R.id.iv_dialog_close) {
                    dialog.dismiss();
                }
            }
        });
    }

    @Override
    public void onError(String errMsg) {

    }

    @Override
    public void voiceTime(long time) {

    }

    @Override
    public void videoTime(long time) {

    }

    @Override
    public void hideLoading() {
        DialogUtils.dismissLoading();
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void onListResult(BaseObjectBean<List<BaseBean>> response) {

    }


    /**
     * Each tool needs a pairing, shown by a non-empty otherUser.sid. The tools open the contact
     * dialog, adventure red-packet creation or the shared zone; the last two pass targetId as
     * im_target_Id. Without a pairing, the companion dialog names the feature instead.
     */
    public void onToolClicked(int id) {
        switch (id) {
            case R.id.iv_wchat:
                if (otherUser != null && !TextUtils.isEmpty(otherUser.sid)) {
                    showWechatDialog();
                } else {
                    showCompanionDialog("微信");
                }
                break;
            case R.id.iv_red_pack:
                if (otherUser != null && !TextUtils.isEmpty(otherUser.sid)) {
                    Intent intent = new Intent(this, CreateRedPackActivity.class);
                    intent.putExtra("im_target_Id", targetId);
                    startActivity(intent);
                } else {
                    showCompanionDialog("大冒险");
                }
                break;
            case R.id.iv_zone:
                if (otherUser != null && !TextUtils.isEmpty(otherUser.sid)) {
                    Intent intent = new Intent(this, SMZoneActivity.class);
                    intent.putExtra("im_target_Id", targetId);
                    intent.putExtra("other_info", otherUser);
                    startActivity(intent);
                } else {
                    showCompanionDialog("陪伴空间");
                }
                break;
        }
    }

    /**
     * Tips come from config getUseH5RegImg, split on | (escaped because split takes a regex), so
     * "a|b" yields two tips. With an empty config nothing is shown and the title keeps its
     * background. Each tip stays 5000 ms with an 800 ms change, and tapping a tip that contains 举报
     * opens the complaint screen.
     */
    public final void initTips() {
        if (TextUtils.isEmpty(Global.getGlobalConfig().getUseH5RegImg())) {
            return;
        }
        tvTisChart.setVisibility(View.VISIBLE);
        String[] strings = Global.getGlobalConfig().getUseH5RegImg().split("\\|");
        for (String s : strings) {
            tipList.add(s);
        }
        tvTisChart.setTextList(tipList);
        tvTisChart.setTextStyle(11, 8, getResources().getColor(R.color.color_gray_2));
        tvTisChart.setTextStillTime(5000);
        tvTisChart.setAnimTime(800);
        tvTisChart.setOnItemClickListener(new MyVerticalTextview.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (tipList.get(position).contains("举报")) {
                    ComplaintActivity.start(ChartActivity.this, targetId, chatTitle);
                }
            }
        });
        clTitleRoot.setBackgroundResource(R.color.color_trasparent00);
        ivTopRightIcon.setImageResource(R.drawable.ic_chat_xinxi);


    }

    /**
     * Wires six ChatViewModel LiveData streams to this lifecycle. Gift info opens the gift dialog.
     * A sent gift refetches the peer's profile; on failure the message is shown, and one
     * containing 钻石不足 also opens recharge. Packet info goes to handleRedPackInfo, a submitted task
     * becomes an adventure message, a status change becomes a judge message, and reward results
     * show a toast. The last four close the loading dialog first.
     */
    public final void initViewModel() {
        viewModel = new ChatViewModel();
        viewModel.getGiftData().observe(this, new Observer<BaseObjectBean<LoginBean>>() {
            @Override
            public void onChanged(BaseObjectBean<LoginBean> responseBean) {
                if (responseBean.getStatus() == 200) {
                    giftTarget = responseBean.getData();
                    showGiftDialog();
                }
            }
        });
        viewModel.getSendGiftResult().observe(this, new Observer<BaseObjectBean<Object>>() {
            @Override
            public void onChanged(BaseObjectBean<Object> responseBean) {
                if (responseBean.getStatus() == 200) {
                    BaseModel baseModel = new BaseModel();
                    baseModel.setTargetId(targetId);
                    baseModel.setAppVersion(AppUtil.getVersionName(ChartActivity.this));
                    baseModel.setMobile(2);
                    baseModel.setCareId(targetId);
                    baseModel.setSign(SignUtil.sign(selfUser.getAppUser().getId() + targetId));
                    baseModel.setToken(selfUser.getAppUser().getToken());
                    baseModel.setUserId(selfUser.getAppUser().getId());
                    baseModel.setOtherId(targetId);
                    presenter.getOtherUserInfo(baseModel);
                } else {
                    if (!TextUtils.isEmpty(responseBean.getMsg())) {
                        showToast(responseBean.getMsg());
                        if (responseBean.getMsg().contains("钻石不足")) {
                            showRechargeLayout();
                        }
                    }
                }
            }
        });
        viewModel.getRedPackInfo().observe(this, new Observer<BaseObjectBean<RedPackInfoBean>>() {
            @Override
            public void onChanged(BaseObjectBean<RedPackInfoBean> responseBean) {
                DialogUtils.dismissLoading();
                if (responseBean.getStatus() == 200) {
                    handleRedPackInfo(responseBean.getData());
                } else {
                    if (!TextUtils.isEmpty(responseBean.getMsg())) {
                        showToast(responseBean.getMsg());
                    }
                }
            }
        });
        viewModel.getRedPackTaskResult().observe(this, new Observer<BaseObjectBean<RedPackTaskBean>>() {
            @Override
            public void onChanged(BaseObjectBean<RedPackTaskBean> responseBean) {
                DialogUtils.dismissLoading();
                if (responseBean.getStatus() == 200) {
                    sendCrazyAdventureMessage(responseBean.getData());
                } else {
                    if (!TextUtils.isEmpty(responseBean.getMsg())) {
                        showToast(responseBean.getMsg());
                    }
                }
            }
        });
        viewModel.getModifyStatusResult().observe(this, new Observer<BaseObjectBean<HashMap<String, Object>>>() {
            @Override
            public void onChanged(BaseObjectBean<HashMap<String, Object>> responseBean) {
                DialogUtils.dismissLoading();
                if (responseBean.getStatus() == 200) {
                    sendJudgeMessage(responseBean.getData());
                } else {
                    if (!TextUtils.isEmpty(responseBean.getMsg())) {
                        showToast(responseBean.getMsg());
                    }
                }
            }
        });
        viewModel.getRewardResult().observe(this, new Observer<BaseObjectBean<Object>>() {
            @Override
            public void onChanged(BaseObjectBean<Object> responseBean) {
                DialogUtils.dismissLoading();
                if (responseBean.getStatus() == 200) {
                    showToast(responseBean.getMsg());
                } else {
                    if (!TextUtils.isEmpty(responseBean.getMsg())) {
                        showToast(responseBean.getMsg());
                    }
                }
            }
        });

    }

    /**
     * Expects the map to hold the original event under eventBean and the decision under isAgree,
     * whose string form must parse as an integer. It sends a notification naming both users and
     * the media type (2 voice, 3 video, 4 image; other types leave it empty), which the
     * interceptor passes as a system type. It then stores event.isAgree as the extra of the judged
     * message.
     */
    public final void sendJudgeMessage(HashMap<String, Object> hashMap) {
        LoginBean loginBean = UserManager.getLoginBean();
        CrazyAdventureModifyStatusEvent event = (CrazyAdventureModifyStatusEvent) hashMap.get("eventBean");
        String content = "";
        String mediaType = "";
        switch (event.type) {
            case 2:
                mediaType = "语音";
                break;
            case 3:
                mediaType = "视频";
                break;
            case 4:
                mediaType = "图片";
                break;
        }
        // An isAgree of 1 picks the qualified text; any other value picks the other one.
        if (Integer.valueOf(hashMap.get("isAgree").toString()) == 1) {
            content = String.format("%s同意了%s的%s，判定为合格", loginBean.getAppUser().getNick(), otherUser.getAppUser().getNick(), mediaType);
        } else {
            content = String.format("%s同意了%s的%s，判定为不合格", loginBean.getAppUser().getNick(), otherUser.getAppUser().getNick(), mediaType);
        }
        InformationNotificationMessage informationNotificationMessage = new InformationNotificationMessage(content);
        io.rong.imlib.model.Message informMessage = io.rong.imlib.model.Message.obtain(targetId, Conversation.ConversationType.PRIVATE, informationNotificationMessage);
        IMCenter.getInstance().sendMessage(informMessage, null, null, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(io.rong.imlib.model.Message message) {

            }

            @Override
            public void onSuccess(io.rong.imlib.model.Message message) {
                redPackInfo = null;
            }

            @Override
            public void onError(io.rong.imlib.model.Message message, RongIMClient.ErrorCode errorCode) {
                System.out.println(message.toString());
            }
        });
        RongIMClient.getInstance().setMessageExtra(event.messageId, "" + event.isAgree, new RongIMClient.ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {

            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                System.out.println("ccccc----> " + errorCode.msg);
            }
        });
    }

    /**
     * Uses only the first media entry, and shows a failure toast when there is none. Type 2 takes
     * the voice and its time, 3 the video and its time, and 4 the image with duration 0. The
     * message goes out through IMCenter as a system type and clears redPackInfo on success.
     */
    public final void sendCrazyAdventureMessage(RedPackTaskBean responseBean) {
        if (responseBean.getRedPacketsMediaList() == null || responseBean.getRedPacketsMediaList().isEmpty()) {
            showToast("提交任务失败");
            return;
        }
        String path = "";
        int duration = 0;
        switch (responseBean.getRedPacketsMediaList().get(0).getMediaType()) {
            case 2:
                path = responseBean.getRedPacketsMediaList().get(0).getVoice();
                duration = responseBean.getRedPacketsMediaList().get(0).getVoiceTime();
                break;
            case 3:
                path = responseBean.getRedPacketsMediaList().get(0).getVideo();
                duration = responseBean.getRedPacketsMediaList().get(0).getVideoTime();
                break;
            case 4:
                path = responseBean.getRedPacketsMediaList().get(0).getImg();
                break;
        }
        LoginBean loginBean = UserManager.getLoginBean();
        CrazyAdventureMessage crazyAdventureMessage = CrazyAdventureMessage.obtain(
                targetId,
                responseBean.getRedPacketsMediaList().get(0).getPacketsId(),
                responseBean.getRedPacketsMediaList().get(0).getMediaType(),
                otherUser.getAppUser().getNick(),
                loginBean.getAppUser().getNick(),
                responseBean.getRedPacketsMediaList().get(0).getId(),
                path,
                duration
        );

        io.rong.imlib.model.Message message = io.rong.imlib.model.Message.obtain(targetId, Conversation.ConversationType.PRIVATE, crazyAdventureMessage);
        IMCenter.getInstance().sendMessage(message, null, null, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(io.rong.imlib.model.Message message) {

            }

            @Override
            public void onSuccess(io.rong.imlib.model.Message message) {
                redPackInfo = null;
            }

            @Override
            public void onError(io.rong.imlib.model.Message message, RongIMClient.ErrorCode errorCode) {
                System.out.println(message.toString());
            }
        });
    }


    /**
     * Keeps the info for submitRedPackMedia. isGet 1 starts capture by play type: 2 records voice,
     * 3 picks a video, 4 picks an image. isGet 2 and 3 only show status toasts, and other values
     * do nothing.
     */
    public final void handleRedPackInfo(RedPackInfoBean responseBean) {
        redPackInfo = responseBean;
        if (responseBean.isGet() == 1) {
            switch (responseBean.getPlayType()) {
                case 2:
                    recordVoice();
                    break;
                case 3:
                    pickVideo();
                    break;
                case 4:
                    pickImage();
                    break;
            }
        } else if (responseBean.isGet() == 2) {
            showToast("已领取");
        } else if (responseBean.isGet() == 3) {
            showToast("等待请确认中");
        }
    }

    /**
     * Amount from a 200 grab reply, shown by handler code 3.
     */
    public String redPacketPrice;

    /**
     * Hides the keyboard and records in a dialog fragment, then uploads the file and submits its
     * URL with the recorded duration. An empty upload result ends the flow silently.
     */
    public final void recordVoice() {
        DeviceUtils.hideSoftKeyboard(this);
        final RecordAudioDialogFragment recordAudioDialogFragment = RecordAudioDialogFragment.newInstance();
        recordAudioDialogFragment.show(getSupportFragmentManager(), RecordAudioDialogFragment.class.getSimpleName());
        recordAudioDialogFragment.setOnCancelListener(new RecordAudioDialogFragment.OnAudioCancelListener() {
            @Override
            public void onCancel() {
                recordAudioDialogFragment.dismiss();
            }
        });
        recordAudioDialogFragment.setOnCompleListener(new RecordAudioDialogFragment.onCompleListener() {
            @Override
            public void onComplete(final int duration, String filePath) {
                ArrayList<String> list = new ArrayList<>();
                list.add(filePath);
                UpLoadUtils.uploadImages(ChartActivity.this, QinNiusYunUtils.AUDIO, list, new Consumer<List<UploadFileInfo<String>>>() {
                    @Override
                    public void accept(List<UploadFileInfo<String>> list) throws Exception {
                        if (list.size() == 0) {
                            return;
                        }
                        UploadFileInfo<String> response = list.get(0);
/*保存红包信息*/
                        submitRedPackMedia(response.getUrl(), duration);
                    }
                });

            }
        });
    }

    /**
     * Video picker with request code 10002, answered in onActivityResult.
     */
    public void pickVideo() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofVideo())
                .imageEngine(ImageEngineFactory.create())
                .forResult(10002);
    }


    /**
     * Image picker with request code 10001, answered in onActivityResult.
     */
    public void pickImage() {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(ImageEngineFactory.create())
                .forResult(10001);
    }

    /**
     * Both codes take only the first selection, upload it and submit the URL. Images prefer the
     * Android 10 copy path over the real path. Videos try the compressed, Android 10, real and
     * plain paths in that order. Any other result goes to the base class.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK &&
                requestCode == 10001) {
            if (data == null) {
                return;
            }
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            /*专用于android 10*/
            String url = "";
            if (!TextUtils.isEmpty(selectList.get(0).getAndroidQToPath())) {
                url = selectList.get(0).getAndroidQToPath();
            } else {
                url = selectList.get(0).getRealPath();
            }


            ArrayList<String> list = new ArrayList<>();
            list.add(url);
            UpLoadUtils.uploadImages(this, QinNiusYunUtils.ICON, list, new Consumer<List<UploadFileInfo<String>>>() {
                @Override
                public void accept(List<UploadFileInfo<String>> list) throws Exception {
                    if (list.size() == 0) {
                        return;
                    }
                    UploadFileInfo<String> response = list.get(0);
/*保存红包信息*/
                    submitRedPackMedia(response.getUrl(), 0);
                }
            });

        } else if (resultCode == RESULT_OK &&
                requestCode == 10002) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            /*专用于android 10*/
            String url = "";
            if (!TextUtils.isEmpty(selectList.get(0).getCompressPath())) {
                url = selectList.get(0).getCompressPath();
            } else if (!TextUtils.isEmpty(selectList.get(0).getAndroidQToPath())) {
                url = selectList.get(0).getAndroidQToPath();
            } else if (!TextUtils.isEmpty(selectList.get(0).getRealPath())) {
                url = selectList.get(0).getRealPath();
            } else if (!TextUtils.isEmpty(selectList.get(0).getPath())) {
                url = selectList.get(0).getPath();
            } else {
                showToast("未能获取到视频地址,请联系工作人员");
            }
            ArrayList<String> list = new ArrayList<>();
            {
                list.add(url);
                UpLoadUtils.uploadImages(this, QinNiusYunUtils.VIDEO, list, new Consumer<List<UploadFileInfo<String>>>() {
                    @Override
                    public void accept(List<UploadFileInfo<String>> list) throws Exception {
                        if (list.size() == 0) {
                            return;
                        }
                        final UploadFileInfo<String> response = list.get(0);
/*保存红包信息*/
                        int duration = (int) ((selectList.get(0).getDuration() + 500) / 1000);
                        submitRedPackMedia(response.getUrl(), duration);
                    }
                });
            }

        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Returns unless redPackInfo is set. It sends packetsId and mediaType from the last
     * CrazyAdventureEvent, with the URL under voice, video or img and a duration for voice and
     * video. Example: type 3, URL u and 15 seconds give video=u and videoTime=15. The result comes
     * back through getRedPackTaskResult.
     */
    public final void submitRedPackMedia(String urlPath, int duration) {
        if (redPackInfo == null) {
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("userId", selfUser.getAppUser().getId());
        map.put("packetsId", packetsId);
        map.put("sign", SignUtil.sign(selfUser.getAppUser().getId()));
        map.put("token", selfUser.getAppUser().getToken());
        map.put("mediaType", mediaType);
        map.put("mobile", 2);
        switch (mediaType) {
            case 2:
                map.put("voice", urlPath);
                map.put("voiceTime", duration);
                break;
            case 3:
                map.put("video", urlPath);
                map.put("videoTime", duration);
                break;
            case 4:
                map.put("img", urlPath);
                break;
        }
        viewModel.submitRedPackTask(map);
    }


    /*红包发起信息*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CrazyAdventureEvent event) {
        // EventBus delivers this on the main thread. The event's type and packet id are stored
        // before the request, so the later submit uses them. It then asks for the packet's info
        // with a sign over selfUser's id followed by the packet id.
        DialogUtils.showLoading(this);
        mediaType = event.type;
        packetsId = event.redId;
        HashMap<String, Object> map = new HashMap<>();
        map.put("userId", selfUser.getAppUser().getId());
        map.put("packetsId", event.redId);//红包id
        map.put("sign", SignUtil.sign(selfUser.getAppUser().getId() + event.redId));
        map.put("token", selfUser.getAppUser().getToken());
        viewModel.loadRedPackInfo(map);
    }

    /*同意处理信息*/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CrazyAdventureModifyStatusEvent event) {
        //调用网络请求
        DialogUtils.showLoading(this);
        // Sends the judge decision for one media item, signed over selfUser's id alone. The event
        // goes along with the request, and sendJudgeMessage later reads an event from the result
        // under eventBean.
        HashMap<String, Object> map = new HashMap<>();
        map.put("userId", selfUser.getAppUser().getId());
        map.put("packetId", event.packetId);//红包id
        map.put("mediaId", event.mediaId);
        map.put("mobile", 2);
        map.put("sign", SignUtil.sign(selfUser.getAppUser().getId()));
        map.put("token", selfUser.getAppUser().getToken());
        map.put("isAgree", event.isAgree);

        viewModel.modifyRedPackStatus(map, event);
    }

    /**
     * Returns once views are unbound. Event 1949 likes the post in the RxDynamic payload. Event
     * 1950 rewards it, directly when dashang_no_tis is 1 and otherwise through the dialog. Event
     * 1002 refreshes selfUser's server data with no callback.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressLint("AutoDispose")
    public void onMessageEvent(MessageEvent event) {
        if (tvBiaoqian == null || event == null) {
            return;
        }
        switch (event.getTagid()) {
            case 1949:
                RxDynamic rxDynamic = (RxDynamic) event.getEventMsg();
                likeDynamic(rxDynamic.getTid());
                break;
            case 1950:
                rxDynamic = (RxDynamic) event.getEventMsg();
                if ((int) UserManager.get("dashang_no_tis", 0) == 1) {
                    rewardTrend("20", rxDynamic.getTid());
                } else {
                    showRewardDialog(rxDynamic.getTid());
                }
                break;
            case 1002:
                UserManager2.getInstance().refreshUser(selfUser.getAppUser().getId(), selfUser.getAppUser().getToken(), null);
                break;
        }
    }


    /**
     * Peer name used for the title, the push text of resends and the complaint screen.
     */
    public String chatTitle;
    /**
     * Page type from the zhPageType extra; "0" when absent.
     */
    public String zhPageType = "0";
    /**
     * Peer's id from the intent; onResume finishes the screen when it is empty.
     */
    public String targetId;
    /**
     * Tips split from config, filled once by initTips.
     */
    public ArrayList<String> tipList = new ArrayList<>();


    /**
     * Leaves when there is no target or setup did not finish. The message interceptor is this
     * chat's again, in place of one that a chat opened over it set. selfUser is reloaded so balance
     * changes made elsewhere are seen. A gift sent from another screen is turned into a chat
     * message and counts as one message toward the "< 3" gate.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (TextUtils.isEmpty(targetId) || presenter == null) {
            finish();
            return;
        }
        initMessageInterceptor();
        selfUser = UserManager2.getInstance().getUserInfo();
        if (!TextUtils.isEmpty(Global.getGlobalConfig().getUseH5RegImg())) {
            tvTisChart.startAutoScroll();
        }
        if (RechargeCache.giftSent) {
            sendGiftMessage(targetId);
            messageCount++;
            RechargeCache.giftSent = false;
        }
        // Handler code 1145 refreshes selfUser from the server 100 ms later, after the local
        // reload above.
        uiHandler.sendEmptyMessageDelayed(1145, 100);
    }

    /**
     * Stops tip scrolling; onResume restarts it only when tips are configured.
     */
    @Override
    public void onPause() {
        super.onPause();
        tvTisChart.stopAutoScroll();
    }


    /**
     * Releases the shared audio player and cancels the task countdown.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (redPacketPlayer != null) {
            redPacketPlayer.release();
        }
        CountdownHelper.Companion.cancel();
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {
    }

    /**
     * Always closes the loading dialog. Only for result code 1000 does it store the city code on
     * selfUser. It then gives Rong's location extension selfUser's latitude and longitude, parsed
     * from strings, with that city code.
     */
    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {
        DialogUtils.dismissLoading();
        if (1000 == rCode) {
            selfUser.getAppUser().setCityCode(regeocodeResult.getRegeocodeAddress().getCityCode());
            RongExtensionManager.getInstance().setExtensionConfig(
                    new LocationExtensionConfig(
                            Double.parseDouble(selfUser.getLatitude()),
                            Double.parseDouble(selfUser.getLongitude()),
                            selfUser.getAppUser().getCityCode()
                    )
            );
        }


    }

}
