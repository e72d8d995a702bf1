/*
 * Stores encrypted log payloads as DiskCache entries and uploads them in quota-limited batches.
 * writeEntry adds an entry only when its "<key>.0" file is absent. upload checks that the quota is
 * ready, marks it busy, collects entries through collectEntries and sends them with
 * BaseNetManager. On a response code of 1, it counts the bytes against the quota and deletes what
 * was sent. The result is the byte count sent or -1, and errors are logged instead of thrown.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.spec.InvalidKeySpecException;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.json.JSONObject;

public final class LogFileUploader {
    /**
     * Returns -1 when the quota is not ready, when nothing was collected, when the response lacks
     * code 1, or when any step throws. Otherwise it returns the payload length.
     */
    public static int upload(UploadConfig uploadConfig) {
        DiskCache diskCache = null;
        try {
            if (!uploadConfig.quota.isReady()) {
                return -1;
            }
            uploadConfig.quota.setBusy(true);
            diskCache = DiskCache.open(new File(uploadConfig.directory), uploadConfig.appVersion);
            ArrayList<String> keys = new ArrayList<>();
            // keys receives only the keys whose bytes went into the payload, and that list later
            // decides what gets removed.
            byte[] payload = collectEntries(diskCache, uploadConfig, keys);
            if (payload != null && payload.length != 0) {
                LogUpdateRequest request = new LogUpdateRequest(payload, uploadConfig.key);
                BaseNetManager.init();
                ResponseEntity response = BaseNetManager.process(request);
                JSONObject result = new JSONObject(new String(response.data));
                // A response without "code" equal to 1 counts as failure: the cache is closed and
                // every entry stays on disk for the next attempt.
                if (!result.has("code") || result.getInt("code") != 1) {
                    try {
                        diskCache.close();
                    } catch (Throwable closeError) {
                        closeError.printStackTrace();
                    }
                    return -1;
                }
                if (!(uploadConfig.quota == null || payload == null)) {
                    uploadConfig.quota.addUploaded(payload.length);
                }
                // With a limit below Integer.MAX_VALUE, collection may have stopped early, so only
                // the sent keys are removed. At Integer.MAX_VALUE an int total can never exceed
                // the limit, so every entry was sent and the whole cache is cleared instead.
                if (uploadConfig.quota.getLimit() < Integer.MAX_VALUE) {
                    removeEntries(diskCache, keys);
                } else {
                    try {
                        diskCache.clearAll();
                    } catch (Throwable th) {
                        ErrorLogger.log(th, "ofm", "dlo");
                    }
                }
                return payload.length;
            } else if (diskCache == null) {
                return -1;
            } else {
                try {
                    diskCache.close();
                    return -1;
                } catch (Throwable closeError) {
                    closeError.printStackTrace();
                    return -1;
                }
            }
        } catch (Throwable th) {
            // Closing sits in finally so the cache is closed even if the logging call itself
            // throws.
            try {
                ErrorLogger.log(th, "leg", "uts");
            } finally {
                if (diskCache != null) {
                    try {
                        diskCache.close();
                    } catch (Throwable closeError) {
                        closeError.printStackTrace();
                    }
                }
            }
            return -1;
        }
    }

    /**
     * Each remove failure ends the loop early, and the failure is logged, not thrown. The cache is
     * closed either way.
     */
    public static void removeEntries(DiskCache diskCache, List<String> list) {
        if (diskCache != null) {
            try {
                for (String key : list) {
                    diskCache.remove(key);
                }
            } catch (Throwable th) {
                ErrorLogger.log(th, "ofm", "dlo");
            } finally {
                try {
                    diskCache.close();
                } catch (Throwable closeError) {
                    closeError.printStackTrace();
                }
            }
        }
    }

    /**
     * Leaves an existing entry untouched. Otherwise it creates the directory if needed, encrypts
     * the data, writes it through one editor stream, commits and flushes. Stream and cache are
     * closed in finally, where close errors are only printed. Failures from opening, encrypting or
     * writing reach the caller.
     */
    public static void writeEntry(String key, byte[] data, UploadConfig uploadConfig) throws IOException, CertificateException, NoSuchAlgorithmException, IllegalBlockSizeException, BadPaddingException, NoSuchPaddingException, InvalidKeyException, InvalidKeySpecException {
        DiskCache diskCache = null;
        OutputStream outputStream = null;
        try {
            if (!hasEntry(uploadConfig.directory, key)) {
                File dir = new File(uploadConfig.directory);
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                diskCache = DiskCache.open(dir, uploadConfig.appVersion);
                diskCache.setValueCount(uploadConfig.valueCount);
                data = uploadConfig.encryptor.encrypt(data);
                DiskCache.Editor editor = diskCache.edit(key);
                outputStream = editor.newOutputStream();
                outputStream.write(data);
                editor.commit();
                diskCache.flush();
            }
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (Throwable th) {
                    th.printStackTrace();
                }
            }
            if (diskCache != null) {
                try {
                    diskCache.close();
                } catch (Throwable th) {
                    th.printStackTrace();
                }
            }
        }
    }

    public static boolean hasEntry(String directory, String key) {
        try {
            // The entry for key "abc" is looked for as the file "abc.0". Any error is logged and
            // reported as absent, which lets writeEntry go ahead.
            return new File(directory, key + ".0").exists();
        } catch (Throwable th) {
            ErrorLogger.log(th, "leg", "fet");
            return false;
        }
    }

    /**
     * Adds entries to the accumulator in directory-listing order until the running total passes
     * the quota limit. For example, with limit 100 and entries of 60 and 50 bytes, the total
     * reaches 110 at the second entry and the loop stops with 60 bytes accumulated and only the
     * first key listed, so the second stays cached for the next upload. Returns null
     * when the total is 0, and an empty array on error or when the directory is missing.
     */
    public static byte[] collectEntries(DiskCache diskCache, UploadConfig uploadConfig, List<String> list) {
        try {
            File directory = diskCache.getDirectory();
            if (directory != null && directory.exists()) {
                int total = 0;
                // A null listing throws here and lands in the catch, which returns the empty
                // array.
                for (String name : directory.list()) {
                    if (name.contains(".0")) {
                        // Takes the text before the first dot, so the file "abc.0" yields key
                        // "abc".
                        String key = name.split("\\.")[0];
                        byte[] entry = EntryReader.readEntry(diskCache, key);
                        // The entry that pushes the total past the limit is counted but not added.
                        // So total stays positive even when the first entry alone exceeds the
                        // limit and nothing was collected.
                        total += entry.length;
                        if (total > uploadConfig.quota.getLimit()) {
                            break;
                        }
                        list.add(key);
                        uploadConfig.accumulator.add(entry);
                    }
                }
                if (total <= 0) {
                    return null;
                }
                return uploadConfig.accumulator.toByteArray();
            }
        } catch (Throwable th) {
            ErrorLogger.log(th, "leg", "gCo");
        }
        return new byte[0];
    }
}
