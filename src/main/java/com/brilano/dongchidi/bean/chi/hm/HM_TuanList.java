/*
 * Filter parameters over BN_ParamsBase: city, company, type and a name, all strings with setters
 * only. A field that is never set stays null, and nothing here checks or combines the fields.
 */
package com.brilano.dongchidi.bean.chi.hm;

import com.brilano.dongchidi.bean.httpparams.BN_ParamsBase;

public class HM_TuanList extends BN_ParamsBase {

    private String cityId;
    private String comId;
    private String typeId;
    private String proName;

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setComId(String comId) {
        this.comId = comId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public void setProName(String proName) {
        this.proName = proName;
    }
}
