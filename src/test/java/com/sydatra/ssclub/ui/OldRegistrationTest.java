/*
 * Runs the first registration flow from a new number on LoginselectActivity through
 * RegisterUserInfoActivity, and then on to one of three places: the RegisterPicActivity
 * questionnaire, the card editor for women, or direct registration when the config turns the
 * questionnaire off. It also runs the earlier UnknownActivity questionnaire. Registration data
 * builds up in the static RegisterBaseActivty.registerBean, and the tests edit it between clicks
 * to force a nick rejection or to fill fields without the form. Screens started for a result are
 * built by hand and their results handed back through receiveResult, either directly or through
 * answer. Outcomes are checked in the saved LoginBean and in the stub's desc map for the new
 * user's id.
 */
package com.sydatra.ssclub.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import android.content.Intent;

import androidx.fragment.app.DialogFragment;

import com.gb.ygbh.R;
import com.google.gson.Gson;
import com.sydatra.ssclub.AppTest;
import com.sydatra.ssclub.bean.BaseBean;
import com.sydatra.ssclub.bean.Global;
import com.sydatra.ssclub.bean.LoginBean;
import com.sydatra.ssclub.ui.activity.MainActivity;
import com.sydatra.ssclub.ui.activity.user.EditCardInfoActivity;
import com.sydatra.ssclub.ui.activity.user.JinengActivity;
import com.sydatra.ssclub.ui.activity.user.LoginselectActivity;
import com.sydatra.ssclub.ui.activity.user.RegisterBaseActivty;
import com.sydatra.ssclub.ui.activity.user.RegisterPicActivity;
import com.sydatra.ssclub.ui.activity.user.RegisterUserInfoActivity;
import com.sydatra.ssclub.ui.activity.user.UnknownActivity;
import com.sydatra.ssclub.ui.activity.user.UserCardRenzhenActivity;
import com.sydatra.ssclub.ui.activity.user.UserPayActivity2;
import com.sydatra.ssclub.ui.activity.user.UserTypeActivity;
import com.sydatra.ssclub.view.RecordAudioDialogFragment;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import stub.backend.BackendServer;
import unnamed.CommonDialog;
import unnamed.UserManager;

/** The first registration flow: the form, the questionnaire, and the earlier questionnaire. */
public class OldRegistrationTest extends AppTest {

    /** A new number on LoginselectActivity, up to the first flow's form. */
    static RegisterUserInfoActivity form(BackendServer backend, String phone, String password) {
        // Plain LoginselectActivity is used, so the new number must lead to
        // RegisterUserInfoActivity. The form is then built from that very intent so it gets the
        // extras the login screen set.
        Intent form = LoginRegisterTest.newNumber(backend, phone, password, LoginselectActivity.class);
        assertEquals(RegisterUserInfoActivity.class.getName(), form.getComponent().getClassName());
        return Robolectric.buildActivity(RegisterUserInfoActivity.class, form).setup().get();
    }

    static Map<String, Object> answers(BackendServer backend, LoginBean user) {
        // The answers are the stub's desc map for the user's id, which holds questionnaire and
        // card fields.
        return backend.accounts.descs.get(user.getAppUser().getId());
    }

    @Test
    public void manRegistersThroughTheFormAndTheQuestionnaireAndLogsIn() {
        BackendServer backend = AppTest.startBackend();
        LoginRegisterTest.loadConfig(backend);
        RegisterUserInfoActivity info = form(backend, "13900000011", "secret11");
        info.etNick.setText("老流程十一");
        AppTest.click(info.tvAge);
        LoginRegisterTest.pick(info.agePicker, 7);
        // tvTopRight acts as the form's next/submit button.
        AppTest.click(info.tvTopRight);
        Intent pages = AppTest.nextStarted();
        assertEquals(RegisterPicActivity.class.getName(), pages.getComponent().getClassName());

        RegisterPicActivity questionnaire = Robolectric.buildActivity(RegisterPicActivity.class, pages).setup().get();
        AppTest.click(questionnaire.tvNext);
        assertEquals("请选择！", ShadowToast.getTextOfLatestToast());
        AppTest.click(questionnaire.rbZhihu);
        // The second page has nothing picked, so its next is refused with step still at 2.
        AppTest.click(questionnaire.tvNext);
        AppTest.click(questionnaire.tvNext);
        assertEquals("选择后才能下一步哦", ShadowToast.getTextOfLatestToast());
        assertEquals(2, questionnaire.step);
        // One card is clicked on each of pages 2, 3 and 4, which leaves the step at 5.
        for (int card : new int[]{R.id.cv_card14, R.id.cv_card22, R.id.cv_card31}) {
            AppTest.click(questionnaire.findViewById(card));
            AppTest.click(questionnaire.tvNext);
        }
        assertEquals(5, questionnaire.step);
        AppTest.click(questionnaire.tvNext);
        assertEquals("请填写要求", ShadowToast.getTextOfLatestToast());
        questionnaire.etYaoqiu.setText("真诚");
        AppTest.click(questionnaire.tvNext);
        // Both text fields are required, and the second has its own toast.
        assertEquals("还有最后一项需填写哦", ShadowToast.getTextOfLatestToast());
        questionnaire.etJinji.setText("无");
        // The nick taken meanwhile: the refusal frees the screen to send again.
        RegisterBaseActivty.registerBean.setNick("小雨");
        AppTest.click(questionnaire.tvNext);
        AppTest.waitFor(() -> "昵称不可用".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal the progress dialog is closed, so the screen can submit again.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        RegisterBaseActivty.registerBean.setNick("老流程十一");
        AppTest.click(questionnaire.tvNext);
        AppTest.waitFor(questionnaire::isFinishing);
        // A successful submit finishes the questionnaire and opens UserPayActivity2.
        assertEquals(UserPayActivity2.class.getName(), AppTest.nextStarted().getComponent().getClassName());

        LoginBean user = UserManager.getLoginBean();
        assertEquals("老流程十一", user.getAppUser().getNick());
        // Sex was never changed on the form, so the default of 1 is what gets stored.
        assertEquals(1, user.getAppUser().getSex());
        assertEquals(1, UserManager.getInt("isregister", 0));
        Map<String, Object> answers = answers(backend, user);
        // Each answer maps to a desc key: rbZhihu to degree, the three cards to concern,
        // circleTime and relationShip, and the two text fields to ask and isPractice.
        assertEquals("中度", answers.get("degree"));
        assertEquals("S（Dom）", answers.get("concern"));
        assertEquals("二三年", answers.get("circleTime"));
        assertEquals("满足需求", answers.get("relationShip"));
        assertEquals("真诚", answers.get("ask"));
        assertEquals("无", answers.get("isPractice"));
    }

    @Test
    public void formChecksItsFieldsTakesTheIdCheckAndWithoutTheQuestionnaireRegistersAtOnce() {
        BackendServer backend = AppTest.startBackend();
        LoginRegisterTest.knownUser(backend, "13900000012", "pw123456");
        // The stub's config is copied with isRegisterPic set to 0, so the form registers directly
        // without the questionnaire.
        Map<String, Object> config = new HashMap<>(backend.store.config);
        config.put("isRegisterPic", 0);
        Gson gson = new Gson();
        Global.setGlobalConfig(gson.fromJson(gson.toJson(config), BaseBean.class));
        RegisterUserInfoActivity info = form(backend, "13900000013", "secret13");

        AppTest.click(info.tvTopRight);
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        // This is the known user's nick, so the stub rejects it at the later submit.
        info.etNick.setText("老用户0012");
        AppTest.click(info.tvTopRight);
        assertEquals("请选择年龄", ShadowToast.getTextOfLatestToast());
        AppTest.click(info.tvAge);
        LoginRegisterTest.pick(info.agePicker, 2);
        AppTest.click(info.rllSexGirl);
        AppTest.click(info.tvTopRight);
        // A woman must give at least one social account. Switching back to man below clears that
        // requirement.
        assertEquals("社交账号必须填写一个哦", ShadowToast.getTextOfLatestToast());
        AppTest.click(info.rllSexBoy);
        AppTest.click(info.tvTopRight);
        AppTest.waitFor(() -> "昵称已被使用".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(UserManager.getLoginBean());
        // With the network down, the same submit gets the network-error toast instead.
        AppTest.offline(() -> {
            AppTest.click(info.tvTopRight);
            AppTest.waitFor(() -> "网络异常，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
        });

        AppTest.click(info.tvShenfenrenzheng);
        ShadowActivity.IntentForResult idCheck = shadowOf(info).getNextStartedActivityForResult();
        // The ID check is started for a result with request code 102, and the result is handed
        // back with that request.
        assertEquals(102, idCheck.requestCode);
        UserCardRenzhenActivity card = Robolectric.buildActivity(UserCardRenzhenActivity.class, idCheck.intent).setup().get();
        card.etUserName.setText("张三");
        card.etUserCardNum.setText("510104199001011234");
        AppTest.click(card.findViewById(R.id.btn_submit));
        // Submit is refused until a photo has been uploaded.
        assertEquals("请上传手持身份证照", ShadowToast.getTextOfLatestToast());
        AppTest.click(card.findViewById(R.id.btn_update_pic));
        ShadowActivity.IntentForResult picker = shadowOf(card).getNextStartedActivityForResult();
        LocalMedia photo = new LocalMedia();
        photo.setRealPath(photo(card));
        shadowOf(card).receiveResult(picker.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(photo))));
        // The generated file is returned as the picker's result, and the wait holds until its
        // upload sets cardImgUrl.
        AppTest.waitFor(() -> card.cardImgUrl != null);
        AppTest.click(card.findViewById(R.id.btn_submit));
        assertTrue(card.isFinishing());
        // The card screen's result code and intent go back to the form, so the name and number
        // reach the registration.
        shadowOf(info).receiveResult(idCheck.intent, shadowOf(card).getResultCode(), shadowOf(card).getResultIntent());

        info.etNick.setText("直接注册");
        AppTest.click(info.tvTopRight);
        AppTest.waitFor(info::isFinishing);
        LoginBean user = UserManager.getLoginBean();
        assertEquals("直接注册", user.getAppUser().getNick());
        assertEquals(20, user.getAppUser().getAge());
        // The questionnaire was skipped, so degree is empty while the ID check fields are stored.
        assertEquals("", answers(backend, user).get("degree"));
        assertEquals("张三", answers(backend, user).get("name"));
        assertEquals("510104199001011234", answers(backend, user).get("cardNum"));
    }

    /** The screen the picker started for a result, answered with what the picker gave back. */
    static void answer(Activity asker, Class<? extends Activity> picker, java.util.function.Consumer<Activity> pick) {
        ShadowActivity.IntentForResult request = shadowOf(asker).getNextStartedActivityForResult();
        // The next start for a result must target the expected picker class; the screen is built
        // from that intent, handed to pick, required to finish, and its result returned to the
        // asker.
        assertEquals(picker.getName(), request.intent.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(picker, request.intent).setup().get();
        pick.accept(screen);
        assertTrue(screen.isFinishing());
        shadowOf(asker).receiveResult(request.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    @Test
    public void womanFillsHerCardAndRegisters() {
        BackendServer backend = AppTest.startBackend();
        LoginRegisterTest.loadConfig(backend);
        RegisterUserInfoActivity info = form(backend, "13900000015", "secret15");
        info.etNick.setText("名片十五");
        AppTest.click(info.tvAge);
        LoginRegisterTest.pick(info.agePicker, 5);
        // A woman with a WeChat number passes the social-account check and goes on to the card
        // editor.
        AppTest.click(info.rllSexGirl);
        info.etWxNum.setText("wx15");
        AppTest.click(info.tvTopRight);
        Intent route = AppTest.nextStarted();
        EditCardInfoActivity card = Robolectric.buildActivity(EditCardInfoActivity.class, route).setup().get();

        AppTest.click(card.tvTopRight);
        assertEquals("请选择名片照片", ShadowToast.getTextOfLatestToast());
        AppTest.click(card.llUserPic);
        ShadowActivity.IntentForResult picker = shadowOf(card).getNextStartedActivityForResult();
        LocalMedia photo = new LocalMedia();
        // The card photo goes in as the cut path, whereas the ID check used the real path.
        photo.setCutPath(photo(card));
        shadowOf(card).receiveResult(picker.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(photo))));
        // The upload is done once the cut image URL lands on the static registration bean.
        AppTest.waitFor(() -> RegisterBaseActivty.registerBean.getCardImg() != null);
        AppTest.click(card.llUserVoice);
        // The recorder dialog is found by the tag formed from its class's simple name.
        ViewGroup recorder = (ViewGroup) ((DialogFragment) card.getSupportFragmentManager()
                .findFragmentByTag(RecordAudioDialogFragment.class.getSimpleName())).getView();
        // The first child is clicked online and then again offline, and the offline upload fails
        // with the retry toast.
        AppTest.click(recorder.getChildAt(0));
        AppTest.offline(() -> {
            AppTest.click(recorder.getChildAt(0));
            AppTest.waitFor(() -> "上传失败,请重新上传".equals(ShadowToast.getTextOfLatestToast()));
        });

        AppTest.click(card.tvTopRight);
        assertEquals("请选择接受约会类型", ShadowToast.getTextOfLatestToast());
        AppTest.click(card.llUserMytype);
        answer(card, UserTypeActivity.class, screen -> {
            ListView types = ((UserTypeActivity) screen).listTypes;
            AppTest.waitFor(() -> types.getAdapter() != null);
            types.performItemClick(null, 0, 0);
        });
        assertEquals("M（Sub）", card.tvUserMytypeValue.getText().toString());
        AppTest.click(card.tvTopRight);
        assertEquals("请选择喜欢类型", ShadowToast.getTextOfLatestToast());
        AppTest.click(card.llUserLiketype);
        // Index 0 is picked again, yet the value asserted below differs from the my-type row's.
        answer(card, UserTypeActivity.class, screen -> {
            ListView types = ((UserTypeActivity) screen).listTypes;
            AppTest.waitFor(() -> types.getAdapter() != null);
            types.performItemClick(null, 0, 0);
        });
        assertEquals("S（Dom）", card.tvUserLiketypeValue.getText().toString());
        AppTest.click(card.tvTopRight);
        assertEquals("请选择您的坐标", ShadowToast.getTextOfLatestToast());
        AppTest.click(card.llUserAdress);
        LoginRegisterTest.pick(card.cityPicker, 0);
        AppTest.click(card.tvTopRight);
        assertEquals("请选择您的交友技能", ShadowToast.getTextOfLatestToast());
        AppTest.click(card.llUserJineng);
        answer(card, JinengActivity.class, screen -> {
            ListView skills = ((JinengActivity) screen).listTypes;
            AppTest.waitFor(() -> skills.getAdapter() != null);
            // Items 0 and 2 are checked and then confirmed with the top-right button. The labels
            // are joined with a comma, and that same string is stored as makeFiendSkill.
            skills.setItemChecked(0, true);
            skills.setItemChecked(2, true);
            AppTest.click(screen.findViewById(R.id.tv_top_right));
        });
        assertEquals("聊天,美食", card.tvUserJinengValue.getText().toString());
        AppTest.click(card.llMyTime);
        // The time dialog is found under the tag "showDialogType_cash".
        CommonDialog times = (CommonDialog) card.getSupportFragmentManager().findFragmentByTag("showDialogType_cash");
        AppTest.click(times.getView().findViewById(R.id.tv_time_baitian));
        assertEquals("白天", card.tvMyTimeValue.getText().toString());

        AppTest.click(card.tvTopRight);
        AppTest.waitFor(card::isFinishing);
        // Once every field is filled, submitting finishes the card screen and opens MainActivity.
        assertEquals(MainActivity.class.getName(), AppTest.nextStarted().getComponent().getClassName());
        LoginBean user = UserManager.getLoginBean();
        assertEquals("名片十五", user.getAppUser().getNick());
        assertEquals(2, user.getAppUser().getSex());
        Map<String, Object> answers = answers(backend, user);
        assertEquals("M（Sub）", answers.get("myType"));
        assertEquals("S（Dom）", answers.get("likeType"));
        assertEquals("聊天,美食", answers.get("makeFiendSkill"));
        // The stored cardImg is the URL the upload left on the registration bean.
        assertEquals(RegisterBaseActivty.registerBean.getCardImg(), answers.get("cardImg"));
    }

    /** A picture file on the device, as the gallery would hand it over. */
    static String photo(Context context) {
        // Every call writes the same cache file and overwrites what was there before.
        File file = new File(context.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // The image is an 8x8 bitmap, just enough to be a valid PNG, and an IOException is
            // rethrown unchecked so the test fails.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return file.getAbsolutePath();
    }

    @Test
    public void earlierQuestionnaireStillRegisters() {
        BackendServer backend = AppTest.startBackend();
        LoginRegisterTest.loadConfig(backend);
        // The form is only needed to have login fill registerBean with phone, code and password.
        // It is finished at once, and the remaining fields are set directly.
        form(backend, "13900000014", "secret14").finish();
        RegisterBaseActivty.registerBean.setNick("早期问卷");
        RegisterBaseActivty.registerBean.setSex(2);
        RegisterBaseActivty.registerBean.setAge(30);
        // The screen is built without an intent, so all it has is the static registerBean set
        // above.
        UnknownActivity questionnaire = Robolectric.buildActivity(UnknownActivity.class).setup().get();

        AppTest.click(questionnaire.findViewById(R.id.tv_next1));
        assertEquals("请选择！", ShadowToast.getTextOfLatestToast());
        AppTest.click(questionnaire.llTiktok);
        AppTest.click(questionnaire.findViewById(R.id.tv_next1));
        // Picking llTiktok and going on changes the title to the count string.
        assertEquals("396821个待筛选用户", questionnaire.tvTopTitle.getText().toString());
        AppTest.click(questionnaire.findViewById(R.id.tv_next2));
        assertEquals("请选择！", ShadowToast.getTextOfLatestToast());
        assertEquals(2, questionnaire.step);
        AppTest.click(questionnaire.rlChangqiguanxi);
        AppTest.click(questionnaire.findViewById(R.id.tv_next2));
        AppTest.click(questionnaire.rlWeipangrougan);
        AppTest.click(questionnaire.findViewById(R.id.tv_next3));
        AppTest.click(questionnaire.rlManzhuxuqiu);
        AppTest.click(questionnaire.findViewById(R.id.tv_next4));
        AppTest.click(questionnaire.findViewById(R.id.tv_next5));
        assertEquals("请填写要求", ShadowToast.getTextOfLatestToast());
        questionnaire.edtRequirement.setText("温柔");
        AppTest.click(questionnaire.findViewById(R.id.tv_next5));
        assertEquals("还有最后一项需填写哦", ShadowToast.getTextOfLatestToast());
        assertFalse(questionnaire.isFinishing());
        questionnaire.edtDo.setText("旅行");
        View submit = questionnaire.findViewById(R.id.tv_next5);
        RegisterBaseActivty.registerBean.setNick("小雨");
        AppTest.click(submit);
        AppTest.waitFor(() -> "昵称不可用".equals(ShadowToast.getTextOfLatestToast()));
        // The nick rejection closes the progress dialog, as in the other questionnaire.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        RegisterBaseActivty.registerBean.setNick("早期问卷");
        AppTest.offline(() -> {
            AppTest.click(submit);
            AppTest.waitFor(() -> "网络异常，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
        });
        // After the network failure the dialog is closed again, so the next click can submit.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        AppTest.click(submit);
        AppTest.waitFor(questionnaire::isFinishing);

        LoginBean user = UserManager.getLoginBean();
        assertEquals("早期问卷", user.getAppUser().getNick());
        Map<String, Object> answers = answers(backend, user);
        // llTiktok is stored as xiaoImg, the requirement as hobby and the last field as signature.
        assertEquals("抖音", answers.get("xiaoImg"));
        assertEquals("温柔", answers.get("hobby"));
        assertEquals("旅行", answers.get("signature"));
    }
}
