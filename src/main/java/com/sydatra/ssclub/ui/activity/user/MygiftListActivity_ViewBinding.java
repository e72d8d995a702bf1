/*
 * Binds MygiftListActivity's view fields to the views under a source view and routes clicks on
 * three of them to the activity's onViewClicked handlers. The constructor looks up each id under
 * source, casts it to the field's type and assigns it into the target. For the back icon,
 * btn_duihuan and btn_refresh it also keeps the view and attaches a listener. unbind reverses
 * this: it clears the target's fields and removes those three listeners, so it must follow the
 * constructor and can run only once.
 */
package com.sydatra.ssclub.ui.activity.user;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.gb.ygbh.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import unnamed.ClickListener;
import unnamed.ViewFinder;

public class MygiftListActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; a null value marks the binding as already
     * released.
     */
    public MygiftListActivity target;

    /**
     * Kept only so unbind can remove the click listeners later; the typed references live in the
     * activity's own fields.
     */
    public View ivTopBackView;
    public View btnDuihuanView;
    public View btnRefreshView;

    public MygiftListActivity_ViewBinding(final MygiftListActivity target, View source) {
        this.target = target;

        View view;
        view = ViewFinder.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack', method 'onViewClicked', and method 'onViewClicked'");
        target.ivTopBack = ViewFinder.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
        ivTopBackView = view;
        // A click on the back icon calls both handler overloads in turn, the no-argument one
        // first, then the one taking the clicked view.
        view.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onViewClicked();
                target.onViewClicked(clickView);
            }
        });

        target.tvTopTitle = ViewFinder.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
        target.tvTopRight = ViewFinder.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
        target.recyclerview = ViewFinder.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.refreshLayout = ViewFinder.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);

        view = ViewFinder.findRequiredView(source, R.id.btn_duihuan, "field 'btnDuihuan' and method 'onViewClicked'");
        target.btnDuihuan = ViewFinder.castView(view, R.id.btn_duihuan, "field 'btnDuihuan'", Button.class);
        btnDuihuanView = view;
        view.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onViewClicked(clickView);
            }
        });
        target.ivNodataIcon = ViewFinder.findRequiredViewAsType(source, R.id.iv_nodata_icon, "field 'ivNodataIcon'", ImageView.class);
        target.tvNodataTxt = ViewFinder.findRequiredViewAsType(source, R.id.tv_nodata_txt, "field 'tvNodataTxt'", TextView.class);

        view = ViewFinder.findRequiredView(source, R.id.btn_refresh, "field 'btnRefresh' and method 'onViewClicked'");
        target.btnRefresh = ViewFinder.castView(view, R.id.btn_refresh, "field 'btnRefresh'", Button.class);
        btnRefreshView = view;
        view.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onViewClicked(clickView);
            }
        });
        target.llNodata = ViewFinder.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        MygiftListActivity target = this.target;
        // A second unbind call finds target null and throws instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivTopBack = null;
        target.tvTopTitle = null;
        target.tvTopRight = null;
        target.recyclerview = null;
        target.refreshLayout = null;
        target.btnDuihuan = null;
        target.ivNodataIcon = null;
        target.tvNodataTxt = null;
        target.btnRefresh = null;
        target.llNodata = null;

        // Each anonymous listener captures the target activity, so removing it drops the view's
        // reference to the activity.
        ivTopBackView.setOnClickListener(null);
        ivTopBackView = null;
        btnDuihuanView.setOnClickListener(null);
        btnDuihuanView = null;
        btnRefreshView.setOnClickListener(null);
        btnRefreshView = null;
    }
}
