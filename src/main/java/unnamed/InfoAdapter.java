/*
 * Renders InfoItem rows in item_info, writing each item's label and value into the row's two text
 * views.
 */
package unnamed;

import com.gb.ygbh.R;

import java.util.List;

/** A profile's facts (item_info): label and value. */
public class InfoAdapter extends BaseListAdapter<InfoItem> {
    public InfoAdapter(List<InfoItem> list) {
        super(list);
    }

    public List<InfoItem> getData() {
        // Returns the adapter's own list reference, the one its rows are bound from.
        return list;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_info;
    }

    @Override
    public void convert(ViewHolder holder, int position, InfoItem item) {
        setItemText(holder.getView(R.id.tv_info_label), item.label);
        setItemText(holder.getView(R.id.tv_info_value), item.value);
    }
}
