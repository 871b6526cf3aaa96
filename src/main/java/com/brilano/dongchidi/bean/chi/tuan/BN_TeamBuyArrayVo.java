/*
 * Groups two lists of BN_TeamBuyVo, one under hot and one under teamBuys; nothing stops an item
 * appearing in both, and either list is null until set.
 */
package com.brilano.dongchidi.bean.chi.tuan;

import java.util.List;

public class BN_TeamBuyArrayVo {

    private List<BN_TeamBuyVo> hot;
    private List<BN_TeamBuyVo> teamBuys;

    public List<BN_TeamBuyVo> getHot() {
        return hot;
    }

    public void setHot(List<BN_TeamBuyVo> hot) {
        this.hot = hot;
    }

    public List<BN_TeamBuyVo> getTeamBuys() {
        return teamBuys;
    }

    public void setTeamBuys(List<BN_TeamBuyVo> teamBuys) {
        this.teamBuys = teamBuys;
    }
}
