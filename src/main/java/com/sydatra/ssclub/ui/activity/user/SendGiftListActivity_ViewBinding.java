/*
 * Connects SendGiftListActivity to its inflated layout. The constructor runs once with the
 * activity and a root view and fills each view field by id; unbind later reverses that. The two
 * clickable views are also held here so their listeners can be removed, and target marks whether
 * unbinding has already happened.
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

/**
 * Binds SendGiftListActivity's views from source and routes clicks on the back and refresh views
 * to onViewClicked. unbind nulls the same fields again and takes the click listeners off.
 */
public class SendGiftListActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value means the bindings are gone.
   */
  public SendGiftListActivity target;
  /**
   * Kept so unbind can detach the click listener even after the matching activity field is nulled.
   */
  public View viewTopBack;
  public View viewRefresh;

  public SendGiftListActivity_ViewBinding(SendGiftListActivity target, View source) {
    this.target = target;

    // Clickable views are first fetched as plain Views, so the same View can carry the listener,
    // and are then cast for the typed field.
    View backView = ViewFinder.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onViewClicked'");
    target.ivTopBack = ViewFinder.castView(backView, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    viewTopBack = backView;
    backView.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views without click handling are fetched and cast in one step.
    target.tvTopTitle = ViewFinder.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.tvTopRight = ViewFinder.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
    target.ivNodataIcon = ViewFinder.findRequiredViewAsType(source, R.id.iv_nodata_icon, "field 'ivNodataIcon'", ImageView.class);
    target.tvNodataTxt = ViewFinder.findRequiredViewAsType(source, R.id.tv_nodata_txt, "field 'tvNodataTxt'", TextView.class);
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
    target.recyclerview = ViewFinder.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = ViewFinder.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SendGiftListActivity target = this.target;
    // A second unbind throws here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTopBack = null;
    target.tvTopTitle = null;
    target.tvTopRight = null;
    target.ivNodataIcon = null;
    target.tvNodataTxt = null;
    target.btnRefresh = null;
    target.llNodata = null;
    target.recyclerview = null;
    target.refreshLayout = null;

    // Listeners are detached after the fields are nulled, through this binding's own references to
    // the views.
    viewTopBack.setOnClickListener(null);
    viewTopBack = null;
    viewRefresh.setOnClickListener(null);
    viewRefresh = null;
  }
}
