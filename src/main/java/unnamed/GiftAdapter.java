/*
 * Binds a list of BaseBean diamond packages to rows of item_diamond_data_chart_recyclerview, each
 * showing the diamond count and the formatted price, and passes the tapped package to the listener
 * set with setOnDiamondClickListener.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gb.ygbh.R;
import com.sydatra.ssclub.bean.BaseBean;

import java.util.ArrayList;

/** One page of diamond packages (the diamonds, the price in yuan); a tap reports the package. */
public class GiftAdapter extends RecyclerView.Adapter<GiftAdapter.Holder> {
    private ArrayList<BaseBean> list;
    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(BaseBean bean);
    }

    public GiftAdapter(ArrayList<BaseBean> list) {
        this.list = list;
    }

    /**
     * Replaces the whole list and redraws every row; the previous list object is no longer read.
     */
    public void setNewData(ArrayList<BaseBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * May be set before or after binding, since each click reads the field when it happens; null
     * makes taps do nothing.
     */
    public void setOnDiamondClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_diamond_data_chart_recyclerview, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        BaseBean bean = list.get(position);
        holder.name.setText(bean.getDiamondNum() + "钻石");
        holder.price.setText("￥" + UserTagHelper.formatPrice(bean.getPrice()));
        // The click captures this position's bean, so rebinding the holder swaps it for the new
        // row's bean.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(bean);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The list must be non-null; setNewData(null) would make this throw.
        return list.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView price;

        Holder(View view) {
            super(view);
            name = view.findViewById(R.id.tv_gift_name);
            price = view.findViewById(R.id.tv_gift_price);
        }
    }
}
