/*
 * Request body extending BN_ParamsBase with a title, a cover, a list of integer goods and a pc
 * flag.
 */
package com.brilano.dongchidi.bean.live.hm;

import com.brilano.dongchidi.bean.httpparams.BN_ParamsBase;

import java.util.List;

public class HM_CreateGte extends BN_ParamsBase {

    private String title;
    private String cover;
    private List<Integer> goods;
    private boolean pc;

    /**
     * Sets only the title, so cover and goods stay null and pc stays false.
     */
    public HM_CreateGte(String title) {
        this.title = title;
    }

    public HM_CreateGte(String title, boolean pc) {
        this.title = title;
        this.pc = pc;
    }

    /**
     * Keeps the caller's goods list reference without copying; pc stays false.
     */
    public HM_CreateGte(String title, String cover, List<Integer> goods) {
        this.title = title;
        this.cover = cover;
        this.goods = goods;
    }
}
