/*
 * Connects the views of an inflated layout to the fields of a UnknownActivity, routes their clicks
 * back to it, and later undoes both. The constructor looks up each view by resource id under a
 * source view, stores typed references in the activity's fields, and gives the clickable views a
 * listener that forwards to target.onViewClicked. It keeps its own reference to every view that
 * got a listener, because some of those views have no activity field and their listeners must
 * still be removed later. unbind may succeed only once: it clears the activity fields, then
 * detaches and drops each stored listener view.
 */
package com.sydatra.ssclub.ui.activity.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.aries.ui.view.radius.RadiusEditText;
import com.aries.ui.view.radius.RadiusRelativeLayout;
import com.gb.ygbh.R;

import unnamed.ClickListener;
import unnamed.ViewFinder;

/**
 * Holds the activity and the clickable views between construction and unbind; implementing
 * Unbinder lets a caller release everything through one call without knowing the field list.
 */
public class UnknownActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which sets it to null and uses that null to reject a
   * second call.
   */
  public UnknownActivity target;
  
  /**
   * Kept alongside target.ivTopBack so unbind can still remove the listener after the activity's
   * own field has been nulled.
   */
  public View viewIvTopBack;
  
  public View viewRlManzhuxuqiu;
  
  public View viewRlChangqipeiban;
  
  public View viewRlXingganhuola;
  
  public View viewRlYaotiaoshunv;
  
  public View viewRlWeipangrougan;
  
  public View viewRlDuanqiguanxi;
  
  public View viewRlChangqiguanxi;
  
  public View viewRlYuehuichuyou;
  
  public View viewLlTieba;
  
  public View viewLlTiktok;
  
  public View viewLlZhihu;
  
  public View viewLlFriends;
  
  public View viewLlOther;
  
  /**
   * The five next views are held only here, not in any activity field, so these fields are
   * unbind's sole handle for clearing their listeners.
   */
  public View viewTvNext1;
  
  public View viewTvNext2;
  
  public View viewTvNext3;
  
  public View viewTvNext4;
  
  public View viewTvNext5;
  
  /**
   * source is the view searched for every id; target must declare each field assigned below and an
   * onViewClicked(View) method reachable from this package.
   */
  public UnknownActivity_ViewBinding(final UnknownActivity target, View source) {
    // The listeners below capture the final parameter target, not this field, so nulling this
    // field in unbind does not stop them; only removing the listeners does.
    this.target = target;
    
    View view;
    // Each clickable view takes the same four steps: find it, cast it into the activity field,
    // keep the raw View here, then attach the forwarding listener. The description string names
    // the field and method that rely on the view.
    view = ViewFinder.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' " +
        "and method 'onViewClicked'");
    target.ivTopBack = ViewFinder.castView(view, R.id.iv_top_back,
        "field 'ivTopBack'",
        ImageView.class);
    // Stored only after castView has returned, so a stored view has already been assigned to its
    // activity field.
    viewIvTopBack = view;
    // Every listener in this constructor calls the same onViewClicked with the clicked view, so
    // the activity must tell the 19 sources apart from the view it receives, for example by its
    // id.
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views with no click handler are found and typed in one call and are not kept in this binder,
    // since unbind only needs to null the activity field.
    target.tvTopTitle = ViewFinder.findRequiredViewAsType(source, R.id.tv_top_title,
        "field 'tvTopTitle'",
        TextView.class);
    target.tvTopRight = ViewFinder.findRequiredViewAsType(source, R.id.tv_top_right,
        "field 'tvTopRight'",
        TextView.class);
    target.llStep1 = ViewFinder.findRequiredViewAsType(source, R.id.ll_step1,
        "field 'llStep1'",
        LinearLayout.class);
    target.llStep2 = ViewFinder.findRequiredViewAsType(source, R.id.ll_step2,
        "field 'llStep2'",
        LinearLayout.class);
    target.llStep3 = ViewFinder.findRequiredViewAsType(source, R.id.ll_step3,
        "field 'llStep3'",
        LinearLayout.class);
    target.llStep4 = ViewFinder.findRequiredViewAsType(source, R.id.ll_step4,
        "field 'llStep4'",
        LinearLayout.class);
    target.llStep5 = ViewFinder.findRequiredViewAsType(source, R.id.ll_step5,
        "field 'llStep5'",
        LinearLayout.class);
    // The two RadiusEditText fields are only bound here; no listener is attached to them.
    target.edtRequirement = ViewFinder.findRequiredViewAsType(source, R.id.edt_requirement,
        "field 'edtRequirement'",
        RadiusEditText.class);
    target.edtDo = ViewFinder.findRequiredViewAsType(source, R.id.edt_do,
        "field 'edtDo'",
        RadiusEditText.class);
    // The eight rl_ views are bound as RadiusRelativeLayout and each forwards clicks; their iv_
    // counterparts further down are plain fields with no listener.
    view = ViewFinder.findRequiredView(source, R.id.rl_manzhuxuqiu, "field " +
        "'rlManzhuxuqiu' and method 'onViewClicked'");
    target.rlManzhuxuqiu = ViewFinder.castView(view, R.id.rl_manzhuxuqiu,
        "field 'rlManzhuxuqiu'",
        RadiusRelativeLayout.class);
    viewRlManzhuxuqiu = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.rl_changqipeiban, "field " +
        "'rlChangqipeiban' and method 'onViewClicked'");
    target.rlChangqipeiban = ViewFinder.castView(view, R.id.rl_changqipeiban,
        "field 'rlChangqipeiban'",
        RadiusRelativeLayout.class);
    viewRlChangqipeiban = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.rl_xingganhuola, "field " +
        "'rlXingganhuola' and method 'onViewClicked'");
    target.rlXingganhuola = ViewFinder.castView(view, R.id.rl_xingganhuola,
        "field 'rlXingganhuola'",
        RadiusRelativeLayout.class);
    viewRlXingganhuola = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.rl_yaotiaoshunv, "field " +
        "'rlYaotiaoshunv' and method 'onViewClicked'");
    target.rlYaotiaoshunv = ViewFinder.castView(view, R.id.rl_yaotiaoshunv,
        "field 'rlYaotiaoshunv'",
        RadiusRelativeLayout.class);
    viewRlYaotiaoshunv = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.rl_weipangrougan, "field " +
        "'rlWeipangrougan' and method 'onViewClicked'");
    target.rlWeipangrougan = ViewFinder.castView(view, R.id.rl_weipangrougan,
        "field 'rlWeipangrougan'",
        RadiusRelativeLayout.class);
    viewRlWeipangrougan = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.rl_duanqiguanxi, "field " +
        "'rlDuanqiguanxi' and method 'onViewClicked'");
    target.rlDuanqiguanxi = ViewFinder.castView(view, R.id.rl_duanqiguanxi,
        "field 'rlDuanqiguanxi'",
        RadiusRelativeLayout.class);
    viewRlDuanqiguanxi = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.rl_changqiguanxi, "field " +
        "'rlChangqiguanxi' and method 'onViewClicked'");
    target.rlChangqiguanxi = ViewFinder.castView(view, R.id.rl_changqiguanxi,
        "field 'rlChangqiguanxi'",
        RadiusRelativeLayout.class);
    viewRlChangqiguanxi = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.rl_yuehuichuyou, "field " +
        "'rlYuehuichuyou' and method 'onViewClicked'");
    target.rlYuehuichuyou = ViewFinder.castView(view, R.id.rl_yuehuichuyou,
        "field 'rlYuehuichuyou'",
        RadiusRelativeLayout.class);
    viewRlYuehuichuyou = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These eight ImageViews share suffixes with the rl_ views above; they get no listener here,
    // so a click on them is not forwarded by this binder.
    target.ivManzhuxuqiu = ViewFinder.findRequiredViewAsType(source, R.id.iv_manzhuxuqiu,
        "field 'ivManzhuxuqiu'",
        ImageView.class);
    target.ivChangqipeiban = ViewFinder.findRequiredViewAsType(source, R.id.iv_changqipeiban,
        "field 'ivChangqipeiban'",
        ImageView.class);
    target.ivXingganhuola = ViewFinder.findRequiredViewAsType(source, R.id.iv_xingganhuola,
        "field 'ivXingganhuola'",
        ImageView.class);
    target.ivYaotiaoshunv = ViewFinder.findRequiredViewAsType(source, R.id.iv_yaotiaoshunv,
        "field 'ivYaotiaoshunv'",
        ImageView.class);
    target.ivWeipangrougan = ViewFinder.findRequiredViewAsType(source, R.id.iv_weipangrougan,
        "field 'ivWeipangrougan'",
        ImageView.class);
    target.ivDuanqiguanxi = ViewFinder.findRequiredViewAsType(source, R.id.iv_duanqiguanxi,
        "field 'ivDuanqiguanxi'",
        ImageView.class);
    target.ivChangqiguanxi = ViewFinder.findRequiredViewAsType(source, R.id.iv_changqiguanxi,
        "field 'ivChangqiguanxi'",
        ImageView.class);
    target.ivYuehuichuyou = ViewFinder.findRequiredViewAsType(source, R.id.iv_yuehuichuyou,
        "field 'ivYuehuichuyou'",
        ImageView.class);
    // Although these ids carry an ll prefix, the cast type is RadiusRelativeLayout, so the layout
    // must use that type (or a subclass) for them.
    view = ViewFinder.findRequiredView(source, R.id.ll_tieba, "field 'llTieba' and " +
        "method 'onViewClicked'");
    target.llTieba = ViewFinder.castView(view, R.id.ll_tieba,
        "field 'llTieba'",
        RadiusRelativeLayout.class);
    viewLlTieba = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.ll_tiktok, "field 'llTiktok' " +
        "and method 'onViewClicked'");
    target.llTiktok = ViewFinder.castView(view, R.id.ll_tiktok,
        "field 'llTiktok'",
        RadiusRelativeLayout.class);
    viewLlTiktok = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.ll_zhihu, "field 'llZhihu' and " +
        "method 'onViewClicked'");
    target.llZhihu = ViewFinder.castView(view, R.id.ll_zhihu,
        "field 'llZhihu'",
        RadiusRelativeLayout.class);
    viewLlZhihu = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.ll_friends, "field 'llFriends' " +
        "and method 'onViewClicked'");
    target.llFriends = ViewFinder.castView(view, R.id.ll_friends,
        "field 'llFriends'",
        RadiusRelativeLayout.class);
    viewLlFriends = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.ll_other, "field 'llOther' and " +
        "method 'onViewClicked'");
    target.llOther = ViewFinder.castView(view, R.id.ll_other,
        "field 'llOther'",
        RadiusRelativeLayout.class);
    viewLlOther = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Only a method is named for the next views: no activity field is set, and the reference is
    // stored solely in viewTvNext1 through viewTvNext5.
    view = ViewFinder.findRequiredView(source, R.id.tv_next1, "method 'onViewClicked'");
    viewTvNext1 = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.tv_next2, "method 'onViewClicked'");
    viewTvNext2 = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.tv_next3, "method 'onViewClicked'");
    viewTvNext3 = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.tv_next4, "method 'onViewClicked'");
    viewTvNext4 = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.tv_next5, "method 'onViewClicked'");
    viewTvNext5 = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }
  
  /**
   * Releases the bindings once; a second call throws IllegalStateException because target is
   * already null. Each stored view was dereferenced by setOnClickListener in the constructor, so
   * none of the view fields is null on the first call.
   */
  @Override
  public void unbind() {
    // Copied to a local so the field can be cleared first while the activity's fields are still
    // reachable through the local.
    UnknownActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulled before any other clearing, so even if a later step threw, a repeat call would still
    // be rejected.
    this.target = null;
    
    // Sets the 31 activity fields to null so the activity no longer holds the views; the five next
    // views have no activity field and are absent from this list.
    target.ivTopBack = null;
    target.tvTopTitle = null;
    target.tvTopRight = null;
    target.llStep1 = null;
    target.llStep2 = null;
    target.llStep3 = null;
    target.llStep4 = null;
    target.llStep5 = null;
    target.edtRequirement = null;
    target.edtDo = null;
    target.rlManzhuxuqiu = null;
    target.rlChangqipeiban = null;
    target.rlXingganhuola = null;
    target.rlYaotiaoshunv = null;
    target.rlWeipangrougan = null;
    target.rlDuanqiguanxi = null;
    target.rlChangqiguanxi = null;
    target.rlYuehuichuyou = null;
    target.ivManzhuxuqiu = null;
    target.ivChangqipeiban = null;
    target.ivXingganhuola = null;
    target.ivYaotiaoshunv = null;
    target.ivWeipangrougan = null;
    target.ivDuanqiguanxi = null;
    target.ivChangqiguanxi = null;
    target.ivYuehuichuyou = null;
    target.llTieba = null;
    target.llTiktok = null;
    target.llZhihu = null;
    target.llFriends = null;
    target.llOther = null;
    
    // Each listener captured the activity, so removing it breaks the view-to-activity reference;
    // the view field is then dropped so this binder holds no views either.
    viewIvTopBack.setOnClickListener(null);
    viewIvTopBack = null;
    viewRlManzhuxuqiu.setOnClickListener(null);
    viewRlManzhuxuqiu = null;
    viewRlChangqipeiban.setOnClickListener(null);
    viewRlChangqipeiban = null;
    viewRlXingganhuola.setOnClickListener(null);
    viewRlXingganhuola = null;
    viewRlYaotiaoshunv.setOnClickListener(null);
    viewRlYaotiaoshunv = null;
    viewRlWeipangrougan.setOnClickListener(null);
    viewRlWeipangrougan = null;
    viewRlDuanqiguanxi.setOnClickListener(null);
    viewRlDuanqiguanxi = null;
    viewRlChangqiguanxi.setOnClickListener(null);
    viewRlChangqiguanxi = null;
    viewRlYuehuichuyou.setOnClickListener(null);
    viewRlYuehuichuyou = null;
    viewLlTieba.setOnClickListener(null);
    viewLlTieba = null;
    viewLlTiktok.setOnClickListener(null);
    viewLlTiktok = null;
    viewLlZhihu.setOnClickListener(null);
    viewLlZhihu = null;
    viewLlFriends.setOnClickListener(null);
    viewLlFriends = null;
    viewLlOther.setOnClickListener(null);
    viewLlOther = null;
    // The next views are cleared the same way; this is the only place their listeners are removed.
    viewTvNext1.setOnClickListener(null);
    viewTvNext1 = null;
    viewTvNext2.setOnClickListener(null);
    viewTvNext2 = null;
    viewTvNext3.setOnClickListener(null);
    viewTvNext3 = null;
    viewTvNext4.setOnClickListener(null);
    viewTvNext4 = null;
    viewTvNext5.setOnClickListener(null);
    viewTvNext5 = null;
  }
}
