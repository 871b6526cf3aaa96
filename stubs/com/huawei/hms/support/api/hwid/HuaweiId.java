// Stand-in for the closed Huawei HMS SDK: Huawei ID sign-in, which always answers "cancelled" here.
package com.huawei.hms.support.api.hwid;

import android.app.Activity;
import android.content.Intent;

import com.huawei.hms.api.Api;
import com.huawei.hms.api.HuaweiApiClient;
import com.huawei.hms.support.api.client.PendingResult;
import com.huawei.hms.support.api.client.Status;

public class HuaweiId {

    public static final Api SIGN_IN_API = new Api("HuaweiId.SIGN_IN");
    public static final String HUAEWEIID_BASE_SCOPE = "base_profile";

    /** Status code of a sign-in the user did not complete. */
    private static final int CANCELLED = 13;

    public static final class HuaweiIdApi {
        public static PendingResult<SignInResult> signIn(Activity activity, HuaweiApiClient client) {
            return new PendingResult<>(new SignInResult(new Status(CANCELLED)));
        }

        public static SignInResult getSignInResultFromIntent(Intent data) {
            return new SignInResult(new Status(CANCELLED));
        }
    }
}
