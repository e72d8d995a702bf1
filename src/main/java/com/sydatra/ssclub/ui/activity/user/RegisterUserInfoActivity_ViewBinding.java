/*
 * Connects the RegisterUserInfoActivity layout to that activity. The constructor finds each view
 * by id under a source view and casts it into the activity's field. For nine of those views it
 * also installs a listener that calls the activity's onViewClicked, and it keeps them in this
 * object's own fields. unbind later nulls the activity's fields and then strips those listeners.
 * The constructor must run first; unbind may run once, and a repeat call throws.
 */
package com.sydatra.ssclub.ui.activity.user;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.flyco.roundview.RoundLinearLayout;
import com.gb.ygbh.R;
import com.sunfusheng.GlideImageView;

import unnamed.ClickListener;
import unnamed.ViewFinder;

/**
 * Set from construction until unbind, which treats null as already unbound.
 */
public class RegisterUserInfoActivity_ViewBinding implements Unbinder {
  public RegisterUserInfoActivity target;

  /**
   * These fields are written only in the constructor and read only in unbind, to remove listeners.
   */
  public View ivTopBackView;

  /**
   * The top-right text is both a target field and a click source, so it goes through castView and
   * also gets a *View field.
   */
  public View tvTopRightView;

  public View givUserHeaderView;

  public View ivHeaderAddView;

  public View rllSexBoyView;

  public View rllSexGirlView;

  public View tvAgeView;

  public View tvDefHeaderView;

  public View tvShenfenrenzhengView;

  /**
   * Each view is looked up under source by id. Any view assigned here must also be nulled in
   * unbind, and any view given a listener must also have that listener removed there.
   */
  public RegisterUserInfoActivity_ViewBinding(RegisterUserInfoActivity target, View source) {
    this.target = target;

    View view;
    // For a clickable view, the found view is cast into the target field, kept in its *View field
    // and then given its listener. The description string lists both the field and onViewClicked.
    view = ViewFinder.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onViewClicked'");
    target.ivTopBack = ViewFinder.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    ivTopBackView = view;
    // Every listener passes the clicked view to the same onViewClicked on the captured constructor
    // parameter target. It therefore keeps firing after this.target is nulled, until the listener
    // itself is removed.
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views that are not clicked are fetched and cast in one call and kept only on the target.
    target.tvTopTitle = ViewFinder.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    view = ViewFinder.findRequiredView(source, R.id.tv_top_right, "field 'tvTopRight' and method 'onViewClicked'");
    target.tvTopRight = ViewFinder.castView(view, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
    tvTopRightView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.giv_user_header, "field 'givUserHeader' and method 'onViewClicked'");
    target.givUserHeader = ViewFinder.castView(view, R.id.giv_user_header, "field 'givUserHeader'", GlideImageView.class);
    givUserHeaderView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.iv_header_add, "field 'ivHeaderAdd' and method 'onViewClicked'");
    target.ivHeaderAdd = ViewFinder.castView(view, R.id.iv_header_add, "field 'ivHeaderAdd'", ImageView.class);
    ivHeaderAddView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvNickTag = ViewFinder.findRequiredViewAsType(source, R.id.tv_nick_tag, "field 'tvNickTag'", TextView.class);
    target.etNick = ViewFinder.findRequiredViewAsType(source, R.id.et_nick, "field 'etNick'", EditText.class);
    target.tvSexTag = ViewFinder.findRequiredViewAsType(source, R.id.tv_sex_tag, "field 'tvSexTag'", TextView.class);
    target.ivBoyGou = ViewFinder.findRequiredViewAsType(source, R.id.iv_boy_gou, "field 'ivBoyGou'", ImageView.class);
    target.tvSexBoy = ViewFinder.findRequiredViewAsType(source, R.id.tv_sex_boy, "field 'tvSexBoy'", TextView.class);
    view = ViewFinder.findRequiredView(source, R.id.rll_sex_boy, "field 'rllSexBoy' and method 'onViewClicked'");
    // Both sex options are cast to RoundLinearLayout in this layout.
    target.rllSexBoy = ViewFinder.castView(view, R.id.rll_sex_boy, "field 'rllSexBoy'", RoundLinearLayout.class);
    rllSexBoyView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivGirlGou = ViewFinder.findRequiredViewAsType(source, R.id.iv_girl_gou, "field 'ivGirlGou'", ImageView.class);
    target.tvSexGirl = ViewFinder.findRequiredViewAsType(source, R.id.tv_sex_girl, "field 'tvSexGirl'", TextView.class);
    view = ViewFinder.findRequiredView(source, R.id.rll_sex_girl, "field 'rllSexGirl' and method 'onViewClicked'");
    target.rllSexGirl = ViewFinder.castView(view, R.id.rll_sex_girl, "field 'rllSexGirl'", RoundLinearLayout.class);
    rllSexGirlView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llSexLayout = ViewFinder.findRequiredViewAsType(source, R.id.ll_sex_layout, "field 'llSexLayout'", LinearLayout.class);
    target.tvAgeTag = ViewFinder.findRequiredViewAsType(source, R.id.tv_age_tag, "field 'tvAgeTag'", TextView.class);
    view = ViewFinder.findRequiredView(source, R.id.tv_age, "field 'tvAge' and method 'onViewClicked'");
    target.tvAge = ViewFinder.castView(view, R.id.tv_age, "field 'tvAge'", TextView.class);
    tvAgeView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvNumTag = ViewFinder.findRequiredViewAsType(source, R.id.tv_num_tag, "field 'tvNumTag'", TextView.class);
    view = ViewFinder.findRequiredView(source, R.id.tv_def_header, "field 'tvDefHeader' and method 'onViewClicked'");
    target.tvDefHeader = ViewFinder.castView(view, R.id.tv_def_header, "field 'tvDefHeader'", TextView.class);
    tvDefHeaderView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etWxNum = ViewFinder.findRequiredViewAsType(source, R.id.et_wx_num, "field 'etWxNum'", EditText.class);
    target.etQqNum = ViewFinder.findRequiredViewAsType(source, R.id.et_qq_num, "field 'etQqNum'", EditText.class);
    target.switchBtnWechart = ViewFinder.findRequiredViewAsType(source, R.id.switch_btn_wechart, "field 'switchBtnWechart'", Switch.class);
    // clOtherNumLayout is cast to the androidx ConstraintLayout here, so the target field's type
    // must accept it.
    target.clOtherNumLayout = ViewFinder.findRequiredViewAsType(source, R.id.cl_other_num_layout, "field 'clOtherNumLayout'", ConstraintLayout.class);
    view = ViewFinder.findRequiredView(source, R.id.tv_shenfenrenzheng, "field 'tvShenfenrenzheng' and method 'onViewClicked'");
    target.tvShenfenrenzheng = ViewFinder.castView(view, R.id.tv_shenfenrenzheng, "field 'tvShenfenrenzheng'", TextView.class);
    tvShenfenrenzhengView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Copies target to a local, rejects a repeat call with IllegalStateException, and nulls
   * this.target before clearing anything else, so the guard holds even if a later step throws.
   */
  @Override
  public void unbind() {
    RegisterUserInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every view field the constructor set on the activity, in the same order.
    target.ivTopBack = null;
    target.tvTopTitle = null;
    target.tvTopRight = null;
    target.givUserHeader = null;
    target.ivHeaderAdd = null;
    target.tvNickTag = null;
    target.etNick = null;
    target.tvSexTag = null;
    target.ivBoyGou = null;
    target.tvSexBoy = null;
    target.rllSexBoy = null;
    target.ivGirlGou = null;
    target.tvSexGirl = null;
    target.rllSexGirl = null;
    target.llSexLayout = null;
    target.tvAgeTag = null;
    target.tvAge = null;
    target.tvNumTag = null;
    target.tvDefHeader = null;
    target.etWxNum = null;
    target.etQqNum = null;
    target.switchBtnWechart = null;
    target.clOtherNumLayout = null;
    target.tvShenfenrenzheng = null;

    // Detaches each of the nine listeners and drops this object's reference to the view. Without
    // this, those views would keep calling onViewClicked on the captured activity.
    ivTopBackView.setOnClickListener(null);
    ivTopBackView = null;
    tvTopRightView.setOnClickListener(null);
    tvTopRightView = null;
    givUserHeaderView.setOnClickListener(null);
    givUserHeaderView = null;
    ivHeaderAddView.setOnClickListener(null);
    ivHeaderAddView = null;
    rllSexBoyView.setOnClickListener(null);
    rllSexBoyView = null;
    rllSexGirlView.setOnClickListener(null);
    rllSexGirlView = null;
    tvAgeView.setOnClickListener(null);
    tvAgeView = null;
    tvDefHeaderView.setOnClickListener(null);
    tvDefHeaderView = null;
    tvShenfenrenzhengView.setOnClickListener(null);
    tvShenfenrenzhengView = null;
  }
}
