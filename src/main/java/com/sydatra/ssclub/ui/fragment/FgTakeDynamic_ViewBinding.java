/*
 * Fills sixteen view fields of FgTakeDynamic from its inflated layout, each looked up by id and
 * cast to the type it is declared with. The three label views are RoundTextView. No click
 * listeners are set, so unbind has nothing to release.
 */
package com.sydatra.ssclub.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.flyco.roundview.RoundTextView;
import com.gb.ygbh.R;

import unnamed.ViewFinder;

public class FgTakeDynamic_ViewBinding implements Unbinder {
    /**
     * Each lookup is independent of the others, so their order does not matter; the string
     * argument names the field the view is for.
     */
    public FgTakeDynamic_ViewBinding(FgTakeDynamic target, View source) {
        target.tvTopRight = ViewFinder.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
        target.rl_jiri_more = ViewFinder.findRequiredViewAsType(source, R.id.rl_jiri_more, "field 'rl_jiri_more'", RelativeLayout.class);
        target.tvRijiContent = ViewFinder.findRequiredViewAsType(source, R.id.tv_riji_content, "field 'tvRijiContent'", TextView.class);
        target.tvSex = ViewFinder.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
        target.tv_btn_wite = ViewFinder.findRequiredViewAsType(source, R.id.tv_btn_wite, "field 'tv_btn_wite'", TextView.class);
        target.tv_btn_look = ViewFinder.findRequiredViewAsType(source, R.id.tv_btn_look, "field 'tv_btn_look'", TextView.class);
        target.tvSuideRiji = ViewFinder.findRequiredViewAsType(source, R.id.tv_suide_riji, "field 'tvSuideRiji'", TextView.class);
        target.tvIsonline = ViewFinder.findRequiredViewAsType(source, R.id.tv_isonline, "field 'tvIsonline'", TextView.class);
        target.ivHeader = ViewFinder.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
        target.ivSexIcon = ViewFinder.findRequiredViewAsType(source, R.id.iv_sex_icon, "field 'ivSexIcon'", ImageView.class);
        target.llRijiTopView = ViewFinder.findRequiredViewAsType(source, R.id.ll_riji_top_view, "field 'llRijiTopView'", LinearLayout.class);
        target.llFijiAnmor = ViewFinder.findRequiredViewAsType(source, R.id.ll_fiji_anmor, "field 'llFijiAnmor'", LinearLayout.class);
        target.recyclerview = ViewFinder.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.tvBiaoqian1 = ViewFinder.findRequiredViewAsType(source, R.id.tv_biaoqian1, "field 'tvBiaoqian1'", RoundTextView.class);
        target.tvBiaoqian2 = ViewFinder.findRequiredViewAsType(source, R.id.tv_biaoqian2, "field 'tvBiaoqian2'", RoundTextView.class);
        target.tvBiaoqian3 = ViewFinder.findRequiredViewAsType(source, R.id.tv_biaoqian3, "field 'tvBiaoqian3'", RoundTextView.class);
    }

    /**
     * Left empty: no listeners were set, and the target's fields keep their views after this call.
     */
    @Override
    public void unbind() {
    }
}
