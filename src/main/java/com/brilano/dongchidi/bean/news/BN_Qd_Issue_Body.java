/*
 * Wraps a read-only value list of plain strings.
 */
package com.brilano.dongchidi.bean.news;

import java.util.List;

public class BN_Qd_Issue_Body {

    private List<String> value;

    public List<String> getValue() {
        return value;
    }
}
