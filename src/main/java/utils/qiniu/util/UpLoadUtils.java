package utils.qiniu.util;

import android.app.Activity;

import com.qiniu.android.storage.UploadManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import io.reactivex.rxjava3.functions.Consumer;
import unnamed.DialogUtils;
import utils.qiniu.UploadFileInfo;

/** Uploads local files to the storage (Qiniu) under new keys in a bucket. */
public class UpLoadUtils {

    /**
     * Uploads the files one after another and hands the uploaded ones, in order, to result on the
     * main thread; a file that fails is left out.
     */
    public static void uploadImages(Activity activity, String bucket, List<String> paths,
                                    Consumer<List<UploadFileInfo<String>>> result) {
        upload(new UploadManager(), bucket, paths, 0, new ArrayList<>(), result);
    }

    private static void upload(UploadManager manager, String bucket, List<String> paths, int next,
                               List<UploadFileInfo<String>> done, Consumer<List<UploadFileInfo<String>>> result) {
        if (next == paths.size()) {
            try {
                result.accept(done);
            } catch (Throwable e) {
                DialogUtils.log("upload result: " + e);
            }
            return;
        }
        String path = paths.get(next);
        String name = new File(path).getName();
        String key = bucket + "/" + UUID.randomUUID() + (name.contains(".") ? name.substring(name.lastIndexOf('.')) : "");
        manager.put(path, key, null, (uploadedKey, info, response) -> {
            if (info.isOK()) {
                done.add(new UploadFileInfo<>(response.optString("url"), bucket, uploadedKey));
            }
            upload(manager, bucket, paths, next + 1, done, result);
        }, null);
    }
}
