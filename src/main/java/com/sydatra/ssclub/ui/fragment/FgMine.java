/*
 * Shows the signed-in user's profile page and routes taps on its rows to other screens. The page
 * is drawn from loginBean, which initView and onStart read from UserManager. onResume and
 * pull-to-refresh call requestUserInfo. The reply reaches onLoginResult, which replaces loginBean,
 * saves it, may prompt about an incomplete card, redraws the views and updates the RongIM user.
 * initView also requests the diamond list once, and onListResult caches that list. Every tap
 * passes a login check, a WeChat auth check and a popup gate before it navigates.
 */
package com.sydatra.ssclub.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sydatra.ssclub.base.BaseActivity;
import com.sydatra.ssclub.bean.BaseBean;
import com.sydatra.ssclub.bean.BaseModel;
import com.sydatra.ssclub.bean.BaseObjectBean;
import com.sydatra.ssclub.bean.Global;
import com.sydatra.ssclub.bean.LoginBean;
import com.sydatra.ssclub.ui.activity.PlayDescActivity;
import com.sydatra.ssclub.ui.activity.dynamic.DynamicListActivity;
import com.sydatra.ssclub.ui.activity.setting.SettingActivity;
import com.sydatra.ssclub.ui.activity.user.AuthenticationActivity;
import com.sydatra.ssclub.ui.activity.user.MyContactActivity;
import com.sydatra.ssclub.ui.activity.user.MyPicActivity;
import com.sydatra.ssclub.ui.activity.user.MyVideoActivity;
import com.flyco.roundview.RoundRelativeLayout;
import com.flyco.roundview.RoundTextView;
import com.gb.ygbh.R;
import com.luck.picture.lib.tools.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.sunfusheng.GlideImageView;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

import unnamed.AlbumAdapter;
import unnamed.BaseMvpFragment;
import unnamed.CommonDialog;
import unnamed.DialogClickListener;
import unnamed.DialogHelper;
import unnamed.DialogViewHolder;
import unnamed.ImageLoader;
import unnamed.ImageLoader2;
import unnamed.RechargeCache;
import unnamed.RegisterPresenter;
import unnamed.RegisterView;
import unnamed.Router;
import unnamed.SignUtil;
import unnamed.UserManager;
import unnamed.UserManager2;
import unnamed.UserTagHelper;

/**
 * The fragment is the RegisterView for its own RegisterPresenter, so the presenter's results come
 * back through onLoginResult, onListResult and hideLoading. loginBean is the one piece of state
 * that the views and the click checks share.
 */
public class FgMine extends BaseMvpFragment<RegisterPresenter> implements RegisterView {
    public ImageView ivTopBack;
    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.iv_top_right_icon)
    public ImageView ivTopRight;
    @BindView(R.id.tv_top_title)
    public TextView tvTopTitle;
    @BindView(R.id.giv_user_header)
    public ImageFilterView givUserHeader;
    @BindView(R.id.tv_nick)
    public TextView tvNick;
    @BindView(R.id.tv_user_id)
    public TextView tvUserId;
    @BindView(R.id.tv_sign)
    public TextView tvSign;
    @BindView(R.id.ll_gender)
    public LinearLayout llGender;
    @BindView(R.id.iv_gender)
    public ImageView ivGender;
    @BindView(R.id.tv_age)
    public TextView tvAge;
    @BindView(R.id.tv_attr_mine)
    public TextView tvAttrMine;
    @BindView(R.id.tv_diamand_num)
    public TextView tvDiamandNum;

    @BindView(R.id.ll_mine_money)
    public LinearLayout llMineMoney;
    @BindView(R.id.tv_vip_stata)
    public TextView tvVipStata;
    @BindView(R.id.ll_mine_vip)
    public LinearLayout llMineVip;
    @BindView(R.id.ll_mine_card)
    public LinearLayout llMineCard;
    @BindView(R.id.ll_mine_renzheng)
    public LinearLayout llMineRenzheng;
    @BindView(R.id.iv_video_icon1)
    public GlideImageView ivVideoIcon1;
    @BindView(R.id.iv_play_icon_video)
    public ImageView ivPlayIconVideo;
    @BindView(R.id.rl_vido_tag)
    public RoundRelativeLayout rlVidoTag;
    @BindView(R.id.tv_video_tag1)
    public RoundTextView tvVideo1Tag;

    @BindView(R.id.cl_root)
    public ConstraintLayout clRoot;
    @BindView(R.id.cl_video_layout)
    public ConstraintLayout clVideoLayout;
    @BindView(R.id.rv_album)
    public RecyclerView rvAlbum;
    @BindView(R.id.iv_video_icon2)
    public GlideImageView ivVideoIcon2;
    @BindView(R.id.rrl_video_layout2)
    public RoundRelativeLayout rrlVideoLayout2;
    @BindView(R.id.tv_video_tag2)
    public RoundTextView tvVideo2Tag;

    @BindView(R.id.iv_video_icon3)
    public GlideImageView ivVideoIcon3;
    @BindView(R.id.rrl_video_layout3)
    public RoundRelativeLayout rrlVideoLayout3;
    @BindView(R.id.tv_video_tag3)
    public RoundTextView tvVideo3Tag;

    @BindView(R.id.cl_dynamic_list)
    public ConstraintLayout clDynamicList;
    @BindView(R.id.cl_gift_list)
    public ConstraintLayout clGiftList;
    @BindView(R.id.cl_group_list)
    public ConstraintLayout clGroupList;
    @BindView(R.id.cl_activity_list)
    public ConstraintLayout clActivityList;
    @BindView(R.id.cl_my_contact)
    public ConstraintLayout clMyContact;
    @BindView(R.id.tv_mydynameic_cunt)
    public TextView tvMydynameicCunt;
    @BindView(R.id.tv_myactivity_count)
    public TextView tvMyactivityCount;
    @BindView(R.id.tv_video_title)
    public TextView tvVideoTitle;
    @BindView(R.id.tv_voide_more)
    public TextView tvVoideMore;
    @BindView(R.id.iv_car_icon)
    public ImageView iv_car_icon;
    @BindView(R.id.tv_car_name)
    public TextView tv_car_name;
    @BindView(R.id.ll_car_layout)
    public LinearLayout ll_car_layout;
    @BindView(R.id.view_title_line)
    public View vTitleLine;

    @BindView(R.id.giv_mine_vip_banner)
    public GlideImageView givMineVipBanner;
    public AlbumAdapter albumAdapter;


    /**
     * Builds the fragment with the page type stored in its argument bundle under the key
     * "pageType".
     */
    public static FgMine newInstance(int pageType) {
        FgMine fragment = new FgMine();
        Bundle bundle = new Bundle();
        bundle.putInt("pageType", pageType);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Holds the current user's login data. It is set from UserManager in initView and onStart, and
     * from the server reply in onLoginResult. A null value means there is no login, so drawing and
     * requests stop, and most clicks send the user to the login screen.
     */
    public LoginBean loginBean;

    @Override
    public int getLayoutId() {
        return R.layout.fg_mine;
    }

    @Override
    public void initView(View view) {
        // The presenter is created and attached before any request, because requestUserInfo and
        // requestDiamondList both go through it.
        presenter = new RegisterPresenter();
        presenter.attachView(this);
        tvTopTitle.setText("");


        // The views are first drawn from the locally saved bean, so the page shows data before any
        // server reply arrives.
        loginBean = UserManager.getLoginBean();
        updateViews();
        // The VIP banner image loads only when a global config exists and its banner URL is
        // non-empty. Otherwise the banner keeps its layout default.
        if (Global.getGlobalConfig()!=null && !TextUtils.isEmpty(Global.getGlobalConfig().getVipBannerImg())) givMineVipBanner.load(Global.getGlobalConfig().getVipBannerImg());
        // Pulling to refresh only re-requests the user info. The spinner is stopped through
        // hideLoading or finishRefreshing.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                requestUserInfo();

            }
        });
        // The diamond list is requested once each time the view is created. Its reply is handled
        // in onListResult under tag 19.
        presenter.requestDiamondList();

        // Sets the page's top bar look: a transparent root, a white settings icon shown at the top
        // right, and the title divider hidden.
        clRoot.setBackgroundColor(getResources().getColor(R.color.color_trasparent00));
        ivTopRight.setImageResource(R.drawable.ic_settting_white);
        ivTopRight.setVisibility(View.VISIBLE);
        vTitleLine.setVisibility(View.GONE);
    }

    public final void requestUserInfo() {
        // This does nothing until a login bean exists. The reply is handled in onLoginResult.
        if (loginBean == null) return;
        // The request carries the user id, a sign that SignUtil computes from that same id, and
        // the token held in loginBean.
        BaseModel baseModel = new BaseModel();
        baseModel.setUserId(loginBean.getAppUser().getId());
        baseModel.setSign(SignUtil.sign(loginBean.getAppUser().getId()));
        baseModel.setToken(loginBean.getAppUser().getToken());
        presenter.requestUserInfo(baseModel);
    }

    /**
     * Taps are handled in a fixed order: first the login check, then the WeChat auth check, then
     * the popup gate, and only then the switch below. Any tap that fails a step is dropped at that
     * step.
     */
    @OnClick({R.id.iv_top_right_icon, R.id.giv_mine_vip_banner, R.id.giv_user_header, R.id.tv_more_info, R.id.ll_mine_money, R.id.tv_age, R.id.ll_mine_vip, R.id.ll_mine_card, R.id.ll_mine_renzheng, R.id.rl_vido_tag, R.id.cl_dynamic_list, R.id.cl_album, R.id.cl_gift_list, R.id.cl_group_list, R.id.cl_activity_list, R.id.cl_my_contact})
    public void onViewClicked(View view) {
        // The settings icon is the only id exempt from the login check. Every other id with no
        // loginBean shows an expired-login toast, opens the login route and returns.
        if (view.getId() == R.id.iv_top_right_icon) {
        } else {
            if (loginBean == null) {
                ToastUtils.s(getActivity(), "登录信息已过期，请重新登录");
                Router.getInstance().build("/ui/user/LoginNewActivity").navigation();
                return ;
            }
        }
        // This check runs for every id, the settings icon included. When it returns false, the tap
        // does nothing more.
        if (!DialogHelper.getInstance().checkWechatAuth((BaseActivity) getActivity())) return;
        // While the global config's isPopup equals 1, every tap ends at this dialog, and none of
        // the navigation below runs.
        if (Global.getGlobalConfig()!=null && Global.getGlobalConfig().getIsPopup() == 1) {
            DialogHelper.getInstance().showGirlPopDialog((BaseActivity) getActivity());
            return ;
        }
        // Some cases open screens through Router paths and others through explicit Intents. The
        // cases with no body take the tap without doing anything.
        Intent intent;
        switch (view.getId()) {
            case R.id.giv_mine_vip_banner:
                Router.getInstance().build("/ui/user/VipInfoActivity").navigation();
                break;
            case R.id.iv_top_right_icon:
                intent = new Intent(getActivity(), SettingActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_age:

                break;

            case R.id.ll_mine_money:
                Router.getInstance().build("/ui/user/MoneyPackageActivity").navigation();
                break;

            case R.id.ll_mine_vip:
                intent = new Intent(getActivity(), MyContactActivity.class);
                startActivity(intent);
                break;
            // The card row and the more-info link both open the same profile-edit route.
            case R.id.ll_mine_card:
            case R.id.tv_more_info:
                Router.getInstance().build("/ui/user/EditeMyInfoActivity").navigation();
                break;
            case R.id.ll_mine_renzheng:
                intent = new Intent(getActivity(), AuthenticationActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_vido_tag:
                intent = new Intent(getActivity(), MyVideoActivity.class);
                startActivity(intent);
                break;
            case R.id.cl_dynamic_list:
                // loginBean is non-null here, because only the settings icon skips the login check
                // at the top.
                DynamicListActivity.start(getActivity(), loginBean.getAppUser().getId());

                break;

            case R.id.cl_gift_list:
                Router.getInstance().build("/ui/user/GifListActivity").navigation();

                break;
            case R.id.cl_album:
                intent = new Intent(getActivity(), MyPicActivity.class);
                startActivity(intent);
                break;
            case R.id.cl_group_list:
                break;
            case R.id.cl_activity_list:
                break;
            case R.id.cl_my_contact:
                intent = new Intent(getActivity(), PlayDescActivity.class);
                startActivity(intent);
                break;
            case R.id.giv_user_header:
                break;
            default:
                break;
        }
    }


    @Override
    public void onError(String error) {

    }

    /**
     * Ends the pull-to-refresh animation. The null check covers a call that arrives while the
     * refresh layout is not bound.
     */
    @Override
    public void hideLoading() {
        if (refreshLayout != null){
            refreshLayout.finishRefresh();
        }
    }

    @Override
    public void showLoading() {

    }

    /**
     * Only a reply tagged 9 with non-null data is used, and only while the views are bound, which
     * tvTopTitle being non-null stands for. After the bean is stored, the steps run in order: card
     * dialog, view redraw, RongIM user update.
     */
    @Override
    public void onLoginResult(BaseObjectBean<LoginBean> result) {
        if (tvTopTitle == null || result == null || result.getTag() != 9 || result.getData() == null)
            return;
        this.loginBean = result.getData();
        // The returned token is overwritten with the locally stored "app_token" value, which falls
        // back to "1" when none is stored. The bean is saved only after this, so the saved copy
        // and the next requestUserInfo use the same token.
        this.loginBean.getAppUser().setToken(UserManager.get("app_token", "1").toString());
        UserManager.saveLoginBean(this.loginBean);
        showCardIncompleteDialog();
        updateViews();
        setRongUserInfo();
    }


    /**
     * Only a reply tagged 19 with status 200 and a non-null list is kept. It replaces
     * RechargeCache.diamondList and is stored under "app_zuanshi_list". Replies with any other tag
     * are ignored here.
     */
    @Override
    public void onListResult(BaseObjectBean<List<BaseBean>> result) {
        if (result == null || tvDiamandNum == null)
            return;
        if (result.getTag() == 19
            && result.getStatus() == 200) {
            List<BaseBean> datas = result.getData();
            if (datas != null) {
                RechargeCache.diamondList = datas;
                UserManager.putList("app_zuanshi_list", RechargeCache.diamondList);
            }
        }

    }

    /**
     * Does the same as hideLoading, so callers can stop the refresh spinner without going through
     * the presenter.
     */
    public void finishRefreshing() {
        if (refreshLayout != null){
            refreshLayout.finishRefresh();
        }
    }

    /**
     * Redraws every profile view from loginBean, and returns at once if loginBean is null. Each
     * call starts again from the current bean, so it can run both on the first draw and after
     * every server reply.
     */
    public final void updateViews() {
        if (loginBean == null) return;
        if (loginBean.getAppUser().getSex() == 1) {//如果是男性用户视频提示隐藏
            // Nothing in this method makes clVideoLayout visible again, so once it is hidden it
            // stays hidden for this view.
            clVideoLayout.setVisibility(View.GONE);
        }
        ImageLoader.Companion.load(loginBean.getAppUser().getUserheads(), givUserHeader);

        tvNick.setText(loginBean.getAppUser().getNick());
        tvDiamandNum.setText(loginBean.getAppUser().getDiamondNum() + "");
        // The ID and signature texts change only when a QR code object exists. Without one, they
        // keep whatever they showed before. An empty signature hides its row.
        if (loginBean.getUserQrCode() != null) {
            tvUserId.setText("项圈ID：" + loginBean.getUserQrCode().getCardId());
            if (TextUtils.isEmpty(loginBean.getUserQrCode().getSignature())) {
                tvSign.setVisibility(View.GONE);
            } else {
                tvSign.setVisibility(View.VISIBLE);
                tvSign.setText("签名：" + loginBean.getUserQrCode().getSignature());
            }
        }
        if (loginBean != null) {
            // The car row shows only when the bean's name is non-empty, with the brand image
            // loaded from getCarBrandImg.
            if (!TextUtils.isEmpty(loginBean.getName())) {
                ll_car_layout.setVisibility(View.VISIBLE);
                tv_car_name.setText(loginBean.getName());
                ImageLoader2.getInstance().loadImage(getActivity(), iv_car_icon, loginBean.getCarBrandImg());
            } else {
                ll_car_layout.setVisibility(View.GONE);
            }
            tvAge.setText(loginBean.getAppUser().getAge() + "");
            // A sex value of 2 gets the woman icon and background. Any other value, 1 included,
            // gets the man ones.
            if (loginBean.getAppUser().getSex() == 2) {
                ivGender.setImageResource(R.drawable.ic_woman);
                llGender.setBackgroundResource(R.drawable.shape_woman_bg);
            } else {
                ivGender.setImageResource(R.drawable.ic_man);
                llGender.setBackgroundResource(R.drawable.shape_man_bg);
            }

            // Both sides are upper-cased, so the match ignores case. A definition of "sado" or
            // "DOM" shows "S" with the S shape, and any other value shows "M".
            if (TextUtils.equals("Sado".toUpperCase(), loginBean.getUserDesc().definition.toUpperCase())
                || TextUtils.equals("Dom".toUpperCase(), loginBean.getUserDesc().definition.toUpperCase())) {
                tvAttrMine.setText("S");
                tvAttrMine.setBackgroundResource(R.drawable.rj_shape_attr_s);
            } else {
                tvAttrMine.setText("M");
                tvAttrMine.setBackgroundResource(R.drawable.rj_shape_main_round);
            }
        }

        // UserTagHelper draws the VIP label from the user's vipState and vipLv.
        UserTagHelper.setVipTag(loginBean.getAppUser().getVipState(), loginBean.getAppUser().getVipLv(), tvVipStata);

        if (loginBean.getAlbums() != null && !loginBean.getAlbums().isEmpty()) {
            rvAlbum.setVisibility(View.VISIBLE);
            // Every bind shows at most five album pictures; the first sets up a 5-column grid.
            // Later binds reuse this adapter.
            if (albumAdapter == null) {
                // For example, 8 albums give subList(0, 5), which is 5 items, and 3 albums give
                // all 3. The sublist is copied into a new ArrayList, so the clear() on a later
                // refresh does not remove items from loginBean's own album list.
                albumAdapter = new AlbumAdapter(requireContext(), new ArrayList<>(loginBean.getAlbums().subList(0, Math.min(5, loginBean.getAlbums().size()))));
                rvAlbum.setLayoutManager(new GridLayoutManager(requireContext(), 5));
                rvAlbum.setAdapter(albumAdapter);
            } else {
                // on refresh at most five album pictures are shown
                albumAdapter.getItems().clear();
                // For example, 7 albums add the first 5, and 4 albums add all 4. addAll copies the
                // references, so the adapter list stays separate from the bean's list.
                if (loginBean.getAlbums().size()>5) {
                    albumAdapter.getItems().addAll(loginBean.getAlbums().subList(0, 5));
                }else {
                    albumAdapter.getItems().addAll(loginBean.getAlbums());
                }
                albumAdapter.notifyDataSetChanged();
            }
        } else {
            rvAlbum.setVisibility(View.GONE);
        }
        // Sets the three video slots from the count. Null or empty shows the placeholder image,
        // hides the play icon, and hides slots 2 and 3. One video shows the fixed paid-photo image
        // with the play icon, slot 1 only. Two videos also show slot 2, and three or more show
        // slots 2 and 3. For example, 2 videos give slot 1 with its play icon plus slot 2, with
        // slot 3 hidden.
        if (loginBean.getUserVideos() != null){
            if (loginBean.getUserVideos().size()>0){
                if (loginBean.getUserVideos().size()>0){
                    ivVideoIcon1.setImageResource(R.mipmap.fufeizhaopian);
                    ivPlayIconVideo.setVisibility(View.VISIBLE);
                    rrlVideoLayout2.setVisibility(View.GONE);
                    rrlVideoLayout3.setVisibility(View.GONE);
                }
                if (loginBean.getUserVideos().size()>1){
                    rrlVideoLayout2.setVisibility(View.VISIBLE);
                    rrlVideoLayout3.setVisibility(View.GONE);
                }
                if (loginBean.getUserVideos().size()>2){
                    rrlVideoLayout3.setVisibility(View.VISIBLE);
                }
            }else {

                ivVideoIcon1.setImageResource(R.mipmap.no_pic_icon);
                ivPlayIconVideo.setVisibility(View.GONE);
                rrlVideoLayout2.setVisibility(View.GONE);
                rrlVideoLayout3.setVisibility(View.GONE);
            }
        }else {
            ivVideoIcon1.setImageResource(R.mipmap.no_pic_icon);
            ivPlayIconVideo.setVisibility(View.GONE);
            rrlVideoLayout2.setVisibility(View.GONE);
            rrlVideoLayout3.setVisibility(View.GONE);
        }
    }


    /**
     * Reads the user from UserManager2 instead of loginBean, and acts only when that bean, its app
     * user and its id are all non-null. It asks UserManager2 to fetch the user's info, then sets
     * RongIM's current user from the id, the nick and the avatar URI parsed from userheads.
     */
    public void setRongUserInfo(){
        LoginBean bean = UserManager2.getInstance().getUserInfo();
        if (bean != null && bean.getAppUser()!=null && bean.getAppUser().getId()!=null){
            UserManager2.fetchUserInfo(bean.getAppUser().getId(),null,true);
            RongIM.getInstance().setCurrentUserInfo(new UserInfo(bean.getAppUser().getId(),bean.getAppUser().getNick(), Uri.parse(bean.getAppUser().getUserheads())));
        }
    }

    /**
     * Every resume re-requests the user info, so changes made in the screens opened from this page
     * show up when the user returns.
     */
    @Override
    public void onResume() {
        super.onResume();
        requestUserInfo();
    }

    /**
     * onStart runs before onResume, so requestUserInfo sends the bean that was most recently read
     * from UserManager.
     */
    @Override
    public void onStart() {
        super.onStart();
        loginBean = UserManager.getLoginBean();
    }

    /**
     * Shows a prompt when the user has no QR code object or its image is empty. The button closes
     * the dialog and opens the card-info route with the user's id and a title. Because it is
     * called after every accepted user-info reply, the prompt can appear again on each resume
     * while the card stays incomplete.
     */
    public final void showCardIncompleteDialog() {
        if (loginBean == null) return;
        if (loginBean.getUserQrCode() == null || TextUtils.isEmpty(loginBean.getUserQrCode().getImg())) {
            DialogHelper.getInstance().showHtmlTipDialogWithClick((BaseActivity) getActivity(), "您的名片信息不完整，完善后可以更精准的为您推荐您心目中的Ta哦", "立即设置", new DialogClickListener() {
                @Override
                public void onClick(DialogViewHolder holder, View view, CommonDialog dialog) {
                    dialog.dismiss();
                    Router.getInstance().build("/ui/user/CardInfoByIdNewActivity")
                        .withString("targeId", loginBean.getAppUser().getId())
                        .withString("targeName", "我的名片")
                        .navigation();
                }
            });
        }
    }
}
