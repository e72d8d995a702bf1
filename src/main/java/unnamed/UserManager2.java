/*
 * Sends the backend calls that act for the signed-in user and reports each outcome on the main
 * thread. Each request is built from the saved login (own id, token and a SignUtil signature) and
 * sent through ApiManager's API. refreshUser replaces the saved login with the reloaded page.
 * fetchUserInfo turns another user's page into a RongIM UserInfo and can put it in the IM cache.
 * follow, unfollow, like and cancelLike all go through act, which turns status 200 into onSuccess,
 * any other status into onFailed, and a request error into onError. Those four read the saved
 * login directly, so a login must be saved before they run.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import com.sydatra.ssclub.bean.BaseModel;
import com.sydatra.ssclub.bean.BaseObjectBean;
import com.sydatra.ssclub.bean.LoginBean;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

/**
 * The logged-in user as the screens share it (the one UserManager saved), and what the user does
 * to others: follow, like, and the others' names for the chats. Callbacks run on the main thread.
 */
public class UserManager2 {
    /**
     * Created eagerly at class load. Only refreshUser and getUserInfo are instance methods; the
     * rest are static.
     */
    private static final UserManager2 INSTANCE = new UserManager2();

    /**
     * Outcomes of fetchUserInfo: onEmpty for a non-200 status or missing data, onFailure for a
     * request error, and onSuccess with the built UserInfo.
     */
    public interface UserInfoCallback {
        void onFailure();

        void onEmpty();

        void onSuccess(UserInfo userInfo);
    }

    /**
     * Outcomes of act, which follow, unfollow, like and cancelLike share.
     */
    public interface ActionCallback {
        /** The backend refused. */
        void onFailed();

        /**
         * Status 200 from the backend; the reply body is not read.
         */
        void onSuccess();

        /** The request failed. */
        void onError();
    }

    /**
     * Called by refreshUser only after the new login has been saved.
     */
    public interface SuccessCallback {
        void success();
    }

    public static UserManager2 getInstance() {
        return INSTANCE;
    }

    /**
     * Reads through to UserManager's saved bean on each call, so it returns whatever refreshUser
     * last saved.
     */
    public LoginBean getUserInfo() {
        return UserManager.getLoginBean();
    }

    /** Reloads the signed-in user's own page (diamonds and all) and saves it, keeping the token. */
    public void refreshUser(String id, String token, SuccessCallback callback) {
        BaseModel model = new BaseModel();
        model.setUserId(id);
        // Here the signature covers the id alone, while the other calls sign the own id followed
        // by the other id.
        model.setSign(SignUtil.sign(id));
        model.setToken(token);
        // Only a status 200 reply that has data is acted on. Any other reply is dropped without
        // calling the callback, and a request error is only logged.
        ApiManager.getInstance().getApi().getXingBarMyPage(model).observeOn(AndroidSchedulers.mainThread()).subscribe(reply -> {
            if (reply.getStatus() == 200 && reply.getData() != null) {
                // The caller's token is written into the reply's user before saving, so the saved
                // login keeps the token that the other calls read from it.
                reply.getData().getAppUser().setToken(token);
                UserManager.saveLoginBean(reply.getData());
                if (callback != null) {
                    callback.success();
                }
            }
        }, error -> DialogUtils.log("refreshUser: " + error.getMessage()));
    }

    /** Another user's name and avatar, put in the chats' user cache. */
    public static void fetchUserInfo(String userId, UserInfoCallback callback, boolean cache) {
        // With no saved login nothing is requested, and the callback is never called.
        LoginBean self = UserManager.getLoginBean();
        if (self == null) {
            return;
        }
        BaseModel model = new BaseModel();
        model.setUserId(self.getAppUser().getId());
        // The other user's id goes into both otherId and targetId.
        model.setOtherId(userId);
        model.setTargetId(userId);
        // Signed over the own id followed by the other id; for example, "1001" and "1002" sign
        // "10011002".
        model.setSign(SignUtil.sign(self.getAppUser().getId() + userId));
        model.setToken(self.getAppUser().getToken());
        ApiManager.getInstance().getApi().getXingBarOtherPage(model).observeOn(AndroidSchedulers.mainThread()).subscribe(reply -> {
            // A non-200 status or a missing body counts as empty, not as a failure.
            if (reply.getStatus() != 200 || reply.getData() == null) {
                if (callback != null) {
                    callback.onEmpty();
                }
                return;
            }
            LoginBean user = reply.getData().getAppUser();
            // The UserInfo takes the requested userId, not an id from the reply. A null head URL
            // gives a null portrait instead of being parsed.
            UserInfo info = new UserInfo(userId, user.getNick(), user.getUserheads() == null ? null : Uri.parse(user.getUserheads()));
            // The IM's user cache is updated with this name and portrait only when cache is set.
            if (cache) {
                RongIM.getInstance().refreshUserInfoCache(info);
            }
            if (callback != null) {
                callback.onSuccess(info);
            }
        }, error -> {
            if (callback != null) {
                callback.onFailure();
            }
        });
    }

    public static void follow(Context context, String targetId, ActionCallback callback) {
        LoginBean self = UserManager.getLoginBean();
        // Each of the four actions signs own id plus target id, then passes token, target id and
        // own id in that order.
        act(ApiManager.getInstance().getApi().addAttention(SignUtil.sign(self.getAppUser().getId() + targetId),
                self.getAppUser().getToken(), targetId, self.getAppUser().getId()), callback);
    }

    public static void unfollow(String targetId, ActionCallback callback) {
        LoginBean self = UserManager.getLoginBean();
        act(ApiManager.getInstance().getApi().removeAttention(SignUtil.sign(self.getAppUser().getId() + targetId),
                self.getAppUser().getToken(), targetId, self.getAppUser().getId()), callback);
    }

    /** Likes (action "1") a diary entry. */
    public static void like(String trendsId, String action, ActionCallback callback) {
        LoginBean self = UserManager.getLoginBean();
        // The action code goes through to the API unchanged; only the trendsId takes part in the
        // signature.
        act(ApiManager.getInstance().getApi().addAction(action, SignUtil.sign(self.getAppUser().getId() + trendsId),
                self.getAppUser().getToken(), trendsId, self.getAppUser().getId()), callback);
    }

    /** Takes back a like (action "1"). */
    public static void cancelLike(String trendsId, String action, ActionCallback callback) {
        LoginBean self = UserManager.getLoginBean();
        act(ApiManager.getInstance().getApi().deleteAction(action, SignUtil.sign(self.getAppUser().getId() + trendsId),
                self.getAppUser().getToken(), trendsId, self.getAppUser().getId()), callback);
    }

    /** Sends the action; the callback, when there is one, hears how it went. */
    private static void act(Observable<BaseObjectBean> call, ActionCallback callback) {
        // A null callback still sends the request; only the outcome is dropped.
        call.observeOn(AndroidSchedulers.mainThread()).subscribe(reply -> {
            if (callback == null) {
                return;
            }
            // Only the status decides between success and refusal.
            if (reply.getStatus() == 200) {
                callback.onSuccess();
            } else {
                callback.onFailed();
            }
        }, error -> {
            if (callback != null) {
                callback.onError();
            }
        });
    }
}
