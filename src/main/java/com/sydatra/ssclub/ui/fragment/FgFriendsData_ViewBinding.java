/*
 * Binds the FgFriendsData views under source into the fragment's fields and hooks the refresh
 * button to the fragment's no-argument onViewClicked; unbind detaches that listener.
 */
package com.sydatra.ssclub.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.gb.ygbh.R;

import unnamed.ClickListener;
import unnamed.ViewFinder;

public class FgFriendsData_ViewBinding implements Unbinder {
  public View btnRefreshView;

  /**
   * Only btnRefresh gets a listener, and the clicked view is dropped because the fragment's
   * handler takes no argument.
   */
  public FgFriendsData_ViewBinding(final FgFriendsData target, View source) {
    View view;
    // Field bindings
    target.recyclerView=ViewFinder.findRequiredViewAsType(source,R.id.recycler_view,"field 'recyclerView'",RecyclerView.class);
    target.ivNodataIcon=ViewFinder.findRequiredViewAsType(source,R.id.iv_nodata_icon,"field 'ivNodataIcon'",ImageView.class);
    target.tvNodataTxt=ViewFinder.findRequiredViewAsType(source,R.id.tv_nodata_txt,"field 'tvNodataTxt'",TextView.class);
    view=ViewFinder.findRequiredView(source,R.id.btn_refresh,"field 'btnRefresh' and method 'onViewClicked'");
    target.btnRefresh=ViewFinder.castView(view,R.id.btn_refresh,"field 'btnRefresh'",Button.class);
    btnRefreshView=view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked();
      }
    });
    target.llNodata=ViewFinder.findRequiredViewAsType(source,R.id.ll_nodata,"field 'llNodata'",LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Clears the listener and then the stored reference, so unbind may run only once: a second
    // call would dereference null.
    btnRefreshView.setOnClickListener(null);
    btnRefreshView = null;
  }
}
