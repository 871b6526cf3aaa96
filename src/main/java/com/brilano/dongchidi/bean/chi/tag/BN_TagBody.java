/*
 * Wraps a list of BN_Tag; Java serialization of it also needs the list and each tag to be
 * serializable.
 */
package com.brilano.dongchidi.bean.chi.tag;

import java.io.Serializable;
import java.util.List;

public class BN_TagBody implements Serializable {

    private List<BN_Tag> tags;

    public List<BN_Tag> getTags() {
        return tags;
    }

    public void setTags(List<BN_Tag> tags) {
        this.tags = tags;
    }
}
