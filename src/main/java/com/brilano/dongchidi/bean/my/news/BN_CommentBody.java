/*
 * Wraps a read-only value list of BN_Comment entries.
 */
package com.brilano.dongchidi.bean.my.news;

import java.util.List;

public class BN_CommentBody {

    private List<BN_Comment> value;

    public List<BN_Comment> getValue() {
        return value;
    }
}
