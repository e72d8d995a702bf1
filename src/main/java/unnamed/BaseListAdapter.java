/*
 * Rows are made from getLayoutId's layout and filled by convert with the item at their position.
 * The list can be swapped with setData, and a null list counts as empty. A click listener, when
 * one is set, is attached to each row as it is bound. The helper methods set text, visibility and
 * images on a row's views, with Glide loading image URLs.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

/** A RecyclerView adapter of one row layout: a subclass gives the layout and fills each row. */
public abstract class BaseListAdapter<T> extends RecyclerView.Adapter<BaseListAdapter<T>.ViewHolder> {
    public List<T> list;
    /** The context of the list's rows, known once the first row is made. */
    public Context context;
    public OnItemClickListener onItemClickListener;

    /** A tap on a row. */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public BaseListAdapter(List<T> list) {
        this.list = list;
    }

    public abstract int getLayoutId();

    public abstract void convert(ViewHolder holder, int position, T item);

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setData(List<T> list) {
        this.list = list;
        // Every row is redrawn, since no finer change is known.
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        return new ViewHolder(LayoutInflater.from(context).inflate(getLayoutId(), parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        convert(holder, position, list.get(position));
        // Only rows bound after a listener is set get it. The lambda asks for the adapter position
        // at tap time, so a row that has moved reports where it is now.
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(v -> onItemClickListener.onItemClick(v, holder.getAdapterPosition()));
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public void setItemText(View view, CharSequence text) {
        ((TextView) view).setText(text);
    }

    public void setItemViewVisible(View view, int visibility) {
        view.setVisibility(visibility);
    }

    public void setItemImageResid(View view, int resId) {
        ((ImageView) view).setImageResource(resId);
    }

    public void loadImage(View view, String url) {
        Glide.with(view).load(url).into((ImageView) view);
    }

    public void loadGlideImage(View view, String url) {
        // Same as loadImage, but cropped to a circle.
        Glide.with(view).load(url).circleCrop().into((ImageView) view);
    }

    /** A row's views. */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }

        public <V extends View> V getView(int id) {
            // Returns null when the row has no view of that id. The type is not checked until the
            // caller uses the result.
            return itemView.findViewById(id);
        }
    }
}
