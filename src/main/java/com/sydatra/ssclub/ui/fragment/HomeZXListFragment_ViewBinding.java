/*
 * Binds HomeZXListFragment's annotated view fields from its inflated layout and routes clicks on
 * the retry button to onViewClicked. The constructor fills all six fields through ViewFinder's
 * required lookups; unbind sets them back to null and removes the click listener. A second unbind
 * throws IllegalStateException, because the target reference is cleared on the first.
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

public class HomeZXListFragment_ViewBinding implements Unbinder {
  public HomeZXListFragment_ViewBinding(final HomeZXListFragment target, View source) {
    this.target = target;
    target.recyclerView = ViewFinder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.ivNodataIcon = ViewFinder.findRequiredViewAsType(source, R.id.iv_nodata_icon, "field 'ivNodataIcon'", ImageView.class);
    target.tvNodataTxt = ViewFinder.findRequiredViewAsType(source, R.id.tv_nodata_txt, "field 'tvNodataTxt'", TextView.class);
    View view;
    view = ViewFinder.findRequiredView(source, R.id.btn_refresh, "field 'btnRefresh' and method 'onViewClicked'");
    target.btnRefresh = ViewFinder.castView(view, R.id.btn_refresh, "field 'btnRefresh'", Button.class);
    // The raw view is kept separately so unbind can still remove its listener after
    // target.btnRefresh is cleared.
    btnRefreshView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.llNodata = ViewFinder.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
    target.refreshLayout = ViewFinder.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    HomeZXListFragment target = this.target;
    // target doubles as the bound flag: it is null only after unbind has run once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.ivNodataIcon = null;
    target.tvNodataTxt = null;
    target.btnRefresh = null;
    target.llNodata = null;
    target.refreshLayout = null;

    btnRefreshView.setOnClickListener(null);
    btnRefreshView = null;
  }

  public HomeZXListFragment target;

  public View btnRefreshView;
}
