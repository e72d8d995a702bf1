/*
 * Binds OtherInfoDetalActivity's header and profile views under a source view and wires the back
 * icon to the activity's no-argument onViewClicked. The constructor casts each found view into the
 * target's field, keeping only the back icon's view for later listener removal. unbind clears all
 * twenty-three fields, detaches that one listener and throws if called again.
 */
package com.sydatra.ssclub.ui.activity.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.gb.ygbh.R;
import com.sunfusheng.GlideImageView;

import unnamed.ClickListener;
import unnamed.ViewFinder;

public class OtherInfoDetalActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null marks the binding as released.
     */
    public OtherInfoDetalActivity target;

    /**
     * The only kept view, since iv_top_back is the only id given a listener.
     */
    public View ivTopBackView;

    public OtherInfoDetalActivity_ViewBinding(final OtherInfoDetalActivity target, View source) {
        this.target = target;

        View view;
        view = ViewFinder.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onViewClicked'");
        target.ivTopBack = ViewFinder.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
        ivTopBackView = view;
        // The clicked view is ignored because the activity's handler takes no arguments, so any
        // click on the back icon just reaches onViewClicked().
        view.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onViewClicked();
            }
        });

        target.tvTopTitle = ViewFinder.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
        target.tvTopRight = ViewFinder.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
        target.ivLogo = ViewFinder.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
        // ivHead is cast to GlideImageView, the type on which the activity calls loadCircle.
        target.ivHead = ViewFinder.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", GlideImageView.class);
        target.tvName = ViewFinder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.clName = ViewFinder.findRequiredViewAsType(source, R.id.cl_name, "field 'clName'", ConstraintLayout.class);
        target.tvAge = ViewFinder.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
        target.clAge = ViewFinder.findRequiredViewAsType(source, R.id.cl_age, "field 'clAge'", ConstraintLayout.class);
        target.tvArea = ViewFinder.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
        target.clArea = ViewFinder.findRequiredViewAsType(source, R.id.cl_area, "field 'clArea'", ConstraintLayout.class);
        target.tvStature = ViewFinder.findRequiredViewAsType(source, R.id.tv_stature, "field 'tvStature'", TextView.class);
        target.clStature = ViewFinder.findRequiredViewAsType(source, R.id.cl_stature, "field 'clStature'", ConstraintLayout.class);
        target.tvWeight = ViewFinder.findRequiredViewAsType(source, R.id.tv_weight, "field 'tvWeight'", TextView.class);
        target.clWeight = ViewFinder.findRequiredViewAsType(source, R.id.cl_weight, "field 'clWeight'", ConstraintLayout.class);
        target.tvConstellation = ViewFinder.findRequiredViewAsType(source, R.id.tv_constellation, "field 'tvConstellation'", TextView.class);
        target.clConstellation = ViewFinder.findRequiredViewAsType(source, R.id.cl_constellation, "field 'clConstellation'", ConstraintLayout.class);
        target.tvEducation = ViewFinder.findRequiredViewAsType(source, R.id.tv_education, "field 'tvEducation'", TextView.class);
        target.clEducation = ViewFinder.findRequiredViewAsType(source, R.id.cl_education, "field 'clEducation'", ConstraintLayout.class);
        // All three label views are bound; initView first hides them and then shows only as many
        // as there are labels.
        target.tvLabel0 = ViewFinder.findRequiredViewAsType(source, R.id.tv_label_0, "field 'tvLabel0'", TextView.class);
        target.tvLabel1 = ViewFinder.findRequiredViewAsType(source, R.id.tv_label_1, "field 'tvLabel1'", TextView.class);
        target.tvLabel2 = ViewFinder.findRequiredViewAsType(source, R.id.tv_label_2, "field 'tvLabel2'", TextView.class);
        // clLabel and the other cl* containers are bound, but the shown initView never reads them.
        target.clLabel = ViewFinder.findRequiredViewAsType(source, R.id.cl_label, "field 'clLabel'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        OtherInfoDetalActivity target = this.target;
        // A repeat call throws here because target was cleared the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each field is nulled through the local copy, so the activity no longer holds these views
        // after unbind.
        target.ivTopBack = null;
        target.tvTopTitle = null;
        target.tvTopRight = null;
        target.ivLogo = null;
        target.ivHead = null;
        target.tvName = null;
        target.clName = null;
        target.tvAge = null;
        target.clAge = null;
        target.tvArea = null;
        target.clArea = null;
        target.tvStature = null;
        target.clStature = null;
        target.tvWeight = null;
        target.clWeight = null;
        target.tvConstellation = null;
        target.clConstellation = null;
        target.tvEducation = null;
        target.clEducation = null;
        target.tvLabel0 = null;
        target.tvLabel1 = null;
        target.tvLabel2 = null;
        target.clLabel = null;

        // Removing the listener drops the view's reference to the activity captured by the
        // anonymous class.
        ivTopBackView.setOnClickListener(null);
        ivTopBackView = null;
    }
}
