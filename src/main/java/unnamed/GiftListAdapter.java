package unnamed;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.gb.ygbh.R;
import com.sydatra.ssclub.bean.BaseBean;

import java.util.List;

/** The gifts sent (or received): the gift's image and name, whom it went to (came from) and its price. */
public class GiftListAdapter extends BaseBeanAdapter {
    public boolean received;

    public GiftListAdapter(List<BaseBean> datas, RecyclerView recyclerView) {
        super(datas);
    }

    @Override
    public void bindData(BaseViewHolder holder, int position, BaseBean bean) {
        setItemGImage((ImageView) holder.getView(R.id.iv_header), bean.getImage());
        setItemText(holder.getView(R.id.tv_name), bean.getName());
        setItemText(holder.getView(R.id.tv_content), (received ? "来自 " : "送给 ") + bean.getNick() + " · " + bean.getPrice() + "钻石");
    }
}
