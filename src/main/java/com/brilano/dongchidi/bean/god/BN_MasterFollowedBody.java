/*
 * Holds two lists of BN_MasterDetailBody, top and ranking, and returns each one as stored. Either
 * list is null until set, so callers check before iterating.
 */
package com.brilano.dongchidi.bean.god;

import java.util.List;

public class BN_MasterFollowedBody {

    private List<BN_MasterDetailBody> top;
    private List<BN_MasterDetailBody> ranking;

    public List<BN_MasterDetailBody> getTop() {
        return top;
    }

    public void setTop(List<BN_MasterDetailBody> top) {
        this.top = top;
    }

    public List<BN_MasterDetailBody> getRanking() {
        return ranking;
    }

    public void setRanking(List<BN_MasterDetailBody> ranking) {
        this.ranking = ranking;
    }
}
