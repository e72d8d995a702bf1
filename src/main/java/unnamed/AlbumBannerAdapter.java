/*
 * Feeds a banner one full-size ImageView page per Albums item. onCreateHolder builds the view in
 * code with no layout file. onBindView loads the item's photo into it with Glide, using the
 * context given at construction.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.sydatra.ssclub.bean.Albums;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

/** A user's album photos as banner pages. */
public class AlbumBannerAdapter extends BannerAdapter<Albums, AlbumBannerAdapter.Holder> {
    private final Context context;

    public AlbumBannerAdapter(Context context, List<Albums> albums) {
        super(albums);
        this.context = context;
    }

    @Override
    public Holder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView image = new ImageView(parent.getContext());
        // MATCH_PARENT in both directions together with CENTER_CROP fills the page, cropping any
        // photo whose shape differs from the page's.
        image.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new Holder(image);
    }

    @Override
    public void onBindView(Holder holder, Albums album, int position, int size) {
        // The cast holds because itemView is always the ImageView made in onCreateHolder.
        // Glide.with(context) ties the load to that context's lifecycle.
        Glide.with(context).load(album.getPhoto()).into((ImageView) holder.itemView);
    }

    static class Holder extends RecyclerView.ViewHolder {
        Holder(ImageView view) {
            super(view);
        }
    }
}
