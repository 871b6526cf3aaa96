/*
 * Maps string keys to BN_FootballAnalyse entries; get returns null for a missing key, and the map
 * itself is null until filled.
 */
package com.brilano.dongchidi.bean.score;

import java.util.HashMap;

public class BN_FootballAnalyseBody {

    private HashMap<String, BN_FootballAnalyse> analyses;

    public HashMap<String, BN_FootballAnalyse> getAnalyses() {
        return analyses;
    }
}
