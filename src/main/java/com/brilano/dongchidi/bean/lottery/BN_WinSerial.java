/*
 * Wraps a list of BN_Prize_Num results; null until setResults, and serializing needs the list
 * implementation itself to be serializable.
 */
package com.brilano.dongchidi.bean.lottery;

import java.io.Serializable;
import java.util.List;

/**
 * 中奖号码的序列化工具
 */
public class BN_WinSerial implements Serializable {
    private List<BN_Prize_Num> results;

    public List<BN_Prize_Num> getResults() {
        return results;
    }

    public void setResults(List<BN_Prize_Num> results) {
        this.results = results;
    }
}
