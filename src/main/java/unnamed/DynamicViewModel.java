package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.sydatra.ssclub.bean.BaseBean;
import com.sydatra.ssclub.bean.BaseModel;
import com.sydatra.ssclub.bean.BaseObjectBean;
import com.sydatra.ssclub.bean.DynamicBean;

import java.util.ArrayList;
import java.util.HashMap;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;

/**
 * The data of the lists of users and diaries: each request's reply (or its failure, as a reply
 * with the error's message) is posted to the list's LiveData on the main thread.
 */
public class DynamicViewModel extends ViewModel {
    private final MutableLiveData<BaseObjectBean<ArrayList<BaseBean>>> listData = new MutableLiveData<>();
    private final MutableLiveData<BaseObjectBean<ArrayList<BaseBean>>> secondListData = new MutableLiveData<>();
    private final MutableLiveData<BaseObjectBean<ArrayList<DynamicBean>>> dynamicListResult = new MutableLiveData<>();
    private final MutableLiveData<BaseObjectBean<DynamicBean>> rewardResult = new MutableLiveData<>();

    public MutableLiveData<BaseObjectBean<ArrayList<BaseBean>>> getListData() {
        return listData;
    }

    public MutableLiveData<BaseObjectBean<ArrayList<BaseBean>>> getSecondListData() {
        return secondListData;
    }

    /** The nearby users of one S/M type (getType 1 or 2): type 1 answers on listData, the other on secondListData. */
    public void requestList(HashMap<String, Object> request, int pageType) {
        MutableLiveData<BaseObjectBean<ArrayList<BaseBean>>> target = pageType == 1 ? listData : secondListData;
        ApiManager.getInstance().getApi().getMiFriendsSm(request).observeOn(AndroidSchedulers.mainThread())
                .subscribe(target::setValue, error -> {
                    BaseObjectBean<ArrayList<BaseBean>> failed = new BaseObjectBean<>();
                    failed.setMsg(error.getMessage());
                    target.setValue(failed);
                });
    }

    /** A page of the diaries two paired users share (the companion zone). */
    public MutableLiveData<BaseObjectBean<ArrayList<DynamicBean>>> getDynamicListResult() {
        return dynamicListResult;
    }

    public MutableLiveData<BaseObjectBean<DynamicBean>> getRewardResult() {
        return rewardResult;
    }

    public void loadDynamicList(HashMap<String, Object> request) {
        post(ApiManager.getInstance().getApi().getAccompanyTrends(request), dynamicListResult);
    }

    /** Rewards a diary entry with diamonds. */
    public void sendReward(BaseModel request) {
        post(ApiManager.getInstance().getApi().addCoin(request), rewardResult);
    }

    private static <T> void post(Observable<BaseObjectBean<T>> call, MutableLiveData<BaseObjectBean<T>> target) {
        call.observeOn(AndroidSchedulers.mainThread()).subscribe(target::setValue, error -> {
            BaseObjectBean<T> failed = new BaseObjectBean<>();
            failed.setMsg(error.getMessage());
            target.setValue(failed);
        });
    }
}
