/*
 * Pairs one BN_Ren9Issue with its list of BN_Ren9Game matches. Both start null and are replaced
 * whole by their setters.
 */
package com.brilano.dongchidi.bean.lottery.ren9;

import java.util.List;

public class BN_RenXuan9 {

    private BN_Ren9Issue Issue;

    public BN_Ren9Issue getIssue() {
        return Issue;
    }

    public void setIssue(BN_Ren9Issue issue) {
        Issue = issue;
    }

    private List<BN_Ren9Game> Item;

    public List<BN_Ren9Game> getItem() {
        return Item;
    }

    public void setItem(List<BN_Ren9Game> item) {
        Item = item;
    }
}
