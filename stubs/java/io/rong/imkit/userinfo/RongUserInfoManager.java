package io.rong.imkit.userinfo;

import java.util.HashMap;
import java.util.Map;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

/**
 * Stand-in for RongCloud IMKit's user-info cache: the users the app has told it about, else what
 * the app's UserInfoProvider answers.
 */
public class RongUserInfoManager {
    private static final RongUserInfoManager INSTANCE = new RongUserInfoManager();
    private final Map<String, UserInfo> cache = new HashMap<>();

    public static RongUserInfoManager getInstance() {
        return INSTANCE;
    }

    public synchronized UserInfo getUserInfo(String userId) {
        UserInfo info = cache.get(userId);
        if (info == null && RongIM.userInfoProvider != null) {
            info = RongIM.userInfoProvider.getUserInfo(userId);
            if (info != null && RongIM.cacheUserInfo) {
                cache.put(userId, info);
            }
        }
        return info;
    }

    public synchronized void refresh(UserInfo info) {
        cache.put(info.getUserId(), info);
    }
}
