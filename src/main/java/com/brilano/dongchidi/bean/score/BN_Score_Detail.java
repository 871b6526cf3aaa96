/*
 * Holds one match's score data: issue, match and week numbers, league, start, both teams' names
 * and logos, state, step, full and half scores, spfsp, each side's red and yellow counts, and
 * several flags. Most fields are read-only and arrive by reflection, but step, homeGoal,
 * goalStatus, follow, beginAnimation and select also have setters, so outside code can change that
 * state on a loaded object while the rest stays as received.
 */
package com.brilano.dongchidi.bean.score;

public class BN_Score_Detail {

    private String issueNo;
    private String no;
    private String weekNo;
    private String league;
    private String begin;
    private String homeName;
    private String homeLogo;
    private String visitingName;
    private String visitingLogo;
    private int state;
    /**
     * step can be overwritten through setStep, unlike state, which stays read-only.
     */
    private String step;
    private String score;
    private String halfScore;
    private String spfsp;
    /**
     * Card counts are ints defaulting to 0, so a value never received reads as 0.
     */
    private int homeRed;
    private int homeYellow;
    private int visitingRed;
    private int visitingYellow;
    private boolean homeGoal;
    private boolean goalStatus;
    /**
     * goalActivity has only a getter, unlike homeGoal and goalStatus beside it.
     */
    private boolean goalActivity;
    private boolean follow;
    /**
     * A plain flag whose getter is isException; it has nothing to do with Java exceptions.
     */
    private boolean exception;
    private boolean beginAnimation;
    /**
     * Starts false on each new object and changes only through setSelect.
     */
    private boolean select;

    public String getIssueNo() {
        return issueNo;
    }

    public String getNo() {
        return no;
    }

    public String getWeekNo() {
        return weekNo;
    }

    public String getLeague() {
        return league;
    }

    public String getBegin() {
        return begin;
    }

    public String getHomeName() {
        return homeName;
    }

    public String getHomeLogo() {
        return homeLogo;
    }

    public String getVisitingName() {
        return visitingName;
    }

    public String getVisitingLogo() {
        return visitingLogo;
    }

    public int getState() {
        return state;
    }

    public String getStep() {
        return step;
    }

    public void setStep(String step) {
        this.step = step;
    }

    public String getScore() {
        return score;
    }

    public String getHalfScore() {
        return halfScore;
    }

    public String getSpfsp() {
        return spfsp;
    }

    public int getHomeRed() {
        return homeRed;
    }

    public int getHomeYellow() {
        return homeYellow;
    }

    public int getVisitingRed() {
        return visitingRed;
    }

    public int getVisitingYellow() {
        return visitingYellow;
    }

    public boolean isHomeGoal() {
        return homeGoal;
    }

    public void setHomeGoal(boolean homeGoal) {
        this.homeGoal = homeGoal;
    }

    public boolean isGoalStatus() {
        return goalStatus;
    }

    public void setGoalStatus(boolean goalStatus) {
        this.goalStatus = goalStatus;
    }

    public boolean isGoalActivity() {
        return goalActivity;
    }

    public boolean isFollow() {
        return follow;
    }

    public void setFollow(boolean follow) {
        this.follow = follow;
    }

    public boolean isException() {
        return exception;
    }

    public boolean isBeginAnimation() {
        return beginAnimation;
    }

    public void setBeginAnimation(boolean beginAnimation) {
        this.beginAnimation = beginAnimation;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
