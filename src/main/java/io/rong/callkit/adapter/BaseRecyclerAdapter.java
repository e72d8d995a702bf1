/*
 * Base RecyclerView adapter that inflates one row layout for every position, hands each row and
 * its item to the subclass's bindData, and passes whole-row taps to an optional listener. Items
 * live in mDatas, which refresh, addData, setData, removeData and addDataWithoutAnim change before
 * sending the matching notify call. The view holder caches child views by id, and helper methods
 * set text, visibility and images on those views. mContext is only filled in when a row is
 * created, so helpers that read it depend on that having happened first.
 */
package io.rong.callkit.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.Glide;

public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseRecyclerAdapter<T>.BaseViewHolder> {
    public Context mContext;
    public List<T> mDatas = new ArrayList<>();
    public OnItemClickListner onItemClickListner;
    public int ITEM_TYPE_NORMAL = 0;
    public int ITEM_TYPE_HEADER = 1;

    public void setOnItemClickListner(OnItemClickListner onItemClickListner) {
        this.onItemClickListner = onItemClickListner;
    }

    /**
     * 刷新数据
     * @param datas
     */
    public void refresh(List<T> datas) {
        // Clears the same list object before copying the new items in, so a list handed in earlier
        // through setData is emptied too.
        mDatas.clear();
        mDatas.addAll(datas);
        notifyDataSetChanged();
    }

    /**
     * 添加数据
     *
     * @param datas
     */
    public void addData(List<T> datas) {
        mDatas.addAll(datas);
        notifyDataSetChanged();
    }

    /**
     * 移除数据
     *
     * @param position
     */
    public void removeData(int position) {
        // Positions at or past the end are ignored; for example, position 5 on a 5-item list
        // returns with no change.
        if (position >= mDatas.size()) {
            return;
        }
        mDatas.remove(position);
        notifyItemRemoved(position);
        // Rebinds the single row that moved up into the removed position, since bindData is given
        // the position.
        notifyItemRangeChanged(position, 1);
    }

    /**
     * The list argument is not kept: mDatas starts empty and is filled by the refresh, set or add
     * methods. getItemId returns the position as the stable id, so an item's id changes whenever
     * rows before it are added or removed.
     */
    public BaseRecyclerAdapter(List<T> datas) {
        setHasStableIds(true);
    }

    public void setData(List<T> mData) {
        // Stores the caller's list itself, so later changes made by either side show up in the
        // adapter; a null list gives a count of zero.
        this.mDatas = mData;
        notifyDataSetChanged();
    }

    /**
     * 布局id
     *
     * @return
     */
    public abstract int getLayoutId();

    /**
     * 填充数据
     *
     * @param holder
     * @param position
     * @param mData
     */
    public abstract void bindData(BaseViewHolder holder, int position, T mData);

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        bindData(holder, position, mDatas.get(position));
    }


    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The context is captured here so the helper methods can use it, and it is set again for
        // each new row.
        mContext = parent.getContext();
        View itemView = LayoutInflater.from(mContext).inflate(getLayoutId(), parent, false);
        BaseViewHolder viewHolder = new BaseViewHolder(itemView);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListner != null) {
                    // The position is read at click time because the holder is reused for other
                    // positions as the list scrolls.
                    onItemClickListner.onItemClickListner(view, viewHolder.getLayoutPosition());
                }
            }
        });
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }


    public interface OnItemClickListner {
        void onItemClickListner(View view, int position);
    }

    public class BaseViewHolder extends RecyclerView.ViewHolder {
        public SparseArray<View> views = new SparseArray<>();

        public BaseViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * 获取根视图
         *
         * @return
         */
        public View getRootView() {
            return itemView;
        }

        /**
         * 从当前item中获取相应view
         * 存在则直接返回
         * 不存在查找完成返回并保存下来
         *
         * @param id
         * @param <T>
         * @return
         */
        public <T extends View> T getView(int id) {
            // The first lookup of an id searches the row and caches the result; a null result is
            // cached too, so the next call searches again.
            View view = views.get(id);
            if (view == null) {
                view = itemView.findViewById(id);
                views.put(id, view);
            }
            // Unchecked cast: the type the caller expects must match the real view, or a
            // ClassCastException is thrown where the result is used.
            return (T) view;
        }
    }

    /**
     * item中textview赋值
     *
     * @param textView
     * @param text
     */
    public void setItemText(View textView, String text) {
        if (textView instanceof TextView) {
            // Empty text, null, or the literal text "null" is shown as "..." so a missing value
            // never prints as the word null; views that are not TextViews are left alone.
            String showText = TextUtils.isEmpty(text) || text.equals("null") ? "..." : text;
            ((TextView) textView).setText(showText);
        }
    }

    /**
     * item中显示隐藏view
     *
     * @param view
     * @param visibility 0显示（默认visibility）
     *                   4占位
     *                   8隐藏
     */
    public void setItemViewVisible(View view, int visibility) {
        if (view != null) {
            // Only the three standard visibility values are applied; any other number leaves the
            // view unchanged.
            switch (visibility) {
                case View.VISIBLE:
                    view.setVisibility(View.VISIBLE);
                    break;
                case View.INVISIBLE:
                    view.setVisibility(View.INVISIBLE);
                    break;
                case View.GONE:
                    view.setVisibility(View.GONE);
                    break;
            }
        }

    }

    /**
     * item中为imageview更换图片id
     *
     * @param view
     * @param drawble
     */
    public void setItemImageResid(View view, int drawble) {

        // Nothing is set until a row has been created and mContext is known, and the view must be
        // an ImageView or the cast throws.
        if (mContext != null) {
            ((ImageView) view).setImageResource(drawble);
        }
    }

    /**
     * item中为imageview更换图片、网络图片url
     *
     * @param imageView
     * @param imgurl
     */
    public void setItemGImage(ImageView imageView, String imgurl) {
        Glide.with(mContext).asBitmap().load(imgurl).skipMemoryCache(false).into(imageView);
    }

    public void addDataWithoutAnim(List<T> data) {
        if (data == null) {
            return;
        }

        // The old size is the index of the first new row: with 3 items and 2 added, rows 3 and 4
        // are inserted and the existing rows are not redrawn.
        final int start = mDatas.size();
        mDatas.addAll(data);
        notifyItemRangeInserted(start, data.size());
    }


    public List<T> getData() {
        return mDatas;
    }

}
