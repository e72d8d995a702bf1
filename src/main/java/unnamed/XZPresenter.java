package unnamed;

import com.sydatra.ssclub.bean.BaseBean;
import com.sydatra.ssclub.bean.BaseModel;
import com.sydatra.ssclub.bean.BaseObjectBean;

import java.util.List;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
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
        view.showLoading();
        call.observeOn(AndroidSchedulers.mainThread()).subscribe(bean -> {
            bean.setTag(tag);
            view.onListSuccess(bean);
            view.hideLoading();
        }, error -> {
            view.onError(error.getMessage());
            view.hideLoading();
        });
    }

    public void loadSameCityList(BaseModel model) {
        list(ApiManager.getInstance().getApi().getSameCityList(model), 15);
    }
}
