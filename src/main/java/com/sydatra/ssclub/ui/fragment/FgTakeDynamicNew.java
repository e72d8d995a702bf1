/*
 * Drives a feed screen with three parts: a resizable image banner, a vertical list of diary posts
 * and a horizontal auto-scrolling strip. initView builds the views, attaches a DynamicPresenter,
 * reads the login and then calls loadDynamics. loadDynamics sends one list request through the
 * presenter and one banner request through MainModel. Presenter results come back through the
 * DynamicView callbacks, which switch on the result tag, and list changes reach the adapters
 * through messages posted to the handler field. Two child screens report back through
 * onActivityResult: the skill picker (request 20) and the new-diary screen (request 121).
 */
package com.sydatra.ssclub.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sydatra.ssclub.base.BaseActivity;
import com.sydatra.ssclub.bean.BaseArrayBean;
import com.sydatra.ssclub.bean.BaseBean;
import com.sydatra.ssclub.bean.BaseModel;
import com.sydatra.ssclub.bean.BaseObjectBean;
import com.sydatra.ssclub.bean.DynamicBean;
import com.sydatra.ssclub.bean.LoginBean;
import com.sydatra.ssclub.eventmessage.MessageEvent;
import com.sydatra.ssclub.model.MainModel;
import com.sydatra.ssclub.ui.activity.dynamic.AddDynamicActivity;
import com.sydatra.ssclub.ui.activity.dynamic.DynamicListNewPersonActivity;
import com.sydatra.ssclub.ui.activity.dynamic.DynamicListAllActivity;
import com.sydatra.ssclub.ui.activity.rongyun.ChartActivity;
import com.sydatra.ssclub.ui.activity.user.JinengOneActivity;
import com.sydatra.ssclub.view.AutoScrollRecyclerView;
import com.gb.ygbh.R;
import com.luck.picture.lib.tools.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import io.reactivex.rxjava3.disposables.Disposable;

import unnamed.AppUtil;
import unnamed.BaseBeanComparator;
import unnamed.BaseMvpFragment;
import unnamed.DensityUtil;
import unnamed.DialogHelper;
import unnamed.DialogUtils;
import unnamed.DynamicAdapter3;
import unnamed.DynamicPresenter;
import unnamed.DynamicView;
import unnamed.HomeBannerAdapter;
import unnamed.IMainModel;
import unnamed.ResponseObserver;
import unnamed.Router;
import unnamed.RxSchedulers;
import unnamed.ScrollDynamicAdapter;
import unnamed.SignUtil;
import unnamed.UserManager2;
import unnamed.UserManager;

public class FgTakeDynamicNew extends BaseMvpFragment<DynamicPresenter> implements DynamicView {
    @BindView(R.id.tv_btn_wite)
    public TextView tv_btn_wite;
    @BindView(R.id.tv_btn_look)
    public TextView tv_btn_look;
    @BindView(R.id.recycler_scroll_view)
    public AutoScrollRecyclerView autoRecyclerview;
    @BindView(R.id.onclick_view)
    public View onclickView;
    @BindView(R.id.recyclerview)
    public RecyclerView recyclerview;
    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_top_right)
    public TextView tvTopRight;
    @BindView(R.id.home_banner)
    public Banner homeBanner;

    /**
     * One list instance, created in initView and handed to dynamicAdapter; it is only changed in
     * place (clear, addAll, add(0)) and then message 10 is posted, so the adapter keeps seeing the
     * same object.
     */
    public List<DynamicBean> dynamicList;

    public DynamicAdapter3 dynamicAdapter;

    public LoginBean loginBean;
    /**
     * Sent unchanged with every list request; nothing in this class assigns it again.
     */
    public String city = "";
    public int trendsOrCard = 1;
    /**
     * Set in initView to 2 when the user's sex is 1 and to 1 otherwise; it is sent as the request
     * type and is also mixed into the request sign.
     */
    public int type = 0;
    public int sortType = 1;
    public int page = 1;
    /**
     * The raw server banner list, kept so a click at a given position can read that item's
     * bannerType and url, which toBannerBeans does not copy.
     */
    public List<BaseBean> bannerBeans;
    public IMainModel mainModel;
    /**
     * Filled from the skill picker's result (request 20); only the tv_btn_look request sends it.
     */
    public String skillData;
    /**
     * Replaced as a whole by a tag-19 result rather than changed in place, which is why message 20
     * must hand it to scrollAdapter again.
     */
    public List<DynamicBean> scrollDynamicList;
    public ScrollDynamicAdapter scrollAdapter;
    public int loopPosition;
    /**
     * Static, so every instance shares it; initView replaces it with an empty list, and message
     * 213 sorts it with BaseBeanComparator.
     */
    public static List<BaseBean> beanList;

    /**
     * Stores pageType in the arguments bundle; nothing in this class reads it back.
     */
    public static FgTakeDynamicNew newInstance(int pageType) {
        Bundle args = new Bundle();
        args.putInt("pageType", pageType);
        FgTakeDynamicNew fragment = new FgTakeDynamicNew();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && data != null && requestCode == 20) {
            // Request 20 is the code JinengOneActivity.startForResult is given in the tvTopRight
            // click; the chosen skill is kept for the next look request.
            skillData = data.getStringExtra("jineng_data");
        }
        // 121: the diary just written (AddDynamicActivity) goes first in the list.
        if (resultCode == Activity.RESULT_OK && data != null && requestCode == 121) {
            // Inserted into the shared list at index 0; message 10 then redraws the adapter so the
            // new post shows on top.
            dynamicList.add(0, (DynamicBean) data.getSerializableExtra("dynamic"));
            handler.sendEmptyMessage(10);
        }
    }


    /**
     * Creates MainModel only on first use and signs the request with the user id alone. The
     * subscription is tied to the fragment through bindAutoDispose, and onComplete or onError both
     * end the pull-to-refresh and the loading dialog.
     */
    public final void loadHomeBanners() {
        if (mainModel == null) {
            mainModel = new MainModel();
        }
        BaseModel baseModel = new BaseModel();
        baseModel.setUserId(loginBean.getAppUser().getId());
        baseModel.setAppUserId(loginBean.getAppUser().getId());
        baseModel.setMobile(2);
        baseModel.setToken(loginBean.getAppUser().getToken());
        baseModel.setAppVersion(AppUtil.getVersionName(getActivity()));
        baseModel.setSign(SignUtil.sign(loginBean.getAppUser().getId()));
        baseModel.setSysNum("7");
        mainModel.getHomeBannerList(baseModel).compose(RxSchedulers.scheduler()).to(bindAutoDispose()).subscribe(new ResponseObserver<BaseObjectBean<List<BaseBean>>>() {

            @Override
            public void onSubscribe(Disposable disposable) {
                FgTakeDynamicNew.this.onNoData();
            }

            @Override
            public void onNext(BaseObjectBean<List<BaseBean>> result) {
                // Status 402 is handled as an expired token: a toast is shown and the host
                // activity is closed.
                if (result.getStatus() == 402) {
                    DialogUtils.showToast("token失效，请重新登录");
                    getActivity().finish();
                    return;
                }
                if (result == null || result.getData() == null) {
                    return;
                }
                // Stored before the adapter is built, so the click listener indexes the same list
                // whose converted copy is on screen; toBannerBeans keeps order, so positions line
                // up.
                bannerBeans = result.getData();
                HomeBannerAdapter adapter = new HomeBannerAdapter(getActivity(), toBannerBeans(result.getData()));
                homeBanner.setAdapter(adapter);
                homeBanner.start();
                homeBanner.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(Object data, int position) {
                        if (bannerBeans == null) {
                            return;
                        }
                        // A bannerType other than 2 or 4 matches no case, so the click is ignored.
                        int bannerType = bannerBeans.get(position).getBannerType();
                        switch (bannerType) {
                            //2=应用内网页 4=系统浏览器
                            case 2:
                                if (TextUtils.isEmpty(bannerBeans.get(position).getUrl())) {
                                    return;
                                }
                                Router.getInstance().build("/ui/WebActivity")
                                        .withString("title", bannerBeans.get(position).getTitle())
                                        .withString("web_url", bannerBeans.get(position).getUrl())
                                        .navigation();
                                break;
                            case 4:
                                // Like type 2, an empty url ignores the click.
                                if (TextUtils.isEmpty(bannerBeans.get(position).getUrl())) {
                                    return;
                                }
                                DialogUtils.log("====> on clik content");
                                // Type 4 hands the url to whichever app handles ACTION_VIEW, which
                                // leaves this app; with no such app the click does nothing.
                                Intent intent = new Intent();
                                intent.setAction(Intent.ACTION_VIEW);	//设置意图动作为打开url
                                Uri content_url = Uri.parse(bannerBeans.get(position).getUrl());
                                intent.setData(content_url);							//设置url数据到意图
                                try {
                                    startActivity(intent);			//调用系统的浏览器
                                } catch (ActivityNotFoundException e) {
                                    return;
                                }
                                break;
                        }
                    }
                });
            }

            @Override
            public void onComplete() {
                FgTakeDynamicNew.this.hideLoading();
            }

            @Override
            public void onError(Throwable e) {
                FgTakeDynamicNew.this.hideLoading();
            }
        });
    }

    /**
     * Requests page `page` with four items per page, signed over type together with the user id.
     * Every list load also reloads the banners.
     */
    public final void loadDynamics() {
        BaseModel baseModel = new BaseModel();
        baseModel.setUserId(loginBean.getAppUser().getId());
        baseModel.setType(type + "");
        baseModel.setMobile(2);
        baseModel.setAppVersion(AppUtil.getVersionName(getActivity()));
        baseModel.setPage(page);
        baseModel.setPageSize(4);
        baseModel.setCity(city);
        baseModel.setSortType(sortType);
        baseModel.setSign(SignUtil.sign(type + loginBean.getAppUser().getId()));
        baseModel.setToken(loginBean.getAppUser().getToken());
        baseModel.setTrendsOrCard(trendsOrCard);
        presenter.requestDynamicList(baseModel);
        loadHomeBanners();
    }

    public final void initBanner() {
        //初始化宽度
        //扣除间距
        int widthRatio = 351;
        int heightRatio = 80;
        // The banner width is the stored screen width (720 when none is saved) minus 24dp, and the
        // height keeps the 351:80 ratio. For example, a width of 720 with 24dp = 72px gives w =
        // 648 and h = 648*80/351 = 147 after integer division.
        int w = UserManager.getInt("boy_screenWidth", 720) - DensityUtil.dp2px(getActivity(), 24.0F);
        int h = w * heightRatio / widthRatio;
        homeBanner.setLayoutParams(new LinearLayout.LayoutParams(w, h));
        // Registered as a lifecycle observer so the banner's autoplay follows this fragment's
        // lifecycle.
        homeBanner.addBannerLifecycleObserver(this);//添加生命周期观察者
        homeBanner.setIndicatorGravity(IndicatorConfig.Direction.CENTER);
        homeBanner.setIndicator(new CircleIndicator(getActivity()));

    }

    @Override
    public int getLayoutId() {
        return R.layout.fg_riji_home_new;
    }

    /**
     * The order matters: dynamicList exists before its adapter, and presenter and loginBean are
     * set before loadDynamics, because every request reads the user id and token from loginBean.
     */
    @Override
    public void initView(View view) {
        initBanner();
        EventBus.getDefault().register(this);

        dynamicList = new ArrayList<>();
        presenter = new DynamicPresenter();
        presenter.attachView(this);
        loginBean = UserManager.getLoginBean();
        type = (loginBean.getAppUser().getSex() == 1) ? 2 : 1;

        // Only pull-to-refresh is offered here; no further pages are loaded by scrolling.
        refreshLayout.setEnableLoadMore(false);
        beanList = new ArrayList<>();
        scrollDynamicList  = new ArrayList<>();
        //五秒后重新排序
        handler.sendEmptyMessageDelayed(213, 5000L);
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        dynamicAdapter = new DynamicAdapter3(dynamicList);
        recyclerview.setAdapter(dynamicAdapter);
        dynamicAdapter.setData(dynamicList);

        //轮播适配器
        LinearLayoutManager layoutManager =  new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        autoRecyclerview.setLayoutManager(layoutManager);
        scrollAdapter = new ScrollDynamicAdapter(scrollDynamicList);
        autoRecyclerview.setAdapter(scrollAdapter);
        scrollAdapter.setData(scrollDynamicList);

        // Scrolling starts now, but looping is switched on only when message 20 delivers the
        // strip's data.
        autoRecyclerview.startScroll(20, false);
        loadDynamics();

        tv_btn_look.setOnClickListener(v->{
            // Each button that acts on the feed first passes checkWechatAuth and stops if it
            // returns false.
            if (!DialogHelper.getInstance().checkWechatAuth((BaseActivity) getActivity())) {
                return;
            }
            // Builds the same request as loadDynamics, but with 30 items and the chosen skill. The
            // loading dialog shown here is closed by hideLoading.
            DialogUtils.showLoading(getActivity(), "请稍等...");
            BaseModel baseModel = new BaseModel();
            baseModel.setUserId(loginBean.getAppUser().getId());
            baseModel.setType(type + "");
            baseModel.setMobile(2);
            baseModel.setAppVersion(AppUtil.getVersionName(getActivity()));
            baseModel.setPage(page);
            baseModel.setPageSize(30);
            baseModel.setCity(city);
            baseModel.setSortType(sortType);
            baseModel.setSign(SignUtil.sign(type + loginBean.getAppUser().getId()));
            baseModel.setToken(loginBean.getAppUser().getToken());
            baseModel.setTrendsOrCard(trendsOrCard);
            baseModel.setMakeFiendSkill(skillData);
            presenter.requestLookDynamicList(baseModel);
        });
        tv_btn_wite.setOnClickListener(v->{
            if (!DialogHelper.getInstance().checkWechatAuth((BaseActivity) getActivity())) {
                return;
            }
            // Request code 121 ties this launch to the branch in onActivityResult that puts the
            // new post first.
            startActivityForResult(new Intent(getActivity(), AddDynamicActivity.class), 121);
        });
        tvTopRight.setOnClickListener(v-> {

            // Reads VIP state from UserManager2, not from the loginBean field. State 1 gets the
            // membership prompt instead of the skill picker.
            if ((UserManager2.getInstance().getUserInfo().getAppUser().getVipState() == 1)) {
                DialogUtils.showConfirmDialog((BaseActivity) getActivity(), "温馨提示", "此功能目前只对会员开放，是否开通会员", "取消", "开通会员", null, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Router.getInstance().build("/ui/user/VipInfoActivity").navigation();
                    }
                });

                return;
            }
            // Passes the user's sex to the picker; request code 20 matches the skill branch in
            // onActivityResult.
            JinengOneActivity.startForResult(getActivity(), loginBean.getAppUser().getSex(), 20);
        });
        onclickView.setOnClickListener(v->{
            DialogHelper.getInstance().showTakePicDialog((BaseActivity) getActivity());
        });
    }

    /**
     * Copies nine fields from each item into a new BannerBean, keeping order and size; an empty
     * input gives an empty list.
     */
    public final List<BaseArrayBean.BannerBean> toBannerBeans(List<BaseBean> datas) {
        List<BaseArrayBean.BannerBean> result = new ArrayList<>();
        for (BaseBean baseBean: datas) {
            BaseArrayBean.BannerBean bannerBean = new BaseArrayBean.BannerBean();
            bannerBean.setContent(baseBean.getContent());
            bannerBean.setId(baseBean.getId());
            bannerBean.setImg(baseBean.getImg());
            bannerBean.setImgBucket(baseBean.getImgBucket());
            bannerBean.setImgKey(baseBean.getImgKey());
            bannerBean.setNoticeType(baseBean.getNoticeType());
            bannerBean.setNoticeUrl(baseBean.getNoticeUrl());
            bannerBean.setSysUserName(baseBean.getSysUserName());
            bannerBean.setUpdateTime(baseBean.getUpdateTime());
            result.add(bannerBean);
        }
        return result;
    }


    public void onLoadComplete() {

    }

    @Override
    public void onNoData() {
    }

    @Override
    public void onError(String message) {
    }

    @Override
    public void onBannerLoaded(BaseObjectBean<List<BaseArrayBean.BannerBean>> result) {
    }

    /**
     * A null tvTopRight means the views are not bound, so the result is dropped. Tag 19 fills the
     * scrolling strip. Tag 20 replaces the main list only when status is 200 and the data is
     * non-empty; otherwise, with status 200, the server message is shown as a toast.
     */
    @Override
    public void onDynamicListLoaded(BaseObjectBean<List<DynamicBean>> result) {
        if (tvTopRight == null) {
            return;
        }
        switch (result.getTag()) {
            case 19:
                scrollDynamicList = result.getData();
                handler.sendEmptyMessage(20);
                break;
            case 20:
                if (result.getStatus() == 200) {
                    if (result.getData() != null && result.getData().size() > 0) {
                        dynamicList.clear();
                        dynamicList.addAll(result.getData());
                        handler.sendEmptyMessage(10);
                    } else {
                        ToastUtils.s(getActivity(), result.getMsg());
                    }
                }
                break;
        }
    }

    @Override
    public void hideLoading() {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
        DialogUtils.dismissLoading();
    }

    @Override
    public void onDynamicLoaded(BaseObjectBean<DynamicBean> result) {
        // Tag 16 opens a chat with the user of the returned post; when the data is null, a toast
        // asks to try again.
        if (result.getTag() == 16) {
            if (result.getData() != null) {
                DynamicBean dynamic = result.getData();
                ChartActivity.start(getActivity(), dynamic.getUserId(), dynamic.getNick(), "0", "");
            } else {
                DialogUtils.showToast("没有瞄到哦，再瞄一次试试");
            }
        }

    }


    /**
     * Delivered on the main thread because of ThreadMode.MAIN; registration happens in initView.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        switch (event.getTagid()) {
            case 1661:
                event.getEventMsg();
                break;
        }
    }

    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 10:
                    // Drops any pending 10s, since one redraw covers all changes so far.
                    handler.removeMessages(10);
                    dynamicAdapter.notifyDataSetChanged();
                    break;
                case 20:
                    scrollAdapter.setData(scrollDynamicList);
                    autoRecyclerview.setLoopEnabled(true);
                    break;
                case 213:
                    loopPosition = 1;
                    BaseBeanComparator comparator = new BaseBeanComparator();
                    Collections.sort(beanList, comparator);
                    break;
            }
        }
    };

    /**
     * Reached through the listeners FgTakeDynamicNew_ViewBinding sets; it tells the two cards
     * apart by view id.
     */
    @OnClick({R.id.cv_new, R.id.cv_dog,})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.cv_new:
                startActivity(new Intent(requireContext(), DynamicListAllActivity.class));
                break;
            case R.id.cv_dog:
                DynamicListNewPersonActivity.start(requireContext());
                break;
        }
    }

}
