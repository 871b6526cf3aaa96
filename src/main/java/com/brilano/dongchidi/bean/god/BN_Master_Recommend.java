/*
 * Represents one expert recommendation: author fields, the match list, text fields and several
 * ids, plus followedBet with bet figures as a BN_Master_Followed. Unlike BN_MasterPlan it is not
 * Serializable, and it keeps author data in flat fields rather than a nested profile. Field
 * declarations are mixed in among the accessors.
 */
package com.brilano.dongchidi.bean.god;

import java.util.List;

public class BN_Master_Recommend {

    /**
     * 头像
     */
    private String avatar;
    /**
     * 底池
     */
    private String bet;
    /**
     * 比赛场次
     */
    private List<BN_Master_MatchInfo> matches;
    /**
     * 方案理由
     */
    private String reason;
    /**
     * 共同杀成功次数
     */
    private int combo;
    private String date;
    private String hitState;
    private  int matchCounts;
    private int id;
    private String nick;

    private int masterSchemeId;
    private String parlay;
    private String state;
    private int uid;

    private int limitBetAmount;

    /**
     * limitBetAmount here is stored apart from the field of the same name inside followedBet, and
     * nothing keeps the two equal.
     */
    public int getLimitBetAmount() {
        return limitBetAmount;
    }

    public void setLimitBetAmount(int limitBetAmount) {
        this.limitBetAmount = limitBetAmount;
    }

    private BN_Master_Followed followedBet;

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public List<BN_Master_MatchInfo> getMatches() {
        return matches;
    }

    public void setMatches(List<BN_Master_MatchInfo> matches) {
        this.matches = matches;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    /**
     * bet here is a String, while BN_MasterPlan's bet is a BN_Master_Followed. Data moving between
     * the two types cannot be copied field for field.
     */
    public String getBet() {
        return bet;
    }

    public void setBet(String bet) {
        this.bet = bet;
    }

    public int getCombo() {
        return combo;
    }

    public void setCombo(int combo) {
        this.combo = combo;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getHitState() {
        return hitState;
    }

    public void setHitState(String hitState) {
        this.hitState = hitState;
    }

    /**
     * id, masterSchemeId and uid are three separate ints that default to 0, and this class does
     * not say which one identifies the recommendation.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getMasterSchemeId() {
        return masterSchemeId;
    }

    public void setMasterSchemeId(int masterSchemeId) {
        this.masterSchemeId = masterSchemeId;
    }

    /**
     * matchCounts is stored on its own and is not computed from matches, so it can differ from
     * matches.size().
     */
    public int getMatchCounts() {
        return matchCounts;
    }

    public void setMatchCounts(int matchCounts) {
        this.matchCounts = matchCounts;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getParlay() {
        return parlay;
    }

    public void setParlay(String parlay) {
        this.parlay = parlay;
    }

    /**
     * state is a plain string with no constants in this class; the named state values in this
     * package are BN_MasterPlan's BEGIN, LOST, WON and END.
     */
    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public BN_Master_Followed getFollowedBet() {
        return followedBet;
    }

    public void setFollowedBet(BN_Master_Followed followedBet) {
        this.followedBet = followedBet;
    }
}
