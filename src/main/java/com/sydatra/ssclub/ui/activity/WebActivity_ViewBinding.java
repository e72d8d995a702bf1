/*
 * Copies WebActivity's title bar views and web view from source into the activity's fields and
 * sends taps on the back icon to target.onViewClicked(), which takes no view. unbind nulls those
 * fields, detaches the listener and refuses to run twice.
 */
package com.sydatra.ssclub.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.gb.ygbh.R;

import unnamed.ClickListener;
import unnamed.ViewFinder;

public class WebActivity_ViewBinding implements Unbinder {
  public WebActivity target;

  /**
   * The back icon as found, kept so unbind can detach its listener after target.ivTopBack is
   * nulled.
   */
  public View ivTopBackView;

  public WebActivity_ViewBinding(final WebActivity target, View source) {
    this.target = target;

    View view;
    view = ViewFinder.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onViewClicked'");
    target.ivTopBack = ViewFinder.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    ivTopBackView = view;
    // The anonymous listener holds target, so the activity stays reachable from the icon until
    // unbind clears the listener.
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
    WebActivity target = this.target;
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTopBack = null;
    target.tvTopTitle = null;
    target.tvTopRight = null;
    target.webview = null;

    ivTopBackView.setOnClickListener(null);
    ivTopBackView = null;
  }
}
