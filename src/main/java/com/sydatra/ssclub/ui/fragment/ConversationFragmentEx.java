/*
 * Appends a tool row below the IM kit's conversation view. It assumes the kit's root is a
 * LinearLayout and the host activity is a ChartActivity. Each of the three tool icons passes its
 * view id to that activity's onToolClicked.
 */
package com.sydatra.ssclub.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.gb.ygbh.R;
import com.sydatra.ssclub.ui.activity.rongyun.ChartActivity;

import io.rong.imkit.conversation.ConversationFragment;

/** The chat's conversation with the chat's own tools under it (WeChat, red packet, zone). */
public class ConversationFragmentEx extends ConversationFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = (LinearLayout) super.onCreateView(inflater, container, savedInstanceState);
        // The row is inflated against root for its layout params but not attached, then added last
        // so it sits at the end of the root.
        View tools = inflater.inflate(R.layout.layout_chat_tools, root, false);
        for (int id : new int[]{R.id.iv_wchat, R.id.iv_red_pack, R.id.iv_zone}) {
            tools.findViewById(id).setOnClickListener(v -> ((ChartActivity) requireActivity()).onToolClicked(v.getId()));
        }
        root.addView(tools);
        return root;
    }
}
