package com.sydatra.ssclub.base;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.Uri;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.routes.ARouter$$Root$$app;
import com.alibaba.android.arouter.routes.ARouter$$Root$$arouterapi;
import com.sydatra.ssclub.bean.LoginBean;
import com.sydatra.ssclub.bean.MessageRefreshMsg;
import com.sydatra.ssclub.eventmessage.EvBusUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.UserInfo;
import unnamed.UserManager;

public class Baseapplicton extends Application {

    private static Baseapplicton instance;
    /** The open screens, oldest first (BaseActivity adds and removes them). */
    public static final List<Activity> activities = new ArrayList<>();

    public static Baseapplicton getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        activities.clear();
        // The route tables that arouter-compiler generates, registered by name rather than found
        // by a scan of the app's dex files.
        Map<String, Class<? extends IRouteGroup>> groups = new HashMap<>();
        new ARouter$$Root$$arouterapi().loadInto(groups);
        new ARouter$$Root$$app().loadInto(groups);
        try {
            for (Map.Entry<String, Class<? extends IRouteGroup>> group : groups.entrySet()) {
                LogisticsCenter.addRouteGroupDynamic(group.getKey(), group.getValue().newInstance());
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        ARouter.init(this);
        if (UserManager.getInt("isfist_home_start", 0) == 1) {
            initSdks();
        }
    }

    /** Once the user agreed to the terms: the IM SDK tells the screens of each message that arrives (event 10086). */
    public void initSdks() {
        RongIMClient.getInstance().addOnReceiveMessageListener(message -> EvBusUtils.postMsg(new MessageRefreshMsg(message), 10086));
    }

    public static Context getAppContext() {
        return instance;
    }

    /** The open screen of that class (simple name), the latest if several; null if none. */
    public static Activity getActivityByName(String name) {
        for (int i = activities.size() - 1; i >= 0; i--) {
            if (activities.get(i).getClass().getSimpleName().equals(name)) {
                return activities.get(i);
            }
        }
        return null;
    }

    /** Opens the IM session of the user just saved as logged in. */
    public static void setupSystemConversations() {
        LoginBean user = UserManager.getLoginBean().getAppUser();
        Uri head = user.getUserheads() == null ? null : Uri.parse(user.getUserheads());
        RongIM.getInstance().setCurrentUserInfo(new UserInfo(user.getId(), user.getNick(), head));
    }
}
