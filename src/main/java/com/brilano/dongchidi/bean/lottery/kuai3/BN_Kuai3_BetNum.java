/*
 * Holds one Kuai3 bet option: its content text, type, position, prize and a selected flag. Being
 * Serializable, it can be passed whole through Java serialization.
 */
package com.brilano.dongchidi.bean.lottery.kuai3;

import java.io.Serializable;

public class BN_Kuai3_BetNum implements Serializable {

    private String betNumContent;
    /**
     * Has a setter but no getter, so the type cannot be read back from this class.
     */
    private int type;
    private int position;
    private int prize;
    private boolean selected;

    public String getBetNumContent() {
        return betNumContent;
    }

    public void setBetNumContent(String betNumContent) {
        this.betNumContent = betNumContent;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getPrize() {
        return prize;
    }

    public void setPrize(int prize) {
        this.prize = prize;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
