/*
 * Recursive tree node with an id, a name and a child list of further BN_Orgian nodes, all settable
 * through setters.
 */
package com.brilano.dongchidi.bean.my.city;

import java.util.List;

public class BN_Orgian {

    private String id;
    private String name;
    /**
     * Null until set, so code walking the tree must check it before iterating.
     */
    private List<BN_Orgian> child;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<BN_Orgian> getChild() {
        return child;
    }

    public void setChild(List<BN_Orgian> child) {
        this.child = child;
    }
}
