package com.tencent.qcloud.xiaozhibo.login;

import android.content.Context;
import android.text.TextUtils;

import com.brilano.dongchidi.api.lottery.HmRequestApi;
import com.brilano.dongchidi.bean.live.BN_UserSign;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.http.bean.BN_Exception;
import com.common.android.library_common.util_common.PrefStore;
import com.tencent.imsdk.TIMManager;

/**
 * Logs the app's signed-in user in to the IM of the live rooms: the user's signature comes from the
 * server (live/getUserSig), the IM identifier is the user's ENCRYPT_USER_ID.
 */
public class TCUserMgr {

    public interface Callback {
        void onSuccess();

        void onFailure(int code, String msg);
    }

    private static final TCUserMgr INSTANCE = new TCUserMgr();

    private Context context;

    public static TCUserMgr getInstance() {
        return INSTANCE;
    }

    public void initContext(Context context) {
        this.context = context.getApplicationContext();
    }

    /** Always answers the callback (when given): success once the IM user is the app's user. */
    public void login(final Callback callback) {
        PrefStore user = new PrefStore(context, "USER_INFO");
        final String identifier = user.getString("ENCRYPT_USER_ID", "");
        if (!user.getBoolean("isLogin", false) || TextUtils.isEmpty(identifier)) {
            if (callback != null) {
                callback.onFailure(-1, "not logged in");
            }
            return;
        }
        HmRequestApi.getLiveUserSig(context, new HttpSubscriber<BN_UserSign>(context) {
            @Override
            protected void _onNext(BN_UserSign sign) {
                TIMManager.getInstance().login(identifier, sign.getUsersig());
                if (callback != null) {
                    callback.onSuccess();
                }
            }

            @Override
            protected void _onError(BN_Exception e) {
                if (callback != null) {
                    callback.onFailure(e.getErrorCode(), e.getErrorDesc());
                }
            }
        }, false, null);
    }

    /** Logs in unless the IM user already is the app's user. */
    public void autoLogin(Callback callback) {
        String identifier = new PrefStore(context, "USER_INFO").getString("ENCRYPT_USER_ID", "");
        if (!TextUtils.isEmpty(identifier) && identifier.equals(TIMManager.getInstance().getLoginUser())) {
            if (callback != null) {
                callback.onSuccess();
            }
        } else {
            login(callback);
        }
    }

    public String getHeadPic() {
        return new PrefStore(context, "USER_INFO").getString("headImageUrl", "");
    }
}
