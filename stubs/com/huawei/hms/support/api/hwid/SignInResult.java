// Stand-in for the closed Huawei HMS SDK: the answer to a sign-in.
package com.huawei.hms.support.api.hwid;

import android.content.Intent;

import com.huawei.hms.support.api.client.Status;

public class SignInResult {

    private final Status status;

    public SignInResult(Status status) {
        this.status = status;
    }

    public boolean isSuccess() {
        return status.getStatusCode() == 0;
    }

    public Status getStatus() {
        return status;
    }

    /** Only a successful sign-in carries an account. */
    public SignInHuaweiId getSignInHuaweiId() {
        return null;
    }

    /** No HMS screen can follow up, so there is no intent to start. */
    public Intent getData() {
        return null;
    }
}
