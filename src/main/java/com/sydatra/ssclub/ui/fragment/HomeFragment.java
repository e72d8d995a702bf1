/*
 * Builds the home screen: a status-bar-aware app bar, an image banner, a horizontal strip of
 * recommended users and a two-tab pager of child fragments. initView wires the views, attaches the
 * XZPresenter and asks it for the recommend list. Results come back through the XZView callbacks,
 * which branch on the result tag to fill the strip, build the banner or update the say-hello
 * state. That state is the text, the review state and the button background, and it is kept in
 * fields that showSayHelloDialog reads and that request 16 updates on success.
 */
package com.sydatra.ssclub.ui.fragment;

import android.animation.Animator;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.sydatra.ssclub.base.BaseActivity;
import com.sydatra.ssclub.bean.BaseArrayBean;
import com.sydatra.ssclub.bean.BaseBean;
import com.sydatra.ssclub.bean.BaseModel;
import com.sydatra.ssclub.bean.BaseObjectBean;
import com.sydatra.ssclub.bean.Global;
import com.sydatra.ssclub.bean.LoginBean;
import com.sydatra.ssclub.ui.activity.user.UserSeachActivity;
import com.sydatra.ssclub.ui.xiaozhong.XZFriends;
import com.flyco.tablayout.SlidingScaleTabLayout;
import com.gb.ygbh.R;
import com.google.android.material.appbar.AppBarLayout;
import com.luck.picture.lib.tools.ScreenUtils;
import com.youth.banner.Banner;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseListAdapter;
import unnamed.BaseMvpFragment;
import unnamed.CommonDialog;
import unnamed.DensityUtil;
import unnamed.DialogClickListener;
import unnamed.DialogHelper;
import unnamed.DialogUtils;
import unnamed.DialogViewHolder;
import unnamed.AnimUtil;
import unnamed.AppUtil;
import unnamed.HomeBannerAdapter;
import unnamed.RecommendAdapter;
import unnamed.Router;
import unnamed.SignUtil;
import unnamed.UserManager;
import unnamed.XZPresenter;
import unnamed.XZView;

public class HomeFragment extends BaseMvpFragment<XZPresenter> implements XZView {

    public static String currentAddress = "";
    @BindView(R.id.home_banner)
    Banner homeBanner;
    @BindView(R.id.tv_recomment_tag)
    TextView tvRecommentTag;
    @BindView(R.id.tv_home_sayhello)
    TextView tvHomeSayhello;
    @BindView(R.id.recycler_privnce_view)
    RecyclerView recyclerPrivnceView;
    @BindView(R.id.recycler_city_view)
    RecyclerView recyclerCityView;
    @BindView(R.id.ll_adress_layout_pop)
    LinearLayout llAdressLayoutPop;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.rcycler_horizontal)
    RecyclerView rcyclerHorizontal;
    @BindView(R.id.tab_layout)
    SlidingScaleTabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.v_adress_bg_c)
    View vAdressBgC;
    @BindView(R.id.ll_address_layout)
    LinearLayout llAddressLayout;
    @BindView(R.id.ll_search)
    LinearLayout ll_search;
    @BindView(R.id.tv_adress_friend)
    TextView tvAdressFriend;
    /**
     * Also handed to recommendAdapter in initView, so onListSuccess must change this list in place
     * (clear, addAll) rather than replace it, or the adapter would keep showing the old list.
     */
    private List<BaseBean> recommendList;
    private RecommendAdapter recommendAdapter;
    private List<BaseBean> bannerList;
    private String sayHelloContent = "";
    private String inputSayHelloContent = "";
    private LoginBean loginBean;
    private int authState = 0;//打招呼内容审核状态 2:审核未通过  3:审核中
    private FgFriendsData friendsRecommendFragment;
    private XZFriends nearbyFriendsFragment;
    private int pageIndex;

    /**
     * Puts type into the arguments Bundle under "pageType". Going through setArguments keeps the
     * value when the system re-creates the fragment.
     */
    public static HomeFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("pageType", type);
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fg_friends;
    }

    @Override
    public void initView(View view) {
        // The app bar's top margin is set to the status bar height, so its content starts below
        // the status bar rather than under it.
        int statusBarHeight = ScreenUtils.getStatusBarHeight(requireContext());
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) appbar.getLayoutParams();
        params.topMargin = statusBarHeight; // 添加 top 边距
        appbar.setLayoutParams(params);
        // The presenter is created and attached before loadRecommendList runs further down.
        // loginBean is also read here first, because the request fields below dereference it.
        presenter = new XZPresenter();
        ll_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UserSeachActivity.start(getActivity());
            }
        });

        presenter.attachView(this);
        loginBean = UserManager.getLoginBean();
        recommendList = new ArrayList();
        // The adapter gets recommendList itself rather than a copy, and later clicks index into
        // that same list by position.
        recommendAdapter = new RecommendAdapter((ArrayList<BaseBean>) recommendList);
        recommendAdapter.setData(recommendList);
        LinearLayoutManager horizontalLayoutManager = new LinearLayoutManager(getActivity());
        horizontalLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rcyclerHorizontal.setLayoutManager(horizontalLayoutManager);
        recyclerPrivnceView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerCityView.setLayoutManager(new LinearLayoutManager(getActivity()));
        rcyclerHorizontal.setAdapter(recommendAdapter);
        //创建Fragment数据
        List<Fragment> homeTabFragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();
        titles.add("推荐");
        titles.add("附近");

        // The tab order here must match the order of titles, because HomeTabAdapter looks up
        // fragments and titles by the same position.
        friendsRecommendFragment = FgFriendsData.newInstance(0);
        nearbyFriendsFragment = XZFriends.newInstance(2);
        homeTabFragments.add(friendsRecommendFragment);
        homeTabFragments.add(nearbyFriendsFragment);
        HomeTabAdapter homeTabAdapter = new HomeTabAdapter(getChildFragmentManager(), homeTabFragments, titles);
        //viewPager加载adapter
        viewPager.setAdapter(homeTabAdapter);
        // A limit of 2 covers both tabs, so switching between them does not tear down and rebuild
        // the other page's view.
        viewPager.setOffscreenPageLimit(2);
        //TabLayout加载adapter
        tabLayout.setViewPager(viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only the selected position is tracked. The scroll callbacks are left empty.
                pageIndex = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        setupBanner();
        recommendAdapter.setOnItemClickListener(new BaseListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // When checkWechatAuth returns false the click ends here and nothing is opened.
                if (!DialogHelper.getInstance().checkWechatAuth((BaseActivity) getActivity())) {
                    return;
                }
                Router.getInstance().build("/ui/user/OtherInfoActivity2")
                        .withString("targeId", recommendList.get(position).getUserId())
                        .navigation();
            }
        });
        // Request body: version name, mobile flag 2, a signature from SignUtil over the user id,
        // the user id and the token. The say-hello request in showSayHelloDialog builds the same
        // fields.
        BaseModel baseModel = new BaseModel();
        baseModel.setAppVersion(AppUtil.getVersionName(getActivity()));
        baseModel.setMobile(2);
        baseModel.setSign(SignUtil.sign(loginBean.getAppUser().getId()));
        baseModel.setUserId(loginBean.getAppUser().getId());
        baseModel.setToken(loginBean.getAppUser().getToken());

        presenter.loadRecommendList(baseModel);

    }

    /**
     * Pager adapter over two parallel lists passed in by initView. getCount uses only
     * fragments.size(), so titles needs at least as many entries or getPageTitle throws
     * IndexOutOfBoundsException.
     */
    public class HomeTabAdapter extends FragmentPagerAdapter {

        private List<Fragment> fragments;
        private List<String> titles;

        public HomeTabAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
            super(fm);
            this.fragments = fragments;
            this.titles = titles;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

    }

    //获取推荐列表及轮播图
    @Override
    public void onListSuccess(BaseObjectBean<List<BaseBean>> result) {

        // A null tvAdressFriend means the views are no longer bound, so late results are dropped
        // instead of touching views that are gone.
        if (result == null || tvAdressFriend == null) {
            return;
        }
        if (result.getStatus() == 200) {
            // A non-200 status only shows the server message. A 200 with a tag other than 10 or 11
            // is ignored.
            switch (result.getTag()) {
                case 10://推荐信息
                    // A null or empty list hides both the tag label and the strip instead of
                    // leaving an empty row on screen.
                    if (result.getData() != null && result.getData().size() > 0) {
                        tvRecommentTag.setVisibility(View.VISIBLE);
                        rcyclerHorizontal.setVisibility(View.VISIBLE);
                        recommendList.clear();
                        recommendList.addAll(result.getData());
                        recommendAdapter.notifyDataSetChanged();
                    } else {

                        tvRecommentTag.setVisibility(View.GONE);
                        rcyclerHorizontal.setVisibility(View.GONE);
                    }
                    break;
                case 11:
                    // Kept so the click listener can look items up by position. The banner adapter
                    // is built from the same list converted one to one in the same order, so
                    // position n in the banner is bannerList.get(n).
                    bannerList = result.getData();
                    HomeBannerAdapter bannerAdapter = new HomeBannerAdapter(getActivity(), convertToBannerBeans(result.getData()));
                    homeBanner.setAdapter(bannerAdapter);
                    homeBanner.start();
                    // The listener is replaced each time tag 11 arrives, and it reads whatever
                    // bannerList holds at click time.
                    homeBanner.setOnBannerListener(new OnBannerListener() {
                        @Override
                        public void OnBannerClick(Object data, int position) {
                            if (bannerList != null) {
                                switch (bannerList.get(position).getBannerType()) {
                                    // Type 2 opens the URL in the in-app web page. Type 4 hands it
                                    // to the system browser via ACTION_VIEW, and does nothing when
                                    // no app takes it. Both are skipped when the URL is empty. Any
                                    // other type does nothing.
                                    case 2: //应用内网页打开
                                        if (TextUtils.isEmpty(bannerList.get(position).getUrl())) {
                                            return;
                                        }
                                        Router.getInstance().build("/ui/WebActivity")
                                                .withString("title", bannerList.get(position).getTitle())
                                                .withString("web_url", bannerList.get(position).getUrl())
                                                .navigation();
                                        break;
                                    case 4://系统浏览器打开
                                        if (TextUtils.isEmpty(bannerList.get(position).getUrl())) {
                                            return;
                                        }
                                        DialogUtils.log("====> on clik content");
                                        Intent intent = new Intent();
                                        intent.setAction(Intent.ACTION_VIEW);
                                        Uri content_url = Uri.parse(bannerList.get(position).getUrl());
                                        intent.setData(content_url);
                                        try {
                                            startActivity(intent);
                                        } catch (ActivityNotFoundException e) {
                                            return;
                                        }
                                        break;
                                }
                            }
                        }
                    });
                    break;

            }
        }
        else
        {
            DialogUtils.showToast(result.getMsg());
        }
    }
    /**
     * Copies the listed fields from each BaseBean into a new BannerBean and keeps the input order,
     * so banner positions still match bannerList. An empty input gives an empty list.
     */
    private List<BaseArrayBean.BannerBean> convertToBannerBeans(List<BaseBean> baseBeans) {
        List<BaseArrayBean.BannerBean> bannerBeans = new ArrayList<>();
        for (BaseBean baseBean : baseBeans) {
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
            bannerBeans.add(bannerBean);
        }
        return bannerBeans;
    }
    //打招呼内容开关
    @Override
    public void onSuccess(BaseObjectBean<BaseBean> result) {

        // The null-view check works as in onListSuccess. Tag 17 loads the stored config, and tag
        // 16 is the reply to requestSayHello.
        if (tvAdressFriend == null || result == null) {
            return;
        }
        if (result != null) {
            switch (result.getTag()) {
                case 17://获取打招呼配置内容
                    if (result.getStatus() == 200) {
                        // A switch value of 1 selects the anniu_home background, and any other
                        // value selects anniu1_home. That is the same image tag 16 sets after it
                        // succeeds.
                        if (result.getData().getSayHelloSwitch() == 1) {
                            tvHomeSayhello.setBackgroundResource(R.mipmap.anniu_home);
                        } else {
                            tvHomeSayhello.setBackgroundResource(R.mipmap.anniu1_home);
                        }
                        sayHelloContent = result.getData().getSayHelloContent();
                        authState = result.getData().getAuthState();
                    }
                    break;
                case 16://开启打招呼服务
                    if (result.getStatus() == 200) {
                        // On success the text just submitted becomes the stored text, and
                        // authState 3 makes the next dialog show the under-review notice.
                        sayHelloContent = inputSayHelloContent;
                        authState = 3;
                        DialogUtils.showToast("开启成功");
                        tvHomeSayhello.setBackgroundResource(R.mipmap.anniu_home);
                    } else {
                        DialogUtils.showToast(result.getMsg());
                    }
                    break;
            }

        }

    }

    /**
     * Both gates run before the id switch. Without WeChat auth, or when the global config has
     * isPopup equal to 1, the click stops at the gate. An id with no case below, such as
     * tv_adress_friend, gets no further action.
     */
    @OnClick({R.id.v_adress_bg_c, R.id.tv_home_sayhello, R.id.tv_adress_friend})
    public void onViewClicked(View view) {
        if (!DialogHelper.getInstance().checkWechatAuth((BaseActivity) getActivity())) {
            return;
        }
        if (Global.getGlobalConfig() != null && Global.getGlobalConfig().getIsPopup() == 1) {
            DialogHelper.getInstance().showGirlPopDialog((BaseActivity) getActivity());
            return;
        }
        switch (view.getId()) {
            case R.id.v_adress_bg_c:
                hideAddressPop(llAdressLayoutPop);
                break;
            case R.id.tv_home_sayhello://一键打招呼
                AnimUtil.playClickAnim(tvHomeSayhello);
                showSayHelloDialog();
                break;
        }
    }


    /**
     * Runs a translate with the pair 0, -800 over 680, and only when it ends plays the reverse
     * pair through showAddressPop and hides llAddressLayout. The two steps are chained through
     * onAnimationEnd, so they play one after the other and do not overlap.
     */
    private void hideAddressPop(View v) {

        AnimUtil.translate(v, 680, 0, -800, new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                showAddressPop(llAdressLayoutPop);
                llAddressLayout.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
    }

    /**
     * Sizes the banner from the stored screen width, which defaults to 720 when unset, minus 24dp,
     * at a height-to-width ratio of 80:351. Example: if dp2px returns 72, the width is 720 - 72 =
     * 648 and the height is 648 * 80 / 351 = 147 after integer division. Multiplying before
     * dividing keeps the truncation down to that last step.
     */
    private void setupBanner() {
        int screenWidth = UserManager.getInt("boy_screenWidth", 720);
        int imgWidth = screenWidth - DensityUtil.dp2px(getActivity(), 24);
        int imgHeight = imgWidth * 80 / 351;
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) homeBanner.getLayoutParams();
        layoutParams.width = imgWidth;
        layoutParams.height = imgHeight;
        homeBanner.setLayoutParams(layoutParams);
        // Ties the banner to this fragment's lifecycle, and sets a centred circle indicator.
        homeBanner.addBannerLifecycleObserver(this);
        homeBanner.setIndicatorGravity(IndicatorConfig.Direction.CENTER);

        homeBanner.setIndicator(new CircleIndicator(getActivity()));
    }

    /**
     * Passing null as the listener means nothing runs when this animation ends.
     */
    private void showAddressPop(View v) {

        AnimUtil.translate(v, 680, -800, 0, null);
    }

    /**
     * The notice text comes from authState: 2 gives the rejected notice, 3 the under-review
     * notice, and 1 or any other value leaves it empty. The stored sayHelloContent is passed as
     * well, so the dialog can show it.
     */
    private void showSayHelloDialog() {
        String content = "";
        switch (authState) {
            case 1:
                content = "";
                break;
            case 2:
                content = "您的内容审核未通过，请更改后重新提交。";
                break;
            case 3:
                content = "内容审核中,通过后自动开启。";
                break;
        }

        DialogHelper.getInstance().showOpenSayHelloDialog((BaseActivity) getActivity(), content, sayHelloContent, new DialogClickListener() {
            @Override
            public void onClick(DialogViewHolder holder, View view, CommonDialog dialog) {
                switch (view.getId()) {
                    case R.id.iv_dialog_close:
                        dialog.dismiss();
                        break;
                    case R.id.btn_dialog_sure:
                        EditText editText = holder.getView(R.id.tv_dialog_content);
                        // Empty input shows a toast and returns, leaving the dialog open so the
                        // user can fix it.
                        if (TextUtils.isEmpty(editText.getText())) {
                            DialogUtils.showToast("内容不能为空");
                            return;
                        } else {
                            // The text is saved before sending, because a successful tag 16 reply
                            // copies inputSayHelloContent into sayHelloContent.
                            inputSayHelloContent = editText.getText().toString();
                            BaseModel baseModel = new BaseModel();
                            baseModel.setUserId(loginBean.getAppUser().getId());
                            baseModel.setAppVersion(AppUtil.getVersionName(getActivity()));
                            baseModel.setToken(loginBean.getAppUser().getToken());
                            baseModel.setSayHelloContent(inputSayHelloContent);
                            baseModel.setSign(SignUtil.sign(loginBean.getAppUser().getId()));
                            baseModel.setMobile(2);
                            presenter.requestSayHello(baseModel);
                            // The dialog is dismissed right after the request is sent. The outcome
                            // shows up later as a toast from onSuccess tag 16.
                            dialog.dismiss();
                        }
                        break;
                }
            }
        });
    }

    /**
     * The loading and error callbacks of XZView take no action in this fragment.
     */
    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void onError(String error) {

    }

}
