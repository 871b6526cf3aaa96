/*
 * Mutable gameName, gameCount and selected flag, each with a getter and a setter. Setters store
 * values as given, so gameCount may be set to zero or a negative number, and selected starts
 * false.
 */
package com.brilano.dongchidi.bean.lottery;

public class BN_Select_Game {

    private String gameName;
    private int gameCount;
    private boolean selected;

    public String getGameName() {
        return gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public void setGameCount(int gameCount) {
        this.gameCount = gameCount;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getGameCount() {
        return gameCount;
    }

    public boolean isSelected() {
        return selected;
    }
}
