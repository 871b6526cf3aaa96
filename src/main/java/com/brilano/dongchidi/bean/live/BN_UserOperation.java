/*
 * Groups a nickname, an int condition, a long uid and a nested BN_Score_Detail, matching the keys
 * in its doc comment sample.
 */
package com.brilano.dongchidi.bean.live;

import com.brilano.dongchidi.bean.score.BN_Score_Detail;

public class BN_UserOperation {
    /**
     * nickname : string
     * condition : 0
     * uid : 0
     * score : {}
     */

    private String nickname;
    private int condition;
    /**
     * Held as long, so values above the int range fit; the getter and setter keep the same width.
     */
    private long uid;
    /**
     * Null until setScore is called.
     */
    private BN_Score_Detail score;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getCondition() {
        return condition;
    }

    public void setCondition(int condition) {
        this.condition = condition;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public BN_Score_Detail getScore() {
        return score;
    }

    public void setScore(BN_Score_Detail score) {
        this.score = score;
    }

}
