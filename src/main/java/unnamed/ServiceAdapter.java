/*
 * Shows customer-service accounts in a RecyclerView, one item_service row each with a BaseBean's
 * name and content text. The list may start null and can be swapped whole through setData, which
 * redraws every row.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.gb.ygbh.R;
import com.sydatra.ssclub.bean.BaseBean;

import java.util.List;

/** The customer-service list: one row a service account, its name and its contact. */
public class ServiceAdapter extends RecyclerView.Adapter<ServiceAdapter.Holder> {
    /**
     * May be null; getItemCount then reports 0, so onBindViewHolder is never reached with it.
     */
    private List<BaseBean> data;

    public ServiceAdapter(List<BaseBean> data) {
        this.data = data;
    }

    public void setData(List<BaseBean> data) {
        this.data = data;
        // The list is replaced as a whole, so every row is rebound, with no per-item change
        // animations.
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_service, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // position is always below getItemCount, so the list is non-null here.
        BaseBean bean = data.get(position);
        holder.name.setText(bean.getName());
        holder.content.setText(bean.getContent());
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    /**
     * Looks up the two TextViews once per inflated row, so that binding only sets their text.
     */
    static class Holder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView content;

        Holder(View view) {
            super(view);
            name = view.findViewById(R.id.tv_name);
            content = view.findViewById(R.id.tv_content);
        }
    }
}
