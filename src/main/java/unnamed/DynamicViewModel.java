package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.sydatra.ssclub.bean.BaseBean;
import com.sydatra.ssclub.bean.BaseObjectBean;

import java.util.ArrayList;
import java.util.HashMap;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

/**
 * The data of the lists of users and diaries: each request's reply (or its failure, as a reply
 * with the error's message) is posted to the list's LiveData on the main thread.
 */
public class DynamicViewModel extends ViewModel {
    private final MutableLiveData<BaseObjectBean<ArrayList<BaseBean>>> listData = new MutableLiveData<>();
    private final MutableLiveData<BaseObjectBean<ArrayList<BaseBean>>> secondListData = new MutableLiveData<>();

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
}
