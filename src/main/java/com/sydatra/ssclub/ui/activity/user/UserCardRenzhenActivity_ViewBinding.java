/*
 * Connects UserCardRenzhenActivity to its layout. The constructor looks up each required view in
 * source by id, casts it into the activity's field and, for the four clickable ids, attaches a
 * listener that forwards to onViewClicked. unbind nulls those fields and then removes the
 * listeners through the View fields kept here. The order matters because the activity's references
 * are gone by the time the listeners are removed.
 */
package com.sydatra.ssclub.ui.activity.user;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.flyco.roundview.RoundTextView;
import com.gb.ygbh.R;
import com.sunfusheng.GlideImageView;

import unnamed.ClickListener;
import unnamed.ViewFinder;

public class UserCardRenzhenActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  public UserCardRenzhenActivity target;

  public View viewTopBack;

  public View viewTopRight;

  public View viewUpdatePic;

  public View viewSubmit;

  public UserCardRenzhenActivity_ViewBinding(final UserCardRenzhenActivity target, View source) {
    this.target = target;

    // Reused for each clickable lookup, so each result is saved to its View field before the next
    // lookup replaces it.
    View view;
    view = ViewFinder.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onViewClicked'");
    target.ivTopBack = ViewFinder.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    viewTopBack = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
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
    // The two text inputs and the photo view are not clickable, so they get typed lookups only,
    // with no listener.
    target.etUserName = ViewFinder.findRequiredViewAsType(source, R.id.et_user_name, "field 'etUserName'", EditText.class);
    target.etUserCardNum = ViewFinder.findRequiredViewAsType(source, R.id.et_user_card_num, "field 'etUserCardNum'", EditText.class);
    target.givUserCardPic = ViewFinder.findRequiredViewAsType(source, R.id.giv_user_card_pic, "field 'givUserCardPic'", GlideImageView.class);
    view = ViewFinder.findRequiredView(source, R.id.btn_update_pic, "field 'btnUpdatePic' and method 'onViewClicked'");
    target.btnUpdatePic = ViewFinder.castView(view, R.id.btn_update_pic, "field 'btnUpdatePic'", RoundTextView.class);
    viewUpdatePic = view;
    // The upload button's clicks go to onViewClicked, which opens the picture selector for this
    // id.
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = ViewFinder.castView(view, R.id.btn_submit, "field 'btnSubmit'", RoundTextView.class);
    viewSubmit = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    UserCardRenzhenActivity target = this.target;
    // Calling unbind twice throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so bindings count as gone even if a later step fails.
    this.target = null;

    target.ivTopBack = null;
    target.tvTopTitle = null;
    target.tvTopRight = null;
    target.ivTopRightIcon = null;
    target.etUserName = null;
    target.etUserCardNum = null;
    target.givUserCardPic = null;
    target.btnUpdatePic = null;
    target.btnSubmit = null;

    // Detaching the listeners stops clicks on these views from reaching the activity after unbind.
    viewTopBack.setOnClickListener(null);
    viewTopBack = null;
    viewTopRight.setOnClickListener(null);
    viewTopRight = null;
    viewUpdatePic.setOnClickListener(null);
    viewUpdatePic = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
