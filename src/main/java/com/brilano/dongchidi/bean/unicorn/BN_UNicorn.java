/*
 * Holds a key, a value and a hidden flag, all write-only through setters with no getters.
 */
package com.brilano.dongchidi.bean.unicorn;

public class BN_UNicorn {

    private String key;
    private String value;
    private boolean hidden;

    public void setKey(String key) {
        this.key = key;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }
}
