/*
 * Binds the payment screen's views to fields of a UserPayActivity and wires its clicks, then
 * undoes both on unbind. The constructor looks up each view in the given root by id and stores it
 * on the activity. For each clickable view it also attaches a listener that forwards to the
 * activity's onViewClicked, and keeps that view in a field of its own so unbind can later remove
 * the listener. unbind may run only once per binding: it clears the activity's view fields first
 * and then detaches every stored listener.
 */
package com.sydatra.ssclub.ui.activity.user;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.gb.ygbh.R;

import unnamed.ClickListener;
import unnamed.ViewFinder;

public class UserPayActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity from construction until unbind; unbind sets it to null, and that null is
     * how a second unbind is detected.
     */
    public UserPayActivity target;

    /**
     * Every lookup expects its id in the view tree passed as source, and the quoted text names the
     * field and handler that depend on that view. The order of lookups does not change the result,
     * because no step reads a view bound earlier.
     */
    public UserPayActivity_ViewBinding(UserPayActivity target, View source) {
        this.target = target;

        target.ivImageBg = ViewFinder.findRequiredViewAsType(source, R.id.iv_image_bg, "field 'ivImageBg'", ImageView.class);
        // Clickable views are found untyped first and cast second: the untyped View gets the
        // listener and is kept in a field for unbind, while the typed copy goes to the activity.
        View view = ViewFinder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = ViewFinder.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        // backView is declared further down; as an instance field it can be assigned here before
        // its declaration appears in the source.
        backView = view;
        // The listener captures the constructor's target parameter, not the field, so clearing
        // this.target in unbind does not release it; only removing the listener from the view
        // drops that reference.
        view.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // Views with no click handler are looked up and typed in one call and kept only on the
        // activity, so unbind just nulls them.
        target.ivZiPay = ViewFinder.findRequiredViewAsType(source, R.id.iv_zi_pay, "field 'ivZiPay'", ImageView.class);
        View view2 = ViewFinder.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onViewClicked'");
        target.btnPay = ViewFinder.castView(view2, R.id.btn_pay, "field 'btnPay'", Button.class);
        payView = view2;
        view2.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // All twelve clickable views bound here send their clicks to the same onViewClicked, which
        // receives the clicked view and must tell them apart by it.
        View view3 = ViewFinder.findRequiredView(source, R.id.tv_why_pay, "field 'tvWhyPay' and method 'onViewClicked'");
        target.tvWhyPay = ViewFinder.castView(view3, R.id.tv_why_pay, "field 'tvWhyPay'", TextView.class);
        whyPayView = view3;
        view3.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.ivTopZi = ViewFinder.findRequiredViewAsType(source, R.id.iv_top_zi, "field 'ivTopZi'", ImageView.class);
        target.ivBgTag = ViewFinder.findRequiredViewAsType(source, R.id.iv_bg_tag, "field 'ivBgTag'", ImageView.class);
        View view4 = ViewFinder.findRequiredView(source, R.id.tv_lianxi_women, "field 'tvLianxiWomen' and method 'onViewClicked'");
        target.tvLianxiWomen = ViewFinder.castView(view4, R.id.tv_lianxi_women, "field 'tvLianxiWomen'", TextView.class);
        lianxiWomenView = view4;
        view4.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        View view5 = ViewFinder.findRequiredView(source, R.id.tv_omit, "field 'tvOmit' and method 'onViewClicked'");
        target.tvOmit = ViewFinder.castView(view5, R.id.tv_omit, "field 'tvOmit'", TextView.class);
        omitView = view5;
        view5.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        View view6 = ViewFinder.findRequiredView(source, R.id.iv_waiquan, "field 'ivWaiquan' and method 'onViewClicked'");
        target.ivWaiquan = ViewFinder.castView(view6, R.id.iv_waiquan, "field 'ivWaiquan'", ImageView.class);
        waiquanView = view6;
        view6.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        View view7 = ViewFinder.findRequiredView(source, R.id.iv_neiquan, "field 'ivNeiquan' and method 'onViewClicked'");
        target.ivNeiquan = ViewFinder.castView(view7, R.id.iv_neiquan, "field 'ivNeiquan'", ImageView.class);
        neiquanView = view7;
        view7.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        View view8 = ViewFinder.findRequiredView(source, R.id.iv_shou, "field 'ivShou' and method 'onViewClicked'");
        target.ivShou = ViewFinder.castView(view8, R.id.iv_shou, "field 'ivShou'", ImageView.class);
        shouView = view8;
        view8.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        View view9 = ViewFinder.findRequiredView(source, R.id.ll_register_pay, "field 'llRegisterPay' and method 'onViewClicked'");
        target.llRegisterPay = ViewFinder.castView(view9, R.id.ll_register_pay, "field 'llRegisterPay'", LinearLayout.class);
        registerPayView = view9;
        view9.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        // These text views take no clicks, so they get no entry among the stored listener views.
        target.tvRegisterPayMoney = ViewFinder.findRequiredViewAsType(source, R.id.tv_register_pay_money, "field 'tvRegisterPayMoney'", TextView.class);
        target.tvUserpayPrice1 = ViewFinder.findRequiredViewAsType(source, R.id.tv_userpay_price1, "field 'tvUserpayPrice1'", TextView.class);
        target.tvUserpayPrice2 = ViewFinder.findRequiredViewAsType(source, R.id.tv_userpay_price2, "field 'tvUserpayPrice2'", TextView.class);
        target.tvUserpayPrice3 = ViewFinder.findRequiredViewAsType(source, R.id.tv_userpay_price3, "field 'tvUserpayPrice3'", TextView.class);
        target.tvUserpayDia1 = ViewFinder.findRequiredViewAsType(source, R.id.tv_userpay_dia1, "field 'tvUserpayDia1'", TextView.class);
        target.tvUserpayDia2 = ViewFinder.findRequiredViewAsType(source, R.id.tv_userpay_dia2, "field 'tvUserpayDia2'", TextView.class);
        target.tvUserpayDia3 = ViewFinder.findRequiredViewAsType(source, R.id.tv_userpay_dia3, "field 'tvUserpayDia3'", TextView.class);
        target.tvUserpayDiatis2 = ViewFinder.findRequiredViewAsType(source, R.id.tv_userpay_diatis2, "field 'tvUserpayDiatis2'", TextView.class);
        target.tvUserpayDiatis3 = ViewFinder.findRequiredViewAsType(source, R.id.tv_userpay_diatis3, "field 'tvUserpayDiatis3'", TextView.class);
        target.tvUserpayDiadyay3 = ViewFinder.findRequiredViewAsType(source, R.id.tv_userpay_diadyay3, "field 'tvUserpayDiadyay3'", TextView.class);
        target.tvUserpayDiadyay1 = ViewFinder.findRequiredViewAsType(source, R.id.tv_userpay_diadyay1, "field 'tvUserpayDiadyay1'", TextView.class);

        // rl_fufei1 to rl_fufei3 get a click handler but no activity field; fufei1View and the two
        // after it are the only references kept to them, so that unbind can take the listeners
        // off.
        fufei1View = ViewFinder.findRequiredView(source, R.id.rl_fufei1, "method 'onViewClicked'");
        fufei1View.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        fufei2View = ViewFinder.findRequiredView(source, R.id.rl_fufei2, "method 'onViewClicked'");
        fufei2View.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        fufei3View = ViewFinder.findRequiredView(source, R.id.rl_fufei3, "method 'onViewClicked'");
        fufei3View.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    public void unbind() {
        // The field is read into a local and cleared before any other step, so a second call
        // throws IllegalStateException at the null check rather than reaching the stored views,
        // which are null by then.
        UserPayActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the activity's view fields are null, so activity code that runs after unbind
        // has to check them before use.
        target.ivImageBg = null;
        target.ivBack = null;
        target.ivZiPay = null;
        target.btnPay = null;
        target.tvWhyPay = null;
        target.ivTopZi = null;
        target.ivBgTag = null;
        target.tvLianxiWomen = null;
        target.tvOmit = null;
        target.ivWaiquan = null;
        target.ivNeiquan = null;
        target.ivShou = null;
        target.llRegisterPay = null;
        target.tvRegisterPayMoney = null;
        target.tvUserpayPrice1 = null;
        target.tvUserpayPrice2 = null;
        target.tvUserpayPrice3 = null;
        target.tvUserpayDia1 = null;
        target.tvUserpayDia2 = null;
        target.tvUserpayDia3 = null;
        target.tvUserpayDiatis2 = null;
        target.tvUserpayDiatis3 = null;
        target.tvUserpayDiadyay3 = null;
        target.tvUserpayDiadyay1 = null;

        // Each stored view loses its listener before its reference; once the field is null, the
        // view can no longer be reached from here to remove it.
        backView.setOnClickListener(null);
        backView = null;
        payView.setOnClickListener(null);
        payView = null;
        whyPayView.setOnClickListener(null);
        whyPayView = null;
        lianxiWomenView.setOnClickListener(null);
        lianxiWomenView = null;
        omitView.setOnClickListener(null);
        omitView = null;
        waiquanView.setOnClickListener(null);
        waiquanView = null;
        neiquanView.setOnClickListener(null);
        neiquanView = null;
        shouView.setOnClickListener(null);
        shouView = null;
        registerPayView.setOnClickListener(null);
        registerPayView = null;
        fufei1View.setOnClickListener(null);
        fufei1View = null;
        fufei2View.setOnClickListener(null);
        fufei2View = null;
        fufei3View.setOnClickListener(null);
        fufei3View = null;
    }

    /**
     * Untyped references to the clickable views, set in the constructor and kept only so unbind
     * can remove their listeners; all are null after unbind.
     */
    public View backView;
    public View payView;
    public View whyPayView;
    public View lianxiWomenView;
    public View omitView;
    public View waiquanView;
    public View neiquanView;
    public View shouView;
    public View registerPayView;

    public View fufei1View;
    public View fufei2View;
    public View fufei3View;
}
