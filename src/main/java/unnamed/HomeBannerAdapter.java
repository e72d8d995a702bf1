/*
 * Feeds a youth banner with one full-size ImageView per BannerBean: the view is built in code, and
 * each bind loads the banner's image through Glide and sets its description.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.gb.ygbh.R;
import com.sydatra.ssclub.bean.BaseArrayBean;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

/** The banners' pictures, one a page, on a plain card while a picture loads. */
public class HomeBannerAdapter extends BannerAdapter<BaseArrayBean.BannerBean, HomeBannerAdapter.Holder> {
    private final Context context;

    public HomeBannerAdapter(Context context, List<BaseArrayBean.BannerBean> banners) {
        super(banners);
        this.context = context;
    }

    @Override
    public Holder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView image = new ImageView(parent.getContext());
        image.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // This background stays visible behind the ImageView until Glide draws the picture over
        // it.
        image.setBackgroundResource(R.drawable.tab_shape_select);
        return new Holder(image);
    }

    @Override
    public void onBindView(Holder holder, BaseArrayBean.BannerBean banner, int position, int size) {
        // The banner's content text becomes the description that accessibility services read.
        holder.image.setContentDescription(banner.getContent());
        // Glide is tied to the Context passed in, not to the view, so requests follow that
        // Context's lifecycle.
        Glide.with(context).load(banner.getImg()).into(holder.image);
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView image;

        Holder(ImageView image) {
            super(image);
            this.image = image;
        }
    }
}
