/*
 * Sends the VIP centre's two requests and routes each reply to the attached VipInfoView on the
 * main thread, so attachView must come first. The price reply is tagged 1, then onLoadComplete
 * follows. The user page goes to onLoginInfoResult. A failure of either request passes its message
 * to onError.
 */
package unnamed;

import com.sydatra.ssclub.bean.BaseModel;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

/** The VIP centre's requests: the prices (tag 1) and the user's data; replies on the main thread. */
public class VipInfoPresenter {
    public VipInfoView view;

    public void attachView(VipInfoView view) {
        this.view = view;
    }

    public void getVipInfo(String sign, String userId) {
        ApiManager.getInstance().getApi().getPrice(sign, userId).observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    bean.setTag(1);
                    view.onVipInfoResult(bean);
                    view.onLoadComplete();
                }, error -> view.onError(error.getMessage()));
    }

    public void getUserInfo(BaseModel model) {
        ApiManager.getInstance().getApi().getXingBarMyPage(model).observeOn(AndroidSchedulers.mainThread())
                .subscribe(view::onLoginInfoResult, error -> view.onError(error.getMessage()));
    }
}
