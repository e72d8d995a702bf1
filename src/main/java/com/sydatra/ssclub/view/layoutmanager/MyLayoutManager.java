package com.sydatra.ssclub.view.layoutmanager;

import androidx.recyclerview.widget.LinearLayoutManager;

/** A vertical list's layout, made without a context (LinearLayoutManager reads none). */
public class MyLayoutManager extends LinearLayoutManager {
    public MyLayoutManager() {
        super(null);
    }
}
