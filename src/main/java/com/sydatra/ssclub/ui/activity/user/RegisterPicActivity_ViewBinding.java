/*
 * Connects the annotated fields and the click handler of RegisterPicActivity to the views of its
 * layout, and undoes that on unbind. The constructor looks up each view in source, writes it into
 * the target's field and, for the eleven clickable views, keeps its own reference and installs a
 * listener that forwards to target.onClick. unbind clears the target's fields first and then
 * detaches and drops the listeners, so the activity's null check on tvRegisterTag2 sees the
 * released state.
 */
package com.sydatra.ssclub.ui.activity.user;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.sydatra.ssclub.view.RunningTextView;
import com.flyco.roundview.RoundTextView;
import com.gb.ygbh.R;

import unnamed.ClickListener;
import unnamed.ViewFinder;

public class RegisterPicActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; it is set to null on unbind, which also marks the binding as cleared.
   */
  public RegisterPicActivity target;

  /**
   * The clickable views are kept here so unbind can remove their listeners, including cards 14 and
   * 15, which have no field in the activity.
   */
  public View viewCard11;

  public View viewCard31;

  public View viewCard12;

  public View viewCard13;

  public View viewCard21;

  public View viewCard22;

  public View viewCard32;

  public View viewCard14;

  public View viewCard15;

  public View viewNext;

  public View viewCard23;

  /**
   * Binds in layout order; each lookup takes source, an id and a description naming the field or
   * method, and typed lookups also take the expected class.
   */
  public RegisterPicActivity_ViewBinding(final RegisterPicActivity target, View source) {
    this.target = target;

    View view;
    // Typed lookup: the found view comes back as RunningTextView and is stored straight into the
    // activity field.
    target.tvRuningNum = ViewFinder.findRequiredViewAsType(source, R.id.tv_runing_num, "field 'tvRuningNum'", RunningTextView.class);
    target.probar = ViewFinder.findRequiredViewAsType(source, R.id.probar, "field 'probar'", ProgressBar.class);
    target.tvRegisterTag1 = ViewFinder.findRequiredViewAsType(source, R.id.tv_register_tag1, "field 'tvRegisterTag1'", TextView.class);
    target.tvRegisterTag2 = ViewFinder.findRequiredViewAsType(source, R.id.tv_register_tag2, "field 'tvRegisterTag2'", TextView.class);
    target.tvRegisterTag3 = ViewFinder.findRequiredViewAsType(source, R.id.tv_register_tag3, "field 'tvRegisterTag3'", TextView.class);
    target.tvRegisterTag4 = ViewFinder.findRequiredViewAsType(source, R.id.tv_register_tag4, "field 'tvRegisterTag4'", TextView.class);
    target.tvRegisterTag5 = ViewFinder.findRequiredViewAsType(source, R.id.tv_register_tag5, "field 'tvRegisterTag5'", TextView.class);
    target.etComefrom = ViewFinder.findRequiredViewAsType(source, R.id.et_comefrom, "field 'etComefrom'", EditText.class);
    target.llRegisterPic1 = ViewFinder.findRequiredViewAsType(source, R.id.ll_register_pic1, "field 'llRegisterPic1'", LinearLayout.class);
    target.ivIsselect11 = ViewFinder.findRequiredViewAsType(source, R.id.iv_isselect11, "field 'ivIsselect11'", ImageView.class);
    // For clickable views the plain view is found once, then cast for the field, remembered here
    // and given a listener, in that order.
    view = ViewFinder.findRequiredView(source, R.id.cv_card11, "field 'cvCard11' and method 'onClick'");
    target.cvCard11 = ViewFinder.castView(view, R.id.cv_card11, "field 'cvCard11'", CardView.class);
    viewCard11 = view;
    // The listener only forwards to target.onClick, which switches on the view id to pick the
    // action.
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivIsselect12 = ViewFinder.findRequiredViewAsType(source, R.id.iv_isselect12, "field 'ivIsselect12'", ImageView.class);
    view = ViewFinder.findRequiredView(source, R.id.cv_card12, "field 'cvCard12' and method 'onClick'");
    target.cvCard12 = ViewFinder.castView(view, R.id.cv_card12, "field 'cvCard12'", CardView.class);
    viewCard12 = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivIsselect13 = ViewFinder.findRequiredViewAsType(source, R.id.iv_isselect13, "field 'ivIsselect13'", ImageView.class);
    // Markers 14 and 15 are bound here beside card 13, but their cards are wired only at the end.
    target.ivIsselect14 = ViewFinder.findRequiredViewAsType(source, R.id.iv_isselect14, "field 'ivIsselect14'", ImageView.class);
    target.ivIsselect15 = ViewFinder.findRequiredViewAsType(source, R.id.iv_isselect15, "field 'ivIsselect15'", ImageView.class);
    view = ViewFinder.findRequiredView(source, R.id.cv_card13, "field 'cvCard13' and method 'onClick'");
    target.cvCard13 = ViewFinder.castView(view, R.id.cv_card13, "field 'cvCard13'", CardView.class);
    viewCard13 = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llRegisterPic2 = ViewFinder.findRequiredViewAsType(source, R.id.ll_register_pic2, "field 'llRegisterPic2'", LinearLayout.class);
    target.ivIsselect21 = ViewFinder.findRequiredViewAsType(source, R.id.iv_isselect21, "field 'ivIsselect21'", ImageView.class);
    view = ViewFinder.findRequiredView(source, R.id.cv_card21, "field 'cvCard21' and method 'onClick'");
    target.cvCard21 = ViewFinder.castView(view, R.id.cv_card21, "field 'cvCard21'", CardView.class);
    viewCard21 = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivIsselect22 = ViewFinder.findRequiredViewAsType(source, R.id.iv_isselect22, "field 'ivIsselect22'", ImageView.class);
    view = ViewFinder.findRequiredView(source, R.id.cv_card22, "field 'cvCard22' and method 'onClick'");
    target.cvCard22 = ViewFinder.castView(view, R.id.cv_card22, "field 'cvCard22'", CardView.class);
    viewCard22 = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivIsselect23 = ViewFinder.findRequiredViewAsType(source, R.id.iv_isselect23, "field 'ivIsselect23'", ImageView.class);
    view = ViewFinder.findRequiredView(source, R.id.cv_card23, "field 'cvCard23' and method 'onClick'");
    target.cvCard23 = ViewFinder.castView(view, R.id.cv_card23, "field 'cvCard23'", CardView.class);
    viewCard23 = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llRegisterPic3 = ViewFinder.findRequiredViewAsType(source, R.id.ll_register_pic3, "field 'llRegisterPic3'", LinearLayout.class);
    target.ivIsselect31 = ViewFinder.findRequiredViewAsType(source, R.id.iv_isselect31, "field 'ivIsselect31'", ImageView.class);
    view = ViewFinder.findRequiredView(source, R.id.cv_card31, "field 'cvCard31' and method 'onClick'");
    target.cvCard31 = ViewFinder.castView(view, R.id.cv_card31, "field 'cvCard31'", CardView.class);
    viewCard31 = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivIsselect32 = ViewFinder.findRequiredViewAsType(source, R.id.iv_isselect32, "field 'ivIsselect32'", ImageView.class);
    view = ViewFinder.findRequiredView(source, R.id.cv_card32, "field 'cvCard32' and method 'onClick'");
    target.cvCard32 = ViewFinder.castView(view, R.id.cv_card32, "field 'cvCard32'", CardView.class);
    viewCard32 = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.llRegisterPic4 = ViewFinder.findRequiredViewAsType(source, R.id.ll_register_pic4, "field 'llRegisterPic4'", LinearLayout.class);
    target.llRegisterPic5 = ViewFinder.findRequiredViewAsType(source, R.id.ll_register_pic5, "field 'llRegisterPic5'", LinearLayout.class);
    // The next button follows the same find, cast, keep and listen sequence as the cards.
    view = ViewFinder.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onClick'");
    target.tvNext = ViewFinder.castView(view, R.id.tv_next, "field 'tvNext'", RoundTextView.class);
    viewNext = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.etJinji = ViewFinder.findRequiredViewAsType(source, R.id.et_jinji, "field 'etJinji'", EditText.class);
    target.etYaoqiu = ViewFinder.findRequiredViewAsType(source, R.id.et_yaoqiu, "field 'etYaoqiu'", EditText.class);
    // The radio buttons are bound without listeners here; the activity attaches its own in
    // initRadioListeners.
    target.rbTieba = ViewFinder.findRequiredViewAsType(source, R.id.rb_tieba, "field 'rbTieba'", RadioButton.class);
    target.rbZhihu = ViewFinder.findRequiredViewAsType(source, R.id.rb_zhihu, "field 'rbZhihu'", RadioButton.class);
    target.rbDouyin = ViewFinder.findRequiredViewAsType(source, R.id.rb_douyin, "field 'rbDouyin'", RadioButton.class);
    target.rbPengyou = ViewFinder.findRequiredViewAsType(source, R.id.rb_pengyou, "field 'rbPengyou'", RadioButton.class);
    target.rbOther = ViewFinder.findRequiredViewAsType(source, R.id.rb_other, "field 'rbOther'", RadioButton.class);
    // Cards 14 and 15 get only a click listener: the description names just the method, and the
    // view is held only by this binding.
    view = ViewFinder.findRequiredView(source, R.id.cv_card14, "method 'onClick'");
    viewCard14 = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.cv_card15, "method 'onClick'");
    viewCard15 = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Releases in a fixed order: target fields first, then listeners.
   */
  @Override
  public void unbind() {
    RegisterPicActivity target = this.target;
    // A second unbind finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field wipes, so the binding counts as released from here on.
    this.target = null;

    // Every bound view field of the activity is set to null; onLoginResult checks tvRegisterTag2
    // to detect this state.
    target.tvRuningNum = null;
    target.probar = null;
    target.tvRegisterTag1 = null;
    target.tvRegisterTag2 = null;
    target.tvRegisterTag3 = null;
    target.tvRegisterTag4 = null;
    target.tvRegisterTag5 = null;
    target.etComefrom = null;
    target.llRegisterPic1 = null;
    target.ivIsselect11 = null;
    target.cvCard11 = null;
    target.ivIsselect12 = null;
    target.cvCard12 = null;
    target.ivIsselect13 = null;
    target.ivIsselect14 = null;
    target.ivIsselect15 = null;
    target.cvCard13 = null;
    target.llRegisterPic2 = null;
    target.ivIsselect21 = null;
    target.cvCard21 = null;
    target.ivIsselect22 = null;
    target.cvCard22 = null;
    target.ivIsselect23 = null;
    target.cvCard23 = null;
    target.llRegisterPic3 = null;
    target.ivIsselect31 = null;
    target.cvCard31 = null;
    target.ivIsselect32 = null;
    target.cvCard32 = null;
    target.llRegisterPic4 = null;
    target.llRegisterPic5 = null;
    target.tvNext = null;
    target.etJinji = null;
    target.etYaoqiu = null;
    target.rbTieba = null;
    target.rbZhihu = null;
    target.rbDouyin = null;
    target.rbPengyou = null;
    target.rbOther = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the activity after unbind.
    viewCard11.setOnClickListener(null);
    viewCard11 = null;
    viewCard12.setOnClickListener(null);
    viewCard12 = null;
    viewCard13.setOnClickListener(null);
    viewCard13 = null;
    viewCard21.setOnClickListener(null);
    viewCard21 = null;
    viewCard22.setOnClickListener(null);
    viewCard22 = null;
    viewCard23.setOnClickListener(null);
    viewCard23 = null;
    viewCard31.setOnClickListener(null);
    viewCard31 = null;
    viewCard32.setOnClickListener(null);
    viewCard32 = null;
    viewNext.setOnClickListener(null);
    viewNext = null;
    viewCard14.setOnClickListener(null);
    viewCard14 = null;
    viewCard15.setOnClickListener(null);
    viewCard15 = null;
  }
}
