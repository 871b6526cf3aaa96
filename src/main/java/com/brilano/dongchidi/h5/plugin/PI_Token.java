/*
 * Answers H5 requests for user session and device details. execute collects the token, passport,
 * balances and profile fields from QWJSBridgeFragment's static fields. It adds the app version,
 * channel, device ID and brand, plus two values from the "sugarBean" preferences, and returns them
 * as one JSON string with status OK.
 */
package com.brilano.dongchidi.h5.plugin;

import android.os.Build;

import com.common.android.library_common.config.CommonApplication;
import com.common.android.library_common.util_common.DeviceUtils;
import com.common.android.library_common.util_common.PrefStore;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.h5.droidpluginapi.Plugin;
import com.brilano.dongchidi.h5.droidpluginapi.PluginResult;
import com.brilano.dongchidi.h5.droidpluginapi.QWJSBridgeFragment;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//获取个人信息(ueserId、accountName、token等等)
public class PI_Token extends Plugin{

	@Override
	public PluginResult execute(String action, JSONArray data, String callbackId) {
		JSONObject json = new JSONObject();
		ctx.getUserInfo();
		try {
			PrefStore ps = new PrefStore(ctx.getContext(), "sugarBean");
			// auditState defaults to false and caidianhome to "" when those preferences have never
			// been written.
			boolean auditState = ps.getBoolean("VERIFY_TURN", false);
			String homeContent = ps.getString("APP_HOME_REGION_CONTENT", "");
			// org.json's put removes the key when given a null value, so any of these static
			// fields that is null is absent from the returned object.
			json.put("token", QWJSBridgeFragment.TOKEN);
			json.put("passportId", QWJSBridgeFragment.PASSPORTID);
			json.put("mobile", QWJSBridgeFragment.ACCOUNT_NAME);
			json.put("nickname", QWJSBridgeFragment.NICKNAME);
			json.put("balance", QWJSBridgeFragment.BALANCE);
			json.put("distBalance", QWJSBridgeFragment.DIST_BALANCE);
			json.put("havPay", QWJSBridgeFragment.HAV_PAY);
			json.put("EncryptUserID", QWJSBridgeFragment.ENCRYPT_USER_ID);
			json.put("version", DeviceUtils.getVersionName(ctx.getContext()));
			json.put("channel", DeviceUtils.getMetaData(ctx.getContext(), "UMENG_CHANNEL"));
			json.put("auditState", auditState);
			json.put("appCode", ctx.getResources().getString(R.string.app_type));
			json.put("userHead", QWJSBridgeFragment.HEAD_IMG);
			json.put("deviceCode", DeviceUtils.getDeviceId(CommonApplication.getAppContext()));
			json.put("brand", Build.BRAND);
			json.put("caidianhome", homeContent);
		} catch (JSONException e) {
			// A failed put is only logged; the object built up to that point is still returned
			// with OK.
			e.printStackTrace();
		}
		PluginResult rel = new PluginResult(PluginResult.Status.OK, json.toString());
		rel.setKeepCallback(false);
		return rel;
	}
	
}
