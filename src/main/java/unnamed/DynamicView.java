package unnamed;

import com.sydatra.ssclub.bean.BaseArrayBean;
import com.sydatra.ssclub.bean.BaseObjectBean;
import com.sydatra.ssclub.bean.DynamicBean;

import java.util.List;

/** What DynamicPresenter reports to its screen; the reply's tag tells which request it answers. */
public interface DynamicView {
    void onNoData();

    void hideLoading();

    void onError(String message);

    void onBannerLoaded(BaseObjectBean<List<BaseArrayBean.BannerBean>> bean);

    void onDynamicListLoaded(BaseObjectBean<List<DynamicBean>> bean);

    void onDynamicLoaded(BaseObjectBean<DynamicBean> bean);
}
