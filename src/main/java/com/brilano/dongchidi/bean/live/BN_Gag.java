/*
 * Holds two boolean flags, admin and gag, with plain accessors; both start false until set.
 */
package com.brilano.dongchidi.bean.live;

public class BN_Gag {
    /**
     * admin : true
     * gag : false
     */

    private boolean admin;
    /**
     * Read through isGag rather than getGag, following the boolean accessor naming.
     */
    private boolean gag;

    public boolean isAdmin() {
        return admin;
    }

    public void setAdmin(boolean admin) {
        this.admin = admin;
    }

    public boolean isGag() {
        return gag;
    }

    public void setGag(boolean gag) {
        this.gag = gag;
    }
}
