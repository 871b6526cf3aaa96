package com.brilano.dongchidi.h5.droidpluginapi;

import com.brilano.dongchidi.h5.plugin.PI_Android2JS;
import com.brilano.dongchidi.h5.plugin.PI_App;
import com.brilano.dongchidi.h5.plugin.PI_DatePicker;
import com.brilano.dongchidi.h5.plugin.PI_Login;
import com.brilano.dongchidi.h5.plugin.PI_Lottery;
import com.brilano.dongchidi.h5.plugin.PI_Pay;
import com.brilano.dongchidi.h5.plugin.PI_Scanner;
import com.brilano.dongchidi.h5.plugin.PI_SkipApp;
import com.brilano.dongchidi.h5.plugin.PI_Store;
import com.brilano.dongchidi.h5.plugin.PI_TalkingData;
import com.brilano.dongchidi.h5.plugin.PI_Token;
import com.brilano.dongchidi.h5.plugin.PluginParams;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The plugin table of a page: service names the page calls, each made once per page and given
 * the page as its ctx.
 */
public class PluginManager {

    private static final Map<String, Class<? extends Plugin>> SERVICES = new LinkedHashMap<>();

    static {
        SERVICES.put(PluginParams.PLUGIN_COMMON_NAME, PI_Android2JS.class);
        SERVICES.put("App", PI_App.class);
        SERVICES.put("Token", PI_Token.class);
        SERVICES.put("Login", PI_Login.class);
        SERVICES.put("Pay", PI_Pay.class);
        SERVICES.put("Scanner", PI_Scanner.class);
        SERVICES.put("SkipApp", PI_SkipApp.class);
        SERVICES.put("Store", PI_Store.class);
        SERVICES.put("Lottery", PI_Lottery.class);
        SERVICES.put("DatePicker", PI_DatePicker.class);
        SERVICES.put("TalkingData", PI_TalkingData.class);
    }

    private final QWJSBridgeFragment ctx;
    private final Map<String, Plugin> plugins = new HashMap<>();

    public PluginManager(QWJSBridgeFragment ctx) {
        this.ctx = ctx;
    }

    /**
     * The page's instance of the service, or null for a name not in the table.
     */
    public Plugin getPlugin(String service) {
        Plugin plugin = plugins.get(service);
        if (plugin == null && SERVICES.containsKey(service)) {
            try {
                plugin = SERVICES.get(service).newInstance();
            } catch (Exception e) {
                throw new IllegalStateException(service, e);
            }
            plugin.ctx = ctx;
            plugins.put(service, plugin);
        }
        return plugin;
    }

    /**
     * Runs service.action with the page's JSON argument array.
     */
    public PluginResult exec(String service, String action, String callbackId, String jsonArgs) {
        Plugin plugin = getPlugin(service);
        if (plugin == null) {
            return new PluginResult(PluginResult.Status.ERROR, "no service " + service);
        }
        try {
            PluginResult result = plugin.execute(action, new JSONArray(jsonArgs == null || jsonArgs.isEmpty() ? "[]" : jsonArgs), callbackId);
            return result != null ? result : new PluginResult(PluginResult.Status.NO_RESULT);
        } catch (JSONException e) {
            return new PluginResult(PluginResult.Status.ERROR, e.getMessage());
        }
    }
}
