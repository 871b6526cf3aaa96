/*
 * Carries one team entry: its issue id and number, team name, win rate text, win money, a state
 * code, two icon strings and a selected flag. All of these are plain fields with getters and
 * setters and no checks.
 */
package com.brilano.dongchidi.bean.lottery.worldcup;

public class BN_WorldCup {

    /**
     * IssueID and IssueNo are two separate ints. Nothing here keeps them in step, so code must
     * read the one it means.
     */
    private int     IssueID;
    private int     IssueNo;
    private String  TeamName;
    /**
     * WinRate is text while WinMoney is a double, so only WinMoney can be used in sums without
     * parsing.
     */
    private String  WinRate;
    private double  WinMoney;
    /**
     * An int code with no named constants here. It is 0 until setState is called.
     */
    private int     State;
    private String HIcon;
    private String VIcon;
    /**
     * Starts false and changes only through setSelected.
     */
    private boolean selected;

    public String getHIcon() {
        return HIcon;
    }

    public void setHIcon(String hIcon) {
        HIcon = hIcon;
    }

    public String getVIcon() {
        return VIcon;
    }

    public void setVIcon(String vIcon) {
        VIcon = vIcon;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getIssueNo() {
        return IssueNo;
    }

    public void setIssueNo(int issueNo) {
        IssueNo = issueNo;
    }

    public String getTeamName() {
        return TeamName;
    }

    public void setTeamName(String teamName) {
        TeamName = teamName;
    }

    public String getWinRate() {
        return WinRate;
    }

    public void setWinRate(String winRate) {
        WinRate = winRate;
    }

    public double getWinMoney() {
        return WinMoney;
    }

    public void setWinMoney(double winMoney) {
        WinMoney = winMoney;
    }

    public int getState() {
        return State;
    }

    public void setState(int state) {
        State = state;
    }

    public int getIssueID() {
        return IssueID;
    }

    public void setIssueID(int issueID) {
        IssueID = issueID;
    }
}
