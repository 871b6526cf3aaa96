/*
 * Holds one read-only int id, zero until filled reflectively.
 */
package com.brilano.dongchidi.bean.god.liao;

public class BN_LiaoId {

    private int id;

    public int getId() {
        return id;
    }
}
