/*
 * Implements ButterKnife's Unbinder for SettingActivity: the constructor fills the activity's view
 * fields from the source view, and unbind later detaches what it attached. Each of the eleven
 * clickable views is kept in its own field so that unbind can remove its listener. Views that code
 * only reads or that get listeners elsewhere (tvTopTitle, tvCachSize and the two switches) are
 * assigned without a click listener and are not kept.
 */
package com.sydatra.ssclub.ui.activity.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.gb.ygbh.R;

import unnamed.ClickListener;
import unnamed.ViewFinder;

/**
 * Binds SettingActivity's fields by id from the source view and routes every clickable view to
 * target.onViewClicked. Target fields are null until this runs, which is what SettingActivity.onLoginResult
 * checks on tvCachSize.
 */
public class SettingActivity_ViewBinding implements Unbinder {
    /**
     * The anonymous listeners refer to the constructor parameter target, which shadows this field,
     * so nulling the field in unbind does not change what they call; unbind removes the listeners
     * instead.
     */
    public SettingActivity target;

    /**
     * These are kept only so unbind can clear their click listeners.
     */
    public View ivTopBackView;
    public View tvTopRightView;
    public View clMessageView;
    public View clProposalView;
    public View clAboutView;
    public View clModifyPwdView;
    public View clCancelPhoneView;
    public View clClearView;
    public View llLoginoutView;
    public View clHiView;

    public View llMeiyanView;


    @UiThread
    public SettingActivity_ViewBinding(SettingActivity target, View source) {
        this.target = target;

        View view = ViewFinder.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onViewClicked'");
        target.ivTopBack = ViewFinder.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
        ivTopBackView = view;
        view.setOnClickListener(new ClickListener() {
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The title is only written by code, so it is looked up and cast in one call and no View
        // reference is kept.
        target.tvTopTitle = ViewFinder.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);

        View viewtv = ViewFinder.findRequiredView(source, R.id.tv_top_right, "field 'tvTopRight' and method 'onViewClicked'");
        target.tvTopRight = ViewFinder.castView(viewtv, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
        tvTopRightView = viewtv;
        viewtv.setOnClickListener(new ClickListener() {
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        View viewmessage = ViewFinder.findRequiredView(source, R.id.cl_message, "field 'clMessage' and method 'onViewClicked'");
        target.clMessage = ViewFinder.castView(viewmessage, R.id.cl_message, "field 'clMessage'", ConstraintLayout.class);
        clMessageView = viewmessage;
        viewmessage.setOnClickListener(new ClickListener() {
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });


        View viewp = ViewFinder.findRequiredView(source, R.id.cl_proposal, "field 'clProposal' and method 'onViewClicked'");
        target.clProposal = ViewFinder.castView(viewp, R.id.cl_proposal, "field 'clProposal'", ConstraintLayout.class);
        clProposalView = viewp;
        viewp.setOnClickListener(new ClickListener() {
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        View viewa = ViewFinder.findRequiredView(source, R.id.cl_about, "field 'clAbout' and method 'onViewClicked'");
        target.clAbout = ViewFinder.castView(viewa, R.id.cl_about, "field 'clAbout'", ConstraintLayout.class);
        clAboutView = viewa;
        viewa.setOnClickListener(new ClickListener() {
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });


        View viewP = ViewFinder.findRequiredView(source, R.id.cl_modify_pwd, "field 'clModifyPwd' and method 'onViewClicked'");
        target.clModifyPwd = ViewFinder.castView(viewP, R.id.cl_modify_pwd, "field 'clModifyPwd'", ConstraintLayout.class);
        clModifyPwdView = viewP;
        viewP.setOnClickListener(new ClickListener() {
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });


        View viewc= ViewFinder.findRequiredView(source, R.id.cl_cancel_phone, "field 'clCancelPhone' and method 'onViewClicked'");
        target.clCancelPhone = ViewFinder.castView(viewc, R.id.cl_cancel_phone, "field 'clCancelPhone'", ConstraintLayout.class);
        clCancelPhoneView = viewc;
        viewc.setOnClickListener(new ClickListener() {
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });



        // tvCachSize gets no listener; SettingActivity writes the cache size into it.
        target.tvCachSize=ViewFinder.findRequiredViewAsType(source, R.id.tv_cach_size, "field 'tvCachSize'", TextView.class);


        View viewcl = ViewFinder.findRequiredView(source, R.id.cl_clear, "field 'clClear' and method 'onViewClicked'");
        target.clClear = ViewFinder.castView(viewcl, R.id.cl_clear, "field 'clClear'", ConstraintLayout.class);
        clClearView = viewcl;
        viewcl.setOnClickListener(new ClickListener() {
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });


        View viewl = ViewFinder.findRequiredView(source, R.id.ll_loginout, "field 'llLoginout' and method 'onViewClicked'");
        target.llLoginout = ViewFinder.castView(viewl, R.id.ll_loginout, "field 'llLoginout'", LinearLayout.class);
        llLoginoutView = viewl;
        viewl.setOnClickListener(new ClickListener() {
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });




        // The switches get no click listener here; initView registers the activity as their
        // checked-change listener.
        target.switchBtnMeiyan= ViewFinder.findRequiredViewAsType(source, R.id.switch_btn_meiyan, "field 'switchBtnMeiyan'", Switch.class);

        target.switchBtnTuisong=ViewFinder.findRequiredViewAsType(source, R.id.switch_btn_tuisong, "field 'switchBtnTuisong'", Switch.class);



        View viewhi = ViewFinder.findRequiredView(source, R.id.cl_hi, "field 'clHi' and method 'onViewClicked'");
        target.clHi = ViewFinder.castView(viewhi, R.id.cl_hi, "field 'clHi'", ConstraintLayout.class);
        clHiView = viewhi;
        clHiView.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });


        // ll_meiyan has no field on the target: it is looked up only to attach the click listener,
        // and onViewClicked has no case for it.
        llMeiyanView = ViewFinder.findRequiredView(source, R.id.ll_meiyan, "method 'onViewClicked'");
        llMeiyanView.setOnClickListener(new ClickListener() {
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

    }

    @Override
    public void unbind() {
        // A second unbind call fails here, because the first one nulled target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;
        // Clears the listeners of all eleven views stored by the constructor.
        for (View view : new View[]{ivTopBackView, tvTopRightView, clMessageView, clProposalView, clAboutView, clModifyPwdView,
                clCancelPhoneView, clClearView, llLoginoutView, clHiView, llMeiyanView}) {
            view.setOnClickListener(null);
        }
    }
}
