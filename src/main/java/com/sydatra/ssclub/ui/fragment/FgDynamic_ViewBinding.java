/*
 * Wires a FgDynamic fragment to the views under one source view. It assigns 42 view references
 * straight into the fragment's fields. For 20 of them it also installs a click listener that
 * passes the clicked view to the fragment's single onViewClicked(View) handler. Each clickable
 * view is also kept in a matching field of this binding, because unbind needs its own references
 * to reach them. unbind detaches those 20 listeners but leaves every field set, both here and in
 * the fragment.
 */
package com.sydatra.ssclub.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.flyco.roundview.RoundRelativeLayout;
import com.gb.ygbh.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import unnamed.ClickListener;
import unnamed.ViewFinder;

public class FgDynamic_ViewBinding implements Unbinder {
  /**
   * Holds the same view that is assigned to target.llActivityType1. This field and the nineteen
   * below it exist only so that unbind can reach each clickable view and clear its listener.
   */
  public View llActivityType1View;

  public View llActivityType2View;

  public View llActivityType3View;

  public View tvSaixuan1Item1View;

  public View tvSaixuan1Item2View;

  public View tvSaixuan1Item3View;

  public View tvSaixuan2Item1View;

  public View tvSaixuan2Item2View;

  public View tvSaixuan2Item3View;

  public View tvSaixuan3Item1View;

  public View tvSaixuan3Item2View;

  public View tvSaixuan3Item3View;

  public View ivCardIconView;

  public View ivDynamicIconView;

  public View ivDynamicCloseView;

  public View vAddFabBgView;

  public View ivAddDynamicView;

  public View ivSelectSexView;

  public View btnRefreshView;

  public View vAdressBgCView;

  /**
   * Every lookup follows one of two patterns. A view with no click handler is fetched already
   * typed in one call. A clickable view is fetched once as a plain View, cast for the fragment's
   * field, recorded in this binding and given its listener. The local variable view is reused for
   * every clickable view, so each one has to be stored in its own field before the next lookup
   * overwrites it.
   */
  public FgDynamic_ViewBinding(final FgDynamic target, View source) {
    View view;
    // Field bindings
    target.tvActivityType1=ViewFinder.findRequiredViewAsType(source,R.id.tv_activity_type1,"field 'tvActivityType1'",TextView.class);
    target.banner=ViewFinder.findRequiredViewAsType(source,R.id.banner,"field 'banner'",Banner.class);
    target.ivActivitySanxuan1=ViewFinder.findRequiredViewAsType(source,R.id.iv_activity_sanxuan1,"field 'ivActivitySanxuan1'",ImageView.class);
    // For a clickable view the untyped result is held in view, so the same object can both be cast
    // into the typed field and receive a listener.
    view=ViewFinder.findRequiredView(source,R.id.ll_activity_type1,"field 'llActivityType1' and method 'onViewClicked'");
    target.llActivityType1=ViewFinder.castView(view,R.id.ll_activity_type1,"field 'llActivityType1'",LinearLayout.class);
    llActivityType1View=view;
    // Each listener in this constructor calls the same target.onViewClicked(view) with the view
    // that was clicked. The fragment therefore has to tell the twenty sources apart from that
    // argument. Each anonymous listener also holds target, which keeps the fragment reachable for
    // as long as the listener stays set.
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.tvActivityType2=ViewFinder.findRequiredViewAsType(source,R.id.tv_activity_type2,"field 'tvActivityType2'",TextView.class);
    target.ivActivitySanxuan2=ViewFinder.findRequiredViewAsType(source,R.id.iv_activity_sanxuan2,"field 'ivActivitySanxuan2'",ImageView.class);
    view=ViewFinder.findRequiredView(source,R.id.ll_activity_type2,"field 'llActivityType2' and method 'onViewClicked'");
    target.llActivityType2=ViewFinder.castView(view,R.id.ll_activity_type2,"field 'llActivityType2'",LinearLayout.class);
    llActivityType2View=view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.tvActivityType3=ViewFinder.findRequiredViewAsType(source,R.id.tv_activity_type3,"field 'tvActivityType3'",TextView.class);
    target.ivActivitySanxuan3=ViewFinder.findRequiredViewAsType(source,R.id.iv_activity_sanxuan3,"field 'ivActivitySanxuan3'",ImageView.class);
    view=ViewFinder.findRequiredView(source,R.id.ll_activity_type3,"field 'llActivityType3' and method 'onViewClicked'");
    target.llActivityType3=ViewFinder.castView(view,R.id.ll_activity_type3,"field 'llActivityType3'",LinearLayout.class);
    llActivityType3View=view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // Each of the three saixuan groups that follow binds three clickable item texts first, then
    // their enclosing LinearLayout, which gets no listener.
    target.recyclerView=ViewFinder.findRequiredViewAsType(source,R.id.recycleview,"field 'recyclerView'",RecyclerView.class);
    view=ViewFinder.findRequiredView(source,R.id.tv_saixuan1_item1,"field 'tvSaixuan1Item1' and method 'onViewClicked'");
    target.tvSaixuan1Item1=ViewFinder.castView(view,R.id.tv_saixuan1_item1,"field 'tvSaixuan1Item1'",TextView.class);
    tvSaixuan1Item1View=view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view=ViewFinder.findRequiredView(source,R.id.tv_saixuan1_item2,"field 'tvSaixuan1Item2' and method 'onViewClicked'");
    target.tvSaixuan1Item2=ViewFinder.castView(view,R.id.tv_saixuan1_item2,"field 'tvSaixuan1Item2'",TextView.class);
    tvSaixuan1Item2View=view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view=ViewFinder.findRequiredView(source,R.id.tv_saixuan1_item3,"field 'tvSaixuan1Item3' and method 'onViewClicked'");
    target.tvSaixuan1Item3=ViewFinder.castView(view,R.id.tv_saixuan1_item3,"field 'tvSaixuan1Item3'",TextView.class);
    tvSaixuan1Item3View=view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // The container of the first group is a reference only, as are the matching containers after
    // the second and third groups.
    target.llActivitySaixuan1=ViewFinder.findRequiredViewAsType(source,R.id.ll_activity_saixuan1,"field 'llActivitySaixuan1'",LinearLayout.class);
    view=ViewFinder.findRequiredView(source,R.id.tv_saixuan2_item1,"field 'tvSaixuan2Item1' and method 'onViewClicked'");
    target.tvSaixuan2Item1=ViewFinder.castView(view,R.id.tv_saixuan2_item1,"field 'tvSaixuan2Item1'",TextView.class);
    tvSaixuan2Item1View=view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view=ViewFinder.findRequiredView(source,R.id.tv_saixuan2_item2,"field 'tvSaixuan2Item2' and method 'onViewClicked'");
    target.tvSaixuan2Item2=ViewFinder.castView(view,R.id.tv_saixuan2_item2,"field 'tvSaixuan2Item2'",TextView.class);
    tvSaixuan2Item2View=view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view=ViewFinder.findRequiredView(source,R.id.tv_saixuan2_item3,"field 'tvSaixuan2Item3' and method 'onViewClicked'");
    target.tvSaixuan2Item3=ViewFinder.castView(view,R.id.tv_saixuan2_item3,"field 'tvSaixuan2Item3'",TextView.class);
    tvSaixuan2Item3View=view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.llActivitySaixuan2=ViewFinder.findRequiredViewAsType(source,R.id.ll_activity_saixuan2,"field 'llActivitySaixuan2'",LinearLayout.class);
    view=ViewFinder.findRequiredView(source,R.id.tv_saixuan3_item1,"field 'tvSaixuan3Item1' and method 'onViewClicked'");
    target.tvSaixuan3Item1=ViewFinder.castView(view,R.id.tv_saixuan3_item1,"field 'tvSaixuan3Item1'",TextView.class);
    tvSaixuan3Item1View=view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view=ViewFinder.findRequiredView(source,R.id.tv_saixuan3_item2,"field 'tvSaixuan3Item2' and method 'onViewClicked'");
    target.tvSaixuan3Item2=ViewFinder.castView(view,R.id.tv_saixuan3_item2,"field 'tvSaixuan3Item2'",TextView.class);
    tvSaixuan3Item2View=view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view=ViewFinder.findRequiredView(source,R.id.tv_saixuan3_item3,"field 'tvSaixuan3Item3' and method 'onViewClicked'");
    target.tvSaixuan3Item3=ViewFinder.castView(view,R.id.tv_saixuan3_item3,"field 'tvSaixuan3Item3'",TextView.class);
    tvSaixuan3Item3View=view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.llActivitySaixuan3=ViewFinder.findRequiredViewAsType(source,R.id.ll_activity_saixuan3,"field 'llActivitySaixuan3'",LinearLayout.class);
    // rlDynamicChoiceLayout and refreshLayout are references only; neither receives a click
    // listener here.
    target.rlDynamicChoiceLayout=ViewFinder.findRequiredViewAsType(source,R.id.rl_dynamic_choice_layout,"field 'rlDynamicChoiceLayout'",RelativeLayout.class);
    target.refreshLayout=ViewFinder.findRequiredViewAsType(source,R.id.refresh_layout,"field 'refreshLayout'",SmartRefreshLayout.class);
    view=ViewFinder.findRequiredView(source,R.id.iv_card_icon,"field 'ivCardIcon' and method 'onViewClicked'");
    target.ivCardIcon=ViewFinder.castView(view,R.id.iv_card_icon,"field 'ivCardIcon'",ImageView.class);
    ivCardIconView=view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view=ViewFinder.findRequiredView(source,R.id.iv_dynamic_icon,"field 'ivDynamicIcon' and method 'onViewClicked'");
    target.ivDynamicIcon=ViewFinder.castView(view,R.id.iv_dynamic_icon,"field 'ivDynamicIcon'",ImageView.class);
    ivDynamicIconView=view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view=ViewFinder.findRequiredView(source,R.id.iv_dynamic_close,"field 'ivDynamicClose' and method 'onViewClicked'");
    target.ivDynamicClose=ViewFinder.castView(view,R.id.iv_dynamic_close,"field 'ivDynamicClose'",ImageView.class);
    ivDynamicCloseView=view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // Unlike the other clickable views, this one has no castView step. The fragment field receives
    // the plain View from the lookup, so any view type at this id is accepted.
    view=ViewFinder.findRequiredView(source,R.id.v_add_fabu_bg,"field 'vAddFabBg' and method 'onViewClicked'");
    target.vAddFabBg=view;
    vAddFabBgView=view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.rrlAddLayout=ViewFinder.findRequiredViewAsType(source,R.id.rrl_add_layout,"field 'rrlAddLayout'",RoundRelativeLayout.class);
    view=ViewFinder.findRequiredView(source,R.id.iv_add_dynamic,"field 'ivAddDynamic' and method 'onViewClicked'");
    target.ivAddDynamic=ViewFinder.castView(view,R.id.iv_add_dynamic,"field 'ivAddDynamic'",ImageView.class);
    ivAddDynamicView=view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view=ViewFinder.findRequiredView(source,R.id.iv_select_sex,"field 'ivSelectSex' and method 'onViewClicked'");
    target.ivSelectSex=ViewFinder.castView(view,R.id.iv_select_sex,"field 'ivSelectSex'",ImageView.class);
    ivSelectSexView=view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // From rlBanner down to llNodata only btnRefresh and vAdressBgC get listeners; the rest are
    // plain references for the fragment.
    target.rlBanner=ViewFinder.findRequiredViewAsType(source,R.id.rl_banner,"field 'rlBanner'",RelativeLayout.class);
    target.recyclerPrivnceView=ViewFinder.findRequiredViewAsType(source,R.id.recycler_privnce_view,"field 'recyclerPrivnceView'",RecyclerView.class);
    target.recyclerCityView=ViewFinder.findRequiredViewAsType(source,R.id.recycler_city_view,"field 'recyclerCityView'",RecyclerView.class);
    target.llAdressLayout=ViewFinder.findRequiredViewAsType(source,R.id.ll_address_layout,"field 'llAdressLayout'",LinearLayout.class);
    target.llAdressLayoutPop=ViewFinder.findRequiredViewAsType(source,R.id.ll_adress_layout_pop,"field 'llAdressLayoutPop'",LinearLayout.class);
    target.ivNodataIcon=ViewFinder.findRequiredViewAsType(source,R.id.iv_nodata_icon,"field 'ivNodataIcon'",ImageView.class);
    target.tvNodataTxt=ViewFinder.findRequiredViewAsType(source,R.id.tv_nodata_txt,"field 'tvNodataTxt'",TextView.class);
    // btnRefresh goes through the same shared handler as the filter and icon views, so the
    // fragment sees it as just another View argument.
    view=ViewFinder.findRequiredView(source,R.id.btn_refresh,"field 'btnRefresh' and method 'onViewClicked'");
    target.btnRefresh=ViewFinder.castView(view,R.id.btn_refresh,"field 'btnRefresh'",Button.class);
    btnRefreshView=view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    target.llNodata=ViewFinder.findRequiredViewAsType(source,R.id.ll_nodata,"field 'llNodata'",LinearLayout.class);
    // This is the last clickable view. Like vAddFabBg it is stored uncast, and it is the twentieth
    // entry in the array that unbind walks.
    view=ViewFinder.findRequiredView(source,R.id.v_adress_bg_c,"field 'vAdressBgC' and method 'onViewClicked'");
    target.vAdressBgC=view;
    vAdressBgCView=view;
    view.setOnClickListener(new ClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
  }

  /**
   * Walks the twenty stored views and sets each click listener to null, which stops clicks from
   * reaching the fragment. The fields keep their references afterwards, so calling this a second
   * time only clears the listeners again.
   */
  @Override
  public void unbind() {
    for (View view : new View[]{llActivityType1View, llActivityType2View, llActivityType3View, tvSaixuan1Item1View, tvSaixuan1Item2View,
        tvSaixuan1Item3View, tvSaixuan2Item1View, tvSaixuan2Item2View, tvSaixuan2Item3View, tvSaixuan3Item1View, tvSaixuan3Item2View,
        tvSaixuan3Item3View, ivCardIconView, ivDynamicIconView, ivDynamicCloseView, vAddFabBgView, ivAddDynamicView, ivSelectSexView,
        btnRefreshView, vAdressBgCView}) {
      // Passing null is how a View's click listener is removed; the view object itself stays in
      // place.
      view.setOnClickListener(null);
    }
  }
}
