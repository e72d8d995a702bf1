package com.sydatra.ssclub.ui.fragment;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;

import com.gb.ygbh.R;

import unnamed.ViewFinder;

/**
 * Binds only the container that FgSystemMessage fills with the conversation fragment.
 */
public class FgSystemMessage_ViewBinding implements Unbinder {
    public FgSystemMessage_ViewBinding(FgSystemMessage target, View source) {
        target.content = ViewFinder.findRequiredViewAsType(source, R.id.content, "field 'content'", FrameLayout.class);
    }
}
