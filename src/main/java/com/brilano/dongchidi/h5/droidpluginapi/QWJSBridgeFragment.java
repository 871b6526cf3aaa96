package com.brilano.dongchidi.h5.droidpluginapi;

import android.content.Intent;

import com.brilano.dongchidi.activity.FG_SugarbeanBase;

/**
 * What a plugin sees of the page that hosts it: the fragment (context, user info, screens) plus a
 * way to run script in the page and to get an activity's answer back.
 */
public abstract class QWJSBridgeFragment extends FG_SugarbeanBase {

    /**
     * Runs a javascript: URL in the page.
     */
    public abstract void sendJavascript(String script);

    /**
     * Starts the activity; its answer goes to plugin.onActivityResult.
     */
    public abstract void startActivityForResult(Plugin plugin, Intent intent, int requestCode);
}
