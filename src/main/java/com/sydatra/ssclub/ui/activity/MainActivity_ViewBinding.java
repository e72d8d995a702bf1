/*
 * Fills MainActivity's view fields from the inflated source view and wires two views, the floating
 * voice button and the voice play button, to the activity's onViewClicked. Both listeners pass the
 * clicked view, so that one handler tells the two apart by the view it receives. unbind reverses
 * this: it clears the target, nulls every field set here and detaches the two listeners through
 * the views this object kept.
 */
package com.sydatra.ssclub.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.gb.ygbh.R;
import com.moos.library.HorizontalProgressView;
import com.sunfusheng.GlideImageView;
import com.sydatra.ssclub.view.AttachButton;
import com.sydatra.ssclub.view.UnScrollableViewPager;

import pl.droidsonroids.gif.GifImageView;

import unnamed.ClickListener;
import unnamed.ViewFinder;

public class MainActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; null once unbind has run, which is how a second unbind is
     * detected.
     */
    public MainActivity target;

    /**
     * The views passed to castView for abtnPlayVoice and ivVoicePlayBtn, kept here so unbind can
     * remove their listeners after the matching target fields are nulled.
     */
    public View abtnPlayVoiceView;
    public View ivVoicePlayBtnView;

    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;

        View view;
        // Views that only need a lookup use findRequiredViewAsType; the two clickable ones are
        // first found as plain Views so the same reference can take the listener and be cast into
        // the field.
        target.bottomNavigationBar = ViewFinder.findRequiredViewAsType(source, R.id.bottom_navigation_bar, "field 'bottomNavigationBar'", BottomNavigationBar.class);
        target.viewPager = ViewFinder.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", UnScrollableViewPager.class);
        view = ViewFinder.findRequiredView(source, R.id.abtn_play_voice, "field 'abtnPlayVoice' and method 'onViewClicked'");
        target.abtnPlayVoice = ViewFinder.castView(view, R.id.abtn_play_voice, "field 'abtnPlayVoice'", AttachButton.class);
        abtnPlayVoiceView = view;
        // The listener captures target (hence final), so the view keeps the activity reachable
        // until unbind sets the listener to null.
        view.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.rlHomeLayout = ViewFinder.findRequiredViewAsType(source, R.id.rl_home_layout, "field 'rlHomeLayout'", RelativeLayout.class);
        target.tvDeleteVoice = ViewFinder.findRequiredViewAsType(source, R.id.tv_delete_voice, "field 'tvDeleteVoice'", TextView.class);
        // vLineBottom is stored as a plain View, so it is looked up with no type.
        target.vLineBottom = ViewFinder.findRequiredView(source, R.id.v_line_bottom, "field 'vLineBottom'");
        target.tvScreen = ViewFinder.findRequiredViewAsType(source, R.id.tv_screen, "field 'tvScreen'", TextView.class);
        target.llPp = ViewFinder.findRequiredViewAsType(source, R.id.ll_pp, "field 'llPp'", LinearLayout.class);
        target.rlPlayLayout = ViewFinder.findRequiredViewAsType(source, R.id.rl_play_layout, "field 'rlPlayLayout'", RelativeLayout.class);
        target.givVoiceHeader = ViewFinder.findRequiredViewAsType(source, R.id.givVoiceHeader, "field 'givVoiceHeader'", GlideImageView.class);
        // Shares onViewClicked with abtnPlayVoice; the handler gets the clicked view and must
        // branch on it.
        view = ViewFinder.findRequiredView(source, R.id.iv_voice_play_btn, "field 'ivVoicePlayBtn' and method 'onViewClicked'");
        target.ivVoicePlayBtn = ViewFinder.castView(view, R.id.iv_voice_play_btn, "field 'ivVoicePlayBtn'", ImageView.class);
        ivVoicePlayBtnView = view;
        view.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvVoiceEnd = ViewFinder.findRequiredViewAsType(source, R.id.tv_voice_end, "field 'tvVoiceEnd'", TextView.class);
        target.tvVoiceTimeStart = ViewFinder.findRequiredViewAsType(source, R.id.tv_voice_time_start, "field 'tvVoiceTimeStart'", TextView.class);
        target.progressViewHorizontal = ViewFinder.findRequiredViewAsType(source, R.id.progressViewHorizontal, "field 'progressViewHorizontal'", HorizontalProgressView.class);
        // The layout id TextView_values8 fills tvProgressLoading, so the id and the field have
        // different names; a search by one name won't find the other.
        target.tvProgressLoading = ViewFinder.findRequiredViewAsType(source, R.id.TextView_values8, "field 'tvProgressLoading'", TextView.class);
        target.gifView = ViewFinder.findRequiredViewAsType(source, R.id.gif_view, "field 'gifView'", GifImageView.class);
        target.rlGifLayout = ViewFinder.findRequiredViewAsType(source, R.id.rl_gif_layout, "field 'rlGifLayout'", RelativeLayout.class);
        // The car views (llCarLayout, llIsCar, icon and name) and the notice layout with its close
        // icon are only looked up; none of them gets a listener here.
        target.llCarLayout = ViewFinder.findRequiredViewAsType(source, R.id.ll_car_layout, "field 'llCarLayout'", LinearLayout.class);
        target.llIsCar = ViewFinder.findRequiredViewAsType(source, R.id.ll_is_car, "field 'llIsCar'", LinearLayout.class);
        target.ivCarIcon = ViewFinder.findRequiredViewAsType(source, R.id.iv_car_icon, "field 'ivCarIcon'", ImageView.class);
        target.tvCarName = ViewFinder.findRequiredViewAsType(source, R.id.tv_car_name, "field 'tvCarName'", TextView.class);
        target.llNotifLayout = ViewFinder.findRequiredViewAsType(source, R.id.ll_notif_layout, "field 'llNotifLayout'", LinearLayout.class);
        target.ivNotifClose = ViewFinder.findRequiredViewAsType(source, R.id.iv_notif_close, "field 'ivNotifClose'", ImageView.class);
        // Four refresh layouts and then four refresh icons follow, paired by the numbers 1 to 4.
        target.llRefreshLayout1 = ViewFinder.findRequiredViewAsType(source, R.id.ll_refresh_layout1, "field 'llRefreshLayout1'", LinearLayout.class);
        target.llRefreshLayout2 = ViewFinder.findRequiredViewAsType(source, R.id.ll_refresh_layout2, "field 'llRefreshLayout2'", LinearLayout.class);
        target.llRefreshLayout3 = ViewFinder.findRequiredViewAsType(source, R.id.ll_refresh_layout3, "field 'llRefreshLayout3'", LinearLayout.class);
        target.llRefreshLayout4 = ViewFinder.findRequiredViewAsType(source, R.id.ll_refresh_layout4, "field 'llRefreshLayout4'", LinearLayout.class);
        target.ivRefreshIcon1 = ViewFinder.findRequiredViewAsType(source, R.id.iv_refresh_icon1, "field 'ivRefreshIcon1'", ImageView.class);
        target.ivRefreshIcon2 = ViewFinder.findRequiredViewAsType(source, R.id.iv_refresh_icon2, "field 'ivRefreshIcon2'", ImageView.class);
        target.ivRefreshIcon3 = ViewFinder.findRequiredViewAsType(source, R.id.iv_refresh_icon3, "field 'ivRefreshIcon3'", ImageView.class);
        target.ivRefreshIcon4 = ViewFinder.findRequiredViewAsType(source, R.id.iv_refresh_icon4, "field 'ivRefreshIcon4'", ImageView.class);
    }

    @Override
    public void unbind() {
        // Reading into a local first lets the fields be cleared through it after this.target is
        // already null.
        MainActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the fields means a later unbind throws instead of nulling the
        // fields again.
        this.target = null;

        // Each field set in the constructor is nulled here; a view field added above needs a
        // matching line here.
        target.bottomNavigationBar = null;
        target.viewPager = null;
        target.abtnPlayVoice = null;
        target.rlHomeLayout = null;
        target.tvDeleteVoice = null;
        target.vLineBottom = null;
        target.tvScreen = null;
        target.llPp = null;
        target.rlPlayLayout = null;
        target.givVoiceHeader = null;
        target.ivVoicePlayBtn = null;
        target.tvVoiceEnd = null;
        target.tvVoiceTimeStart = null;
        target.progressViewHorizontal = null;
        target.tvProgressLoading = null;
        target.gifView = null;
        target.rlGifLayout = null;
        target.llCarLayout = null;
        target.llIsCar = null;
        target.ivCarIcon = null;
        target.tvCarName = null;
        target.llNotifLayout = null;
        target.ivNotifClose = null;
        target.llRefreshLayout1 = null;
        target.llRefreshLayout2 = null;
        target.llRefreshLayout3 = null;
        target.llRefreshLayout4 = null;
        target.ivRefreshIcon1 = null;
        target.ivRefreshIcon2 = null;
        target.ivRefreshIcon3 = null;
        target.ivRefreshIcon4 = null;

        // Listeners come off last, through the kept views, because the target's fields are already
        // null; removing them drops the listeners' hold on the activity.
        this.abtnPlayVoiceView.setOnClickListener(null);
        this.abtnPlayVoiceView = null;
        this.ivVoicePlayBtnView.setOnClickListener(null);
        this.ivVoicePlayBtnView = null;
    }
}
