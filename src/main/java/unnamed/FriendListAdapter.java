package unnamed;

import com.sydatra.ssclub.bean.BaseBean;

import java.util.List;

/** One of the user's lists (friends, followers, followed, blacklist): tapping a row opens the profile. */
public class FriendListAdapter extends BaseBeanAdapter {
    public final int pageType;

    public FriendListAdapter(List<BaseBean> datas, int pageType) {
        super(datas);
        this.pageType = pageType;
    }
}
