/*
 * Shows each Albums item's photo in the iv_photo view of an item_album row; keeping the list and
 * inflating rows are left to BaseListAdapter.
 */
package unnamed;

import android.content.Context;

import com.gb.ygbh.R;
import com.sydatra.ssclub.bean.Albums;

import java.util.ArrayList;
import java.util.List;

/** The user's album pictures in a grid. */
public class AlbumAdapter extends BaseListAdapter<Albums> {
    public AlbumAdapter(Context context, ArrayList<Albums> albums) {
        super(albums);
        // context is inherited from BaseListAdapter and set after super, since the super
        // constructor takes only the list.
        this.context = context;
    }

    /**
     * Returns the adapter's own list field, not a copy.
     */
    public List<Albums> getItems() {
        return list;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_album;
    }

    @Override
    public void convert(ViewHolder holder, int position, Albums album) {
        loadImage(holder.getView(R.id.iv_photo), album.getPhoto());
    }
}
