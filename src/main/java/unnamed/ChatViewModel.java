/*
 * Each request method passes the API's Observable to post, which switches to the main thread and
 * sets the reply into that request's LiveData. A failure is set into the same LiveData as a bean
 * with only its message filled, so an observer tells the two apart by looking at the bean.
 * modifyRedPackStatus is the one request that builds its own reply, wrapping the status and
 * message together with the event it judged.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.sydatra.ssclub.bean.BaseObjectBean;
import com.sydatra.ssclub.bean.LoginBean;
import com.sydatra.ssclub.bean.RedPackInfoBean;
import com.sydatra.ssclub.bean.RedPackTaskBean;
import com.sydatra.ssclub.eventmessage.CrazyAdventureModifyStatusEvent;

import java.util.HashMap;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;

/**
 * The chat's requests (red packets, gifts, adventures, tasks): each reply (or its failure, as a reply with the error's message) is posted
 * to its LiveData on the main thread.
 */
public class ChatViewModel extends ViewModel {
    /**
     * There is one LiveData for each request, so a reply never reaches another request's observer.
     */
    private final MutableLiveData<BaseObjectBean<Object>> result = new MutableLiveData<>();
    private final MutableLiveData<BaseObjectBean<LoginBean>> giftData = new MutableLiveData<>();
    private final MutableLiveData<BaseObjectBean<Object>> sendGiftResult = new MutableLiveData<>();
    private final MutableLiveData<BaseObjectBean<RedPackInfoBean>> redPackInfo = new MutableLiveData<>();
    private final MutableLiveData<BaseObjectBean<RedPackTaskBean>> redPackTaskResult = new MutableLiveData<>();
    private final MutableLiveData<BaseObjectBean<HashMap<String, Object>>> modifyStatusResult = new MutableLiveData<>();
    private final MutableLiveData<BaseObjectBean<Object>> rewardResult = new MutableLiveData<>();

    /** The reply of sendRedPack: the new packet's id. */
    public MutableLiveData<BaseObjectBean<Object>> getResult() {
        return result;
    }

    public void sendRedPack(HashMap<String, Object> request) {
        post(ApiManager.getInstance().getApi().addRedPackets(request), result);
    }

    /** The companion gift of a paired chat. */
    public MutableLiveData<BaseObjectBean<LoginBean>> getGiftData() {
        return giftData;
    }

    public MutableLiveData<BaseObjectBean<Object>> getSendGiftResult() {
        return sendGiftResult;
    }

    public MutableLiveData<BaseObjectBean<RedPackInfoBean>> getRedPackInfo() {
        return redPackInfo;
    }

    public MutableLiveData<BaseObjectBean<RedPackTaskBean>> getRedPackTaskResult() {
        return redPackTaskResult;
    }

    /** A judged adventure: the event judged ("eventBean") and the verdict ("isAgree"). */
    public MutableLiveData<BaseObjectBean<HashMap<String, Object>>> getModifyStatusResult() {
        return modifyStatusResult;
    }

    public MutableLiveData<BaseObjectBean<Object>> getRewardResult() {
        return rewardResult;
    }

    public void loadGift() {
        post(ApiManager.getInstance().getApi().getSmRelationGiftId(), giftData);
    }

    /** Sends the gift (giftId) to targetId as the signed-in user; the diamonds are taken by the backend. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void sendGift(HashMap<String, Object> request) {
        // buyGift's Observable is cast to a raw type so that post accepts it for sendGiftResult,
        // and whatever it emits is set there unchecked. Every field is read from the map as a
        // String, so a value of another type throws here, before any request is sent.
        post((Observable) ApiManager.getInstance().getApi().buyGift((String) request.get("sign"),
                UserManager.getLoginBean().getAppUser().getToken(), (String) request.get("giftId"),
                (String) request.get("targetId"), (String) request.get("userId"), (String) request.get("nick")), sendGiftResult);
    }

    public void loadRedPackInfo(HashMap<String, Object> request) {
        post(ApiManager.getInstance().getApi().getRedPacketInfoByMap(request), redPackInfo);
    }

    public void submitRedPackTask(HashMap<String, Object> request) {
        post(ApiManager.getInstance().getApi().addRedPacketMedia(request), redPackTaskResult);
    }

    public void modifyRedPackStatus(HashMap<String, Object> request, CrazyAdventureModifyStatusEvent event) {
        // The reply's own data is dropped and only its status and message are kept. The data
        // becomes the event plus the request's "isAgree", so the observer learns which message was
        // judged and how.
        ApiManager.getInstance().getApi().grabMediaRedEnvelope(request).observeOn(AndroidSchedulers.mainThread())
                .subscribe(reply -> {
                    BaseObjectBean<HashMap<String, Object>> judged = new BaseObjectBean<>();
                    judged.setStatus(reply.getStatus());
                    judged.setMsg(reply.getMsg());
                    HashMap<String, Object> data = new HashMap<>();
                    data.put("eventBean", event);
                    data.put("isAgree", request.get("isAgree"));
                    judged.setData(data);
                    modifyStatusResult.setValue(judged);
                }, error -> modifyStatusResult.setValue(failed(error)));
    }

    public void rewardTask(HashMap<String, Object> request) {
        post(ApiManager.getInstance().getApi().getTaskIntegral(request), rewardResult);
    }

    private static <T> void post(Observable<BaseObjectBean<T>> call, MutableLiveData<BaseObjectBean<T>> target) {
        // setValue works only on the main thread, hence observeOn. Because an error handler is
        // given, an error is turned into a reply instead of reaching RxJava's global handler.
        call.observeOn(AndroidSchedulers.mainThread()).subscribe(target::setValue, error -> target.setValue(failed(error)));
    }

    private static <T> BaseObjectBean<T> failed(Throwable error) {
        BaseObjectBean<T> failed = new BaseObjectBean<>();
        // Only the message is set, so status and data keep the bean's defaults. A Throwable's
        // message may itself be null.
        failed.setMsg(error.getMessage());
        return failed;
    }
}
