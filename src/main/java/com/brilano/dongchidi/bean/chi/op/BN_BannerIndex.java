/*
 * Groups BN_Op entries into top, middle and bottom lists; setters store the given list reference,
 * and getters return it unchanged, or null until it is set.
 */
package com.brilano.dongchidi.bean.chi.op;

import java.util.List;

public class BN_BannerIndex {
    private List<BN_Op> bottom;
    private List<BN_Op> middle;
    private List<BN_Op> top;

    public List<BN_Op> getBottom() {
        return bottom;
    }

    public void setBottom(List<BN_Op> bottom) {
        this.bottom = bottom;
    }

    public List<BN_Op> getMiddle() {
        return middle;
    }

    public void setMiddle(List<BN_Op> middle) {
        this.middle = middle;
    }

    public List<BN_Op> getTop() {
        return top;
    }

    public void setTop(List<BN_Op> top) {
        this.top = top;
    }
}
