package com.sydatra.ssclub.ui.activity.user;

import com.luck.picture.lib.config.PictureMimeType;
import com.sydatra.ssclub.bean.BaseModel;
import com.sydatra.ssclub.bean.UserVideo;

import unnamed.UserManager;
import utils.qiniu.QinNiusYunUtils;

/**
 * The user's videos: those of the user's page (LoginBean's userVideos, which the Mine tab shows);
 * one more picked from the gallery, uploaded and added (userVideo/addUserVideo); one tapped,
 * deleted (userVideo/deleteUserVideo).
 */
public class MyVideoActivity extends MyPicActivity {
    @Override
    protected String title() {
        return "我的视频";
    }

    @Override
    protected int mimeType() {
        return PictureMimeType.ofVideo();
    }

    @Override
    protected String bucket() {
        return QinNiusYunUtils.VIDEO;
    }

    @Override
    protected String url(Object item) {
        return ((UserVideo) item).getVideo();
    }

    @Override
    protected String id(Object item) {
        return ((UserVideo) item).getId();
    }

    @Override
    protected void load() {
        show(UserManager.getLoginBean().getUserVideos());
    }

    @Override
    protected void save(String url) {
        BaseModel model = userModel();
        model.setVideo(url);
        send(api().addUserVideo(model), reply -> show(reply.getData().getUserVideos()));
    }

    @Override
    protected void delete(String id) {
        BaseModel model = userModel();
        model.setId(id);
        send(api().deleteVideo(model), reply -> show(reply.getData().getUserVideos()));
    }
}
