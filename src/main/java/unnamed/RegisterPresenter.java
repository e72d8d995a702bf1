package unnamed;

import com.sydatra.ssclub.bean.BaseBean;
import com.sydatra.ssclub.bean.BaseModel;
import com.sydatra.ssclub.bean.BaseObjectBean;
import com.sydatra.ssclub.bean.LoginBean;
import com.sydatra.ssclub.bean.RegisterBean;

import java.util.List;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Consumer;

/**
 * The presenter of the user screens (log in, register, user lists): each request's reply goes to
 * the view on the main thread, tagged with the request's number, between showLoading and
 * hideLoading.
 */
public class RegisterPresenter {
    public RegisterView view;

    public void attachView(RegisterView view) {
        this.view = view;
    }

    private static ApiService api() {
        return ApiManager.getInstance().getApi();
    }

    private <T> void request(Observable<BaseObjectBean<T>> call, int tag, Consumer<BaseObjectBean<T>> result) {
        RxSchedulers.request(call, tag, view::showLoading, result, view::onError, view::hideLoading);
    }

    private void user(Observable<BaseObjectBean<LoginBean>> call, int tag) {
        request(call, tag, view::onLoginResult);
    }

    private void list(Observable<BaseObjectBean<List<BaseBean>>> call, int tag) {
        request(call, tag, view::onListResult);
    }

    public void searchUsers(BaseModel model) {
        list(api().seachUserlist(model), 0);
    }

    public void getSendGiftList(BaseModel model) {
        list(api().getSendedGifts(model.getPage(), model.getRows(), model.getSign(), model.getToken(), model.getUserId()), 55);
    }

    /** The users to meet (miFriends), by list type, city and order. */
    public void loadList(BaseModel model) {
        list(api().getUserList(model), 0);
    }

    /** The gifts the user received. */
    public void getMyGiftList(BaseModel model) {
        list(api().getMyGifts(model.getPage(), model.getSign(), model.getRows(), model.getToken(), model.getUserId()), 75);
    }

    public void submitAuth(BaseModel model) {
        user(api().cardRenzhen(model), 62);
    }

    /** My friends. */
    public void getPageTypeOneList(BaseModel model) {
        list(api().getMyFriend(model), 0);
    }

    /** The users who follow me. */
    public void getPageTypeTwoList(BaseModel model) {
        list(api().selectAttention(model.getPage(), model.getRows(), model.getSign(), model.getToken(), model.getUserId()), 0);
    }

    /** The users I follow. */
    public void getPageTypeThreeList(BaseModel model) {
        list(api().selectMyAttention(model.getPage(), model.getRows(), model.getSign(), model.getToken(), model.getUserId()), 0);
    }

    /** My blacklist. */
    public void getPageTypeFourList(BaseModel model) {
        list(api().selectBlackList(model.getPage(), model.getRows(), model.getSign(), model.getToken(), model.getUserId()), 0);
    }

    /** Sends a login code to the phone (tag 1000). */
    public void getLoginCode(String phone) {
        user(api().getLoginCode(phone, "7"), 1000);
    }

    /** Logs in with the code sent to the phone (tag 1001, as login). */
    public void loginByCode(String deviceId, String phone, String checkCode) {
        user(api().loginByCheckCode(checkCode, deviceId, phone, SignUtil.sign(phone + checkCode), "1", "7", "64"), 1001);
    }

    /** Logs in with the password (tag 1001). */
    public void login(String deviceId, String phone, String password) {
        user(api().loginByPassword(deviceId, phone, SignUtil.sign(phone + password), "1", "64", "7", password), 1001);
    }

    /** The logged-in user's own page (tag 9). */
    public void requestUserInfo(BaseModel model) {
        user(api().getXingBarMyPage(model), 9);
    }

    /** The diamond packages on sale (tag 19). */
    public void requestDiamondList() {
        list(api().getDiamondList(UserManager.getLoginBean().getAppUser().getId()), 19);
    }

    /** Closes the account, with the password as proof (tag 54). */
    public void logOff(BaseModel model) {
        user(api().logOff(model), 54);
    }

    /** The device's system and the user's app version. */
    public void updateAppInfo(BaseModel model) {
        user(api().updateUserInfo(model), 0);
    }

    /** Tag 28. */
    public void register(RegisterBean bean) {
        user(api().register(bean), 28);
    }

    /** Whether the nick is free: the reply's tag is 0. */
    public void checkNick(BaseModel model) {
        user(api().checkNick(model.getNick()), 0);
    }

    /** A random nick for the registration form (tag 65). */
    public void loadRandomNick() {
        user(api().getNick(), 65);
    }

    /** The signed-in user's id and token with the other user, for the chat's own requests. */
    private static BaseModel chat(String userId, String otherId) {
        BaseModel model = new BaseModel();
        model.setUserId(userId);
        model.setOtherId(otherId);
        model.setSign(SignUtil.sign(userId + otherId));
        model.setToken(UserManager.getLoginBean().getAppUser().getToken());
        return model;
    }

    /** Whether the chat with the other user is open (tag 12: 200 open; 406 still locked). */
    public void checkChatLock(String userId, String otherId) {
        user(api().queryCanChat(chat(userId, otherId)), 12);
    }

    /** Pays the hello price for a message to the other user (tag 63). */
    public void sendHello(BaseModel model) {
        user(api().sayhelloOne(model), 63);
    }

    /** The other user's profile as a chat and the profile screen show it (tag 10). */
    public void getOtherUserInfo(BaseModel model) {
        user(api().getXingBarOtherPage(model), 10);
    }

    /** The other user's make-friend card, with its enrolment (tag 59). */
    public void getUserCard(BaseModel model) {
        user(api().baomingChartCardinfo(model), 59);
    }

    /** Opens the chat for diamonds (tag 13). */
    public void unlockChat(BaseModel model) {
        user(api().diaOpenChart(model), 13);
    }

    /** Enrols on the other user's card (tag 60; only the status is read). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void enrollCard(BaseModel model) {
        user((Observable) api().baoming(model), 60);
    }

    /** Rewards a diary entry with diamonds (tag 64). */
    public void reward(BaseModel model) {
        user(api().getTrendsCoin(model), 64);
    }

    /** The other user's album (tag 38). */
    public void getOtherAlbums(BaseModel model) {
        user(api().getTaAlbum(model.getSign(), model.getToken(), model.getUserId(), model.getOtherId()), 38);
    }

    /** What the other user's page offers beside the profile: the free-watch contact (tag 56). */
    public void getOtherTrends(BaseModel model) {
        user(api().getXingBarTaAlbum(model.getSign(), model.getToken(), model.getUserId(), 0, 2, model.getOtherId()), 56);
    }

    /** The signed-in user's own page (tag 12). */
    public void getMyInfo(BaseModel model) {
        user(api().getXingBarMyPage(model), 12);
    }

    /** Blocks the other user (tag 61). */
    public void blockUser(BaseModel model) {
        user(api().addBlack(model.getSign(), model.getTargetId(), model.getToken(), model.getUserId()), 61);
    }
}
