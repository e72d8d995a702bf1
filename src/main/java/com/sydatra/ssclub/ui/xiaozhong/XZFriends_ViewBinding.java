/*
 * Binds XZFriends' four view fields from its layout and sends clicks on both tab labels to
 * onClickView with the clicked view, whose id picks the page. unbind clears the fields and both
 * listeners, and a second call throws IllegalStateException since target is already null.
 */
package com.sydatra.ssclub.ui.xiaozhong;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.sydatra.ssclub.view.UnScrollableViewPager;
import com.gb.ygbh.R;
import com.google.android.material.appbar.AppBarLayout;

import unnamed.ClickListener;
import unnamed.ViewFinder;

public class XZFriends_ViewBinding implements Unbinder {
  public XZFriends_ViewBinding(final XZFriends target, View source) {
    this.target = target;
    target.appbar = ViewFinder.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.viewPager = ViewFinder.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", UnScrollableViewPager.class);
    View view;
    view = ViewFinder.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onClickView'");
    target.tvLeft = ViewFinder.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    // Raw views are kept separately so unbind can detach their listeners after the target fields
    // are set to null.
    tvLeftView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed on because one handler serves both tabs and switches on its
        // id.
        target.onClickView(v);
      }
    });
    view = ViewFinder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClickView'");
    target.tvRight = ViewFinder.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
  }

  @Override
  public void unbind() {
    XZFriends target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appbar = null;
    target.viewPager = null;
    target.tvLeft = null;
    target.tvRight = null;

    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
  }

  public XZFriends target;

  public View tvLeftView;

  public View tvRightView;
}
