/*
 * Plain holder, not a BN_ParamsBase subclass, pairing a long scheme value with a list of
 * HM_EvaluateItem entries; items stays null until setItems is called.
 */
package com.brilano.dongchidi.bean.chi.hm;

import java.util.List;

public class HM_Evaluate {
    private long scheme;
    private List<HM_EvaluateItem> items;

    public long getScheme() {
        return scheme;
    }

    public void setScheme(long scheme) {
        this.scheme = scheme;
    }

    public List<HM_EvaluateItem> getItems() {
        return items;
    }

    public void setItems(List<HM_EvaluateItem> items) {
        this.items = items;
    }

}
