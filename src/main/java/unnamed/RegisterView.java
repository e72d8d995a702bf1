/*
 * Callbacks that RegisterPresenter invokes on the main thread, with showLoading before each
 * request and hideLoading after its reply or its failure.
 */
package unnamed;

import com.sydatra.ssclub.bean.BaseBean;
import com.sydatra.ssclub.bean.BaseObjectBean;
import com.sydatra.ssclub.bean.LoginBean;

import java.util.List;

/** What RegisterPresenter reports to its screen. */
public interface RegisterView {
    void showLoading();

    void hideLoading();

    void onError(String msg);

    void onLoginResult(BaseObjectBean<LoginBean> bean);

    void onListResult(BaseObjectBean<List<BaseBean>> bean);
}
