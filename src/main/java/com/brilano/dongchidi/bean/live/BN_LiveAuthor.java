/*
 * Extends BN_MasterDetailBody with a shop count, a nested record, a cover string and an official
 * flag, and is marked Serializable so it can be written in Java serialized form.
 */
package com.brilano.dongchidi.bean.live;

import com.brilano.dongchidi.bean.god.BN_MasterDetailBody;
import com.brilano.dongchidi.bean.god.BN_MasterRecordBody;

import java.io.Serializable;

public class BN_LiveAuthor extends BN_MasterDetailBody implements Serializable {

    private int shopCounts;
    /**
     * Java serialization of an instance with a non-null record also requires BN_MasterRecordBody
     * to be serializable.
     */
    private BN_MasterRecordBody record;
    private String cover;
    private boolean official;

    public int getShopCounts() {
        return shopCounts;
    }

    public void setShopCounts(int shopCounts) {
        this.shopCounts = shopCounts;
    }

    public BN_MasterRecordBody getRecord() {
        return record;
    }

    public void setRecord(BN_MasterRecordBody record) {
        this.record = record;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public boolean isOfficial() {
        return official;
    }

    public void setOfficial(boolean official) {
        this.official = official;
    }

}
