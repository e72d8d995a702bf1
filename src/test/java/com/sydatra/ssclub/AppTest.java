package com.sydatra.ssclub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.luck.picture.lib.tools.DoubleUtils;
import com.luck.picture.lib.tools.ToastUtils;
import com.sydatra.ssclub.bean.LoginBean;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.net.URI;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.rong.imlib.RongIMClient;
import stub.backend.BackendServer;
import unnamed.UserManager;

/**
 * The tests' base: the app under Robolectric, the backend stand-in (one server a run, the app
 * pointed at it), and waiting for what the app does off the main thread.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    private static BackendServer server;

    public static synchronized BackendServer startBackend() {
        if (server == null) {
            try {
                server = new BackendServer().start();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("ssclub.api.base", server.base());
        }
        return server;
    }

    /**
     * Clicks and lets the click settle: ButterKnife's click listeners take no second click until
     * the main looper has run.
     */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next activity the app starts: ARouter starts it after its interceptors, off the main thread. */
    public static Intent nextStarted() {
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        return started[0];
    }

    /** Each test starts from the backend's first data: a new stand-in on the same port. */
    @Before
    public void freshBackend() throws IOException {
        if (server != null) {
            int port = URI.create(server.base()).getPort();
            server.stop();
            server = new BackendServer().start(port);
        }
    }

    /**
     * ARouter keeps its context in statics, which outlive the application of one test: the next
     * test's application inits it again.
     */
    @After
    public void resetRouter() throws Exception {
        // Replies still on their way, and the requests they lead to, land in the ended test, while
        // its backend still runs, not in the next one.
        long settled = System.currentTimeMillis() + 300;
        waitFor(() -> System.currentTimeMillis() > settled);
        for (Class<?> router : new Class<?>[]{ARouter.class, Class.forName("com.alibaba.android.arouter.launcher._ARouter")}) {
            Field hasInit = router.getDeclaredField("hasInit");
            hasInit.setAccessible(true);
            hasInit.setBoolean(null, false);
        }
        // EventBus's default bus is static too: screens of an ended test must not hear the next one's events.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        // So are PictureSelector's toast and picker, which take no second toast within 1.5 s, nor a
        // second picker within 0.8 s, whatever test asked for the first.
        for (Field last : new Field[]{ToastUtils.class.getDeclaredField("lastToastTime"), DoubleUtils.class.getDeclaredField("lastClickTime")}) {
            last.setAccessible(true);
            last.setLong(null, 0);
        }
        // So is the IM stand-in: the next test starts on a device with no conversations and no listeners.
        for (String name : new String[]{"conversations", "unread", "receiveListeners"}) {
            Field field = RongIMClient.class.getDeclaredField(name);
            field.setAccessible(true);
            Object kept = field.get(RongIMClient.getInstance());
            if (kept instanceof Map) {
                ((Map<?, ?>) kept).clear();
            } else {
                ((List<?>) kept).clear();
            }
        }
    }

    /**
     * Runs the step with the backend stand-in down, as with no network; then starts it again on its
     * port. No failure may go unhandled to RxJava's global handler, which on a device ends the app.
     */
    public static void offline(Runnable step) {
        int port = URI.create(server.base()).getPort();
        List<Throwable> unhandled = new ArrayList<>();
        RxJavaPlugins.setErrorHandler(unhandled::add);
        server.stop();
        try {
            step.run();
        } finally {
            RxJavaPlugins.reset();
            try {
                server.start(port);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        assertEquals(new ArrayList<>(), unhandled);
    }

    /** Saves the login that the app reads (UserManager's login bean), made of these fields. */
    public static LoginBean saveLogin(Map<String, Object> login) {
        Gson gson = new Gson();
        UserManager.saveLoginBean(gson.fromJson(gson.toJson(login), LoginBean.class));
        return UserManager.getLoginBean();
    }

    /** Runs the main looper until the condition holds (replies arrive from the io thread). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
