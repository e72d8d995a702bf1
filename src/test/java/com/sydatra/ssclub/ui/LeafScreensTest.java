package com.sydatra.ssclub.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.sydatra.ssclub.AppTest;
import com.sydatra.ssclub.bean.LoginBean;
import com.sydatra.ssclub.ui.activity.user.OpenVipActivity;
import com.sydatra.ssclub.ui.activity.user.OtherInfoDetalActivity;
import com.sydatra.ssclub.ui.activity.user.UserSignActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The leaf screens: lists, search, system messages and the small user screens. */
public class LeafScreensTest extends AppTest {

    private static Intent intent(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    @Test
    public void signatureIsEditedAndReturnedAndEmptyTextIsRefused() {
        UserSignActivity activity = Robolectric.buildActivity(UserSignActivity.class,
                intent(UserSignActivity.class).putExtra("old_str", "旧签名")).setup().get();
        assertEquals("旧签名", activity.tvContent.getText().toString());

        activity.tvContent.setText("");
        AppTest.click(activity.tvTopRight);
        assertEquals("内容不能为空哦！", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        activity.tvContent.setText("新的签名");
        AppTest.click(activity.tvTopRight);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("新的签名", shadowOf(activity).getResultIntent().getStringExtra("signcontent"));
    }

    @Test
    public void openVipShowsTheCountAndGoesBack() {
        OpenVipActivity activity = Robolectric.buildActivity(OpenVipActivity.class).setup().get();
        assertTrue(activity.tvCount.getText().toString().contains("2633"));
        AppTest.click(activity.tvCount.getRootView().findViewById(com.gb.ygbh.R.id.tv_open_vip));
        assertFalse(activity.isFinishing());
        AppTest.click(activity.ivTopBack);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void userDetailShowsTheProfileAndAtMostThreeLabels() {
        LoginBean user = new Gson().fromJson("{appUser:{nick:'小雨',age:24,province:'四川',city:'成都',"
                + "constellation:'白羊座',userheads:'https://img.example/h.png'},"
                + "userDesc:{label:'温柔,爱笑,旅行,美食',bodyHeight:'165',bodyWeight:'48',education:'本科'}}", LoginBean.class);
        OtherInfoDetalActivity activity = Robolectric.buildActivity(OtherInfoDetalActivity.class,
                intent(OtherInfoDetalActivity.class).putExtra("otheruserinfo", user)).setup().get();
        assertEquals("详细资料", activity.tvTopTitle.getText().toString());
        assertEquals("小雨", activity.tvName.getText().toString());
        assertEquals("24岁", activity.tvAge.getText().toString());
        assertEquals("四川-成都", activity.tvArea.getText().toString());
        assertEquals("165cm", activity.tvStature.getText().toString());
        assertEquals("48kg", activity.tvWeight.getText().toString());
        assertEquals("本科", activity.tvEducation.getText().toString());
        assertEquals("旅行", activity.tvLabel2.getText().toString());
        assertEquals(View.VISIBLE, activity.tvLabel2.getVisibility());

        OtherInfoDetalActivity broken = Robolectric.buildActivity(OtherInfoDetalActivity.class,
                intent(OtherInfoDetalActivity.class).putExtra("otheruserinfo", new LoginBean())).setup().get();
        assertEquals("用户信息异常，请退出重新登陆", ShadowToast.getTextOfLatestToast());
        AppTest.click(broken.ivTopBack);
        assertTrue(broken.isFinishing());
    }
}
