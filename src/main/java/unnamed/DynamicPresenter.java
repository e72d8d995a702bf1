package unnamed;

import com.sydatra.ssclub.bean.BaseModel;
import com.sydatra.ssclub.bean.BaseObjectBean;
import com.sydatra.ssclub.bean.DynamicModel;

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
        RxSchedulers.request(call, tag, view::onNoData, result, view::onError, view::hideLoading);
    }

    /** A page of diaries (tag 20). */
    public void requestDynamicList(BaseModel model) {
        request(ApiManager.getInstance().getApi().getDynamicData(model), 20, view::onDynamicListLoaded);
    }

    /** One diary whose writer has the skill asked for, to chat with (tag 16). */
    public void requestLookDynamicList(BaseModel model) {
        request(ApiManager.getInstance().getApi().peekOneTrends(model.getUserId(), model.getMakeFiendSkill()), 16, view::onDynamicLoaded);
    }

    /** Talks about diaries: pairs of users and what they talk in (tag 19). */
    public void getTalkDynamicList(BaseModel model) {
        request(ApiManager.getInstance().getApi().getWhoChat(), 19, view::onDynamicListLoaded);
    }

    /** Signs up to the card of a diary's writer (tag 7). */
    public void careUser(BaseModel model) {
        request(ApiManager.getInstance().getApi().baoming(model), 7, view::onDynamicLoaded);
    }

    /** Rewards a diary with diamonds (tag 12). */
    public void requestTip(BaseModel model) {
        request(ApiManager.getInstance().getApi().addCoin(model), 12, view::onDynamicLoaded);
    }

    /** A diary to start from: text, tags (voiceBucket) and a cover image (tag 20). */
    public void init() {
        request(ApiManager.getInstance().getApi().getDynamicDefoult(), 20, view::onDynamicLoaded);
    }

    /** Publishes a diary (tag 121); a numeric msg is the diamonds it earned. */
    public void publish(DynamicModel model) {
        request(ApiManager.getInstance().getApi().addDynamic(model), 121, view::onDynamicLoaded);
    }

    /** Deletes the user's own diary (tag 14). */
    public void requestDelete(BaseModel model) {
        request(ApiManager.getInstance().getApi().deleteTrends(model), 14, view::onDynamicLoaded);
    }
}
