/*
 * Binds the content frame into FgSystemMessage from the inflated layout. unbind sets that field to
 * null and drops the held target, so a second call throws IllegalStateException.
 */
package com.sydatra.ssclub.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;

import com.gb.ygbh.R;

import unnamed.ViewFinder;

public class FgSystemMessage_ViewBinding implements Unbinder {
    public FgSystemMessage target;

    public FgSystemMessage_ViewBinding(FgSystemMessage target, View source) {
        this.target = target;
        target.content = ViewFinder.findRequiredViewAsType(source, R.id.content, "field 'content'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        FgSystemMessage target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.content = null;
    }
}
