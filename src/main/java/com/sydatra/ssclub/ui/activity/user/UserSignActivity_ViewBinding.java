/*
 * Binds UserSignActivity's back arrow, title, confirm text and content box to its fields, and
 * sends clicks on the back arrow and the confirm text to its onViewClicked. The two clickable
 * views are kept in backView and rightView so that unbind, allowed once, can null the activity's
 * fields and then remove their listeners.
 */
package com.sydatra.ssclub.ui.activity.user;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.gb.ygbh.R;

import unnamed.ClickListener;
import unnamed.ViewFinder;

public class UserSignActivity_ViewBinding implements Unbinder {
    /**
     * Cleared first in unbind, so a repeated call throws IllegalStateException.
     */
    public UserSignActivity target;

    public UserSignActivity_ViewBinding(UserSignActivity target, View source) {
        this.target = target;

        View view = ViewFinder.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onViewClicked'");
        target.ivTopBack = ViewFinder.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
        backView = view;
        view.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.tvTopTitle = ViewFinder.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
        View view2 = ViewFinder.findRequiredView(source, R.id.tv_top_right, "field 'tvTopRight' and method 'onViewClicked'");
        target.tvTopRight = ViewFinder.castView(view2, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
        rightView = view2;
        // The listener holds the constructor's target parameter until unbind removes it from the
        // view.
        view2.setOnClickListener(new ClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.tvContent = ViewFinder.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", EditText.class);
    }

    /**
     * Untyped references kept only so unbind can detach their listeners.
     */
    public View backView;
    public View rightView;

    @Override
    public void unbind() {
        UserSignActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivTopBack = null;
        target.tvTopTitle = null;
        target.tvTopRight = null;
        target.tvContent = null;

        backView.setOnClickListener(null);
        backView = null;
        rightView.setOnClickListener(null);
        rightView = null;
    }
}
