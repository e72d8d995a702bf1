/*
 * Wires the views of the inflated layout into the fields of FgMine and routes taps on fourteen of
 * those views to FgMine.onViewClicked. The constructor looks each view up by resource id inside
 * the given source view through ViewFinder, passing a string that names the field or method the
 * view is for. Views that only feed a field are found and cast in one call. Views that also take
 * clicks are found first, then cast, and are kept in this binding's own fields so that unbind can
 * later clear their listeners. FgMine has no hand in the lookups; it only receives the field
 * values and the click callbacks.
 */
package com.sydatra.ssclub.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.flyco.roundview.RoundRelativeLayout;
import com.flyco.roundview.RoundTextView;
import com.gb.ygbh.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sunfusheng.GlideImageView;

import unnamed.ClickListener;
import unnamed.ViewFinder;

public class FgMine_ViewBinding implements Unbinder {
    /**
     * Holds the views that got a click listener in the constructor. The fields are public but only
     * the constructor fills them, and unbind reads all fourteen of them.
     */
    public View topRightIconView;
    public View vipView;
    public View renzhengView;
    public View cardView;
    public View moneyView;
    public View vidoTagView;
    public View dynamicListView;
    public View activityListView;
    public View giftListView;
    public View groupListView;
    public View myContactView;
    public View vipBannerView;
    public View albumView;
    public View moreInfoView;

    /**
     * Runs every lookup at construction, so the layout must already be inflated into source. Each
     * call names a specific id, so a layout missing one of these ids cannot be bound by this
     * class.
     */
    public FgMine_ViewBinding(final FgMine target, View source) {
        target.ivTopBack = ViewFinder.findRequiredViewAsType(source, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
        target.tvTopTitle = ViewFinder.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
        // A view that is both a field and a click target is found as a plain View, then cast into
        // the typed fragment field. The fragment field, topRightIconView and the listener
        // therefore all refer to the same instance.
        View view = ViewFinder.findRequiredView(source, R.id.iv_top_right_icon, "field 'ivTopRight' and method 'onViewClicked'");
        target.ivTopRight = ViewFinder.castView(view, R.id.iv_top_right_icon, "field 'ivTopRight'", ImageView.class);
        topRightIconView = view;
        // Each listener passes the tapped view on unchanged. All fourteen share the one method, so
        // FgMine.onViewClicked must tell the targets apart from the view it receives.
        view.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View val) {
                target.onViewClicked(val);
            }
        });
        // Stored as a plain View with no cast, so any view type under this id is accepted.
        target.vTitleLine = ViewFinder.findRequiredView(source, R.id.v_title_line, "field 'vTitleLine'");
        target.givUserHeader = ViewFinder.findRequiredViewAsType(source, R.id.giv_user_header, "field 'givUserHeader'", ImageFilterView.class);
        target.tvNick = ViewFinder.findRequiredViewAsType(source, R.id.tv_nick, "field 'tvNick'", TextView.class);
        target.tvUserId = ViewFinder.findRequiredViewAsType(source, R.id.tv_user_id, "field 'tvUserId'", TextView.class);
        View view2 = ViewFinder.findRequiredView(source, R.id.ll_mine_vip, "field 'llMineVip' and method 'onViewClicked'");
        target.llMineVip = ViewFinder.castView(view2, R.id.ll_mine_vip, "field 'llMineVip'", LinearLayout.class);
        vipView = view2;
        view2.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View val) {
                target.onViewClicked(val);
            }
        });
        View view3 = ViewFinder.findRequiredView(source, R.id.ll_mine_renzheng, "field 'llMineRenzheng' and method 'onViewClicked'");
        target.llMineRenzheng = ViewFinder.castView(view3, R.id.ll_mine_renzheng, "field 'llMineRenzheng'", LinearLayout.class);
        renzhengView = view3;
        view3.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View val) {
                target.onViewClicked(val);
            }
        });
        View view4 = ViewFinder.findRequiredView(source, R.id.ll_mine_card, "field 'llMineCard' and method 'onViewClicked'");
        target.llMineCard = ViewFinder.castView(view4, R.id.ll_mine_card, "field 'llMineCard'", LinearLayout.class);
        cardView = view4;
        view4.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View val) {
                target.onViewClicked(val);
            }
        });
        View view5 = ViewFinder.findRequiredView(source, R.id.ll_mine_money, "field 'llMineMoney' and method 'onViewClicked'");
        target.llMineMoney = ViewFinder.castView(view5, R.id.ll_mine_money, "field 'llMineMoney'", LinearLayout.class);
        moneyView = view5;
        view5.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View val) {
                target.onViewClicked(val);
            }
        });
        // Bound as a field only, with no listener, so taps on this text are not routed through
        // this class.
        target.tvVoideMore = ViewFinder.findRequiredViewAsType(source, R.id.tv_voide_more, "field 'tvVoideMore'", TextView.class);
        View view6 = ViewFinder.findRequiredView(source, R.id.rl_vido_tag, "field 'rlVidoTag' and method 'onViewClicked'");
        target.rlVidoTag = ViewFinder.castView(view6, R.id.rl_vido_tag, "field 'rlVidoTag'", RoundRelativeLayout.class);
        vidoTagView = view6;
        view6.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View val) {
                target.onViewClicked(val);
            }
        });
        // The count label is bound separately from its clickable container below. The fragment can
        // then set the text while the container alone takes the tap.
        target.tvMydynameicCunt = ViewFinder.findRequiredViewAsType(source, R.id.tv_mydynameic_cunt, "field 'tvMydynameicCunt'", TextView.class);
        View view7 = ViewFinder.findRequiredView(source, R.id.cl_dynamic_list, "field 'clDynamicList' and method 'onViewClicked'");
        target.clDynamicList = ViewFinder.castView(view7, R.id.cl_dynamic_list, "field 'clDynamicList'", ConstraintLayout.class);
        dynamicListView = view7;
        view7.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View val) {
                target.onViewClicked(val);
            }
        });
        target.tvMyactivityCount = ViewFinder.findRequiredViewAsType(source, R.id.tv_myactivity_count, "field 'tvMyactivityCount'", TextView.class);
        View view8 = ViewFinder.findRequiredView(source, R.id.cl_activity_list, "field 'clActivityList' and method 'onViewClicked'");
        target.clActivityList = ViewFinder.castView(view8, R.id.cl_activity_list, "field 'clActivityList'", ConstraintLayout.class);
        activityListView = view8;
        view8.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View val) {
                target.onViewClicked(val);
            }
        });
        target.tvDiamandNum = ViewFinder.findRequiredViewAsType(source, R.id.tv_diamand_num, "field 'tvDiamandNum'", TextView.class);
        View view9 = ViewFinder.findRequiredView(source, R.id.cl_gift_list, "field 'clGiftList' and method 'onViewClicked'");
        target.clGiftList = ViewFinder.castView(view9, R.id.cl_gift_list, "field 'clGiftList'", ConstraintLayout.class);
        giftListView = view9;
        view9.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View val) {
                target.onViewClicked(val);
            }
        });
        View view10 = ViewFinder.findRequiredView(source, R.id.cl_group_list, "field 'clGroupList' and method 'onViewClicked'");
        target.clGroupList = ViewFinder.castView(view10, R.id.cl_group_list, "field 'clGroupList'", ConstraintLayout.class);
        groupListView = view10;
        view10.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View val) {
                target.onViewClicked(val);
            }
        });
        // The video preview views from here through ivPlayIconVideo are plain fields with no
        // listeners. Only the surrounding rlVidoTag container, bound above, takes taps.
        target.ivVideoIcon1 = ViewFinder.findRequiredViewAsType(source, R.id.iv_video_icon1, "field 'ivVideoIcon1'", GlideImageView.class);
        target.tvVideo1Tag = ViewFinder.findRequiredViewAsType(source, R.id.tv_video1_tag, "field 'tvVideo1Tag'", RoundTextView.class);
        target.ivVideoIcon2 = ViewFinder.findRequiredViewAsType(source, R.id.iv_video_icon2, "field 'ivVideoIcon2'", GlideImageView.class);
        target.tvVideo2Tag = ViewFinder.findRequiredViewAsType(source, R.id.tv_video2_tag, "field 'tvVideo2Tag'", RoundTextView.class);
        target.rrlVideoLayout2 = ViewFinder.findRequiredViewAsType(source, R.id.rrl_video_layout2, "field 'rrlVideoLayout2'", RoundRelativeLayout.class);
        target.tvVideoTitle = ViewFinder.findRequiredViewAsType(source, R.id.tv_video_title, "field 'tvVideoTitle'", TextView.class);
        target.tvVipStata = ViewFinder.findRequiredViewAsType(source, R.id.tv_vip_stata, "field 'tvVipStata'", TextView.class);
        target.ivVideoIcon3 = ViewFinder.findRequiredViewAsType(source, R.id.iv_video_icon3, "field 'ivVideoIcon3'", GlideImageView.class);
        target.tvVideo3Tag = ViewFinder.findRequiredViewAsType(source, R.id.tv_video3_tag, "field 'tvVideo3Tag'", RoundTextView.class);
        target.rrlVideoLayout3 = ViewFinder.findRequiredViewAsType(source, R.id.rrl_video_layout3, "field 'rrlVideoLayout3'", RoundRelativeLayout.class);
        target.clVideoLayout = ViewFinder.findRequiredViewAsType(source, R.id.cl_video_layout, "field 'clVideoLayout'", ConstraintLayout.class);
        target.ivPlayIconVideo = ViewFinder.findRequiredViewAsType(source, R.id.iv_play_icon_video, "field 'ivPlayIconVideo'", ImageView.class);
        View view11 = ViewFinder.findRequiredView(source, R.id.cl_my_contact, "field 'clMyContact' and method 'onViewClicked'");
        target.clMyContact = ViewFinder.castView(view11, R.id.cl_my_contact, "field 'clMyContact'", ConstraintLayout.class);
        myContactView = view11;
        view11.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View val) {
                target.onViewClicked(val);
            }
        });
        // The VIP banner is cast to GlideImageView and is both a field and a click target, so it
        // is also held in vipBannerView.
        View view12 = ViewFinder.findRequiredView(source, R.id.giv_mine_vip_banner, "field 'givMineVipBanner' and method 'onViewClicked'");
        target.givMineVipBanner = ViewFinder.castView(view12, R.id.giv_mine_vip_banner, "field 'givMineVipBanner'", GlideImageView.class);
        vipBannerView = view12;
        view12.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View val) {
                target.onViewClicked(val);
            }
        });
        // The refresh, car, title-root and profile views below are fields only and get no
        // listener.
        target.refreshLayout = ViewFinder.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        // The field name and the resource id differ here: ll_car_layout is bound from
        // R.id.ll_other_car_layout, so search by the id when tracing the layout.
        target.ll_car_layout = ViewFinder.findRequiredViewAsType(source, R.id.ll_other_car_layout, "field 'll_car_layout'", LinearLayout.class);
        target.iv_car_icon = ViewFinder.findRequiredViewAsType(source, R.id.iv_car_icon, "field 'iv_car_icon'", ImageView.class);
        target.tv_car_name = ViewFinder.findRequiredViewAsType(source, R.id.tv_car_name, "field 'tv_car_name'", TextView.class);
        target.clRoot = ViewFinder.findRequiredViewAsType(source, R.id.cl_title_root, "field 'clRoot'", ConstraintLayout.class);

        target.rvAlbum = ViewFinder.findRequiredViewAsType(source, R.id.rv_album, "field 'rvAlbum'", RecyclerView.class);
        target.tvSign = ViewFinder.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", TextView.class);
        target.llGender = ViewFinder.findRequiredViewAsType(source, R.id.ll_gender, "field 'llGender'", LinearLayout.class);
        target.ivGender = ViewFinder.findRequiredViewAsType(source, R.id.iv_gender, "field 'ivGender'", ImageView.class);
        target.tvAge = ViewFinder.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
        target.tvAttrMine = ViewFinder.findRequiredViewAsType(source, R.id.tv_attr_mine, "field 'tvAttrMine'", TextView.class);

        // FgMine has no field for the album area or the more-info text. These two views are found
        // only to attach a listener, with no cast, and are kept solely for unbind.
        albumView = ViewFinder.findRequiredView(source, R.id.cl_album, "method 'onViewClicked'");
        albumView.setOnClickListener(new ClickListener() {
                    @Override
                    public void doClick(View val) {
                        target.onViewClicked(val);
                    }
                });
        moreInfoView = ViewFinder.findRequiredView(source, R.id.tv_more_info, "method 'onViewClicked'");
        moreInfoView.setOnClickListener(new ClickListener() {
                    @Override
                    public void doClick(View val) {
                        target.onViewClicked(val);
                    }
                });
    }

    @Override
    public void unbind() {
        // Builds an array of the fourteen held views and sets each listener to null. The fragment
        // fields filled by the constructor are not reset here.
        for (View view : new View[]{topRightIconView, vipView, renzhengView, cardView, moneyView, vidoTagView, dynamicListView,
                activityListView, giftListView, groupListView, myContactView, vipBannerView, albumView, moreInfoView}) {
            view.setOnClickListener(null);
        }
    }
}
