/*
 * Carries company selection, company search and company data results. company, key and nodata hold
 * the values for the chosen id.
 */
package com.brilano.dongchidi.bean.chi.et;

import com.common.android.library_common.util_common.bus.ET_SpecialLogic;
import com.brilano.dongchidi.bean.chi.company.BN_Company;

import java.util.UUID;

public class ET_SelectCompanySpecialLogic extends ET_SpecialLogic {
    public static final int TASKID_SELECT_COMPANY = UUID.randomUUID().hashCode();
    public static final int TASKID_SEARCH_COMPANY = UUID.randomUUID().hashCode();
    public static final int TASKID_COMPANY_DATA = UUID.randomUUID().hashCode();


    /**
     * Defaults to false, and key and company default to null.
     */
    public boolean nodata;
    public String key;
    public BN_Company company;

    public ET_SelectCompanySpecialLogic(int taskId) {
        super();
        this.taskId = taskId;
    }
}
