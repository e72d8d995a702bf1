/*
 * Wires OpenVipActivity's header views and count text, and sends clicks on the back icon,
 * tv_open_vip and tv_coupon to its onViewClicked(View), which picks an action by the clicked
 * view's id. The constructor fills the activity's fields and keeps the three clickable views.
 * unbind clears the fields, detaches those listeners and can run only once.
 */
package com.sydatra.ssclub.ui.activity.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.gb.ygbh.R;

import unnamed.ClickListener;
import unnamed.ViewFinder;

public class OpenVipActivity_ViewBinding implements Unbinder {
    public OpenVipActivity target;

    public View ivTopBackView;
    public View tvOpenVipView;
    public View tvCouponView;

    public OpenVipActivity_ViewBinding(final OpenVipActivity target, View source) {
        this.target = target;

        View view;
        view = ViewFinder.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onViewClicked'");
        target.ivTopBack = ViewFinder.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
        ivTopBackView = view;
        view.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onViewClicked(clickView);
            }
        });

        target.tvTopTitle = ViewFinder.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
        target.tvTopRight = ViewFinder.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
        target.tvCount = ViewFinder.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);

        // tv_open_vip and tv_coupon get only a listener and no field, so the stored view is the
        // binding's only reference to each of them.
        view = ViewFinder.findRequiredView(source, R.id.tv_open_vip, "method 'onViewClicked'");
        tvOpenVipView = view;
        view.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onViewClicked(clickView);
            }
        });

        view = ViewFinder.findRequiredView(source, R.id.tv_coupon, "method 'onViewClicked'");
        tvCouponView = view;
        view.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onViewClicked(clickView);
            }
        });
    }

    @Override
    public void unbind() {
        OpenVipActivity target = this.target;
        // Reusing the binding after unbind hits this check, because target was set to null on the
        // first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivTopBack = null;
        target.tvTopTitle = null;
        target.tvTopRight = null;
        target.tvCount = null;

        // Listeners are removed through the kept views because the activity's fields have just
        // been nulled and the two listener-only views have no field at all.
        ivTopBackView.setOnClickListener(null);
        ivTopBackView = null;
        tvOpenVipView.setOnClickListener(null);
        tvOpenVipView = null;
        tvCouponView.setOnClickListener(null);
        tvCouponView = null;
    }
}
