/*
 * Runs one download on a pool thread. It streams the HTTP body into a ".part" file next to the
 * target, renames that file to the target once the stream ends, and only then records the file in
 * DownloadCache. Whatever the outcome, it tells DownloadScheduler it has finished, so its slot and
 * URL are released.
 */
package com.common.android.library_common.devDownload;

import android.content.Context;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads one file to its directory and records it in DownloadCache when it is complete.
 */
public class DownloadTask implements Runnable {

    private final Context context;
    private final DLFileInfo fileInfo;

    public DownloadTask(Context context, DLFileInfo fileInfo) {
        // Keeps the application context, so a task outliving the caller's screen does not hold on
        // to it.
        this.context = context.getApplicationContext();
        this.fileInfo = fileInfo;
    }

    public DLFileInfo getFileInfo() {
        return fileInfo;
    }

    @Override
    public void run() {
        File target = new File(fileInfo.getDirectory(), fileInfo.getFileName());
        File part = new File(target.getPath() + ".part");
        HttpURLConnection conn = null;
        InputStream in = null;
        OutputStream out = null;
        try {
            conn = (HttpURLConnection) new URL(fileInfo.getUrl()).openConnection();
            // A connect or read that stalls past 30 seconds throws and ends in the catch.
            conn.setConnectTimeout(30000);
            conn.setReadTimeout(30000);
            // Any status other than 200 writes no file and records nothing; the task still counts
            // as finished.
            if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                in = conn.getInputStream();
                out = new FileOutputStream(part);
                byte[] buffer = new byte[4096];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
                out.close();
                in.close();
                // The cache is written only when the rename succeeds, so a record is made only for
                // a fully written file at the target path.
                if (part.renameTo(target)) {
                    DownloadCache.putFileInfo(context, fileInfo);
                }
            }
            conn.disconnect();
        } catch (Exception e) {
            e.printStackTrace();
            // Removes the partial file after a failed connect, read or write, so no half download
            // is left under the temporary name.
            part.delete();
        } finally {
            closeQuietly(out);
            closeQuietly(in);
            if (conn != null) {
                conn.disconnect();
            }
            // Runs on every path, exceptions included, so the scheduler does not keep an ended
            // task listed.
            DownloadScheduler.finished(this);
        }
    }

    private static void closeQuietly(Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException ignored) {
            }
        }
    }
}
