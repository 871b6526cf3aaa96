// Stand-in for the unserved key/value store HttpSubscriber saves results into, called as
// com.c.a.h.a(key, value) (a put): keeps each value as JSON in the app's preferences.
package com.c.a;

import android.content.Context;

import com.common.android.library_common.config.CommonApplication;
import com.google.gson.Gson;

public final class h {
    public static void a(String key, Object value) {
        CommonApplication.getAppContext().getSharedPreferences("key_value_store", Context.MODE_PRIVATE)
                .edit().putString(key, new Gson().toJson(value)).apply();
    }
}
