/*
 * Shows each item as a row of avatar, nick and content text, and opens a profile page when a row
 * is tapped. The row's user id comes from userOf and is passed to the route as "targeId".
 */
package unnamed;

import android.widget.ImageView;

import com.gb.ygbh.R;
import com.sydatra.ssclub.bean.BaseBean;

import java.util.List;

import io.rong.callkit.adapter.BaseRecyclerAdapter;

/**
 * A list of users: avatar, nick and a line of text; tapping a row opens that user's profile.
 */
public class BaseBeanAdapter extends BaseRecyclerAdapter<BaseBean> {
    public ItemClickListener itemClickListener;

    /** Set by the screen that shows the list. */
    public interface ItemClickListener {
    }

    public BaseBeanAdapter(List<BaseBean> datas) {
        super(datas);
        // The lambda reads mDatas when the row is tapped, so the position maps to whatever list
        // the adapter holds at that moment.
        setOnItemClickListner((view, position) -> Router.getInstance().build("/ui/user/OtherInfoActivity2")
                .withString("targeId", userOf(mDatas.get(position))).navigation());
    }

    private static String userOf(BaseBean bean) {
        // The user id is used when it is set, and otherwise the item's own id. For example, userId
        // null and id "42" give "42".
        return bean.getUserId() != null ? bean.getUserId() : bean.getId();
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_list_data;
    }

    @Override
    public void bindData(BaseViewHolder holder, int position, BaseBean bean) {
        setItemGImage((ImageView) holder.getView(R.id.iv_header), bean.getUserheads());
        setItemText(holder.getView(R.id.tv_name), bean.getNick());
        setItemText(holder.getView(R.id.tv_content), bean.getContent());
    }
}
