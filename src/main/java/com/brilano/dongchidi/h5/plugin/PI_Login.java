/*
 * Opens the login screen for the page and hands the token back. execute stores the callback id and
 * calls login, which starts AC_Login hosting FG_Login_New or FG_Login, chosen by
 * LotteryUtil.isSpecialAppType, through ctx with request code 200; onActivityResult then sends the
 * "token" extra to the stored id. execute must run first, since it sets the id the result is sent
 * to.
 */
package com.brilano.dongchidi.h5.plugin;

import android.app.Activity;
import android.content.Intent;

import com.common.android.library_common.log.AppLogger;
import com.common.android.library_common.util_ui.AC_Login;
import com.brilano.dongchidi.R;
import com.brilano.dongchidi.activity.my.login.FG_Login;
import com.brilano.dongchidi.activity.my.login.FG_Login_New;
import com.brilano.dongchidi.application.LotteryApplication;
import com.brilano.dongchidi.h5.droidpluginapi.Plugin;
import com.brilano.dongchidi.h5.droidpluginapi.PluginResult;
import com.brilano.dongchidi.utils.LotteryUtil;

import org.json.JSONArray;

public class PI_Login extends Plugin {


    private String callbackId;
    /**
     * Holds the kept NO_RESULT most recently returned by execute; replaced on each call.
     */
    PluginResult loginResult = null;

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

        AppLogger.debug("login plugin");
        login();
         loginResult = new PluginResult(PluginResult.Status.NO_RESULT);
        loginResult.setKeepCallback(true);
        return loginResult;
    }

    /**
     * 登陆
     */
    public void login() {


        // Both branches use the same title string and request code 200 and differ only in the
        // fragment class shown.
        if (LotteryUtil.isSpecialAppType( ctx.getActivity())) {
            Intent intent = AC_Login.createIntent(ctx.getActivity(),FG_Login_New.class.getName(),ctx.getResources().getString(R.string.login),

                    null);

            ctx.startActivityForResult(this, intent, 200);
        } else {
            Intent intent = AC_Login.createIntent(ctx.getActivity(),FG_Login.class.getName(),ctx.getResources().getString(R.string.login),

                     null);

            ctx.startActivityForResult(this, intent, 200);
        }

        LotteryApplication.getInstance().setInForeground(true);


    }


    /**
     * 登出
     */
    public void logout() {

    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {

        // Only RESULT_OK with request code 200 is answered; a cancelled login sends no reply on
        // the kept callback.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 200) {

                String str = intent.getStringExtra("token");
                PluginResult  result = new PluginResult(PluginResult.Status.OK, str);
                result.setKeepCallback(true);
                this.success(result, callbackId);
            }
        }
    }

}
