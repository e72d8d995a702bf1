/*
 * Binds one visitor row per BaseBean into item_vistor_list through the BaseListAdapter hooks
 * getLayoutId and convert. convert fills the avatar, name, age with a sex-specific badge, VIP tag,
 * city, visit and online times and a verification label. It also makes the whole row open the
 * other-user screen for that item's ID. The type field only decides whether one tag view is shown.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.sydatra.ssclub.bean.BaseBean;
import com.gb.ygbh.R;

import java.util.List;

public class VisitorListAdapter extends BaseListAdapter<BaseBean> {

    /**
     * 为 1 时显示查看标签
     */
    public int type = 1;

    public VisitorListAdapter(List<BaseBean> data) {
        super(data);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_vistor_list;
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public void convert(BaseListAdapter<BaseBean>.ViewHolder holder, int position, BaseBean item) {
        loadImage(holder.getView(R.id.iv_header), item.getHeadImage());
        setItemText(holder.getView(R.id.tv_user_name), item.getNick());
        // Times are divided by 1000 and passed on as a decimal string, so 5000 becomes "5"; an
        // online time of zero or less hides this view.
        if (item.getOnlineTime() > 0) {
            setItemViewVisible(holder.getView(R.id.tv_user_time), View.VISIBLE);
            setItemText(holder.getView(R.id.tv_user_time), TimeFormatHelper.formatTime(item.getOnlineTime() / 1000 + ""));
        } else {
            setItemViewVisible(holder.getView(R.id.tv_user_time), View.GONE);
        }

        // Sex 1 puts the age in the boy badge; every other value, including 0, uses the other
        // badge. Both views are set each time because holders are reused.
        if (item.getSex() == 1) {
            setItemViewVisible(holder.getView(R.id.tv_user_sex_boy), View.VISIBLE);
            setItemViewVisible(holder.getView(R.id.tv_user_sex_gril), View.GONE);
            setItemText(holder.getView(R.id.tv_user_sex_boy), item.getAge() + "");
        } else {
            setItemViewVisible(holder.getView(R.id.tv_user_sex_boy), View.GONE);
            setItemViewVisible(holder.getView(R.id.tv_user_sex_gril), View.VISIBLE);
            setItemText(holder.getView(R.id.tv_user_sex_gril), item.getAge() + "");
        }
        UserTagHelper.setVipTag(item.getVipState(), item.getVipLv(), (TextView) holder.getView(R.id.tv_vip_value));
        if (type == 1) {
            setItemViewVisible(holder.getView(R.id.tv_chakan_tag), View.VISIBLE);
        } else {
            setItemViewVisible(holder.getView(R.id.tv_chakan_tag), View.GONE);
        }
        // Writes the same formatted text into the time view again for any non-zero online time.
        if (item.getOnlineTime() != 0) {
            String onLineTime = TimeFormatHelper.formatTime(item.getOnlineTime() / 1000 + "");
            setItemText(holder.getView(R.id.tv_user_time), onLineTime);
        }
        String time = TimeFormatHelper.formatTime(item.getVisitorTime() / 1000 + "");
        setItemText(holder.getView(R.id.tv_time_vistor), time);
        setItemText(holder.getView(R.id.tv_user_city), item.getCity());
        // Video verification counts only when real-photo verification is 1: both give the orange
        // label, photo alone gives the violet one, and anything else hides the view.
        if (item.getAuthRealPhoto() == 1) {
            if (item.getAuthVideo() == 1) {
                setItemViewVisible(holder.getView(R.id.tv_user_stata), View.VISIBLE);
                setItemText(holder.getView(R.id.tv_user_stata), "视频认证");
                holder.getView(R.id.tv_user_stata).setBackgroundResource(R.drawable.shape_orange_bg);
            } else {
                setItemViewVisible(holder.getView(R.id.tv_user_stata), View.VISIBLE);
                setItemText(holder.getView(R.id.tv_user_stata), "认证");
                holder.getView(R.id.tv_user_stata).setBackgroundResource(R.drawable.shape_violet_bg);
            }
        } else {
            setItemViewVisible(holder.getView(R.id.tv_user_stata), View.GONE);
        }

        holder.getView(R.id.cl_item_user_lauout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The route carries the item's ID under the key "targeId".
                Router.getInstance().build("/ui/user/OtherInfoActivity2").withString("targeId", item.getId()).navigation();
            }
        });

    }

    /**
     * Affects only rows bound afterwards; nothing here asks the list to redraw.
     */
    public void setType(int type) {
        this.type = type;
    }
}
