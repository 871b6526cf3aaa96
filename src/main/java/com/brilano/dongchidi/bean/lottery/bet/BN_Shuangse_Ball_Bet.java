/*
 * Holds the numbers picked for one number-lottery bet, with separate list groups for the
 * double-colour ball (plain and dantuo red and blue balls), Fucai 3D (three positions),
 * xuan_5_of_11 (three positions plus play type and name) and Kuai3 (three positions plus play
 * type). Each list starts empty and each type field has a default, so a new object reads as an
 * empty bet. Getters hand back the live lists and setters swap the references without copying, so
 * whoever fills the lists shares them with this object. Nothing in the class checks which group is
 * in use or that the other groups stay empty.
 */
package com.brilano.dongchidi.bean.lottery.bet;

import com.brilano.dongchidi.bean.lottery.BN_Num;
import com.brilano.dongchidi.bean.lottery.kuai3.BN_Kuai3_BetNum;
import com.brilano.dongchidi.bean.lottery.kuai3.Kuai3_Enum;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BN_Shuangse_Ball_Bet implements Serializable {

    private List<BN_Num> redBalls = new ArrayList<>();// 双色球红球(或者 1个3D号码)
    private List<BN_Num> dantuoRedBalls = new ArrayList<>();// 双色球红球
    private List<BN_Num> blueBalls = new ArrayList<>();//双色球蓝球
    private List<BN_Num> dantuoBlueBalls = new ArrayList<>();//双色球蓝球
    private int position;//购买的位置，给去掉的选择

    /**
     * The only protected field, so subclasses and classes in this package can reach it without
     * isZhuihao and setZhuihao.
     */
    protected boolean zhuihao;//是否追号

    /**
     * Starts at 0, and setFucai_3D_type accepts any int with no range check.
     */
    private int fucai_3D_type = 0; //福彩3D玩法类型，默认普通玩法
    private List<BN_Num> fucai_3D_1 = new ArrayList<>();// 福彩3D 3D第一个
    private List<BN_Num> fucai_3D_2 = new ArrayList<>();// 福彩3D 3D 第二个
    private List<BN_Num> fucai_3D_3 = new ArrayList<>();//福彩3D 3D第三个

    /**
     * Starts at 1, and the setter accepts any int, so the value is only as valid as the caller
     * makes it.
     */
    private int xuan_5_of_11_type = 1; //任选五玩法类型
    /**
     * Starts as an empty string rather than null, so callers can compare or concatenate it without
     * a null check until a null is set.
     */
    private String xuan_5_of_11_name = ""; //投注玩法名称
    private List<BN_Num> xuan_5_of_11_1 = new ArrayList<>();// 任选五 第一个
    private List<BN_Num> xuan_5_of_11_2 = new ArrayList<>();// 任选五 第二个
    private List<BN_Num> xuan_5_of_11_3 = new ArrayList<>();//任选五 第三个

    /**
     * Read from Kuai3_Enum.KUAI3_TYPE_1 once for each new object; later changes come only through
     * setKuai3_type.
     */
    private int kuai3_type = Kuai3_Enum.KUAI3_TYPE_1.value();//快三默认和值
    /**
     * The Kuai3 lists hold BN_Kuai3_BetNum, while every other pick list here holds BN_Num.
     */
    private List<BN_Kuai3_BetNum> kuai3_1 = new ArrayList<>();// 快三和数
    private List<BN_Kuai3_BetNum> kuai3_2 = new ArrayList<>();// 快三 第二个
    private List<BN_Kuai3_BetNum> kuai3_3 = new ArrayList<>();//快三  第三个

    public int getKuai3_type() {
        return kuai3_type;
    }

    public void setKuai3_type(int kuai3_type) {
        this.kuai3_type = kuai3_type;
    }

    public List<BN_Kuai3_BetNum> getKuai3_1() {
        return kuai3_1;
    }

    public void setKuai3_1(List<BN_Kuai3_BetNum> kuai3_1) {
        this.kuai3_1 = kuai3_1;
    }

    public List<BN_Kuai3_BetNum> getKuai3_2() {
        return kuai3_2;
    }

    public void setKuai3_2(List<BN_Kuai3_BetNum> kuai3_2) {
        this.kuai3_2 = kuai3_2;
    }

    public List<BN_Kuai3_BetNum> getKuai3_3() {
        return kuai3_3;
    }

    public void setKuai3_3(List<BN_Kuai3_BetNum> kuai3_3) {
        this.kuai3_3 = kuai3_3;
    }

    public String getXuan_5_of_11_name() {
        return xuan_5_of_11_name;
    }

    public void setXuan_5_of_11_name(String xuan_5_of_11_name) {
        this.xuan_5_of_11_name = xuan_5_of_11_name;
    }


    /**
     * Returns the live list, so adding to it changes this bet directly.
     */
    public List<BN_Num> getRedBalls() {
        return redBalls;
    }

    public void setRedBalls(List<BN_Num> redBalls) {
        this.redBalls = redBalls;
    }

    public List<BN_Num> getDantuoRedBalls() {
        return dantuoRedBalls;
    }

    public void setDantuoRedBalls(List<BN_Num> dantuoRedBalls) {
        this.dantuoRedBalls = dantuoRedBalls;
    }

    public List<BN_Num> getBlueBalls() {
        return blueBalls;
    }

    public void setBlueBalls(List<BN_Num> blueBalls) {
        this.blueBalls = blueBalls;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public List<BN_Num> getDantuoBlueBalls() {
        return dantuoBlueBalls;
    }

    public void setDantuoBlueBalls(List<BN_Num> dantuoBlueBalls) {
        this.dantuoBlueBalls = dantuoBlueBalls;
    }

    public boolean isZhuihao() {
        return zhuihao;
    }

    public void setZhuihao(boolean zhuihao) {
        this.zhuihao = zhuihao;
    }

    public List<BN_Num> getFucai_3D_1() {
        return fucai_3D_1;
    }

    public void setFucai_3D_1(List<BN_Num> fucai_3D_1) {
        this.fucai_3D_1 = fucai_3D_1;
    }

    public List<BN_Num> getFucai_3D_2() {
        return fucai_3D_2;
    }

    public void setFucai_3D_2(List<BN_Num> fucai_3D_2) {
        this.fucai_3D_2 = fucai_3D_2;
    }

    public List<BN_Num> getFucai_3D_3() {
        return fucai_3D_3;
    }

    public void setFucai_3D_3(List<BN_Num> fucai_3D_3) {
        this.fucai_3D_3 = fucai_3D_3;
    }

    public int getFucai_3D_type() {
        return fucai_3D_type;
    }

    public void setFucai_3D_type(int fucai_3D_type) {
        this.fucai_3D_type = fucai_3D_type;
    }

    public int getXuan_5_of_11_type() {
        return xuan_5_of_11_type;
    }

    public void setXuan_5_of_11_type(int xuan_5_of_11_type) {
        this.xuan_5_of_11_type = xuan_5_of_11_type;
    }

    public List<BN_Num> getXuan_5_of_11_1() {
        return xuan_5_of_11_1;
    }

    public void setXuan_5_of_11_1(List<BN_Num> xuan_5_of_11_1) {
        this.xuan_5_of_11_1 = xuan_5_of_11_1;
    }

    public List<BN_Num> getXuan_5_of_11_2() {
        return xuan_5_of_11_2;
    }

    public void setXuan_5_of_11_2(List<BN_Num> xuan_5_of_11_2) {
        this.xuan_5_of_11_2 = xuan_5_of_11_2;
    }

    public List<BN_Num> getXuan_5_of_11_3() {
        return xuan_5_of_11_3;
    }

    public void setXuan_5_of_11_3(List<BN_Num> xuan_5_of_11_3) {
        this.xuan_5_of_11_3 = xuan_5_of_11_3;
    }
}
