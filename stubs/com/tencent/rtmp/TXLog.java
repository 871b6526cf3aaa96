// Stand-in for the closed Tencent live SDK: its logger, writing to logcat and to the TXLiveBase listener.
package com.tencent.rtmp;

import android.util.Log;

public class TXLog {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
        forward(Log.DEBUG, tag, msg);
    }

    public static void w(String tag, String msg) {
        Log.w(tag, msg);
        forward(Log.WARN, tag, msg);
    }

    private static void forward(int level, String tag, String msg) {
        ITXLiveBaseListener listener = TXLiveBase.listener;
        if (listener != null) {
            listener.onLog(level, tag, msg);
        }
    }
}
