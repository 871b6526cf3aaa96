/*
 * Key-value storage for H5 pages backed by the "H5_STORE_NAME" preference file. "set" writes a
 * string under a key, and "get" reads it back wrapped as {"value": ...}, giving "" for keys never
 * set.
 */
package com.brilano.dongchidi.h5.plugin;

import com.common.android.library_common.util_common.PrefStore;
import com.brilano.dongchidi.application.LotteryApplication;
import com.brilano.dongchidi.h5.droidpluginapi.Plugin;
import com.brilano.dongchidi.h5.droidpluginapi.PluginResult;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 存储本地内容
 */
public class PI_Store extends Plugin{

		@Override
		public PluginResult execute(String action, JSONArray data, String callbackId) {
			// rel stays null for unknown actions, or when the first element lacks "key" (or
			// "value" for set), so the caller receives null.
			PluginResult rel = null;
			if(action.equals("get")){//获取本地存储信息
				try {
					JSONObject jo = data.getJSONObject(0);
					String key = jo.getString("key");
					PrefStore pf = new PrefStore(LotteryApplication.getInstance(), "H5_STORE_NAME");
					String value = pf.getString(key, "");
					JSONObject json = new JSONObject();
					try {
						json.put("value", value);
					} catch (JSONException e) {
						e.printStackTrace();
					}
					rel = new PluginResult(PluginResult.Status.OK, json.toString());
					rel.setKeepCallback(false);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			if(action.equals("set")){
				try {
					JSONObject jo = data.getJSONObject(0);
					String key = jo.getString("key");
					String value = jo.getString("value");
					PrefStore pf = new PrefStore(LotteryApplication.getInstance(), "H5_STORE_NAME");
					pf.put(key, value);
					// set echoes the input object back, but with NO_RESULT status.
					rel = new PluginResult(PluginResult.Status.NO_RESULT, jo.toString());
					rel.setKeepCallback(false);
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			return rel;
		}
}
