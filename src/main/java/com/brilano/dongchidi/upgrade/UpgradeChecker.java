package com.brilano.dongchidi.upgrade;

import android.content.Context;

import com.brilano.dongchidi.api.common.SystemRequests;
import com.brilano.dongchidi.bean.system.BN_AppVersion;
import com.common.android.library_common.http.HttpSubscriber;
import com.common.android.library_common.http.bean.BN_Exception;

/**
 * Asks the server for the newest version. It answers the version when it is newer than this
 * app's, and code 17041211 when this app is the newest.
 */
public class UpgradeChecker {

    private static UpgradeChecker instance;
    private Context context;

    public static synchronized UpgradeChecker getInstance(Context context) {
        if (instance == null) {
            instance = new UpgradeChecker();
        }
        instance.context = context;
        return instance;
    }

    /**
     * With promptUpdate, a newer version is offered to the user (UpgradeHelper).
     */
    public void check(final boolean promptUpdate) {
        SystemRequests.getAppVersion(context, new HttpSubscriber<BN_AppVersion>(context) {
            @Override
            protected void _onNext(BN_AppVersion version) {
                if (promptUpdate) {
                    UpgradeHelper.handleVersion(version);
                }
            }

            @Override
            protected void _onError(BN_Exception e) {
            }
        }, false, null);
    }
}
