/*
 * Admits a download only when external storage is mounted writable, its URL is not already listed
 * and fewer than MAX_TASKS tasks are listed, and tells the listener which case applied (codes 0
 * added, 1 read-only, 2 no card, 3 exists, 4 full). An admitted task is listed, then run on a
 * two-thread pool; when it ends it calls finished, which frees its slot and its URL. So up to five
 * tasks can be listed while at most two download at once, the rest waiting in the executor's
 * queue.
 */
package com.common.android.library_common.devDownload;

import android.content.Context;
import android.os.Environment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Queues downloads (at most MAX_TASKS at a time, one per URL) and runs them off the main thread.
 */
public class DownloadScheduler {

    public static final int MAX_TASKS = 5;

    /**
     * Guarded by synchronizing on the list itself, since addTask and finished run on different
     * threads.
     */
    private static final List<DownloadTask> tasks = new ArrayList<>();
    private static final ExecutorService executor = Executors.newFixedThreadPool(2);

    /** Hears what became of an added task; each method is optional. */
    public static abstract class DownloadListener {
        public void onTaskAdded(int errcode, String msg) {
        }

        public void onTaskExists(int errcode, String msg) {
        }

        public void onTaskListFull(int errcode, String msg) {
        }

        public void onNoSdCard(int errcode, String msg) {
        }

        public void onSdCardNotWritable(int errcode, String msg) {
        }
    }

    public static void addTask(Context context, DLFileInfo info, DownloadListener listener) {
        String state = Environment.getExternalStorageState();
        // Read-only is tested first because it is not MEDIA_MOUNTED and would otherwise be
        // reported as no card.
        if (Environment.MEDIA_MOUNTED_READ_ONLY.equals(state)) {
            listener.onSdCardNotWritable(1, info.getUrl());
            return;
        }
        if (!Environment.MEDIA_MOUNTED.equals(state)) {
            listener.onNoSdCard(2, info.getUrl());
            return;
        }
        DownloadTask task;
        // The duplicate check, the size check and the add happen under one lock, so two calls for
        // the same URL cannot both get in.
        synchronized (tasks) {
            for (DownloadTask t : tasks) {
                if (t.getFileInfo().getUrl().equals(info.getUrl())) {
                    listener.onTaskExists(3, info.getUrl());
                    return;
                }
            }
            if (tasks.size() >= MAX_TASKS) {
                listener.onTaskListFull(4, info.getUrl());
                return;
            }
            task = new DownloadTask(context, info);
            tasks.add(task);
        }
        // The listener hears of success outside the lock, before the task is handed to the pool.
        listener.onTaskAdded(0, info.getUrl());
        executor.execute(task);
    }

    static void finished(DownloadTask task) {
        synchronized (tasks) {
            tasks.remove(task);
        }
    }
}
