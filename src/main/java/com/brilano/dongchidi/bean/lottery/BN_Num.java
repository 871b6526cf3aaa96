/*
 * A selectable ball with its number as text, selection, colour and miss flags; Comparable orders
 * balls by the integer value of that text.
 */
package com.brilano.dongchidi.bean.lottery;

import java.io.Serializable;

public class BN_Num implements Serializable, Comparable<BN_Num> {
    private String ballNum;                 //球号码
    private boolean selected;               //球是否被选中
    private boolean redBall;  //是否是红球
    /**
     * Kept as text with no parsing; showMiss and maxMiss are separate flags set independently of
     * it.
     */
    private String miss;
    private boolean showMiss;   //是否显示遗漏数据
    private boolean maxMiss;    //是否是最大遗漏的数字

    public boolean isMaxMiss() {
        return maxMiss;
    }

    public void setMaxMiss(boolean maxMiss) {
        this.maxMiss = maxMiss;
    }

    public boolean isShowMiss() {
        return showMiss;
    }

    public void setShowMiss(boolean showMiss) {
        this.showMiss = showMiss;
    }


    public String getMiss() {
        return miss;
    }

    public void setMiss(String miss) {
        this.miss = miss;
    }

    public boolean isRedBall() {
        return redBall;
    }

    public void setRedBall(boolean redBall) {
        this.redBall = redBall;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getBallNum() {
        return ballNum;
    }

    public void setBallNum(String ballNum) {
        this.ballNum = ballNum;
    }

    /**
     * Parses both ballNum strings with Integer.valueOf, so "9" sorts before "10" and "07" equals
     * "7"; a null or non-numeric ballNum on either side throws NumberFormatException.
     */
    @Override
    public int compareTo(BN_Num o) {
        Integer num1 = Integer.valueOf(this.ballNum);
        Integer num2 = Integer.valueOf(o.getBallNum());
        return num1.compareTo(num2);
    }
}
