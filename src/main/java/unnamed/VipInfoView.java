package unnamed;

import com.sydatra.ssclub.bean.BaseBean;
import com.sydatra.ssclub.bean.BaseObjectBean;
import com.sydatra.ssclub.bean.LoginBean;

/** What VipInfoPresenter reports to the VIP centre. */
public interface VipInfoView {
    /** The prices (tag 1). */
    void onVipInfoResult(BaseObjectBean<BaseBean> bean);

    void onLoginInfoResult(BaseObjectBean<LoginBean> bean);

    void onDataResult(BaseObjectBean bean);

    void onRefreshFinished();

    void onLoadComplete();

    void onError(String msg);
}
