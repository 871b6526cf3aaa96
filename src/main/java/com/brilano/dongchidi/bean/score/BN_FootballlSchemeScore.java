/*
 * Holds a needFlush flag and a list of BN_FootballBetMatch, both read-only and set only by
 * reflection.
 */
package com.brilano.dongchidi.bean.score;

import java.util.List;

public class BN_FootballlSchemeScore {

    private boolean needFlush;
    private List<BN_FootballBetMatch> matches;

    public boolean isNeedFlush() {
        return needFlush;
    }

    public List<BN_FootballBetMatch> getMatches() {
        return matches;
    }
}
