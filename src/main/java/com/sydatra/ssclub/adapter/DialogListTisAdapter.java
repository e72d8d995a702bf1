/*
 * Hands the view one text per list entry, building a TextView only when no recycled one is
 * offered; positions map straight to list indices and also serve as item ids.
 */
package com.sydatra.ssclub.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/** The lines of a tip dialog's grid, one text each. */
public class DialogListTisAdapter extends BaseAdapter {
    private final Context context;
    private final List<String> list;

    public DialogListTisAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the view never calls getItem or getView on it.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The cast holds because every view this adapter returns is a plain TextView.
        TextView text = convertView == null ? new TextView(context) : (TextView) convertView;
        text.setText(list.get(position));
        return text;
    }
}
