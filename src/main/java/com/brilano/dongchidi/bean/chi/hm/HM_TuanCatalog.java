/*
 * Has the same shape as HM_CityId: BN_ParamsBase plus a cityId that is set here but never read.
 */
package com.brilano.dongchidi.bean.chi.hm;

import com.brilano.dongchidi.bean.httpparams.BN_ParamsBase;

public class HM_TuanCatalog extends BN_ParamsBase {

    private String cityId;

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }
}
