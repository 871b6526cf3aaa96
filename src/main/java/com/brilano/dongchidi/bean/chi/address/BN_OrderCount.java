/*
 * Carries one count, which reads 0, Java's int default, until setCount is called.
 */
package com.brilano.dongchidi.bean.chi.address;

public class BN_OrderCount {

    private int count;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
