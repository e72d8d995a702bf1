package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.sydatra.ssclub.bean.BaseModel;
import com.sydatra.ssclub.bean.BaseObjectBean;
import com.sydatra.ssclub.bean.LoginBean;
import com.sydatra.ssclub.bean.RegisterBean;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;

/**
 * Registration and the login after it, for the questionnaire screen: each reply is posted on the
 * main thread to its LiveData (a failed request as a reply with its message).
 */
public class RegisterViewModel extends ViewModel {
    public final MutableLiveData<BaseObjectBean<LoginBean>> registerResult = new MutableLiveData<>();
    /** The reply of the login by phone. */
    public final MutableLiveData<BaseObjectBean<LoginBean>> loginSuccess = new MutableLiveData<>();
    /** The reply of the login by password. */
    public final MutableLiveData<BaseObjectBean<LoginBean>> loginCallback = new MutableLiveData<>();

    private static void post(Observable<BaseObjectBean<LoginBean>> call, MutableLiveData<BaseObjectBean<LoginBean>> result) {
        call.observeOn(AndroidSchedulers.mainThread()).subscribe(result::setValue, error -> {
            BaseObjectBean<LoginBean> failed = new BaseObjectBean<>();
            failed.setMsg("网络异常，请稍后重试");
            result.setValue(failed);
        });
    }

    public void register(RegisterBean bean) {
        post(ApiManager.getInstance().getApi().register(bean), registerResult);
    }

    public void loginByPhone(String phone) {
        BaseModel model = new BaseModel();
        model.setPhone(phone);
        post(ApiManager.getInstance().getApi().loginByPhone(model), loginSuccess);
    }

    public void login(String deviceId, String phone, String password) {
        post(ApiManager.getInstance().getApi().loginByPassword(deviceId, phone, SignUtil.sign(phone + password), "1", "64", "7", password),
                loginCallback);
    }
}
