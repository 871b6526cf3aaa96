// Stand-in for the closed Tencent QALSDK: set-up is accepted; no connection is made.
package com.tencent.qalsdk;

import android.content.Context;

public class QALSDKManager {

    private static final QALSDKManager INSTANCE = new QALSDKManager();

    public static QALSDKManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context, int sdkAppId) {
    }
}
