/*
 * Connects DynamicListAllActivity's title bar, recycler view, refresh layout and empty-state group
 * (icon, text and retry button) to the activity's fields. Both click handlers pass the clicked
 * view, so onViewClicked has to tell back from refresh by that view. The two clickable views are
 * also kept in this object's own fields, because unbind nulls the activity's fields first and
 * still needs them to detach the listeners.
 */
package com.sydatra.ssclub.ui.activity.dynamic;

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

/**
 * Binds DynamicListAllActivity's views from source and routes clicks on the back and refresh
 * views to onViewClicked. unbind nulls the same fields again.
 */
public class DynamicListAllActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which makes a second call throw.
   */
  public DynamicListAllActivity target;
  public View viewTopBack;
  public View viewRefresh;

  /**
   * target is captured by both listeners; it is effectively final, so the anonymous classes can
   * use it without the final keyword.
   */
  public DynamicListAllActivity_ViewBinding(DynamicListAllActivity target, View source) {
    this.target = target;

    // Found as a plain View so the same reference can take the listener, be cast into ivTopBack
    // and be kept for unbind.
    View backView = ViewFinder.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onViewClicked'");
    target.ivTopBack = ViewFinder.castView(backView, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    viewTopBack = backView;
    backView.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvTopTitle = ViewFinder.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.tvTopRight = ViewFinder.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
    target.recyclerView = ViewFinder.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.ivNodataIcon = ViewFinder.findRequiredViewAsType(source, R.id.iv_nodata_icon, "field 'ivNodataIcon'", ImageView.class);
    target.tvNodataTxt = ViewFinder.findRequiredViewAsType(source, R.id.tv_nodata_txt, "field 'tvNodataTxt'", TextView.class);
    // The empty-state retry button gets the same handler as the back icon.
    View refreshButton = ViewFinder.findRequiredView(source, R.id.btn_refresh, "field 'btnRefresh' and method 'onViewClicked'");
    target.btnRefresh = ViewFinder.castView(refreshButton, R.id.btn_refresh, "field 'btnRefresh'", Button.class);
    viewRefresh = refreshButton;
    refreshButton.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llNodata = ViewFinder.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
    target.refreshLayout = ViewFinder.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    DynamicListAllActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so no later call repeats the work.
    this.target = null;

    target.ivTopBack = null;
    target.tvTopTitle = null;
    target.tvTopRight = null;
    target.recyclerView = null;
    target.ivNodataIcon = null;
    target.tvNodataTxt = null;
    target.btnRefresh = null;
    target.llNodata = null;
    target.refreshLayout = null;

    // Detaching through the kept views frees the listeners' hold on the activity.
    viewTopBack.setOnClickListener(null);
    viewTopBack = null;
    viewRefresh.setOnClickListener(null);
    viewRefresh = null;
  }
}
