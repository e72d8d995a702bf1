package unnamed;

import com.sydatra.ssclub.bean.BaseBean;

import java.util.List;

/** The users a search found: one row a user, tapping it opens the profile. */
public class SearchAdapter extends BaseBeanAdapter {
    public SearchAdapter(List<BaseBean> datas) {
        super(datas);
    }
}
