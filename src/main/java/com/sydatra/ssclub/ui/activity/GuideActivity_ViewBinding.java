/*
 * Copies GuideActivity's pager, guide button and dot group from the source view into the
 * activity's fields, and routes the button's clicks to target.onClick(). unbind undoes both and
 * can run only once.
 */
package com.sydatra.ssclub.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.gb.ygbh.R;

import unnamed.ClickListener;
import unnamed.ViewFinder;

public class GuideActivity_ViewBinding implements Unbinder {
  public GuideActivity target;

  /**
   * The button as found, kept apart from target.btnGuide so unbind can still remove its listener
   * after the target's fields are nulled.
   */
  public View btnGuideView;

  public GuideActivity_ViewBinding(final GuideActivity target, View source) {
    this.target = target;

    View view;
    target.viewPager = ViewFinder.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    view = ViewFinder.findRequiredView(source, R.id.btn_guide, "field 'btnGuide' and method 'onClick'");
    target.btnGuide = ViewFinder.castView(view, R.id.btn_guide, "field 'btnGuide'", Button.class);
    btnGuideView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.viewGroup = ViewFinder.findRequiredViewAsType(source, R.id.viewGroup, "field 'viewGroup'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GuideActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.btnGuide = null;
    target.viewGroup = null;

    btnGuideView.setOnClickListener(null);
    btnGuideView = null;
  }
}
