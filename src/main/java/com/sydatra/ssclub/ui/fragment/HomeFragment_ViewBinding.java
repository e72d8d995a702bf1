/*
 * Binds HomeFragment's annotated fields to views found in the source view, and sends clicks on
 * three of those views to onViewClicked. The constructor does all the lookups. unbind later clears
 * only the three click listeners and leaves the fragment's fields as they are.
 */
package com.sydatra.ssclub.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.flyco.tablayout.SlidingScaleTabLayout;
import com.gb.ygbh.R;
import com.google.android.material.appbar.AppBarLayout;
import com.youth.banner.Banner;

import unnamed.ClickListener;
import unnamed.ViewFinder;

public class HomeFragment_ViewBinding implements Unbinder {
    /**
     * Each lookup names the target field, and for clickable views also the handler method. The
     * views must exist in source and have the expected types.
     */
    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        target.homeBanner = ViewFinder.findRequiredViewAsType(source, R.id.home_banner, "field 'homeBanner'", Banner.class);
        target.tvRecommentTag = ViewFinder.findRequiredViewAsType(source, R.id.tv_recomment_tag, "field 'tvRecommentTag'", TextView.class);
        // The clickable views are found first and kept in fields, so unbind can reach them. They
        // are then cast for the target field, and a listener is attached that passes the clicked
        // view to onViewClicked.
        tvHomeSayhelloView = ViewFinder.findRequiredView(source, R.id.tv_home_sayhello, "field 'tvHomeSayhello' and method 'onViewClicked'");
        target.tvHomeSayhello = ViewFinder.castView(tvHomeSayhelloView, R.id.tv_home_sayhello, "field 'tvHomeSayhello'", TextView.class);
        tvHomeSayhelloView.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.rcyclerHorizontal = ViewFinder.findRequiredViewAsType(source, R.id.rcycler_horizontal, "field 'rcyclerHorizontal'", RecyclerView.class);
        target.tabLayout = ViewFinder.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", SlidingScaleTabLayout.class);
        target.appbar = ViewFinder.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
        target.viewPager = ViewFinder.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
        tvAdressFriendView = ViewFinder.findRequiredView(source, R.id.tv_adress_friend, "field 'tvAdressFriend' and method 'onViewClicked'");
        target.tvAdressFriend = ViewFinder.castView(tvAdressFriendView, R.id.tv_adress_friend, "field 'tvAdressFriend'", TextView.class);
        tvAdressFriendView.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.recyclerPrivnceView = ViewFinder.findRequiredViewAsType(source, R.id.recycler_privnce_view, "field 'recyclerPrivnceView'", RecyclerView.class);
        target.recyclerCityView = ViewFinder.findRequiredViewAsType(source, R.id.recycler_city_view, "field 'recyclerCityView'", RecyclerView.class);
        target.llAdressLayoutPop = ViewFinder.findRequiredViewAsType(source, R.id.ll_adress_layout_pop, "field 'llAdressLayoutPop'", LinearLayout.class);
        vAdressBgCView = ViewFinder.findRequiredView(source, R.id.v_adress_bg_c, "field 'vAdressBgC' and method 'onViewClicked'");
        // The field type is plain View, so no cast is needed here.
        target.vAdressBgC = vAdressBgCView;
        vAdressBgCView.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.llAddressLayout = ViewFinder.findRequiredViewAsType(source, R.id.ll_address_layout, "field 'llAddressLayout'", LinearLayout.class);
        target.ll_search = ViewFinder.findRequiredViewAsType(source, R.id.ll_search, "field 'll_search'", LinearLayout.class);
    }

    /**
     * These three are the views that have click listeners. They are held here only so unbind can
     * remove them.
     */
    public View tvHomeSayhelloView;
    public View tvAdressFriendView;
    public View vAdressBgCView;

    /**
     * Setting each listener to null drops the reference to target held by each anonymous listener.
     */
    @Override
    public void unbind() {
        tvHomeSayhelloView.setOnClickListener(null);
        tvAdressFriendView.setOnClickListener(null);
        vAdressBgCView.setOnClickListener(null);
    }
}
