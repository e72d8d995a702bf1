/*
 * Binds UserSeachActivity's views to its fields and routes clicks on the back arrow, the search
 * text and the retry button to its onViewClicked, the same three ids its @OnClick lists. The
 * constructor looks each view up in the given root and keeps the clickable ones in backView,
 * searchView and btnRefreshView. unbind may run only once: it nulls the activity's fields and then
 * removes those listeners.
 */
package com.sydatra.ssclub.ui.activity.user;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.gb.ygbh.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import unnamed.ClickListener;
import unnamed.ViewFinder;

public class UserSeachActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared first in unbind, so a second unbind throws
     * IllegalStateException.
     */
    public UserSeachActivity target;

    public UserSeachActivity_ViewBinding(UserSeachActivity target, View source) {
        this.target = target;

        // Clickable views are looked up untyped so that the same View can take the listener and be
        // kept for unbind, then cast for the activity's field.
        View view = ViewFinder.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onViewClicked'");
        target.ivTopBack = ViewFinder.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
        backView = view;
        // The listener captures the constructor's target parameter, so it keeps the activity
        // reachable from the view until unbind removes it.
        view.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // Views without handlers are typed in a single lookup and kept only on the activity.
        target.tvTopTitle = ViewFinder.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
        target.tvTopRight = ViewFinder.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
        target.etSearch = ViewFinder.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        View view2 = ViewFinder.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
        target.tvSearch = ViewFinder.castView(view2, R.id.tv_search, "field 'tvSearch'", TextView.class);
        searchView = view2;
        view2.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.llFristLayout = ViewFinder.findRequiredViewAsType(source, R.id.ll_frist_layout, "field 'llFristLayout'", LinearLayout.class);
        target.recyclerView = ViewFinder.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = ViewFinder.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.ivNodataIcon = ViewFinder.findRequiredViewAsType(source, R.id.iv_nodata_icon, "field 'ivNodataIcon'", ImageView.class);
        target.tvNodataTxt = ViewFinder.findRequiredViewAsType(source, R.id.tv_nodata_txt, "field 'tvNodataTxt'", TextView.class);
        View view3 = ViewFinder.findRequiredView(source, R.id.btn_refresh, "field 'btnRefresh' and method 'onViewClicked'");
        target.btnRefresh = ViewFinder.castView(view3, R.id.btn_refresh, "field 'btnRefresh'", Button.class);
        btnRefreshView = view3;
        view3.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.llNodata = ViewFinder.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
    }

    /**
     * Untyped references held only to remove their listeners in unbind; null afterwards.
     */
    public View backView;
    public View searchView;
    public View btnRefreshView;

    @Override
    public void unbind() {
        UserSeachActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Afterwards the activity's hideLoading and onListResult find their views null and skip
        // their work.
        target.ivTopBack = null;
        target.tvTopTitle = null;
        target.tvTopRight = null;
        target.etSearch = null;
        target.tvSearch = null;
        target.llFristLayout = null;
        target.recyclerView = null;
        target.refreshLayout = null;
        target.ivNodataIcon = null;
        target.tvNodataTxt = null;
        target.btnRefresh = null;
        target.llNodata = null;

        // The listener is removed before the reference is dropped, because the field is the only
        // way back to the view from here.
        backView.setOnClickListener(null);
        backView = null;
        searchView.setOnClickListener(null);
        searchView = null;
        btnRefreshView.setOnClickListener(null);
        btnRefreshView = null;
    }
}
