/*
 * Shows a home screen of diary posts. On setup it sends two list requests through the presenter,
 * and the replies are told apart by tag: each starts a timed loop on one Handler. Tag 19 fills
 * topDynamicList, which message 20 walks through every 6 s, adding one floating talk view per
 * tick. Tag 20 fills dynamicList, which message 10 walks through every 5 s, animating the preview
 * views and posting message 246 to rebind them 300 ms later. Buttons send a look request, open the
 * full list or the writing screen, or pick skills whose result feeds later look requests.
 */
package com.sydatra.ssclub.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.sydatra.ssclub.base.BaseActivity;
import com.sydatra.ssclub.bean.BaseArrayBean;
import com.sydatra.ssclub.bean.BaseBean;
import com.sydatra.ssclub.bean.BaseModel;
import com.sydatra.ssclub.bean.BaseObjectBean;
import com.sydatra.ssclub.bean.DynamicBean;
import com.sydatra.ssclub.bean.LoginBean;
import com.sydatra.ssclub.eventmessage.MessageEvent;
import com.sydatra.ssclub.ui.activity.dynamic.AddDynamicActivity;
import com.sydatra.ssclub.ui.activity.dynamic.DynamicListAllActivity;
import com.sydatra.ssclub.ui.activity.rongyun.ChartActivity;
import com.sydatra.ssclub.ui.activity.user.JinengOneActivity;
import com.sydatra.ssclub.view.TalkAnimorView;
import com.flyco.roundview.RoundTextView;
import com.gb.ygbh.R;
import com.luck.picture.lib.tools.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.DialogHelper;
import unnamed.DynamicAdapter3;
import unnamed.BaseBeanComparator;
import unnamed.DialogUtils;
import unnamed.DynamicView;
import unnamed.ImageLoader2;
import unnamed.AnimUtil;
import unnamed.BaseMvpFragment;
import unnamed.DynamicPresenter;
import unnamed.Router;
import unnamed.SignUtil;
import unnamed.AppUtil;
import unnamed.UserManager;
import unnamed.UserManager2;

public class FgTakeDynamic extends BaseMvpFragment<DynamicPresenter> implements DynamicView {
    @BindView(R.id.rl_jiri_more)
    RelativeLayout rl_jiri_more;
    @BindView(R.id.tv_biaoqian1)
    RoundTextView tvBiaoqian1;
    @BindView(R.id.tv_biaoqian2)
    RoundTextView tvBiaoqian2;
    @BindView(R.id.tv_biaoqian3)
    RoundTextView tvBiaoqian3;
    @BindView(R.id.tvIsonline)
    TextView tvIsonline;
    @BindView(R.id.ivSexIcon)
    ImageView ivSexIcon;
    @BindView(R.id.tv_sex)
    TextView tvSex;

    @BindView(R.id.ll_fiji_anmor)
    LinearLayout llFijiAnmor;
    @BindView(R.id.ivHeader)
    ImageView ivHeader;
    @BindView(R.id.tv_suide_riji)
    TextView tvSuideRiji;
    @BindView(R.id.tv_riji_content)
    TextView tvRijiContent;
    @BindView(R.id.ll_riji_top_view)
    LinearLayout llRijiTopView;
    /**
     * The adapter is built over adapterData, and event 1888 removes entries from that same list
     * before notifying the adapter; no shown code adds to it.
     */
    private DynamicAdapter3 adapter;
    private List<DynamicBean> adapterData;
    /**
     * Filled only by a tag-20 reply with status 200 and non-empty data; listIndex points into it
     * for messages 10 and 246.
     */
    private List<DynamicBean> dynamicList;
    /**
     * Replaced by a tag-19 reply, whose data may be null; topIndex points into it for message 20,
     * which checks for null and empty first.
     */
    private List<DynamicBean> topDynamicList;
    /**
     * Shared static list, replaced with an empty list on each initView and sorted in place by
     * message 213 five seconds later.
     */
    public static List<BaseBean> beanList;
    private LoginBean loginBean;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    /**
     * city, trendsOrCard, sortType and page keep these starting values in the code shown, and all
     * of them go into every request model.
     */
    private String city = "";
    private int trendsOrCard = 1;
    /**
     * Set in initView to 2 when the logged-in user's sex is 1 and to 1 otherwise; it is sent as
     * the request type and is also part of the signed string.
     */
    private int type = 0;
    private int sortFlag;
    private int sortType = 1;
    private int page = 1;
    /**
     * Indices into dynamicList and topDynamicList; each wraps back to 0 when it reaches the list
     * size.
     */
    private int listIndex = 0;
    private int topIndex = 0;
    /**
     * Null until JinengOneActivity returns RESULT_OK for request code 20; only the look request
     * sends it, as makeFiendSkill.
     */
    private String skillData;
    @BindView(R.id.tv_btn_look)
    TextView tv_btn_look;
    @BindView(R.id.tv_btn_wite)
    TextView tv_btn_wite;
    @BindView(R.id.tvTopRight)
    TextView tvTopRight;

    @Override
    public int getLayoutId() {
        return R.layout.fg_riji_home;
    }

    @SuppressLint("HandlerLeak")
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // 20: floating talk bubbles, 10: rotate the diary preview, 246: bind the preview, 213: sort the list
            switch (msg.what) {
                case 20: {
                    removeMessages(20);
                    if (topDynamicList != null && topDynamicList.size() > 0) {
                        // With three entries, topIndex goes 0, 1, 2 and then wraps to 0, adding
                        // one floating view every 6 s.
                        showFloatingTalk(topDynamicList.get(topIndex).getHeadImage1(), topDynamicList.get(topIndex).getHeadImage2(), topDynamicList.get(topIndex).getMultimediaType());
                        topIndex++;
                        if (topIndex == topDynamicList.size()) {
                            topIndex = 0;
                        }
                        // The 6 s cycle stops when topDynamicList is null or empty, because
                        // nothing reschedules it then, and when the view goes (onDestroyView).
                        sendEmptyMessageDelayed(20, 6000);
                    }
                }
                break;
                case 10: {
                    removeMessages(10);
                    // hideDetailViews posts 246 before listIndex moves, but 246 runs 300 ms later
                    // and binds the new index. With three items the first tick shows item 1, then
                    // 2, then 0.
                    hideDetailViews();
                    listIndex++;
                    if (listIndex == dynamicList.size()) {
                        listIndex = 0;
                    }
                    sendEmptyMessageDelayed(10, 5000);
                }
                break;
                case 246: {
                    removeMessages(246);
                    // Reads dynamicList at the current listIndex; message 246 is only posted from
                    // the message-10 loop, which starts after a non-empty list has arrived.
                    bindDynamicPreview(dynamicList.get(listIndex));
                }
                break;
                case 213: {
                    // Runs once, 5 s after initView, and sorts the static beanList in place.
                    // Nothing reposts 213.
                    sortFlag = 1;
                    BaseBeanComparator comparator = new BaseBeanComparator();
                    Collections.sort(beanList, comparator);
                }
                break;
            }
        }
    };

    @Override
    public void initView(View view) {
        EventBus.getDefault().register(this);
        dynamicList = new ArrayList<>();
        presenter = new DynamicPresenter();
        presenter.attachView(this);
        loginBean = UserManager.getLoginBean();
        type = loginBean.getAppUser().getSex() == 1 ? 2 : 1;
        adapterData = new ArrayList<>();
        beanList = new ArrayList<>();
        topDynamicList = new ArrayList<>();
        // The 5 s delay gives beanList time to be filled before it is sorted.
        handler.sendEmptyMessageDelayed(213, 5000);
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new DynamicAdapter3(adapterData);
        recyclerview.setAdapter(adapter);
        adapter.setData(adapterData);

        // Sends both list requests; the replies reach onDynamicListLoaded, which starts the loops.
        loadDynamics();
        tv_btn_look.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each of these three action buttons returns without acting when checkWechatAuth
                // is false; tvTopRight has no such check.
                if (!DialogHelper.getInstance().checkWechatAuth((BaseActivity) getActivity())) {
                    return;
                }
                // The loading dialog stays up until the presenter calls hideLoading.
                DialogUtils.showLoading(getActivity(), "偷瞄中...");
                // Builds the same fields as loadDynamics plus the chosen skills and sends a single
                // look request. onDynamicLoaded handles tag 16 by opening a chat with the returned
                // user, or by showing a toast when no user comes back.
                BaseModel model = new BaseModel();
                model.setUserId(loginBean.getAppUser().getId());
                model.setType(type + "");
                model.setMobile(2);
                model.setAppVersion(AppUtil.getVersionName(getActivity()));
                model.setPage(page);
                model.setPageSize(30);
                model.setCity(city);
                model.setSortType(sortType);
                model.setSign(SignUtil.sign(type + loginBean.getAppUser().getId()));
                model.setToken(loginBean.getAppUser().getToken());
                model.setTrendsOrCard(trendsOrCard);
                model.setMakeFiendSkill(skillData);
                presenter.requestLookDynamicList(model);
            }
        });
        rl_jiri_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!DialogHelper.getInstance().checkWechatAuth((BaseActivity) getActivity())) {
                    return;
                }
                // Members with vipState above 1, and users with sex 2 at any vipState, go to
                // DynamicListAllActivity. All others get a dialog whose confirm button routes to
                // the member page.
                if(loginBean.getAppUser().getVipState()>1||loginBean.getAppUser().getSex()==2){
                    startActivity(new Intent(getActivity(), DynamicListAllActivity.class));
                }else {
                    DialogUtils.showConfirmDialog(getActivity(), "温馨提示", "为保证日记玩法，会员方才能查看日记记录哦", "取消", "立即开通", null, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Router.getInstance().build("/ui/user/VipInfoActivity").navigation();
                        }
                    });
                }
            }
        });
        tv_btn_wite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!DialogHelper.getInstance().checkWechatAuth((BaseActivity) getActivity())) {
                    return;
                }
                Intent intent = new Intent(getActivity(), AddDynamicActivity.class);
                startActivity(intent);

            }
        });
        tvTopRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Here only vipState 1 is refused, while the more-diaries entry needs vipState
                // above 1 unless sex is 2.
                if(UserManager2.getInstance().getUserInfo().getAppUser().getVipState()==1){
                    DialogUtils.showConfirmDialog((BaseActivity) getActivity(), "温馨提示", "此功能目前只对会员开放，是否开通会员", "取消", "开通会员", null, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Router.getInstance().build("/ui/user/VipInfoActivity").navigation();
                        }
                    });
                }else {
                    // Request code 20 comes back in onActivityResult, which stores the chosen
                    // skills in skillData for the next look request.
                    JinengOneActivity.startForResult(getActivity(),loginBean.getAppUser().getSex(),20);
                }
            }
        });
    }




    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The next initView registers again and its replies start the cycles again.
        handler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Both requests share one model, so they carry the same page, size, city, sort and signature.
     */
    private void loadDynamics() {
        BaseModel model = new BaseModel();
        model.setUserId(loginBean.getAppUser().getId());
        model.setType(type + "");
        model.setMobile(2);
        model.setAppVersion(AppUtil.getVersionName(getActivity()));
        model.setPage(page);
        model.setPageSize(30);
        model.setCity(city);
        model.setSortType(sortType);
        model.setSign(SignUtil.sign(type + loginBean.getAppUser().getId()));
        model.setToken(loginBean.getAppUser().getToken());
        model.setTrendsOrCard(trendsOrCard);
        presenter.requestDynamicList(model);
        presenter.getTalkDynamicList(model);
    }



    /**
     * Posts the rebind first so that it lands 300 ms into the switch animations on the five
     * preview views.
     */
    private void hideDetailViews() {
        handler.sendEmptyMessageDelayed(246, 300);
        AnimUtil.playSwitchAnim(tvSuideRiji);
        AnimUtil.playSwitchAnim(tvRijiContent);
        AnimUtil.playSwitchAnim(tvSex);
        AnimUtil.playSwitchAnim(ivSexIcon);
        AnimUtil.playSwitchAnim(ivHeader);
    }

    private void bindDynamicPreview(final DynamicBean dynamicBean) {
        // Without a nick nothing is rebound, so the views keep the previous item after the switch
        // animation.
        if (TextUtils.isEmpty(dynamicBean.getNick())) return;
        String mediaLabel = "";
        if (!TextUtils.isEmpty(dynamicBean.getVideo())) {
            mediaLabel = "（视频）";
        } else {
            mediaLabel = "（多图）";
        }
        String content = dynamicBean.getContent();
        // Example: "hello" becomes "he***", while text of two characters or fewer is shown
        // unchanged.
        if (!TextUtils.isEmpty(content) && content.length() > 2) {
            content = content.substring(0, 2) + "***";
        }
        // Only the first character of the nick is shown, followed by "***".
        tvSuideRiji.setText("来自" + dynamicBean.getNick().substring(0, 1) + "***的日记");
        tvRijiContent.setText(content + mediaLabel);
        tvSex.setText(dynamicBean.getAge() + "");
        ImageLoader2.getInstance().loadImage(getActivity(), ivHeader, dynamicBean.getHeadImage());
        if (!TextUtils.isEmpty(dynamicBean.getLabel())) {
            // Comma-separated labels fill the three tags in order, and anything after the third is
            // ignored; an empty or missing one hides its tag. A label with no comma fills only the
            // first tag.
            if (dynamicBean.getLabel().contains(",")) {
                // Example: "a,,c,d" gives tag 1 "a", hides tag 2, and gives tag 3 "c". With "a,b,"
                // split drops the trailing empty string, so tag 3 is hidden.
                String[] label = dynamicBean.getLabel().split(",");
                if (label.length > 0 && !TextUtils.isEmpty(label[0])) {
                    tvBiaoqian1.setVisibility(View.VISIBLE);
                    tvBiaoqian1.setText(label[0]);
                } else {
                    tvBiaoqian1.setVisibility(View.GONE);
                }
                if (label.length > 1 && !TextUtils.isEmpty(label[1])) {
                    tvBiaoqian2.setVisibility(View.VISIBLE);
                    tvBiaoqian2.setText(label[1]);
                } else {
                    tvBiaoqian2.setVisibility(View.GONE);
                }
                if (label.length > 2 && !TextUtils.isEmpty(label[2])) {
                    tvBiaoqian3.setVisibility(View.VISIBLE);
                    tvBiaoqian3.setText(label[2]);
                } else {
                    tvBiaoqian3.setVisibility(View.GONE);
                }
            } else {
                tvBiaoqian1.setVisibility(View.VISIBLE);
                tvBiaoqian2.setVisibility(View.GONE);
                tvBiaoqian3.setVisibility(View.GONE);
                tvBiaoqian1.setText(dynamicBean.getLabel());
            }
        } else {
            tvBiaoqian1.setVisibility(View.GONE);
            tvBiaoqian2.setVisibility(View.GONE);
            tvBiaoqian3.setVisibility(View.GONE);
        }
        // Sex 1 selects the boy icon and any other value the girl icon; the online label shows
        // only when isOnline is 1.
        if (dynamicBean.getSex() == 1) {
            ivSexIcon.setImageResource(R.mipmap.boy_sex_icon);
        } else {
            ivSexIcon.setImageResource(R.mipmap.sex_gril);
        }
        if (dynamicBean.getIsOnline() == 1) {
            tvIsonline.setVisibility(View.VISIBLE);
        } else {
            tvIsonline.setVisibility(View.GONE);
        }

    }

    private void showFloatingTalk(String url1, String url2, int mediaType) {
        // Does nothing without the views or the activity.
        if (llFijiAnmor == null || getActivity() == null) {
            return;
        }
        // Each call adds a new view that carries the two head images and the media type. The view
        // itself decides when to call remove, which takes it out of the container.
        final TalkAnimorView talkView = new TalkAnimorView(getActivity(), url1, url2, mediaType);
        talkView.setRemoveView(new TalkAnimorView.removeView() {
            @Override
            public void remove() {
                // The callback can run after the views are unbound, so the container is checked
                // again here.
                if (llFijiAnmor != null) {

                    llFijiAnmor.removeView(talkView);

                }
            }
        });
        llFijiAnmor.addView(talkView);
    }


    @Override
    public void onDynamicListLoaded(BaseObjectBean<List<DynamicBean>> baseObjectBean) {
        // Replies that arrive while no view is bound are dropped, which keeps the loops from
        // starting without views.
        if (tv_btn_look == null) return;
        switch (baseObjectBean.getTag()) {
            case 19: {
                // Message 20 is sent with no delay, so the first floating view appears at once;
                // later ones follow every 6 s.
                topDynamicList = baseObjectBean.getData();
                handler.sendEmptyMessage(20);
            }
            break;
            case 20: {
                // Non-200 replies are ignored. A 200 reply with null or empty data shows the
                // server message and keeps the old list and loop.
                if (baseObjectBean.getStatus() == 200) {
                    if (baseObjectBean.getData()!=null && baseObjectBean.getData().size() > 0) {
                        dynamicList.clear();
                        dynamicList.addAll(baseObjectBean.getData());
                        handler.sendEmptyMessage(10);
                    }else {
                        ToastUtils.s(getActivity(),baseObjectBean.getMsg());
                    }
                }
            }
            break;
        }
    }

    @Override
    public void onError(String error) {

    }

    @Override
    public void onNoData() {

    }


    @Override
    public void onBannerLoaded(BaseObjectBean<List<BaseArrayBean.BannerBean>> baseObjectBean) {

    }

    @Override
    public void hideLoading() {
        DialogUtils.dismissLoading();
    }

    @Override
    public void onDynamicLoaded(BaseObjectBean<DynamicBean> result) {
        // Only tag 16 is handled; results with any other tag are ignored.
        if (result.getTag() == 16) {
            if (result.getData() != null) { //聊天
                ChartActivity.start(getActivity(), result.getData().getUserId(), result.getData().getNick(), "0", "");
            } else {
                DialogUtils.showToast("没有瞄到哦，再瞄一次试试");
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results, or results with no data, leave skillData as it was.
        if (resultCode == Activity.RESULT_OK && data != null) {
            switch (requestCode) {
                case 20:
                    skillData = data.getStringExtra("jineng_data");
                    break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        switch (event.getTagid()) {
            case 1661: {
                event.getEventMsg();
            }
            break;
            case 1888: {
                // Removes each adapter entry whose id equals the string form of the event message,
                // then refreshes the whole list.
                if (event.getEventMsg() != null) {
                    if (adapterData.size() > 0 && adapter != null) {
                        for (int j = 0; j < adapterData.size(); j++) {
                            if (adapterData.get(j).getId().equals(event.getEventMsg().toString())) {
                                adapterData.remove(j);
                                adapter.notifyDataSetChanged();
                            }
                        }
                    }
                }
            }
            break;
        }
    }
}
