/*
 * Builds a fresh square cell for each position on every call, loading a picture through
 * ImageLoader2 or showing the add image. Taps go to whichever of three listeners the screen has
 * set: addListener for the add cell, and itemListener or deleteListener with the cell's position.
 * setData swaps the list and redraws, and maxCount decides through getCount whether the add cell
 * exists.
 */
package com.sydatra.ssclub.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.gb.ygbh.R;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

import unnamed.ImageLoader2;

/**
 * The picked images of a grid, each with a delete mark, and an add cell after them while fewer
 * than the most allowed are picked.
 */
public class ImageAdapter extends BaseAdapter {
    private final Context context;
    private List<LocalMedia> list;
    /**
     * Holds 0 until setMaxCount is called; no list size is below 0, so no add cell is shown until
     * then.
     */
    private int maxCount;
    private OnAddClickListener addListener;
    private OnItemClickListener itemListener;
    private OnDeleteClickListener deleteListener;

    public interface OnAddClickListener {
        void onAddClick();
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface OnDeleteClickListener {
        void onDelete(int position);
    }

    public ImageAdapter(Context context, List<LocalMedia> list, int type) {
        this.context = context;
        this.list = list;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public void setData(List<LocalMedia> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void setOnAddClickListener(OnAddClickListener listener) {
        addListener = listener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemListener = listener;
    }

    public void setOnDeleteClickListener(OnDeleteClickListener listener) {
        deleteListener = listener;
    }

    @Override
    public int getCount() {
        // With maxCount 9 and 3 picked this gives 4 cells: positions 0 to 2 are pictures and 3 is
        // the add cell. With 9 picked it gives 9 cells and no add cell.
        return list.size() < maxCount ? list.size() + 1 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return position < list.size() ? list.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FrameLayout cell = new FrameLayout(context);
        // Turns 72 density-independent pixels into pixels, for example 216 at density 3.
        int size = (int) (72 * context.getResources().getDisplayMetrics().density);
        cell.setLayoutParams(new AbsListView.LayoutParams(size, size));
        ImageView image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        cell.addView(image, new FrameLayout.LayoutParams(size, size));
        // Only the position one past the last picture reaches here, and getCount offers that
        // position only while fewer than maxCount are picked.
        if (position == list.size()) {
            image.setImageResource(R.mipmap.header_add);
            cell.setOnClickListener(v -> addListener.onAddClick());
            return cell;
        }
        LocalMedia media = list.get(position);
        // The real path is preferred, and the plain path is used when it is null.
        ImageLoader2.getInstance().loadImage(context, image, media.getRealPath() != null ? media.getRealPath() : media.getPath());
        cell.setOnClickListener(v -> itemListener.onItemClick(position));
        ImageView delete = new ImageView(context);
        delete.setImageResource(R.mipmap.ic_close_small);
        delete.setOnClickListener(v -> deleteListener.onDelete(position));
        // The mark is a third of the cell, 72 pixels of a 216-pixel cell, pinned to the top end
        // corner over the picture.
        cell.addView(delete, new FrameLayout.LayoutParams(size / 3, size / 3, Gravity.END | Gravity.TOP));
        return cell;
    }
}
