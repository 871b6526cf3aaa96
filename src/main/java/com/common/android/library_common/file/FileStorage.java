package com.common.android.library_common.file;

import android.content.Context;

import java.io.File;

/**
 * Files of the app's own storage folders, by folder type (e.g. Environment.DIRECTORY_DOWNLOADS).
 */
public class FileStorage {

    private static FileStorage instance;
    private final Context context;

    private FileStorage(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized FileStorage getInstance(Context context) {
        if (instance == null) {
            instance = new FileStorage(context);
        }
        return instance;
    }

    /** The file named fileName in the app's folder of that type; the folder is made if needed. */
    public File getFile(String fileName, String type) {
        File dir = context.getExternalFilesDir(type);
        if (dir == null) {
            dir = new File(context.getFilesDir(), type);
        }
        dir.mkdirs();
        return new File(dir, fileName);
    }
}
