/*
 * Binds diary entries into item_scroll_dynamic rows for a RecyclerView, with one line of text per
 * entry, through BaseRecyclerAdapter.
 */
package unnamed;

import com.gb.ygbh.R;
import com.sydatra.ssclub.bean.DynamicBean;

import java.util.List;

import io.rong.callkit.adapter.BaseRecyclerAdapter;

/** The diary tab's scrolling strip: each entry's writer and text. */
public class ScrollDynamicAdapter extends BaseRecyclerAdapter<DynamicBean> {
    public ScrollDynamicAdapter(List<DynamicBean> datas) {
        super(datas);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_scroll_dynamic;
    }

    @Override
    public void bindData(BaseViewHolder holder, int position, DynamicBean bean) {
        // Joins the writer and the text with a full-width colon, so nick A and content hi show as
        // A：hi.
        setItemText(holder.getView(R.id.tv_content), bean.getNick() + "：" + bean.getContent());
    }
}
