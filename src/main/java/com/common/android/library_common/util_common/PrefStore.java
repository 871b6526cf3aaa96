/*
 * A thin wrapper over one private SharedPreferences file whose name is given at construction.
 * Reads go straight to the typed getters, and writes go through put, which picks the editor call
 * from the value's runtime type.
 */
package com.common.android.library_common.util_common;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * One named SharedPreferences file. put stores a value by its runtime type.
 */
public class PrefStore {

    private final SharedPreferences prefs;

    public PrefStore(Context context, String fileName) {
        prefs = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    public String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    public int getInt(String key, int defValue) {
        return prefs.getInt(key, defValue);
    }

    public long getLong(String key, long defValue) {
        return prefs.getLong(key, defValue);
    }

    /**
     * A null value removes the key. Boolean, Integer, Long and Float are stored as those types,
     * and anything else is stored as its toString(). A Double 1.5, for example, is saved as the
     * string "1.5", so reading it back with getLong or getInt fails in SharedPreferences with a
     * ClassCastException.
     */
    public void put(String key, Object value) {
        SharedPreferences.Editor editor = prefs.edit();
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            editor.putString(key, value.toString());
        }
        // apply() updates the in-memory map at once and writes to disk in the background.
        editor.apply();
    }

    public void clear() {
        prefs.edit().clear().apply();
    }
}
