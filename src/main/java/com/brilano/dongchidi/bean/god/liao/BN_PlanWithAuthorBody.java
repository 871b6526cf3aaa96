/*
 * Response body holding a list of BN_LiaoDetail entries, an overall count and a description
 * string, all behind plain accessors.
 */
package com.brilano.dongchidi.bean.god.liao;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BN_PlanWithAuthorBody {

    /**
     * Gson maps the JSON key totalCounts onto this field, so renaming the Java field does not
     * change the key it is read from.
     */
    @SerializedName(value = "totalCounts")
    private int counts;//总数目
    private List<BN_LiaoDetail> value;
    private String hitRateDescription;

    public String getHitRateDescription() {
        return hitRateDescription;
    }

    public void setHitRateDescription(String hitRateDescription) {
        this.hitRateDescription = hitRateDescription;
    }

    public int getCounts() {
        return counts;
    }

    public void setCounts(int counts) {
        this.counts = counts;
    }

    public List<BN_LiaoDetail> getValue() {
        return value;
    }

    public void setValue(List<BN_LiaoDetail> value) {
        this.value = value;
    }
}
