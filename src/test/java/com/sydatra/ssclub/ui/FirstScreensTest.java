/*
 * Tests screens that stand alone. There are two web screens: one reached by route with title and
 * web_url extras, the other started with name and url extras. Each loads its URL, forbids mixed
 * content and loads followed links into its own view. The guide pages through to login and records
 * first_open, and the big-image screen receives its URL as an extra. The assistant screen lists
 * the backend's customers and reloads them. request builds the WebResourceRequest that is handed
 * to a web client.
 */
package com.sydatra.ssclub.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gb.ygbh.R;
import com.sydatra.ssclub.AppTest;
import com.sydatra.ssclub.onekey.WebOneKeyActivity;
import com.sydatra.ssclub.ui.activity.AssistantActivity;
import com.sydatra.ssclub.ui.activity.BigImageActivity;
import com.sydatra.ssclub.ui.activity.GuideActivity;
import com.sydatra.ssclub.ui.activity.WebActivity;
import com.sydatra.ssclub.ui.activity.user.LoginselectActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Map;

import stub.backend.BackendServer;
import stub.backend.Store;
import unnamed.UserManager;

public class FirstScreensTest extends AppTest {

    @Test
    public void webScreenShowsTheRoutedPageAndFollowsLinks() {
        // ARouter only starts the activity. The test reads the started intent and builds the
        // screen from it, so the routed extras reach it.
        ARouter.getInstance().build("/ui/WebActivity").withString("title", "用户协议")
                .withString("web_url", "https://www.club.example/share/X_B/user").navigation();
        Intent routed = AppTest.nextStarted();
        assertEquals(WebActivity.class.getName(), routed.getComponent().getClassName());

        WebActivity activity = Robolectric.buildActivity(WebActivity.class, routed).setup().get();
        assertEquals("用户协议", activity.tvTopTitle.getText().toString());
        // The Robolectric shadow records the last URL passed to loadUrl; no page is actually
        // fetched.
        assertEquals("https://www.club.example/share/X_B/user", shadowOf(activity.webview).getLastLoadedUrl());
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, activity.webview.getSettings().getMixedContentMode());

        WebView web = activity.webview;
        // Returning true means the client handled the link itself. The next check shows it loaded
        // the link into the same WebView.
        boolean handled = shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, request("https://www.club.example/share/X_B/privacy"));
        assertTrue(handled);
        assertEquals("https://www.club.example/share/X_B/privacy", shadowOf(web).getLastLoadedUrl());

        AppTest.click(activity.ivTopBack);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void oneKeyWebScreenFallsBackToNameAndUrlExtrasAndFollowsLinks() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebOneKeyActivity.class)
                .putExtra("name", "一键登录协议").putExtra("url", "https://www.club.example/onekey");
        WebOneKeyActivity activity = Robolectric.buildActivity(WebOneKeyActivity.class, intent).setup().get();
        assertEquals("一键登录协议", activity.tvTopTitle.getText().toString());
        assertEquals("https://www.club.example/onekey", shadowOf(activity.webview).getLastLoadedUrl());
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, activity.webview.getSettings().getMixedContentMode());

        WebView web = activity.webview;
        // The return value is ignored here; only the load into the same view is checked.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, request("https://www.club.example/onekey/terms"));
        assertEquals("https://www.club.example/onekey/terms", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void guideShowsThreePagesThenOpensLogin() {
        GuideActivity activity = Robolectric.buildActivity(GuideActivity.class).setup().get();
        ViewPager pager = activity.viewPager;
        assertEquals(3, pager.getAdapter().getCount());
        // viewGroup has one child per page, matching the adapter's three pages.
        assertEquals(3, activity.viewGroup.getChildCount());

        pager.setCurrentItem(2, false);
        // onPageSelected is called directly, so the screen's page handling runs whether or not the
        // pager dispatched it for a non-smooth move.
        activity.onPageSelected(2);
        assertEquals(2, pager.getCurrentItem());

        AppTest.click(activity.btnGuide);
        assertEquals(LoginselectActivity.class.getName(), AppTest.nextStarted().getComponent().getClassName());
        // The button records first_open as 1 before opening login and finishing.
        assertEquals(1, UserManager.getInt("first_open", 0));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void bigImageOpensWithTheUrlAndCloses() {
        // The guide screen only supplies a starting activity and a view to pass as the shared
        // view.
        GuideActivity from = Robolectric.buildActivity(GuideActivity.class).setup().get();
        BigImageActivity.start(from, "https://img.example/a.png", from.btnGuide);
        Intent started = AppTest.nextStarted();
        assertEquals("https://img.example/a.png", started.getStringExtra("image_url"));

        BigImageActivity activity = Robolectric.buildActivity(BigImageActivity.class, started).setup().get();
        AppTest.click(activity.tvBtn);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void assistantListsTheServiceAccountsAndRefreshes() {
        BackendServer backend = AppTest.startBackend();
        // The screen loads on create and again on resume: each reply lands before the next load,
        // so none can come after the refresh's reply.
        ActivityController<AssistantActivity> controller = Robolectric.buildActivity(AssistantActivity.class).create().start().postCreate(null);
        // Only create, start and postCreate have run, so the adapter from the create-time load can
        // be told apart from the one resume brings.
        AssistantActivity activity = controller.get();
        assertEquals("客服列表", activity.tvTopTitle.getText().toString());
        AppTest.waitFor(() -> activity.adapter != null);
        Object created = activity.adapter;
        controller.resume().visible();
        // Each load replaces the adapter object, so comparing identity shows the resume load has
        // landed.
        AppTest.waitFor(() -> activity.adapter != created);
        assertEquals(backend.store.customers.size(), activity.adapter.getItemCount());
        // The added customer is read at row 2 below, which holds when the store starts with two
        // entries.
        assertTrue(activity.adapter.getItemCount() > 1);

        Map<String, Object> added = Store.item("id", "9", "name", "客服小新", "content", "微信: xb_kefu09");
        backend.store.customers.add(added);
        // The customer is removed in finally, so a failed assertion cannot leave the store with an
        // extra entry for later tests.
        try {
            Object before = activity.adapter;
            AppTest.click(activity.btnRefresh);
            AppTest.waitFor(() -> activity.adapter != before && activity.adapter.getItemCount() == backend.store.customers.size());
            // Measuring and laying out create the row views; without this, findViewByPosition
            // returns null.
            activity.recyclerView.measure(0, 0);
            activity.recyclerView.layout(0, 0, 1080, 1920);
            View last = activity.recyclerView.getLayoutManager().findViewByPosition(2);
            assertEquals("客服小新", ((TextView) last.findViewById(R.id.tv_name)).getText().toString());
        } finally {
            backend.store.customers.remove(added);
        }
    }

    private static WebResourceRequest request(String url) {
        // A main-frame GET with a gesture and no redirect looks like a tap on a link in the page.
        // The null headers are never read by these tests.
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return null; }
        };
    }
}
