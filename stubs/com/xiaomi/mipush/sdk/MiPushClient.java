// Stand-in for the closed Xiaomi push SDK: registration is accepted and nothing is sent.
package com.xiaomi.mipush.sdk;

import android.content.Context;

public class MiPushClient {

    public static void registerPush(Context context, String appId, String appKey) {
    }
}
