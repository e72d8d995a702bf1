package com.sydatra.ssclub.ui.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

/** The comment messages page of the message centre, by page type; the centre shows only its system page. */
public class FgCommentMsg extends Fragment {
    public static FgCommentMsg newInstance(int pageType) {
        Bundle args = new Bundle();
        args.putInt("pageType", pageType);
        FgCommentMsg fragment = new FgCommentMsg();
        fragment.setArguments(args);
        return fragment;
    }
}
