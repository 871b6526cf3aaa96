/*
 * Accepts an H5 call, reads key and property from its first argument, and returns NO_RESULT with
 * keepCallback false whatever the action.
 */
package com.brilano.dongchidi.h5.plugin;

import android.text.TextUtils;

import com.brilano.dongchidi.h5.droidpluginapi.Plugin;
import com.brilano.dongchidi.h5.droidpluginapi.PluginResult;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PI_TalkingData extends Plugin{

	@Override
	public PluginResult execute(String action, JSONArray data, String callbackId) {
		try {
			JSONObject jo = data.getJSONObject(0);
			jo.optString("key");
			TextUtils.isEmpty(jo.optString("property"));
		} catch (JSONException e) {
			// A malformed first element is only logged; the same result is still returned.
			e.printStackTrace();
		}
		PluginResult rel = new PluginResult(PluginResult.Status.NO_RESULT);
		rel.setKeepCallback(false);
		return rel;
	}
	
}
