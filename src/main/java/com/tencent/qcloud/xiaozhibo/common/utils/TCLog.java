/*
 * Appends each SDK log call to log/txlive.log under the app's files dir as one line with a
 * US-format timestamp, the level, the module and the text. onLog is synchronized, so lines from
 * different threads don't interleave, and each call opens and closes the file in append mode.
 */
package com.tencent.qcloud.xiaozhibo.common.utils;

import android.content.Context;

import com.tencent.rtmp.ITXLiveBaseListener;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Keeps the live SDK's log lines in the app's files (log/txlive.log), to read when a stream fails.
 */
public class TCLog implements ITXLiveBaseListener {

    private final File file;

    public TCLog(Context context) {
        file = new File(new File(context.getFilesDir(), "log"), "txlive.log");
    }

    @Override
    public synchronized void onLog(int level, String module, String log) {
        // Creates the log folder on the first call; later calls find it already there.
        file.getParentFile().mkdirs();
        try (FileWriter writer = new FileWriter(file, true)) {
            writer.write(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()) + " " + level
                    + " " + module + ": " + log + "\n");
        } catch (IOException e) {
            // A failed write is only printed, so that line is lost and the caller goes on.
            e.printStackTrace();
        }
    }
}
