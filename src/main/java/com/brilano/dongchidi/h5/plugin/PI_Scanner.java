package com.brilano.dongchidi.h5.plugin;

import android.app.Activity;
import android.content.Intent;

import com.brilano.dongchidi.activity.chi.search.FG_Sanner;
import com.brilano.dongchidi.h5.droidpluginapi.Plugin;
import com.brilano.dongchidi.h5.droidpluginapi.PluginResult;
import com.common.android.library_common.util_ui.AC_ContainFGBase;

import org.json.JSONArray;

public class PI_Scanner extends Plugin {

    private String callbackId;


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

        this.callbackId = callbackId;

        if (action.equals("startScanner")) {
            showScanner();
        }

        PluginResult pluginResult = new PluginResult(PluginResult.Status.NO_RESULT);
        pluginResult.setKeepCallback(true);
        return pluginResult;
    }


    public void showScanner() {
        ctx.startActivityForResult(this, AC_ContainFGBase.createIntent(ctx.getActivity(), FG_Sanner.class.getName(), ""), 100);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {

        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {

            String barcode = intent.getStringExtra("barcode");
            //把得到的barcode传回给到网页端
            PluginResult result = new PluginResult(PluginResult.Status.OK, "barcode:" + barcode);
            result.setKeepCallback(false);
            this.success(result, callbackId);

        }
    }

}
