/*
 * Binds the six view fields of FgMyFriend from the inflated layout and routes a tap on the refresh
 * button to its no-argument onViewClicked. unbind sets those fields to null, clears the button
 * listener and drops the held target, so a second call throws IllegalStateException. FgMyFriend
 * checks tvNodataTxt and refreshLayout for null, so results that arrive after unbind are skipped
 * instead of reaching released views.
 */
package com.sydatra.ssclub.ui.fragment;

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

public class FgMyFriend_ViewBinding implements Unbinder {
    public FgMyFriend target;
    /**
     * Kept only so unbind can clear the listener on the refresh button.
     */
    public View refreshButtonView;

    public FgMyFriend_ViewBinding(final FgMyFriend target, View source) {
        this.target = target;
        target.recyclerView = ViewFinder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.ivNodataIcon = ViewFinder.findRequiredViewAsType(source, R.id.iv_nodata_icon, "field 'ivNodataIcon'", ImageView.class);
        target.tvNodataTxt = ViewFinder.findRequiredViewAsType(source, R.id.tv_nodata_txt, "field 'tvNodataTxt'", TextView.class);
        View view = ViewFinder.findRequiredView(source, R.id.btn_refresh, "field 'btnRefresh' and method 'onViewClicked'");
        target.btnRefresh = ViewFinder.castView(view, R.id.btn_refresh, "field 'btnRefresh'", Button.class);
        refreshButtonView = view;
        view.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View val) {
                // Calls the no-argument onViewClicked, so the tapped view is not passed on.
                target.onViewClicked();
            }
        });
        target.llNodata = ViewFinder.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
        target.refreshLayout = ViewFinder.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        FgMyFriend target = this.target;
        // Nulling target right after this check makes the clearing run at most once per binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.ivNodataIcon = null;
        target.tvNodataTxt = null;
        target.btnRefresh = null;
        target.llNodata = null;
        target.refreshLayout = null;

        refreshButtonView.setOnClickListener(null);
        refreshButtonView = null;
    }
}
