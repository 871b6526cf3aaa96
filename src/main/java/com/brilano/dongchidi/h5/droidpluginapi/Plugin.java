package com.brilano.dongchidi.h5.droidpluginapi;

import android.content.Intent;

import org.json.JSONArray;

/**
 * A native service the page calls through the bridge. ctx is the hosting page, set by the
 * PluginManager before the first call.
 */
public abstract class Plugin {

    public QWJSBridgeFragment ctx;

    /**
     * Runs the action with the page's arguments; the result goes back to callbackId.
     */
    public abstract PluginResult execute(String action, JSONArray args, String callbackId);

    /**
     * Sends a later result (after the first answer kept the callback) to the page.
     */
    public void success(PluginResult result, String callbackId) {
        ctx.sendJavascript(result.toCallbackString(callbackId));
    }

    /**
     * The answer of an activity this plugin started with ctx.startActivityForResult(this, ...).
     */
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
    }
}
