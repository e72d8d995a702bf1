package com.sydatra.ssclub.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.gb.ygbh.R;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.sydatra.ssclub.AppTest;
import com.sydatra.ssclub.ui.activity.setting.AboutActivity;
import com.sydatra.ssclub.ui.activity.setting.HiActivity;
import com.sydatra.ssclub.ui.activity.setting.ProposalActivity;
import com.sydatra.ssclub.ui.activity.setting.SettingActivity;
import com.sydatra.ssclub.ui.activity.user.LoginselectActivity;
import com.sydatra.ssclub.ui.activity.user.MyPicActivity;
import com.sydatra.ssclub.ui.activity.user.MyVideoActivity;
import com.sydatra.ssclub.ui.activity.user.UpdatePwdActivity;
import com.sydatra.ssclub.ui.fragment.FgMine;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stub.backend.BackendServer;
import stub.backend.Store;

/** The user's own screens that the Mine tab and the settings open. */
public class SettingsScreensTest extends AppTest {

    @After
    public void closeScreens() {
        // Shares MainShellTest's teardown through a throwaway instance.
        new MainShellTest().closeScreens();
    }

    /** The screen that the click on the opener's view starts, opened. */
    static <A extends Activity> A open(View opener, Class<A> screen) {
        click(opener);
        // The class check makes a click that starts a different screen fail here; setup() then
        // runs the activity up to resume so views and adapters are ready.
        Intent started = nextStarted();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(screen, started).setup().get();
    }

    /** The Mine tab of the user, logged in. */
    static FgMine mineTab(Map<String, Object> user) {
        MainActivity main = MainShellTest.openMain(user);
        // The Mine tab sits at index 3 in every test here and in MineScreensTest.
        return MainShellTest.tab(main, 3, FgMine.class);
    }

    /** Picks a new file from the gallery (uploaded, then added), then deletes the first item shown. */
    static void addThenDeleteFirst(MyPicActivity screen, String name) throws IOException {
        // The count is taken first so the add and the delete are each checked relative to it,
        // whatever the list held before.
        int shown = screen.adapter.getItemCount();
        // The top-right button starts the gallery picker for a result; the picker never runs, and
        // the test answers its request directly.
        click(screen.findViewById(R.id.tv_top_right));
        File file = new File(screen.getCacheDir(), name);
        // A real three-byte file is written so the chosen media has an existing path to upload;
        // try-with-resources closes it before the screen reads it.
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{1, 2, 3});
        }
        LocalMedia media = new LocalMedia();
        media.setRealPath(file.getAbsolutePath());
        // PictureSelector.putIntentResult packs the chosen media into the result intent; the list
        // is copied into a mutable ArrayList.
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(List.of(media))));
        // One more row means the upload and the add both went through.
        waitFor(() -> screen.adapter.getItemCount() == shown + 1);

        // Row 0 is deleted, which need not be the new item: in the album test it is the photo that
        // was there before, so the upload is what remains.
        click(MainShellTest.row(screen.findViewById(R.id.recycler_view), 0));
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        waitFor(() -> screen.adapter.getItemCount() == shown);
    }

    /** Whether the address is that of a file the storage stand-in keeps. */
    static boolean uploaded(BackendServer backend, Object url) {
        String address = String.valueOf(url);
        return backend.store.files.containsKey(address.substring(address.indexOf("/qiniu/") + "/qiniu/".length()));
    }

    @Test
    public void albumShowsThePhotosAddsOneFromTheGalleryAndDeletesOne() throws IOException {
        BackendServer backend = startBackend();
        Map<String, Object> user = MainShellTest.user(backend, "2101", 2);
        // The existing photo points at an outside address, not an uploaded file, so it alone would
        // fail the uploaded check.
        backend.chats.albums.add(Store.item("id", "old", "userId", "2101", "photo", "https://cdn.example/old.jpg"));
        MyPicActivity album = open(mineTab(user).getView().findViewById(R.id.cl_album), MyPicActivity.class);
        waitFor(() -> album.adapter.getItemCount() == 1);
        addThenDeleteFirst(album, "new.png");
        // Only this user's photos are counted: one must remain and it must be the uploaded one.
        List<Map<String, Object>> photos = backend.store.where(backend.chats.albums, "userId", "2101");
        assertEquals(1, photos.size());
        assertTrue(uploaded(backend, photos.get(0).get("photo")));
    }

    @Test
    public void videosAreTheMineTabsAndOneIsAddedFromTheGalleryAndOneDeleted() throws IOException {
        BackendServer backend = startBackend();
        Map<String, Object> user = MainShellTest.user(backend, "2102", 2);
        backend.settings.videos.add(Store.item("id", "v1", "userId", "2102", "video", "https://cdn.example/v1.mp4"));
        FgMine mine = mineTab(user);
        // With a video in the backend, the tab shows the play icon.
        assertEquals(View.VISIBLE, mine.ivPlayIconVideo.getVisibility());
        MyVideoActivity videos = open(mine.rlVidoTag, MyVideoActivity.class);
        // The count is asserted right after setup, without waiting.
        assertEquals(1, videos.adapter.getItemCount());
        addThenDeleteFirst(videos, "clip.mp4");
        // The whole videos list is checked, not filtered by user, so it relies on this test adding
        // the only video.
        assertEquals(1, backend.settings.videos.size());
        assertTrue(uploaded(backend, backend.settings.videos.get(0).get("video")));
    }

    @Test
    public void passwordChangesWithTheCodeSentAndTheNewOneLogsIn() {
        BackendServer backend = startBackend();
        SettingActivity settings = MainShellTest.settings(backend, "2103");
        UpdatePwdActivity change = open(settings.clModifyPwd, UpdatePwdActivity.class);
        // The code lookups and the later login both use this phone, so user 2103 is expected to be
        // registered with it.
        String phone = "13800002103";
        click(change.findViewById(R.id.tv_sure));
        // A missing code is refused with a toast, asserted at once.
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        click(change.findViewById(R.id.tv_get_code));
        waitFor(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        // Picks a code sure to differ from the one sent: if "0000" was sent it types "1111",
        // otherwise "0000".
        change.etCode.setText("0000".equals(backend.accounts.codes.get(phone)) ? "1111" : "0000");
        change.etPassword.setText("newpw789");
        change.etPassword2.setText("newpw78");
        click(change.findViewById(R.id.tv_sure));
        // Mismatched passwords are refused and asserted at once, without waiting.
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        change.etPassword2.setText("newpw789");
        click(change.findViewById(R.id.tv_sure));
        // The wrong code is refused through the backend's reply, so the test waits for that toast.
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        change.etCode.setText(backend.accounts.codes.get(phone));
        click(change.findViewById(R.id.tv_sure));
        waitFor(change::isFinishing);

        // A fresh login screen built without an intent must accept the new password and start
        // MainActivity.
        LoginselectActivity login = Robolectric.buildActivity(LoginselectActivity.class).setup().get();
        login.etPhone.setText(phone);
        login.etPassword.setText("newpw789");
        click(login.findViewById(R.id.tv_login));
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void feedbackIsSentAndAnEmptyOneRefused() {
        BackendServer backend = startBackend();
        ProposalActivity feedback = open(MainShellTest.settings(backend, "2104").clProposal, ProposalActivity.class);
        click(feedback.findViewById(R.id.btn_submit));
        // Empty feedback is refused at once; the filled one finishes the screen and lands first in
        // the backend's feedback list.
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        ((TextView) feedback.findViewById(R.id.et_content)).setText("希望增加夜间模式");
        click(feedback.findViewById(R.id.btn_submit));
        waitFor(feedback::isFinishing);
        assertEquals("希望增加夜间模式", backend.settings.feedback.get(0).get("content"));
    }

    @Test
    public void greetingShowsItsSwitchAndTextAndTurnsOnWithANewText() {
        BackendServer backend = startBackend();
        // Main is opened for the user first; the greeting state is put in the backend afterwards,
        // with the switch off, a text and authState 2.
        MainShellTest.openMain(MainShellTest.user(backend, "2105", 2));
        backend.shell.sayHello.put("2105", Store.item("sayHelloSwitch", 0, "sayHelloContent", "你好", "authState", 2));
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        HiActivity hello = open(settings.clHi, HiActivity.class);
        waitFor(() -> "你好".equals(hello.etContent.getText().toString()));
        assertFalse(hello.switchBtnHello.isChecked());
        // With that state the screen shows the review-failed tip under the loaded text, and the
        // switch stays off.
        assertEquals("您的内容审核未通过，请更改后重新提交。", hello.tvTis.getText().toString());
        hello.etContent.setText("");
        click(hello.findViewById(R.id.btn_submit));
        // A cleared text is refused at once; a new one turns the switch on and is saved under the
        // user's id.
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        hello.etContent.setText("周末一起去爬山吗");
        click(hello.findViewById(R.id.btn_submit));
        waitFor(() -> "开启成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(hello.switchBtnHello.isChecked());
        assertEquals("周末一起去爬山吗", backend.shell.sayHello.get("2105").get("sayHelloContent"));
    }

    @Test
    public void aboutShowsTheAppsNameAndVersion() {
        AboutActivity about = open(MainShellTest.settings(startBackend(), "2106").clAbout, AboutActivity.class);
        // The exact text is compared, including the line break between the name and the version.
        assertEquals("ssclub\n版本号：1.0", ((TextView) about.findViewById(R.id.tv_content)).getText().toString());
    }
}
