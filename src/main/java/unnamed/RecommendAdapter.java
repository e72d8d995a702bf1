/*
 * Fills one item_recommend row per user through BaseListAdapter's helpers: the image from
 * getUserheads() goes into the header view and the nick into the name view.
 */
package unnamed;

import com.gb.ygbh.R;
import com.sydatra.ssclub.bean.BaseBean;

import java.util.ArrayList;

/** The home tab's recommend strip: each user's avatar and nick. */
public class RecommendAdapter extends BaseListAdapter<BaseBean> {
    public RecommendAdapter(ArrayList<BaseBean> users) {
        super(users);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_recommend;
    }

    @Override
    public void convert(ViewHolder holder, int position, BaseBean user) {
        loadGlideImage(holder.getView(R.id.iv_header), user.getUserheads());
        setItemText(holder.getView(R.id.tv_name), user.getNick());
    }
}
