package com.brilano.dongchidi.h5.plugin;

import com.brilano.dongchidi.h5.droidpluginapi.Plugin;
import com.brilano.dongchidi.h5.droidpluginapi.PluginResult;

import org.json.JSONArray;

public class PI_DatePicker extends Plugin {
    private static final String ACTION_SHOW_DTPICKER = "showdtpicker";
    private String callbackID = null;

    /**
     * Executes the request and returns PluginResult.
     *
     * @param action        The action to execute.
     * @param args          JSONArry of arguments for the plugin.
     * @param callbackID    The callback id used when calling back into JavaScript.
     * @return A PluginResult object with a status and message.
     */
    @Override
    public PluginResult execute(String action, JSONArray args, String callbackID) {
        this.callbackID = callbackID;

        PluginResult result = new PluginResult(PluginResult.Status.OK, "1234567890ngjhg");
        result.setKeepCallback(false);
        return result;
    }
}
