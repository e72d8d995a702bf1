/*
 * Connects UserCarRenzhenStartActivity to its layout. The constructor looks up each required view
 * in source by id, casts it and stores it in the activity's matching field. For the four clickable
 * ids it also attaches a listener that forwards the click to onViewClicked. unbind undoes this: it
 * nulls the activity's fields and then removes the listeners through the View fields kept here.
 * Those View fields exist only so unbind can reach the clickable views after the activity's own
 * references are gone.
 */
package com.sydatra.ssclub.ui.activity.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.flyco.roundview.RoundTextView;
import com.gb.ygbh.R;
import com.sunfusheng.GlideImageView;

import unnamed.ClickListener;
import unnamed.ViewFinder;

public class UserCarRenzhenStartActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which sets it to null to mark the bindings as
   * cleared.
   */
  public UserCarRenzhenStartActivity target;

  public View viewTopBack;

  public View viewTopRight;

  public View viewSubmit;

  public View viewQurenzheng;

  public UserCarRenzhenStartActivity_ViewBinding(final UserCarRenzhenStartActivity target,
      View source) {
    this.target = target;

    // Reused for each clickable lookup, so each result must be saved in its View field before the
    // next lookup overwrites it.
    View view;
    view = ViewFinder.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onViewClicked'");
    target.ivTopBack = ViewFinder.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    viewTopBack = view;
    // Every one of the four listeners calls the same onViewClicked, which tells the views apart by
    // id.
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The title is not clickable, so it uses a single typed lookup with no listener and no kept
    // View field.
    target.tvTopTitle = ViewFinder.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    view = ViewFinder.findRequiredView(source, R.id.tv_top_right, "field 'tvTopRight' and method 'onViewClicked'");
    target.tvTopRight = ViewFinder.castView(view, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
    viewTopRight = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivTopRightIcon = ViewFinder.findRequiredViewAsType(source, R.id.iv_top_right_icon, "field 'ivTopRightIcon'", ImageView.class);
    target.givUserCardPic = ViewFinder.findRequiredViewAsType(source, R.id.giv_user_card_pic, "field 'givUserCardPic'", GlideImageView.class);
    target.tvRenzhengMoney = ViewFinder.findRequiredViewAsType(source, R.id.tv_renzheng_money, "field 'tvRenzhengMoney'", TextView.class);
    target.tvRenzhengStata = ViewFinder.findRequiredViewAsType(source, R.id.tv_renzheng_stata, "field 'tvRenzhengStata'", TextView.class);
    view = ViewFinder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = ViewFinder.castView(view, R.id.btn_submit, "field 'btnSubmit'", RoundTextView.class);
    viewSubmit = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.ll_qurenzheng, "field 'llQurenzheng' and method 'onViewClicked'");
    target.llQurenzheng = ViewFinder.castView(view, R.id.ll_qurenzheng, "field 'llQurenzheng'", LinearLayout.class);
    viewQurenzheng = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    UserCarRenzhenStartActivity target = this.target;
    // A second call to unbind throws IllegalStateException instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared first, so even a later failure in this method still marks the bindings
    // as gone.
    this.target = null;

    target.ivTopBack = null;
    target.tvTopTitle = null;
    target.tvTopRight = null;
    target.ivTopRightIcon = null;
    target.givUserCardPic = null;
    target.tvRenzhengMoney = null;
    target.tvRenzhengStata = null;
    target.btnSubmit = null;
    target.llQurenzheng = null;

    // Removing the listeners stops these views from calling the activity after unbinding. The View
    // fields are used because the activity's own references were just nulled.
    viewTopBack.setOnClickListener(null);
    viewTopBack = null;
    viewTopRight.setOnClickListener(null);
    viewTopRight = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewQurenzheng.setOnClickListener(null);
    viewQurenzheng = null;
  }
}
