/*
 * Describes one football match: identity and issue fields, teams, sale state, the odds for each
 * play as comma-separated strings, the half-time and full-time score, and, for each play, a list
 * of the options picked. When Gson builds it, JSON keys HRz and Rz fill the score fields, and the
 * other fields are matched by their own names under Gson's default naming. The pick lists,
 * showDetailData, position and footballAnalyse sit on the same object, so one instance carries
 * both the match data and the user's selection. clone gives a shallow copy of the whole thing.
 */
package com.brilano.dongchidi.bean.lottery.blend;

import com.google.gson.annotations.SerializedName;
import com.brilano.dongchidi.bean.score.BN_FootballAnalyse;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 比赛详情
 * ———————— 赔率
 * 【胜平负】［3，1，0］，
 * 【让球胜平负】［3，1，0］，
 * 【半全场】［胜胜，胜平，胜负，平胜，平平，平负，负胜，负平，负负］，
 * 【比分】［胜其他，0：0，1：1，2：2，3：3，平其他，0：1，0：2，0：3，1：2，1：3，
 * 2:3，负其他，1：0，2：0，3：0，2：1，3：1，3：2］，
 * 【总进球】［0，1，2，3，4，5，6，7+］，
 * 【胜负】［主胜，主负］，
 * 【让分胜负】［主胜，主负］，
 * 【大小分】［主大，主小］，
 */
public class BN_Football_Game_Info implements Serializable, Cloneable {

    /**
     * Equals the State value of a match on sale (1), so a sale check can compare getState()
     * against this constant.
     */
    public static final int SALING = 1;

    /**
     * Defaults to false and changes only through setShowDetailData.
     */
    private boolean showDetailData;

    private int State;//0未开售，1正在销售
    private int position;//购买的位置，包括选项
    private int ID;
    private int IssueID;
    private String IssueNo;//比赛的期数


    /**
     * Gson reads JSON key HRz into this field and writes it back under that same key.
     */
    @SerializedName("HRz")
    private String HalfScore;//半场
    /**
     * Read from and written to JSON key Rz.
     */
    @SerializedName("Rz")
    private String Score;

    public String getHalfScore() {
        return HalfScore;
    }

    public void setHalfScore(String halfScore) {
        HalfScore = halfScore;
    }

    public String getScore() {
        return Score;
    }

    public void setScore(String score) {
        Score = score;
    }

    private String MNo;//比赛编号

    private String WkName;
    private String EndTime;

    private String LeagueName;//联赛

    private String HTeam;//主队
    private String VTeam;//客队

    /**
     * The odds stay raw strings here; this class does no splitting or number parsing.
     */
    private String SPSPF;//胜平负赔率

    private String SPRQS;//让球赔率 负：平：胜（总共3个结果）

    private String PSState;//是否还在销售,平胜状态（固定值）

    private String DGState;//单关销售状态，有1，是可以销售，单关，有0不可以销售单关

    private String SPJQS;//总进球
    private String SPBF;//以逗号分隔比分赔率字符串
    private String SPBQC;//以逗号分隔半全场赔率字符串
    private String SPDXF;//以逗号分隔大小分分赔字符串

    private String BaseEndTime;

    private String SPSF;//胜负赔率字符串
    private String SPRFSF;//以逗号分隔让分胜负的赔率字符串
    private String SPSFC;

    /**
     * Analysis data attached to the match; clone copies only this reference, so the original and
     * the copy share one analysis object.
     */
    private BN_FootballAnalyse footballAnalyse;

    public BN_FootballAnalyse getFootballAnalyse() {
        return footballAnalyse;
    }

    public void setFootballAnalyse(BN_FootballAnalyse footballAnalyse) {
        this.footballAnalyse = footballAnalyse;
    }

    public boolean isShowDetailData() {
        return showDetailData;
    }

    public void setShowDetailData(boolean showDetailData) {
        this.showDetailData = showDetailData;
    }

    public int getState() {
        return State;
    }

    public void setState(int State) {
        this.State = State;
    }

    //胜平负（客负，平，主胜）
    private List<Integer> totalScore = new ArrayList<>();
    /**
     * Each pick list starts empty and is independent of the others, so clearing one play's picks
     * leaves the other plays unchanged.
     */
    private List<Integer> spfList = new ArrayList<>();
    private List<Integer> rqspfList = new ArrayList<>();
    private List<Integer> bqcList = new ArrayList<>();
    private List<Integer> bfList = new ArrayList<>();
    private List<Integer> sfList = new ArrayList<>();
    private List<Integer> rsfList = new ArrayList<>();
    private List<Integer> dxList = new ArrayList<>();
    private List<Integer> sfcGuestList = new ArrayList<>();//胜负差客负
    private List<Integer> sfcMajorList = new ArrayList<>();//胜负差主胜

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public int getIssueID() {
        return IssueID;
    }

    public void setIssueID(int issueID) {
        IssueID = issueID;
    }

    public String getIssueNo() {
        return IssueNo;
    }

    public void setIssueNo(String issueNo) {
        IssueNo = issueNo;
    }

    public String getMNo() {
        return MNo;
    }

    public void setMNo(String MNo) {
        this.MNo = MNo;
    }

    public String getWkName() {
        return WkName;
    }

    public void setWkName(String wkName) {
        WkName = wkName;
    }

    public String getEndTime() {
        return EndTime;
    }

    public void setEndTime(String endTime) {
        EndTime = endTime;
    }

    public String getLeagueName() {
        return LeagueName;
    }

    public void setLeagueName(String leagueName) {
        LeagueName = leagueName;
    }

    public String getHTeam() {
        return HTeam;
    }

    public void setHTeam(String HTeam) {
        this.HTeam = HTeam;
    }

    public String getVTeam() {
        return VTeam;
    }

    public void setVTeam(String VTeam) {
        this.VTeam = VTeam;
    }

    public String getSPSPF() {
        return SPSPF;
    }

    public void setSPSPF(String SPSPF) {
        this.SPSPF = SPSPF;
    }

    public String getSPRQS() {
        return SPRQS;
    }

    public void setSPRQS(String SPRQS) {
        this.SPRQS = SPRQS;
    }

    public String getPSState() {
        return PSState;
    }

    public void setPSState(String PSState) {
        this.PSState = PSState;
    }

    public String getDGState() {
        return DGState;
    }

    public void setDGState(String dgState) {
        DGState = dgState;
    }

    public String getSPJQS() {
        return SPJQS;
    }

    public void setSPJQS(String sPJQS) {
        SPJQS = sPJQS;
    }

    /**
     * Returns the live list; a change is seen by every holder of this object, including its
     * shallow clones.
     */
    public List<Integer> getTotalScore() {
        return totalScore;
    }

    /**
     * Stores the given list without copying it; passing null makes later getTotalScore calls
     * return null.
     */
    public void setTotalScore(List<Integer> totalScore) {
        this.totalScore = totalScore;
    }

    public List<Integer> getSpfList() {
        return spfList;
    }

    public void setSpfList(List<Integer> spfList) {
        this.spfList = spfList;
    }

    public List<Integer> getRqspfList() {
        return rqspfList;
    }

    public void setRqspfList(List<Integer> rqspfList) {
        this.rqspfList = rqspfList;
    }

    public List<Integer> getBqcList() {
        return bqcList;
    }

    public void setBqcList(List<Integer> bqcList) {
        this.bqcList = bqcList;
    }

    public List<Integer> getBfList() {
        return bfList;
    }

    public void setBfList(List<Integer> bfList) {
        this.bfList = bfList;
    }

    public String getBaseEndTime() {
        return BaseEndTime;
    }

    public void setBaseEndTime(String baseEndTime) {
        BaseEndTime = baseEndTime;
    }

    public String getSPSF() {
        return SPSF;
    }

    public void setSPSF(String SPSF) {
        this.SPSF = SPSF;
    }

    public String getSPRFSF() {
        return SPRFSF;
    }

    public void setSPRFSF(String SPRFSF) {
        this.SPRFSF = SPRFSF;
    }

    public String getSPDXF() {
        return SPDXF;
    }

    public void setSPDXF(String SPDXF) {
        this.SPDXF = SPDXF;
    }

    public List<Integer> getSfList() {
        return sfList;
    }

    public void setSfList(List<Integer> sfList) {
        this.sfList = sfList;
    }

    public List<Integer> getRsfList() {
        return rsfList;
    }

    public void setRsfList(List<Integer> rsfList) {
        this.rsfList = rsfList;
    }

    public List<Integer> getDxList() {
        return dxList;
    }

    public void setDxList(List<Integer> dxList) {
        this.dxList = dxList;
    }

    public List<Integer> getSfcGuestList() {
        return sfcGuestList;
    }

    public void setSfcGuestList(List<Integer> sfcGuestList) {
        this.sfcGuestList = sfcGuestList;
    }

    public List<Integer> getSfcMajorList() {
        return sfcMajorList;
    }

    public void setSfcMajorList(List<Integer> sfcMajorList) {
        this.sfcMajorList = sfcMajorList;
    }

    public String getSPBF() {
        return SPBF;
    }

    public void setSPBF(String SPBF) {
        this.SPBF = SPBF;
    }

    public String getSPBQC() {
        return SPBQC;
    }

    public void setSPBQC(String SPBQC) {
        this.SPBQC = SPBQC;
    }

    public String getSPSFC() {
        return SPSFC;
    }

    public void setSPSFC(String SPSFC) {
        this.SPSFC = SPSFC;
    }

    /**
     * Shallow copy via Object.clone: int, boolean and String fields are copied, but all ten pick
     * lists and footballAnalyse are shared with the original. For example, adding a pick to the
     * copy's spfList also adds it to the original's. Give the copy new lists if the two must
     * differ.
     */
    @Override
    public BN_Football_Game_Info clone() {
        try {
            return (BN_Football_Game_Info) super.clone();
        } catch (CloneNotSupportedException e) {

            // Cannot fire because the class implements Cloneable; wrapping it spares callers of
            // clone a checked exception.
            throw new RuntimeException(e);
        }
    }
}
