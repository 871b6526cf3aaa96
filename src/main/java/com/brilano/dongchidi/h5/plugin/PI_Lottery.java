package com.brilano.dongchidi.h5.plugin;

import com.brilano.dongchidi.h5.droidpluginapi.Plugin;
import com.brilano.dongchidi.h5.droidpluginapi.PluginResult;
import com.brilano.dongchidi.h5.ui.activity.home.FG_WebviewPage;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PI_Lottery extends Plugin {

    /**
     * Executes the request and returns PluginResult.
     *
     * @param action        The action to execute.
     * @param args          JSONArry of arguments for the plugin.
     * @param callbackId    The callback id used when calling back into JavaScript.
     * @return A PluginResult object with a status and message.
     */
    @Override
    public PluginResult execute(String action, JSONArray args, String callbackId) {

        JSONObject jsonObject = new JSONObject();
        String lotteryList = ((FG_WebviewPage) ctx).lotteryList();

        try {
            jsonObject.put("lotteryList",lotteryList);
            jsonObject.put("watch_score_live",true);  //投注即看比分
            jsonObject.put("kuai3_xuan5of11_common",true);  // 快3的玩法

        } catch (JSONException e) {
            e.printStackTrace();
        }
        PluginResult pluginResult = new PluginResult(PluginResult.Status.OK, jsonObject.toString());
        pluginResult.setKeepCallback(false);
        return pluginResult;
    }
}
