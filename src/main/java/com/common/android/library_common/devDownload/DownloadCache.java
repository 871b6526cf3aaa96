package com.common.android.library_common.devDownload;

import android.content.Context;

import com.common.android.library_common.util_common.PrefStore;
import com.google.gson.Gson;

import java.io.File;

/**
 * The download folder and the record of finished downloads, kept as JSON under the hex hash of
 * their URL.
 */
public class DownloadCache {

    public static String downloadDir;

    public static void prepare(Context context) {
        File dir = context.getExternalFilesDir("download");
        if (dir == null) {
            dir = new File(context.getFilesDir(), "download");
        }
        dir.mkdirs();
        downloadDir = dir.getAbsolutePath();
    }

    public static String keyOf(String url) {
        return Integer.toHexString(url.hashCode());
    }

    /** The JSON of the finished download recorded under key, or "" when there is none. */
    public static String getFileInfo(Context context, String key) {
        return new PrefStore(context, "download_cache").getString(key, "");
    }

    static void putFileInfo(Context context, DLFileInfo info) {
        new PrefStore(context, "download_cache").put(keyOf(info.getUrl()), new Gson().toJson(info));
    }
}
