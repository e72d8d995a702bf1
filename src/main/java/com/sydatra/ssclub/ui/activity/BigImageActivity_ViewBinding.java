/*
 * Assigns a BigImageActivity's image, description and button fields from views found by id in the
 * source view, and forwards clicks on the image and the button to onViewClicked. unbind clears the
 * three fields and both listeners, and a second call throws IllegalStateException.
 */
package com.sydatra.ssclub.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.gb.ygbh.R;
import com.sunfusheng.GlideImageView;

import unnamed.ClickListener;
import unnamed.ViewFinder;

public class BigImageActivity_ViewBinding implements Unbinder {
  public BigImageActivity target;

  /**
   * Held apart from the activity's field so unbind can still detach the image's listener after
   * that field is nulled.
   */
  public View ivImageView;

  /**
   * Held for the same purpose as ivImageView, for the button's listener.
   */
  public View tvBtnView;

  public BigImageActivity_ViewBinding(final BigImageActivity target, View source) {
    this.target = target;

    View view;
    view = ViewFinder.findRequiredView(source, R.id.iv_image, "field 'ivImage' and method 'onViewClicked'");
    target.ivImage = ViewFinder.castView(view, R.id.iv_image, "field 'ivImage'", GlideImageView.class);
    ivImageView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    // The description view is assigned only and gets no click listener.
    target.tvTvdesc = ViewFinder.findRequiredViewAsType(source, R.id.tv_tvdesc, "field 'tvTvdesc'", TextView.class);
    view = ViewFinder.findRequiredView(source, R.id.tv_btn, "field 'tvBtn' and method 'onViewClicked'");
    target.tvBtn = ViewFinder.castView(view, R.id.tv_btn, "field 'tvBtn'", TextView.class);
    tvBtnView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

  }

  @Override
  public void unbind() {
    BigImageActivity target = this.target;
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind fail at the check above.
    this.target = null;

      target.ivImage = null;
      target.tvTvdesc = null;
      target.tvBtn = null;

    ivImageView.setOnClickListener(null);
    ivImageView = null;
    tvBtnView.setOnClickListener(null);
    tvBtnView = null;

  }
}
