/*
 * Binds the views of the RegisterUserInfoActivity2 layout to that activity's fields and sends
 * clicks on eleven of them to its onViewClicked method; unbind undoes both. The constructor finds
 * each view by id under the given source view, casts it to the field's type and stores it on the
 * target. Clickable views are also kept in this object's own fields, because unbind needs them to
 * remove the listeners. The constructor runs first, unbind may run once after it, and it leaves
 * the activity's bound fields null and those views without a listener.
 */
package com.sydatra.ssclub.ui.activity.user;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;

import com.flyco.roundview.RoundRelativeLayout;
import com.gb.ygbh.R;
import com.sunfusheng.GlideImageView;

import unnamed.ClickListener;
import unnamed.ViewFinder;

/**
 * Holds the target only from construction until unbind; a null target is how unbind detects that
 * it already ran.
 */
public class RegisterUserInfoActivity2_ViewBinding implements Unbinder {
  public RegisterUserInfoActivity2 target;

  /**
   * Each *View field keeps a clickable view only so that unbind can remove its listener; nothing
   * else here reads them.
   */
  public View ivTopBackView;

  public View givUserHeaderView;

  public View ivHeaderAddView;

  public View rllSexBoyView;

  public View rllSexGirlView;

  public View tvAgeView;

  public View tvDefHeaderView;

  public View tvShenfenrenzhengView;

  public View tvAreaView;

  public View tvTypeView;

  /**
   * tvNextView is the only reference kept to the next button, since no field of the target
   * receives that view.
   */
  public View tvNextView;

  /**
   * Every view bound here must also be cleared in unbind: a target field set here needs a matching
   * null there, and a view given a listener needs a *View field and a setOnClickListener(null)
   * there.
   */
  public RegisterUserInfoActivity2_ViewBinding(RegisterUserInfoActivity2 target, View source) {
    this.target = target;

    // view is reused for each clickable view, which is looked up, cast into the target field,
    // saved in its *View field and given its listener, in that order.
    View view;
    // The description string names the field and the handler this lookup serves, and the same kind
    // of string goes to castView on the next line.
    view = ViewFinder.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onViewClicked'");
    target.ivTopBack = ViewFinder.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    ivTopBackView = view;
    // The listener calls the constructor parameter target, not this.target, so nulling the field
    // in unbind does not detach it; only setOnClickListener(null) does. All listeners here call
    // the same onViewClicked, and the clicked view v is the only thing that tells them apart.
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views that are only read, not clicked, go straight onto the target through
    // findRequiredViewAsType and get no *View field.
    target.tvTopTitle = ViewFinder.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.tvTopRight = ViewFinder.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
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
    // Both sex options are cast to RoundRelativeLayout in this layout, so the target's rllSexBoy
    // and rllSexGirl fields must accept that type.
    target.rllSexBoy = ViewFinder.castView(view, R.id.rll_sex_boy, "field 'rllSexBoy'", RoundRelativeLayout.class);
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
    target.rllSexGirl = ViewFinder.castView(view, R.id.rll_sex_girl, "field 'rllSexGirl'", RoundRelativeLayout.class);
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
    // clOtherNumLayout is cast to LinearLayout in this layout.
    target.clOtherNumLayout = ViewFinder.findRequiredViewAsType(source, R.id.cl_other_num_layout, "field 'clOtherNumLayout'", LinearLayout.class);
    view = ViewFinder.findRequiredView(source, R.id.tv_shenfenrenzheng, "field 'tvShenfenrenzheng' and method 'onViewClicked'");
    target.tvShenfenrenzheng = ViewFinder.castView(view, R.id.tv_shenfenrenzheng, "field 'tvShenfenrenzheng'", TextView.class);
    tvShenfenrenzhengView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.ivSuiji = ViewFinder.findRequiredViewAsType(source, R.id.iv_suiji, "field 'ivSuiji'", ImageView.class);
    target.llWoman = ViewFinder.findRequiredViewAsType(source, R.id.ll_woman, "field 'llWoman'", LinearLayout.class);
    target.llMan = ViewFinder.findRequiredViewAsType(source, R.id.ll_man, "field 'llMan'", LinearLayout.class);
    view = ViewFinder.findRequiredView(source, R.id.tv_area, "field 'tvArea' and method 'onViewClicked'");
    target.tvArea = ViewFinder.castView(view, R.id.tv_area, "field 'tvArea'", TextView.class);
    tvAreaView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.tv_type, "field 'tvType' and method 'onViewClicked'");
    target.tvType = ViewFinder.castView(view, R.id.tv_type, "field 'tvType'", TextView.class);
    tvTypeView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The next button gets only a click handler: its description names just the method, and the
    // view is never cast or stored on the target.
    view = ViewFinder.findRequiredView(source, R.id.tv_next, "method 'onViewClicked'");
    tvNextView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Reads the target into a local, then nulls this.target before any other step, so a second call
   * throws IllegalStateException instead of clearing twice.
   */
  @Override
  public void unbind() {
    RegisterUserInfoActivity2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each field the constructor set on the target, so the activity holds none of these
    // views after unbinding.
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
    target.ivSuiji = null;
    target.llWoman = null;
    target.llMan = null;
    target.tvArea = null;
    target.tvType = null;

    // Removes each listener and then drops this object's reference; tvNextView has no target
    // field, so this is the only place its listener is cleared.
    ivTopBackView.setOnClickListener(null);
    ivTopBackView = null;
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
    tvAreaView.setOnClickListener(null);
    tvAreaView = null;
    tvTypeView.setOnClickListener(null);
    tvTypeView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
