// Stand-in for the closed start-up SDK com.startup.core (not served by any registry): records that it was initialised.
package com.startup.core;

import android.content.Context;

public class SdkInitializer {

    private static boolean initialized;

    public static void init(Context context) {
        initialized = true;
    }
}
