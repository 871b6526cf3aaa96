/*
 * Holds the ranking list plus the caller's own row, which Gson fills from the JSON key "zj" rather
 * than "self".
 */
package com.brilano.dongchidi.bean.god;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BN_MasterRankBody {


    /**
     * 排行榜数据列表对象
     */
    private List<BN_MasterRank> ranking;
    /**
     * 自己的排行信息
     */
    @SerializedName("zj")
    private BN_MasterRank self;


    public List<BN_MasterRank> getRanking() {
        return ranking;
    }

    public void setRanking(List<BN_MasterRank> ranking) {
        this.ranking = ranking;
    }

    /**
     * Returns null when the payload has no "zj" key, so code that shows the caller's own row
     * checks for it first.
     */
    public BN_MasterRank getSelf() {
        return self;
    }

    public void setSelf(BN_MasterRank self) {
        this.self = self;
    }
}
