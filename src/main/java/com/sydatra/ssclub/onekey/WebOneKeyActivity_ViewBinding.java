/*
 * Assigns a WebOneKeyActivity's four view fields from views found by id in the source view and
 * sends back-icon clicks to onViewClicked. unbind nulls those fields and removes the listener; a
 * second call throws IllegalStateException because target is already null.
 */
package com.sydatra.ssclub.onekey;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.gb.ygbh.R;

import unnamed.ClickListener;
import unnamed.ViewFinder;

public class WebOneKeyActivity_ViewBinding implements Unbinder {
  public WebOneKeyActivity target;

  public View ivTopBackView;

  public WebOneKeyActivity_ViewBinding(final WebOneKeyActivity target, View source) {
    this.target = target;

    View view;
    view = ViewFinder.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onViewClicked'");
    target.ivTopBack = ViewFinder.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    // Kept so unbind can still detach the listener after the activity's ivTopBack field is set to
    // null.
    ivTopBackView = view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });

    target.tvTopTitle = ViewFinder.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.tvTopRight = ViewFinder.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
      target.webview = ViewFinder.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
  }

  @Override
  public void unbind() {
    WebOneKeyActivity target = this.target;
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind see null and throw.
    this.target = null;

      target.ivTopBack = null;
      target.tvTopTitle = null;
      target.tvTopRight = null;
      target.webview = null;

    ivTopBackView.setOnClickListener(null);
    ivTopBackView = null;

  }
}
