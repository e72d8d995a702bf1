package unnamed;

import com.sydatra.ssclub.bean.BaseModel;
import com.sydatra.ssclub.bean.BaseObjectBean;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Consumer;

/**
 * The presenter of the diary screens: each request's reply goes to the view on the main thread,
 * tagged with the request's number, between onNoData (loading) and hideLoading.
 */
public class DynamicPresenter {
    public DynamicView view;

    public void attachView(DynamicView view) {
        this.view = view;
    }

    private <T> void request(Observable<BaseObjectBean<T>> call, int tag, Consumer<BaseObjectBean<T>> result) {
        view.onNoData();
        call.observeOn(AndroidSchedulers.mainThread()).subscribe(bean -> {
            bean.setTag(tag);
            result.accept(bean);
            view.hideLoading();
        }, error -> {
            view.onError(error.getMessage());
            view.hideLoading();
        });
    }

    /** A page of diaries (tag 20). */
    public void requestDynamicList(BaseModel model) {
        request(ApiManager.getInstance().getApi().getDynamicData(model), 20, view::onDynamicListLoaded);
    }

    /** One diary whose writer has the skill asked for, to chat with (tag 16). */
    public void requestLookDynamicList(BaseModel model) {
        request(ApiManager.getInstance().getApi().peekOneTrends(model.getUserId(), model.getMakeFiendSkill()), 16, view::onDynamicLoaded);
    }
}
