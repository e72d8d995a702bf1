package unnamed;

import com.sydatra.ssclub.bean.BaseBean;

import java.util.List;

/** The same-city diary entries: one row a user, tapping it opens the profile. */
public class DataAdapter extends BaseBeanAdapter {
    public DataAdapter(List<BaseBean> datas) {
        super(datas);
    }
}
