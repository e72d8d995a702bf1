package unnamed;

import com.sydatra.ssclub.bean.BaseBean;
import com.sydatra.ssclub.bean.BaseObjectBean;

import java.util.List;

/** What XZPresenter reports to its screen; the reply's tag tells which request it answers. */
public interface XZView {
    void showLoading();

    void hideLoading();

    void onError(String msg);

    void onSuccess(BaseObjectBean<BaseBean> bean);

    void onListSuccess(BaseObjectBean<List<BaseBean>> bean);
}
