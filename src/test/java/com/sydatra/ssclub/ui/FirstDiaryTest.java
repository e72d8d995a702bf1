/*
 * Runs the first-diary screen against the test backend. open prepares user 1005 with oneSend "0"
 * and registerPay 0, logs in, builds the screen, closes its opening dialog and waits for the tags
 * that load asynchronously. pickPicture and pickTags answer a picker the screen has already
 * started, so each must follow the click that opened it. The tests cover a full publish with the
 * stored diary, the diamonds and the move to the pay screen; a retry after a refused first
 * publish; and the order in which incomplete input is rejected.
 */
package com.sydatra.ssclub.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.ListView;

import com.gb.ygbh.R;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.sydatra.ssclub.AppTest;
import com.sydatra.ssclub.ui.activity.dynamic.FristAddDynamicActivity;
import com.sydatra.ssclub.ui.activity.dynamic.SelecteLocationActivity;
import com.sydatra.ssclub.ui.activity.user.JinengActivity;
import com.sydatra.ssclub.ui.activity.user.UserPayActivity2;
import com.sydatra.ssclub.view.RecordAudioDialogFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stub.backend.BackendServer;
import unnamed.UserManager;

/** The forced first diary of a man who has not written one (oneSend "0"), in the live setting. */
public class FirstDiaryTest extends AppTest {

    /** The screen as a logged-in man who has not paid opens it, past its tip and the backend's diary tip. */
    static FristAddDynamicActivity open(BackendServer backend) {
        LoginRegisterTest.loadConfig(backend);
        backend.store.user("1005").put("oneSend", "0");
        backend.store.user("1005").put("registerPay", 0);
        ChatTest.login("1005");
        // setup() runs create, start and resume, so the opening dialog is already showing when the
        // next line looks for it.
        FristAddDynamicActivity screen = Robolectric.buildActivity(FristAddDynamicActivity.class).setup().get();
        // The dialog is found by its tv_left id; if it is not showing, this line fails before any
        // test step runs.
        AppTest.click(ChatTest.dialog(screen, R.id.tv_left).getView().findViewById(R.id.tv_left));
        // voiceBucket is filled by an asynchronous reply, so callers may read it as the tags the
        // screen will send. The retry test depends on this.
        AppTest.waitFor(() -> screen.voiceBucket != null);
        return screen;
    }

    /** Answers the picker that the screen started with the picture. */
    static void pickPicture(FristAddDynamicActivity screen) {
        // This takes the oldest pending start-for-result, so it must follow the click that
        // launched the picker. With none pending it returns null, and the receiveResult line then
        // fails.
        ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
        LocalMedia photo = new LocalMedia();
        // The same picture result also answers the video picker in the retry test.
        photo.setRealPath(OldRegistrationTest.photo(screen));
        // The original request intent is passed back so the screen's onActivityResult sees its own
        // request code.
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(List.of(photo))));
    }

    /** Ticks the skills at the rows given on the skill picker that the screen started. */
    static void pickTags(FristAddDynamicActivity screen, int... rows) {
        AppTest.click(screen.tvBiaoqian);
        // answer builds the JinengActivity the click started and runs the lambda on it.
        OldRegistrationTest.answer(screen, JinengActivity.class, picker -> {
            ListView skills = ((JinengActivity) picker).listTypes;
            // The skill rows arrive asynchronously, and ticking rows before the adapter exists
            // would do nothing.
            AppTest.waitFor(() -> skills.getAdapter() != null);
            // With no rows given, nothing is ticked and the confirm returns an empty selection;
            // the validation test uses this.
            for (int row : rows) {
                skills.setItemChecked(row, true);
            }
            AppTest.click(picker.findViewById(R.id.tv_top_right));
        });
    }

    @Test
    public void manWritesHisFirstDiaryWithAPictureTagsAndPlaceEarnsDiamondsAndGoesToPay() {
        BackendServer backend = AppTest.startBackend();
        // The location is set before the screen opens, so row 1 of the location picker reads 成都市.
        LoginRegisterTest.locatedInChengdu();
        FristAddDynamicActivity screen = open(backend);
        screen.etContent.setText("第一篇日记");
        // Ticking rows 0 and 1 stores voiceBucket "聊天,旅行", and tvBiaoqian2 shows the second tag.
        pickTags(screen, 0, 1);
        assertEquals("旅行", screen.tvBiaoqian2.getText().toString());
        AppTest.click(screen.ivAddPic);
        pickPicture(screen);
        AppTest.click(screen.tvAddress);
        AppTest.click(screen.tvAddress);
        OldRegistrationTest.answer(screen, SelecteLocationActivity.class, picker -> ((ListView) picker.findViewById(R.id.list_types)).performItemClick(null, 1, 1));
        assertEquals("成都市", screen.tvAddress.getText().toString());

        AppTest.click(screen.tvTopRight);
        // The tv_left dialog reappears only once publishing has succeeded, so the store is read
        // after it.
        AppTest.waitFor(() -> ChatTest.dialog(screen, R.id.tv_left) != null);
        // Index 0 is read as the newest diary; the retry test relies on the same ordering.
        Map<String, Object> diary = backend.store.diaries.get(0);
        assertEquals("第一篇日记", diary.get("content"));
        assertEquals("聊天,旅行", diary.get("voiceBucket"));
        assertEquals("成都市", diary.get("city"));
        // The diary names its picture by a key, and that key must be present among the uploaded
        // files.
        assertTrue(backend.store.files.containsKey(diary.get("image1Key")));
        assertEquals(10, ((Number) backend.store.user("1005").get("diamondNum")).intValue());
        // The saved login is updated too, so the screen no longer counts as the forced first
        // diary.
        assertEquals("1", UserManager.getLoginBean().getAppUser().getOneSend());

        AppTest.click(ChatTest.dialog(screen, R.id.tv_left).getView().findViewById(R.id.tv_left));
        assertEquals(UserPayActivity2.class.getName(), AppTest.nextStarted().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aRefusedVoiceOrVideoDiaryGoesAgainWithItsUploadAndTags() {
        BackendServer backend = AppTest.startBackend();
        // Both passes share one backend, and each opens a new screen.
        for (boolean voice : new boolean[]{true, false}) {
            // Without this reset, the second pass's wait could match the toast left over from the
            // first pass.
            ShadowToast.reset();
            FristAddDynamicActivity screen = open(backend);
            // The tags are captured before publishing, so the retry can be checked for sending the
            // same ones.
            String tags = screen.voiceBucket;
            // A single space gets past the screen's own empty check, whose toast is 内容必须填写哦！. The
            // 内容不能为空 toast awaited below comes only after the publish.
            screen.etContent.setText(" ");
            if (voice) {
                AppTest.click(screen.ivAddVoice);
                ViewGroup recorder = (ViewGroup) screen.getSupportFragmentManager().findFragmentByTag(RecordAudioDialogFragment.class.getSimpleName()).getView();
                // Clicking the recorder's first child twice produces a recording to upload; the
                // retry then checks that the voiceKey names a stored file.
                AppTest.click(recorder.getChildAt(0));
                AppTest.click(recorder.getChildAt(0));
            } else {
                AppTest.click(screen.ivAddVideo);
                pickPicture(screen);
            }
            AppTest.click(screen.tvTopRight);
            AppTest.waitFor(() -> "内容不能为空".equals(ShadowToast.getTextOfLatestToast()));
            // The count is taken after the refusal, so the wait below needs exactly one new diary
            // from the retry.
            int diaries = backend.store.diaries.size();
            screen.etContent.setText("再发一次");
            AppTest.click(screen.tvTopRight);
            AppTest.waitFor(() -> backend.store.diaries.size() == diaries + 1);
            Map<String, Object> diary = backend.store.diaries.get(0);
            // The retry must still carry the upload from the first attempt.
            assertTrue(backend.store.files.containsKey(diary.get(voice ? "voiceKey" : "videoKey")));
            assertEquals(tags, diary.get("voiceBucket"));
        }
    }

    @Test
    public void publishingAsksForTextThenTagsThenMediaOrTheCover() {
        BackendServer backend = AppTest.startBackend();
        FristAddDynamicActivity screen = open(backend);
        int diaries = backend.store.diaries.size();
        screen.etContent.setText("");
        AppTest.click(screen.tvTopRight);
        assertEquals("内容必须填写哦！", ShadowToast.getTextOfLatestToast());
        screen.etContent.setText("没有标签");
        pickTags(screen);
        AppTest.click(screen.tvTopRight);
        assertEquals("请选择日记标签", ShadowToast.getTextOfLatestToast());
        // Once tvBushiyong is clicked, the tag check passes and the media check is the one that
        // fires.
        AppTest.click(screen.tvBushiyong);
        AppTest.click(screen.tvTopRight);
        assertEquals("图片或视频至少上传一项才可以哦！", ShadowToast.getTextOfLatestToast());
        // None of the three refused attempts reached the backend's diary list.
        assertEquals(diaries, backend.store.diaries.size());
    }
}
