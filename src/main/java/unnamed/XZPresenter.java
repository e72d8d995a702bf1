package unnamed;

import com.sydatra.ssclub.bean.BaseBean;
import com.sydatra.ssclub.bean.BaseModel;
import com.sydatra.ssclub.bean.BaseObjectBean;

import java.util.List;

import io.reactivex.rxjava3.core.Observable;

/**
 * The presenter of the general screens (config, home, lists): each request's reply goes to the
 * view on the main thread, tagged with the request's number, between showLoading and hideLoading.
 */
public class XZPresenter {
    public XZView view;

    public void attachView(XZView view) {
        this.view = view;
    }

    private void list(Observable<BaseObjectBean<List<BaseBean>>> call, int tag) {
        RxSchedulers.request(call, tag, view::showLoading, view::onListSuccess, view::onError, view::hideLoading);
    }

    /** The replies that hold one item, whatever its type, go to onSuccess. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private void bean(Observable<? extends BaseObjectBean> call, int tag) {
        RxSchedulers.request((Observable<BaseObjectBean<BaseBean>>) (Observable) call, tag, view::showLoading, view::onSuccess, view::onError,
                view::hideLoading);
    }

    private static ApiService api() {
        return ApiManager.getInstance().getApi();
    }

    /** The prices (tag 12) and the verification photos to copy (tag 13). */
    public void loadUserInfo(String sign, String userId) {
        bean(api().getPrice(sign, userId), 12);
        bean(api().getImage(userId), 13);
    }

    /** The backend's global config (globalConfig/get). */
    public void loadGlobalConfig(BaseModel model) {
        bean(api().getGlobal(model), 0);
    }

    /** The latest version (tag 14). */
    public void checkVersion(BaseModel model) {
        bean(api().getVersion(model), 14);
    }

    /** The device's system and the user's app version. */
    public void uploadDeviceInfo(BaseModel model) {
        bean(api().updateUserInfo(model), 0);
    }

    /** Marks the user online now. */
    public void reportOnline(BaseModel model) {
        bean(api().refreshOnline(model.getSign(), model.getToken(), model.getUserId()), 0);
    }

    /** The home tab: the recommend strip (tag 10), the banners (tag 11), the say-hello settings (tag 17). */
    public void loadRecommendList(BaseModel model) {
        list(api().getOverHead(model), 10);
        list(api().getCircleBanners(model), 11);
        loadSayHelloState(model);
    }

    /** The automatic greeting's switch, text and review state (tag 17). */
    public void loadSayHelloState(BaseModel model) {
        bean(api().getSayHellState(model), 17);
    }

    /** Turns on the automatic greeting with its text (tag 16). */
    public void requestSayHello(BaseModel model) {
        bean(api().sayHelloone(model), 16);
    }

    public void loadSameCityList(BaseModel model) {
        list(ApiManager.getInstance().getApi().getSameCityList(model), 15);
    }
}
