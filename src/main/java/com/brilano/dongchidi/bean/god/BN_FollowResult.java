/*
 * Extends BN_BaseObj with a single double amount, red, which reads 0.0 until it is set.
 */
package com.brilano.dongchidi.bean.god;

import com.common.android.library_common.http.bean.BN_BaseObj;

public class BN_FollowResult extends BN_BaseObj{

    /**
     * 可用东池金额
     */
    private double red;

    public double getRed() {
        return red;
    }

    public void setRed(double red) {
        this.red = red;
    }
}
