package unnamed;

import android.app.Activity;
import android.content.Context;

import com.bumptech.glide.Glide;

import java.io.File;

/** Clears the app's caches: the cache folders (Glide's images among them), then Glide's memory cache. */
public class CacheCleaner {
    /** Empties the cache folders and returns their size after. */
    public static String clearCache(Context context, Activity activity) {
        delete(context.getCacheDir());
        delete(context.getExternalCacheDir());
        return CacheSizeHelper.getCacheSize(context);
    }

    public static void clearMemory(Context context) {
        Glide.get(context).clearMemory();
    }

    private static void delete(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        for (File child : children == null ? new File[0] : children) {
            if (child.isDirectory()) {
                delete(child);
            }
            child.delete();
        }
    }
}
