package com.common.android.library_common.util_common;

import android.content.Context;

import java.io.InputStreamReader;
import java.io.Reader;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * Values of the .properties files shipped in assets, read once per file (UTF-8).
 */
public class PropertyUtil {

    private static final Map<String, Properties> files = new HashMap<>();

    /** The value of key in assets/fileName, or null when the key or the file is missing. */
    public static synchronized String getProperty(Context context, String key, String fileName) {
        Properties properties = files.get(fileName);
        if (properties == null) {
            properties = new Properties();
            try {
                Reader reader = new InputStreamReader(context.getAssets().open(fileName), "UTF-8");
                properties.load(reader);
                reader.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            files.put(fileName, properties);
        }
        return properties.getProperty(key);
    }
}
