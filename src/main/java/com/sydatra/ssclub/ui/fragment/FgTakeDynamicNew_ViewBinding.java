/*
 * Fills FgTakeDynamicNew's eight view fields from the inflated layout and forwards clicks on
 * cv_new and cv_dog to target.onClickView. The constructor needs the layout already inflated,
 * since every lookup is required; unbind releases only the two click views.
 */
package com.sydatra.ssclub.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.sydatra.ssclub.view.AutoScrollRecyclerView;
import com.gb.ygbh.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import unnamed.ClickListener;
import unnamed.ViewFinder;

public class FgTakeDynamicNew_ViewBinding implements Unbinder {
    /**
     * Kept only so unbind can clear the listener on each clicked view.
     */
    public View viewCvNew;

    public View viewCvDog;

    public FgTakeDynamicNew_ViewBinding(final FgTakeDynamicNew target, View source) {
        View view;
        target.tvTopRight = ViewFinder.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
        target.tv_btn_wite = ViewFinder.findRequiredViewAsType(source, R.id.tv_btn_wite, "field 'tv_btn_wite'", TextView.class);
        target.tv_btn_look = ViewFinder.findRequiredViewAsType(source, R.id.tv_btn_look, "field 'tv_btn_look'", TextView.class);
        target.autoRecyclerview = ViewFinder.findRequiredViewAsType(source, R.id.recycler_scroll_view, "field 'autoRecyclerview'", AutoScrollRecyclerView.class);
        target.recyclerview = ViewFinder.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.refreshLayout = ViewFinder.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.onclickView = ViewFinder.findRequiredView(source, R.id.onclick_view, "field 'onclickView'");
        target.homeBanner = ViewFinder.findRequiredViewAsType(source, R.id.home_banner, "field 'homeBanner'", Banner.class);
        // Both listeners call the same method, which switches on the view id.
        view = ViewFinder.findRequiredView(source, R.id.cv_new, "method 'onClickView'");
        viewCvNew = view;
        view.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        view = ViewFinder.findRequiredView(source, R.id.cv_dog, "method 'onClickView'");
        viewCvDog = view;
        view.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
    }

    /**
     * The fields are set to null after their listeners are cleared, so a second call would throw a
     * NullPointerException; call it once per binding.
     */
    @Override
    public void unbind() {
        viewCvNew.setOnClickListener(null);
        viewCvNew = null;
        viewCvDog.setOnClickListener(null);
        viewCvDog = null;
    }
}
