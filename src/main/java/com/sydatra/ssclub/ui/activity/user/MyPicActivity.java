/*
 * Lists the user's album in a three-column grid. The top-right button picks one file from the
 * gallery, uploads it and saves its URL, and tapping an item asks for confirmation and deletes it.
 * The hooks title, mimeType, bucket, url, id, load, save and delete hold the media-specific parts,
 * so a subclass can run the same screen over another kind of media. Every reply goes through show,
 * which replaces the grid's contents.
 */
package com.sydatra.ssclub.ui.activity.user;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gb.ygbh.R;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.sydatra.ssclub.base.BaseActivity;
import com.sydatra.ssclub.bean.Albums;
import com.sydatra.ssclub.bean.BaseModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.ApiManager;
import unnamed.ApiService;
import unnamed.BaseListAdapter;
import unnamed.DialogUtils;
import unnamed.ImageEngineFactory;
import utils.qiniu.QinNiusYunUtils;
import utils.qiniu.util.UpLoadUtils;

/**
 * The user's album: the photos (album/getMyAlbum); one more picked from the gallery, uploaded to
 * the storage and added (album/addAlbum); one tapped, deleted after a confirmation
 * (album/deleteAlbum). MyVideoActivity is the same screen over the user's videos.
 */
public class MyPicActivity extends BaseActivity {
    /**
     * Typed as Object so the same grid holds whatever item class the url and id hooks cast to.
     */
    public BaseListAdapter<Object> adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_simple_list;
    }

    @Override
    public void initView() {
        showTitleBar(title());
        TextView add = findViewById(R.id.tv_top_right);
        add.setText("上传");
        // maxSelectNum(1) limits the pick to one file, which onActivityResult reads as element 0.
        add.setOnClickListener(v -> PictureSelector.create(this).openGallery(mimeType()).imageEngine(ImageEngineFactory.create())
                .maxSelectNum(1).forResult(PictureConfig.CHOOSE_REQUEST));
        RecyclerView list = findViewById(R.id.recycler_view);
        list.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new BaseListAdapter<Object>(new ArrayList<>()) {
            @Override
            public int getLayoutId() {
                return R.layout.item_photo;
            }

            @Override
            public void convert(ViewHolder holder, int position, Object item) {
                loadImage(holder.itemView, url(item));
            }
        };
        // The item is looked up in adapter.list when the delete is confirmed, so it is the one at
        // that position in the current list.
        adapter.setOnItemClickListener((view, position) -> DialogUtils.showConfirmDialog(this, "提示", "确定要删除吗？", "取消", "删除",
                null, v -> delete(id(adapter.list.get(position)))));
        list.setAdapter(adapter);
        load();
    }

    protected String title() {
        return "我的相册";
    }

    protected int mimeType() {
        return PictureMimeType.ofImage();
    }

    protected String bucket() {
        return QinNiusYunUtils.ICON;
    }

    /**
     * Items are cast to Albums, so a list of another type here throws ClassCastException;
     * subclasses that show other items override this and id.
     */
    protected String url(Object item) {
        return ((Albums) item).getPhoto();
    }

    protected String id(Object item) {
        return ((Albums) item).getId();
    }

    /**
     * A null list gives an empty grid, and the copy keeps the adapter from holding the reply's own
     * list.
     */
    public void show(List<?> items) {
        adapter.setData(items == null ? new ArrayList<>() : new ArrayList<>(items));
    }

    protected static ApiService api() {
        return ApiManager.getInstance().getApi();
    }

    protected void load() {
        BaseModel model = userModel();
        send(api().getMyAlbum(model.getSign(), model.getToken(), model.getUserId()), reply -> show(reply.getData()));
    }

    /** Adds the uploaded file. */
    protected void save(String url) {
        // The reply carries the whole album, so the grid is replaced rather than having the new
        // photo appended.
        BaseModel model = userModel();
        model.setImage(url);
        send(api().uploadPics(model), reply -> show(reply.getData().getAlbums()));
    }

    protected void delete(String id) {
        BaseModel model = userModel();
        // As with save, the reply's full album list replaces the grid after the delete.
        send(api().deleteAlbum(id, model.getSign(), model.getToken(), model.getUserId()), reply -> show(reply.getData().getAlbums()));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other requests and a cancelled pick are ignored.
        if (requestCode != PictureConfig.CHOOSE_REQUEST || resultCode != Activity.RESULT_OK) {
            return;
        }
        LocalMedia media = PictureSelector.obtainMultipleResult(data).get(0);
        // The copied Android Q path is preferred when set; otherwise the media's real path is
        // uploaded.
        String path = TextUtils.isEmpty(media.getAndroidQToPath()) ? media.getRealPath() : media.getAndroidQToPath();
        DialogUtils.showLoading(this, "上传中,请稍等...");
        UpLoadUtils.uploadImages(this, bucket(), Collections.singletonList(path), files -> {
            // The loading dialog is closed before either branch; an empty result list means the
            // upload failed and nothing is saved.
            DialogUtils.dismissLoading();
            if (files.isEmpty()) {
                showToast("上传失败，请稍后再试");
            } else {
                save(files.get(0).getUrl());
            }
        });
    }
}
