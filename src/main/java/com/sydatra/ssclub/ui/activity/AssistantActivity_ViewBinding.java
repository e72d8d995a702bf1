/*
 * Assigns an AssistantActivity's nine view fields from views found by id in the source view.
 * Clicks on the back icon and the refresh button both go to onViewClicked with the clicked view,
 * which the activity tells apart by id. unbind clears every field and both listeners, and throws
 * IllegalStateException if run a second time.
 */
package com.sydatra.ssclub.ui.activity;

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

public class AssistantActivity_ViewBinding implements Unbinder {
  public AssistantActivity target;

  /**
   * Kept apart from the activity's field so unbind can still remove the listener after that field
   * is nulled.
   */
  public View ivTopBackView;

  /**
   * Kept for the same reason as ivTopBackView, for the refresh button's listener.
   */
  public View btnRefreshView;

  public AssistantActivity_ViewBinding(final AssistantActivity target, View source) {
    this.target = target;

    View view;
    // Views that also get a listener are found and cast in two steps so the plain View can be
    // stored, while the rest use findRequiredViewAsType directly.
    view = ViewFinder.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onViewClicked'");
    target.ivTopBack = ViewFinder.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    ivTopBackView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, since the shared onViewClicked picks its action by view
        // id.
        target.onViewClicked(p0);
      }
    });

    target.tvTopTitle = ViewFinder.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.tvTopRight = ViewFinder.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
    target.recyclerView = ViewFinder.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = ViewFinder.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.ivNodataIcon = ViewFinder.findRequiredViewAsType(source, R.id.iv_nodata_icon, "field 'ivNodataIcon'", ImageView.class);
    target.tvNodataTxt = ViewFinder.findRequiredViewAsType(source, R.id.tv_nodata_txt, "field 'tvNodataTxt'", TextView.class);
    view = ViewFinder.findRequiredView(source, R.id.btn_refresh, "field 'btnRefresh' and method 'onViewClicked'");
    target.btnRefresh = ViewFinder.castView(view, R.id.btn_refresh, "field 'btnRefresh'", Button.class);
    btnRefreshView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    target.llNodata = ViewFinder.findRequiredViewAsType(source, R.id.ll_nodata, "field 'llNodata'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AssistantActivity target = this.target;
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before anything else, so a repeated unbind reaches the null check and
    // throws instead of clearing twice.
    this.target = null;

      target.ivTopBack = null;
      target.tvTopTitle = null;
      target.tvTopRight = null;
      target.recyclerView = null;
      target.refreshLayout = null;
      target.ivNodataIcon = null;
      target.tvNodataTxt = null;
      target.btnRefresh = null;
      target.llNodata = null;

    // Listeners are removed last, through the stored views, because the activity's fields are
    // already null by this point.
    ivTopBackView.setOnClickListener(null);
    ivTopBackView = null;
    btnRefreshView.setOnClickListener(null);
    btnRefreshView = null;

  }
}
