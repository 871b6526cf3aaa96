/*
 * Wraps a list of BN_HongbaoVo under the field value. The setter stores the given reference, and
 * the getter returns it, or null until it is set.
 */
package com.brilano.dongchidi.bean.chi.hongbao;

import java.util.List;

public class BN_HongbaoArrayVo {

    private List<BN_HongbaoVo> value;

    public List<BN_HongbaoVo> getValue() {
        return value;
    }

    public void setValue(List<BN_HongbaoVo> value) {
        this.value = value;
    }
}
