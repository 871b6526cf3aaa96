// Stand-in for the closed JPush SDK: start-up calls only; no push service is reached.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    public static void setDebugMode(boolean debug) {
    }

    /** No push channel exists here, so nothing is registered. */
    public static void init(Context context) {
    }
}
