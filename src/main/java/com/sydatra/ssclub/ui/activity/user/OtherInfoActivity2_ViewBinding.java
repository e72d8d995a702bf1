/*
 * Binds OtherInfoActivity2's profile screen: a scroll view, refresh layout, title bar, banner,
 * avatar, profile text fields, label views and an info list. It also wires six clickable views
 * whose clicks all go to the activity's onViewClicked(View). The constructor looks up each id
 * under source, casts it to the field's declared type and assigns it into the target. For the six
 * clickable views it also keeps the view, so unbind can remove the listener. unbind clears each of
 * the 34 assigned fields, detaches the six listeners and rejects a second call.
 */
package com.sydatra.ssclub.ui.activity.user;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.sydatra.ssclub.view.NoScrollView;
import com.gb.ygbh.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import unnamed.ClickListener;
import unnamed.ViewFinder;

public class OtherInfoActivity2_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind and is null afterwards; unbind uses that null to refuse a
     * repeat call.
     */
    public OtherInfoActivity2 target;

    /**
     * One reference per view that received a listener; they exist only so unbind can call
     * setOnClickListener(null) on them.
     */
    public View ivFollowView;
    public View llSayHelloView;
    public View llCheckWxView;
    public View llCheckChartView;
    public View ivBackView;
    public View cvDynamicView;

    public OtherInfoActivity2_ViewBinding(final OtherInfoActivity2 target, View source) {
        this.target = target;

        View view;
        // Views that need no listener are found and cast in one call and written straight into the
        // target's field.
        target.scrollView = ViewFinder.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NoScrollView.class);
        target.refreshLayout = ViewFinder.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.tvOtherinfoTitle = ViewFinder.findRequiredViewAsType(source, R.id.tv_otherinfo_title, "field 'tvOtherinfoTitle'", TextView.class);

        // A clickable view that also backs a field is looked up once, cast into the field and kept
        // in the matching *View member, then given a listener.
        view = ViewFinder.findRequiredView(source, R.id.iv_follow, "field 'ivFollow' and method 'onViewClicked'");
        target.ivFollow = ViewFinder.castView(view, R.id.iv_follow, "field 'ivFollow'", ImageView.class);
        ivFollowView = view;
        // The anonymous listener captures target, so every click reaches the same activity
        // instance until unbind removes the listener.
        view.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onViewClicked(clickView);
            }
        });

        // btnLookGroup is a Button, but this binding attaches no listener to it, so its taps are
        // not routed through onViewClicked here.
        target.clTitleLayout = ViewFinder.findRequiredViewAsType(source, R.id.cl_title_layout, "field 'clTitleLayout'", ConstraintLayout.class);
        target.btnLookGroup = ViewFinder.findRequiredViewAsType(source, R.id.btn_look_group, "field 'btnLookGroup'", Button.class);

        // ll_say_hello, ll_check_wx and ll_check_chart share one handler with the other clickable
        // views, so any difference in behaviour must come from the view passed in.
        view = ViewFinder.findRequiredView(source, R.id.ll_say_hello, "field 'llSayHello' and method 'onViewClicked'");
        target.llSayHello = ViewFinder.castView(view, R.id.ll_say_hello, "field 'llSayHello'", LinearLayout.class);
        llSayHelloView = view;
        view.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onViewClicked(clickView);
            }
        });

        view = ViewFinder.findRequiredView(source, R.id.ll_check_wx, "field 'llCheckWx' and method 'onViewClicked'");
        target.llCheckWx = ViewFinder.castView(view, R.id.ll_check_wx, "field 'llCheckWx'", LinearLayout.class);
        llCheckWxView = view;
        view.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onViewClicked(clickView);
            }
        });
        target.ivAddFriendIcon = ViewFinder.findRequiredViewAsType(source, R.id.iv_add_friend_icon, "field 'ivAddFriendIcon'", ImageView.class);

        view = ViewFinder.findRequiredView(source, R.id.ll_check_chart, "field 'llCheckChart' and method 'onViewClicked'");
        target.llCheckChart = ViewFinder.castView(view, R.id.ll_check_chart, "field 'llCheckChart'", LinearLayout.class);
        llCheckChartView = view;
        view.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onViewClicked(clickView);
            }
        });

        target.llOtherTag = ViewFinder.findRequiredViewAsType(source, R.id.ll_other_tag, "field 'llOtherTag'", LinearLayout.class);

        // The back icon on this screen is iv_back, and it goes through the same
        // onViewClicked(View) as the other five clickable views.
        view = ViewFinder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = ViewFinder.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        view.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onViewClicked(clickView);
            }
        });

        // vTopTitleTag is stored as a plain View, so no cast is made for it.
        target.vTopTitleTag = ViewFinder.findRequiredView(source, R.id.v_top_title_tag, "field 'vTopTitleTag'");
        target.homeBanner = ViewFinder.findRequiredViewAsType(source, R.id.home_banner, "field 'homeBanner'", Banner.class);
        // ivAvatar is an ImageFilterView from ConstraintLayout's utils package, which extends
        // ImageView.
        target.ivAvatar = ViewFinder.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageFilterView.class);
        target.tvName2 = ViewFinder.findRequiredViewAsType(source, R.id.tv_name2, "field 'tvName2'", TextView.class);
        target.ivGender = ViewFinder.findRequiredViewAsType(source, R.id.iv_gender, "field 'ivGender'", ImageView.class);
        target.tvAge = ViewFinder.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
        target.tvOnline = ViewFinder.findRequiredViewAsType(source, R.id.tv_online, "field 'tvOnline'", TextView.class);
        target.tvDistance = ViewFinder.findRequiredViewAsType(source, R.id.tv_distance, "field 'tvDistance'", TextView.class);
        target.ivReal = ViewFinder.findRequiredViewAsType(source, R.id.iv_real, "field 'ivReal'", TextView.class);
        target.tvId = ViewFinder.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
        target.ivCarIcon = ViewFinder.findRequiredViewAsType(source, R.id.iv_car_icon, "field 'ivCarIcon'", ImageView.class);
        target.tvCarName = ViewFinder.findRequiredViewAsType(source, R.id.tv_car_name, "field 'tvCarName'", TextView.class);
        target.tvJob = ViewFinder.findRequiredViewAsType(source, R.id.tv_job, "field 'tvJob'", TextView.class);
        target.tvHobby = ViewFinder.findRequiredViewAsType(source, R.id.tv_hobby, "field 'tvHobby'", TextView.class);
        target.tvAppointment = ViewFinder.findRequiredViewAsType(source, R.id.tv_appointment, "field 'tvAppointment'", TextView.class);
        target.tvDeclaration = ViewFinder.findRequiredViewAsType(source, R.id.tv_declaration, "field 'tvDeclaration'", TextView.class);
        target.llOtherCarLayout = ViewFinder.findRequiredViewAsType(source, R.id.ll_other_car_layout, "field 'llOtherCarLayout'", LinearLayout.class);
        target.tvLabelTitle = ViewFinder.findRequiredViewAsType(source, R.id.tv_label_title, "field 'tvLabelTitle'", TextView.class);
        target.tvLabel = ViewFinder.findRequiredViewAsType(source, R.id.tv_label, "field 'tvLabel'", TextView.class);
        // rvInfo is the only RecyclerView here; the binding sets neither its adapter nor its
        // layout manager.
        target.rvInfo = ViewFinder.findRequiredViewAsType(source, R.id.rv_info, "field 'rvInfo'", RecyclerView.class);
        target.llGender = ViewFinder.findRequiredViewAsType(source, R.id.ll_gender, "field 'llGender'", LinearLayout.class);
        // spaceOption is an android.widget.Space, a view that only takes up room in the layout.
        target.spaceOption = ViewFinder.findRequiredViewAsType(source, R.id.space_option, "field 'spaceOption'", Space.class);

        // cv_dynamic gets only a listener; with no field for it, cvDynamicView is the binding's
        // only handle on it.
        view = ViewFinder.findRequiredView(source, R.id.cv_dynamic, "method 'onViewClicked'");
        cvDynamicView = view;
        view.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onViewClicked(clickView);
            }
        });
    }

    @Override
    public void unbind() {
        OtherInfoActivity2 target = this.target;
        // Throws on a second call because target was nulled the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Fields are cleared through a local copy of target after the member was nulled, so the
        // check above already treats the binding as released.
        target.scrollView = null;
        target.refreshLayout = null;
        target.tvOtherinfoTitle = null;
        target.ivFollow = null;
        target.clTitleLayout = null;
        target.btnLookGroup = null;
        target.llSayHello = null;
        target.llCheckWx = null;
        target.ivAddFriendIcon = null;
        target.llCheckChart = null;
        target.llOtherTag = null;
        target.ivBack = null;
        target.vTopTitleTag = null;
        target.homeBanner = null;
        target.ivAvatar = null;
        target.tvName2 = null;
        target.ivGender = null;
        target.tvAge = null;
        target.tvOnline = null;
        target.tvDistance = null;
        target.ivReal = null;
        target.tvId = null;
        target.ivCarIcon = null;
        target.tvCarName = null;
        target.tvJob = null;
        target.tvHobby = null;
        target.tvAppointment = null;
        target.tvDeclaration = null;
        target.llOtherCarLayout = null;
        target.tvLabelTitle = null;
        target.tvLabel = null;
        target.rvInfo = null;
        target.llGender = null;
        target.spaceOption = null;

        // Detaching the six listeners drops each view's reference to the captured activity, and
        // the stored views are then nulled too.
        ivFollowView.setOnClickListener(null);
        ivFollowView = null;
        llSayHelloView.setOnClickListener(null);
        llSayHelloView = null;
        llCheckWxView.setOnClickListener(null);
        llCheckWxView = null;
        llCheckChartView.setOnClickListener(null);
        llCheckChartView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        cvDynamicView.setOnClickListener(null);
        cvDynamicView = null;
    }
}
