/*
 * A named tag with a select flag; both fields can be set, and select starts false on a new
 * instance.
 */
package com.brilano.dongchidi.bean.chi.tag;

import java.io.Serializable;

public class BN_Tag implements Serializable {

    private String name;
    private boolean select;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
