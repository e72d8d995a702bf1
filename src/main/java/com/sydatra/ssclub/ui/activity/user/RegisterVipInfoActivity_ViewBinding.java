/*
 * Wires a RegisterVipInfoActivity to its layout. The constructor looks up each view in source by
 * id, casts it and stores it in the activity's field. For eight clickable views it also keeps the
 * view here and routes its clicks to the activity's onViewClicked. unbind undoes this once: it
 * clears the activity's view fields and the listeners set here. A second call throws
 * IllegalStateException.
 */
package com.sydatra.ssclub.ui.activity.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.gb.ygbh.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sunfusheng.GlideImageView;

import unnamed.ClickListener;
import unnamed.ViewFinder;

/**
 * Binds the views of RegisterVipInfoActivity and sends the clicks of the back, help, price, agreement,
 * privilege and super VIP views to onViewClicked.
 */
public class RegisterVipInfoActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  public RegisterVipInfoActivity target;

  /**
   * Views are kept here only for clickable bindings, so that unbind can detach their listeners.
   * Plain views need nothing beyond clearing the activity's field.
   */
  public View viewIvTopBack;

  public View viewTvTopRight;

  public View viewTvVipAgreement;

  public View viewTvPrice2;

  public View viewTvPrice30;

  public View viewTvPrice90;

  public View viewTvLookVipTequan;

  public View viewTvOpenSuperVip;

  /**
   * source is the root view searched for every id. Each lookup also gets a string naming the field
   * and, for clickable views, onViewClicked.
   */
  public RegisterVipInfoActivity_ViewBinding(final RegisterVipInfoActivity target, View source) {
    this.target = target;

    View view;
    // Clickable pattern: find the view once, cast that same reference into the field, keep it
    // here, then attach the listener. The field and the listener therefore always refer to one
    // view.
    view = ViewFinder.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onViewClicked'");
    target.ivTopBack = ViewFinder.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    viewIvTopBack = view;
    // All eight listeners call the same onViewClicked with the clicked view, so the activity has
    // to tell them apart from the view it receives.
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvTopTitle = ViewFinder.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    view = ViewFinder.findRequiredView(source, R.id.tv_top_right, "field 'tvTopRight' and method 'onViewClicked'");
    target.tvTopRight = ViewFinder.castView(view, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
    viewTvTopRight = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv2dayTag = ViewFinder.findRequiredViewAsType(source, R.id.tv_2dayTag, "field 'tv2dayTag'", TextView.class);
    target.tvMonth3 = ViewFinder.findRequiredViewAsType(source, R.id.tv_month_3, "field 'tvMonth3'", TextView.class);
    // The layout id tv_1 feeds the field tvVipAgreement. Renaming either the id or the field means
    // changing the lookup and the cast together.
    view = ViewFinder.findRequiredView(source, R.id.tv_1, "field 'tvVipAgreement' and method 'onViewClicked'");
    target.tvVipAgreement = ViewFinder.castView(view, R.id.tv_1, "field 'tvVipAgreement'", TextView.class);
    viewTvVipAgreement = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The three price options are separate clickable views, each bound with the same pattern and
    // the same click target.
    view = ViewFinder.findRequiredView(source, R.id.tv_price2, "field 'tvPrice2' and method 'onViewClicked'");
    target.tvPrice2 = ViewFinder.castView(view, R.id.tv_price2, "field 'tvPrice2'", TextView.class);
    viewTvPrice2 = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.tv_price30, "field 'tvPrice30' and method 'onViewClicked'");
    target.tvPrice30 = ViewFinder.castView(view, R.id.tv_price30, "field 'tvPrice30'", TextView.class);
    viewTvPrice30 = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.tv_price90, "field 'tvPrice90' and method 'onViewClicked'");
    target.tvPrice90 = ViewFinder.castView(view, R.id.tv_price90, "field 'tvPrice90'", TextView.class);
    viewTvPrice90 = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Plain views are found and cast in one call, with no listener, so no reference to them is
    // kept here.
    target.tvDay2 = ViewFinder.findRequiredViewAsType(source, R.id.tv_day2, "field 'tvDay2'", TextView.class);
    target.tvDay30 = ViewFinder.findRequiredViewAsType(source, R.id.tv_day30, "field 'tvDay30'", TextView.class);
    target.tvDay90 = ViewFinder.findRequiredViewAsType(source, R.id.tv_day90, "field 'tvDay90'", TextView.class);
    target.refreshLayout = ViewFinder.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tv0 = ViewFinder.findRequiredViewAsType(source, R.id.tv_0, "field 'tv0'", TextView.class);
    target.llNomorVipLayout = ViewFinder.findRequiredViewAsType(source, R.id.ll_nomor_vip_layout, "field 'llNomorVipLayout'", LinearLayout.class);
    target.ivDay2 = ViewFinder.findRequiredViewAsType(source, R.id.iv_day2, "field 'ivDay2'", ImageView.class);
    target.ivDay30 = ViewFinder.findRequiredViewAsType(source, R.id.iv_day30, "field 'ivDay30'", ImageView.class);
    target.ivDay90 = ViewFinder.findRequiredViewAsType(source, R.id.iv_day90, "field 'ivDay90'", ImageView.class);
    view = ViewFinder.findRequiredView(source, R.id.tv_look_vip_tequan, "field 'tvLookVipTequan' and method 'onViewClicked'");
    target.tvLookVipTequan = ViewFinder.castView(view, R.id.tv_look_vip_tequan, "field 'tvLookVipTequan'", TextView.class);
    viewTvLookVipTequan = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The view under iv_vip_tequan_img has to be a GlideImageView for this cast to hold.
    target.ivVipTequanImg = ViewFinder.findRequiredViewAsType(source, R.id.iv_vip_tequan_img, "field 'ivVipTequanImg'", GlideImageView.class);
    view = ViewFinder.findRequiredView(source, R.id.tv_open_super_vip, "field 'tvOpenSuperVip' and method 'onViewClicked'");
    target.tvOpenSuperVip = ViewFinder.castView(view, R.id.tv_open_super_vip, "field 'tvOpenSuperVip'", TextView.class);
    viewTvOpenSuperVip = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvSuperVipPrice = ViewFinder.findRequiredViewAsType(source, R.id.tv_super_vip_price, "field 'tvSuperVipPrice'", TextView.class);
    target.tvSuperVipDanjia = ViewFinder.findRequiredViewAsType(source, R.id.tv_super_vip_danjia, "field 'tvSuperVipDanjia'", TextView.class);
  }

  /**
   * Releases the views so the activity stops holding them after its layout is gone. It may run
   * only once per binding.
   */
  @Override
  public void unbind() {
    RegisterVipInfoActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding is cleared before the fields, so a later call fails at the guard even if this
    // call goes on to throw.
    this.target = null;

    // Nulls all 23 fields the constructor set. A view added to the constructor needs its matching
    // line here.
    target.ivTopBack = null;
    target.tvTopTitle = null;
    target.tvTopRight = null;
    target.tv2dayTag = null;
    target.tvMonth3 = null;
    target.tvVipAgreement = null;
    target.tvPrice2 = null;
    target.tvPrice30 = null;
    target.tvPrice90 = null;
    target.tvDay2 = null;
    target.tvDay30 = null;
    target.tvDay90 = null;
    target.refreshLayout = null;
    target.tv0 = null;
    target.llNomorVipLayout = null;
    target.ivDay2 = null;
    target.ivDay30 = null;
    target.ivDay90 = null;
    target.tvLookVipTequan = null;
    target.ivVipTequanImg = null;
    target.tvOpenSuperVip = null;
    target.tvSuperVipPrice = null;
    target.tvSuperVipDanjia = null;

    // Each anonymous listener captures the target activity. Removing the listeners lets the
    // activity be released even if a view outlives it.
    viewIvTopBack.setOnClickListener(null);
    viewIvTopBack = null;
    viewTvTopRight.setOnClickListener(null);
    viewTvTopRight = null;
    viewTvVipAgreement.setOnClickListener(null);
    viewTvVipAgreement = null;
    viewTvPrice2.setOnClickListener(null);
    viewTvPrice2 = null;
    viewTvPrice30.setOnClickListener(null);
    viewTvPrice30 = null;
    viewTvPrice90.setOnClickListener(null);
    viewTvPrice90 = null;
    viewTvLookVipTequan.setOnClickListener(null);
    viewTvLookVipTequan = null;
    viewTvOpenSuperVip.setOnClickListener(null);
    viewTvOpenSuperVip = null;
  }
}
