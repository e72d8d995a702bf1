package com.qiniu.android.storage;

import android.os.Handler;
import android.os.Looper;

import com.qiniu.android.http.ResponseInfo;

import org.json.JSONObject;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Stand-in for Qiniu's UploadManager (the SDK and its storage are not served): sends the file to
 * the storage stand-in beside the backend stand-in (/qiniu/, on the host of the app's setting
 * ssclub.api.base), which keeps it under the key and answers {key, hash, url}. The token is not
 * checked.
 */
public class UploadManager {
    public void put(String filePath, String key, String token, UpCompletionHandler handler, Object options) {
        new Thread(() -> {
            int status = 0;
            JSONObject response = null;
            try {
                URI host = URI.create(System.getProperty("ssclub.api.base", "https://up.qiniup.com/"));
                HttpURLConnection post = (HttpURLConnection) host.resolve("/qiniu/upload?key="
                        + URLEncoder.encode(key, StandardCharsets.UTF_8)).toURL().openConnection();
                post.setRequestMethod("POST");
                post.setDoOutput(true);
                try (OutputStream out = post.getOutputStream()) {
                    out.write(Files.readAllBytes(Paths.get(filePath)));
                }
                status = post.getResponseCode();
                try (InputStream in = post.getInputStream()) {
                    response = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                }
            } catch (Exception e) {
                response = null;
            }
            ResponseInfo info = new ResponseInfo(response == null ? -1 : status);
            JSONObject body = response;
            new Handler(Looper.getMainLooper()).post(() -> handler.complete(key, info, body));
        }).start();
    }
}
