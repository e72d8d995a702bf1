package com.sydatra.ssclub.ui.activity.user;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.gb.ygbh.R;

import unnamed.ClickListener;
import unnamed.ViewFinder;

public class UserPayActivity2_ViewBinding implements Unbinder {
    public UserPayActivity2 target;

    public View openVipView;
    public View couponView;

    public UserPayActivity2_ViewBinding(final UserPayActivity2 target, View source) {
        this.target = target;

        target.tvCount = ViewFinder.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
        View view;
        view = ViewFinder.findRequiredView(source, R.id.tv_open_vip, "method 'onViewClicked'");
        openVipView = view;
        view.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = ViewFinder.findRequiredView(source, R.id.tv_coupon, "method 'onViewClicked'");
        couponView = view;
        view.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        UserPayActivity2 target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvCount = null;

        this.openVipView.setOnClickListener(null);
        this.openVipView = null;
        this.couponView.setOnClickListener(null);
        this.couponView = null;
    }
}
