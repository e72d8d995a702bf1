/*
 * Holds the view fields of a feed screen for its binding to fill. The fragment sets no layout,
 * loads nothing and acts on no click. The fields form activity-type tabs, three filter groups of
 * three items, a banner, no-data views with a refresh button, a province and city picker, and an
 * add button with its background.
 */
package com.sydatra.ssclub.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.flyco.roundview.RoundRelativeLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

/**
 * The views FgDynamic_ViewBinding binds: a diary feed with activity-type tabs, three filter
 * groups, a banner, a province and city picker and an add button. No screen of the app shows it,
 * so it holds only what the binding sets and calls.
 */
public class FgDynamic extends Fragment {
    /**
     * Each of the three activity-type tabs has a label here and a container among llActivityType1
     * to 3.
     */
    public TextView tvActivityType1;
    public TextView tvActivityType2;
    public TextView tvActivityType3;
    /**
     * The nine filter labels are named by group number, then item number.
     */
    public TextView tvSaixuan1Item1;
    public TextView tvSaixuan1Item2;
    public TextView tvSaixuan1Item3;
    public TextView tvSaixuan2Item1;
    public TextView tvSaixuan2Item2;
    public TextView tvSaixuan2Item3;
    public TextView tvSaixuan3Item1;
    public TextView tvSaixuan3Item2;
    public TextView tvSaixuan3Item3;
    public TextView tvNodataTxt;
    public Banner banner;
    public ImageView ivActivitySanxuan1;
    public ImageView ivActivitySanxuan2;
    public ImageView ivActivitySanxuan3;
    public ImageView ivCardIcon;
    public ImageView ivDynamicIcon;
    public ImageView ivDynamicClose;
    public ImageView ivAddDynamic;
    public ImageView ivSelectSex;
    public ImageView ivNodataIcon;
    public LinearLayout llActivityType1;
    public LinearLayout llActivityType2;
    public LinearLayout llActivityType3;
    public LinearLayout llActivitySaixuan1;
    public LinearLayout llActivitySaixuan2;
    public LinearLayout llActivitySaixuan3;
    public LinearLayout llAdressLayout;
    public LinearLayout llAdressLayoutPop;
    public LinearLayout llNodata;
    public RecyclerView recyclerView;
    public RecyclerView recyclerPrivnceView;
    public RecyclerView recyclerCityView;
    public RelativeLayout rlDynamicChoiceLayout;
    public RelativeLayout rlBanner;
    public SmartRefreshLayout refreshLayout;
    public RoundRelativeLayout rrlAddLayout;
    public Button btnRefresh;
    public View vAddFabBg;
    public View vAdressBgC;

    /**
     * The body is empty, so any click behaviour for the bound views has to be written here.
     */
    public void onViewClicked(View view) {
    }
}
