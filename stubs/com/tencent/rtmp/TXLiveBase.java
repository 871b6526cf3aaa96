// Stand-in for the closed Tencent live SDK: holds the log listener that TXLog writes to.
package com.tencent.rtmp;

public class TXLiveBase {

    static ITXLiveBaseListener listener;

    public static void setListener(ITXLiveBaseListener l) {
        listener = l;
    }
}
