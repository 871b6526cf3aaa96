// Stand-in for the closed Tencent live SDK: receives the SDK's log lines (the app's TCLog).
package com.tencent.rtmp;

public interface ITXLiveBaseListener {
    void onLog(int level, String module, String log);
}
