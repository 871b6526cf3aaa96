/*
 * Lets native code push messages to the page: execute only records the callback id and returns a
 * kept NO_RESULT, and invokeJsFromAndroid later sends each message as OK on that id.
 */
package com.brilano.dongchidi.h5.plugin;

import com.brilano.dongchidi.h5.droidpluginapi.Plugin;
import com.brilano.dongchidi.h5.droidpluginapi.PluginResult;

import org.json.JSONArray;

public class PI_Android2JS extends Plugin {

    /**
     * Overwritten by every execute and null before the first one, so pushes go to the latest
     * request's id.
     */
    public String CALLBACK_ID;

    @Override
    public PluginResult execute(String action, JSONArray data, String
            callbackId) {
        CALLBACK_ID=callbackId;
        PluginResult pluginResult = new PluginResult(PluginResult.Status.NO_RESULT);
        pluginResult.setKeepCallback(true);
        return pluginResult;
    }

    /**
     * 由安卓原生主动触发JS事件
     */
    public void invokeJsFromAndroid(String msg) {
        PluginResult result = new PluginResult(PluginResult.Status.OK, msg);
        result.setKeepCallback(true);
        this.success(result, CALLBACK_ID);
    }
}
