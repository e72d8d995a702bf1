package com.sydatra.ssclub.ui.xiaozhong;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.sydatra.ssclub.view.UnScrollableViewPager;
import com.gb.ygbh.R;
import com.google.android.material.appbar.AppBarLayout;

import unnamed.gw;
import unnamed.hw;

/**
 * Binds appbar and viewPager, and routes clicks from both tab labels to onClickView with the
 * clicked view, which switches on its id.
 */
public class XZFriends_ViewBinding implements Unbinder {
  public XZFriends_ViewBinding(final XZFriends target, View source) {
    target.appbar = hw.c(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.viewPager = hw.c(source, R.id.viewpager, "field 'viewPager'", UnScrollableViewPager.class);
    View view;
    // Each tab label is a required view. It is kept in its own field alongside the listener
    // attached to it.
    view = hw.b(source, R.id.tv_left, "field 'tvLeft' and method 'onClickView'");
    target.tvLeft = hw.a(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    tvLeftView = view;
    view.setOnClickListener(new gw() {
      @Override
      public void a(View v) {
        target.onClickView(v);
      }
    });
    view = hw.b(source, R.id.tv_right, "field 'tvRight' and method 'onClickView'");
    target.tvRight = hw.a(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new gw() {
      @Override
      public void a(View v) {
        target.onClickView(v);
      }
    });
  }

  @Override
  public void unbind() {
  }

  public View tvLeftView;

  public View tvRightView;
}
