package utils.qiniu.util;

import android.app.Activity;

import com.qiniu.android.storage.UploadManager;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import io.reactivex.rxjava3.core.Observable;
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
        manager.put(path, newKey(bucket, path), null, (uploadedKey, info, response) -> {
            if (info.isOK()) {
                done.add(new UploadFileInfo<>(response.optString("url"), bucket, uploadedKey));
            }
            upload(manager, bucket, paths, next + 1, done, result);
        }, null);
    }

    /** Uploads one file: the Observable gives its info on the main thread, or the failure. */
    public Observable<UploadFileInfo> upLoadFile(String path, String bucket) {
        return Observable.create(emitter -> new UploadManager().put(path, newKey(bucket, path), null, (key, info, response) -> {
            if (info.isOK()) {
                emitter.onNext(new UploadFileInfo<>(response.optString("url"), bucket, key));
                emitter.onComplete();
            } else {
                emitter.onError(new IOException("upload failed: " + info.statusCode));
            }
        }, null));
    }

    private static String newKey(String bucket, String path) {
        String name = new File(path).getName();
        return bucket + "/" + UUID.randomUUID() + (name.contains(".") ? name.substring(name.lastIndexOf('.')) : "");
    }
}
