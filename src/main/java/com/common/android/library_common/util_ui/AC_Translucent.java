package com.common.android.library_common.util_ui;

import android.content.Context;
import android.content.Intent;

/**
 * A container on a translucent window, for screens shown over the one below (hints, pop-ups).
 */
public class AC_Translucent extends AC_ContainFGBase {

    public static Intent createIntent(Context context, String fragmentName) {
        return createIntent(context, fragmentName, "", null, AC_Translucent.class);
    }
}
