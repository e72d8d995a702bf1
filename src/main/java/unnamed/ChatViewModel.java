package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.sydatra.ssclub.bean.BaseObjectBean;

import java.util.HashMap;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

/**
 * The chat's requests: each reply (or its failure, as a reply with the error's message) is posted
 * to its LiveData on the main thread.
 */
public class ChatViewModel extends ViewModel {
    private final MutableLiveData<BaseObjectBean<Object>> result = new MutableLiveData<>();

    /** The reply of sendRedPack: the new packet's id. */
    public MutableLiveData<BaseObjectBean<Object>> getResult() {
        return result;
    }

    public void sendRedPack(HashMap<String, Object> request) {
        ApiManager.getInstance().getApi().addRedPackets(request).observeOn(AndroidSchedulers.mainThread())
                .subscribe(result::setValue, error -> {
                    BaseObjectBean<Object> failed = new BaseObjectBean<>();
                    failed.setMsg(error.getMessage());
                    result.setValue(failed);
                });
    }
}
