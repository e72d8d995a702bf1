package com.luck.picture.lib;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.ImageView;

import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Stand-in for PictureSelector (com.luck.picture.lib, not served): picks media through the system's
 * picker, copies each picked file into the app's cache (its real path) and previews a picked image
 * in a full-screen dialog through the app's ImageEngine.
 */
public class PictureSelector {
    private static Context appContext;
    private final Activity activity;
    private ImageEngine engine;

    private PictureSelector(Activity activity) {
        this.activity = activity;
        appContext = activity.getApplicationContext();
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(activity, mimeType);
    }

    public PictureSelector themeStyle(int style) {
        return this;
    }

    public PictureSelector isNotPreviewDownload(boolean notDownload) {
        return this;
    }

    public PictureSelector imageEngine(ImageEngine engine) {
        this.engine = engine;
        return this;
    }

    public void openExternalPreview(int position, List<LocalMedia> media) {
        ImageView image = new ImageView(activity);
        Dialog preview = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        preview.setContentView(image);
        image.setOnClickListener(v -> preview.dismiss());
        engine.loadImage(activity, media.get(position).getPath(), image);
        preview.show();
    }

    /** The files the picker returned, as copies in the cache. */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        for (int i = 0; clip != null && i < clip.getItemCount(); i++) {
            uris.add(clip.getItemAt(i).getUri());
        }
        if (data.getData() != null) {
            uris.add(data.getData());
        }
        List<LocalMedia> media = new ArrayList<>();
        for (Uri uri : uris) {
            File copy = new File(appContext.getCacheDir(), UUID.randomUUID() + "-" + uri.getLastPathSegment());
            try (InputStream in = appContext.getContentResolver().openInputStream(uri);
                 OutputStream out = new FileOutputStream(copy)) {
                in.transferTo(out);
                media.add(new LocalMedia(copy.getAbsolutePath()));
            } catch (IOException e) {
                // An unreadable item is left out, as the selector skips it.
            }
        }
        return media;
    }
}
