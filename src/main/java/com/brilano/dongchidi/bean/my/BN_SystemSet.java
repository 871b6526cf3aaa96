/*
 * Extends BN_BaseObj with eight int flags, one per item such as live, dlt or ssq. Each flag is
 * read and written through its own getter and setter, with no range check.
 */
package com.brilano.dongchidi.bean.my;

import com.common.android.library_common.http.bean.BN_BaseObj;

public class BN_SystemSet extends BN_BaseObj{

    /**
     * All eight fields are ints that default to 0, so an unset instance reads as "show" for every
     * item that uses the 0/1 rule. Values other than 0 or 1 are stored as given.
     */
    private int live;//直播是否显示 0显示 1不显示
    private int dlt;//大乐透 0显示 1不显示
    private int fc3d;//	福彩3D 0显示 1不显示
    private int goal;//	足球进球数 0显示 1不显示
    private int hit;//	任选九 0显示 1不显示
    /**
     * Unlike its neighbors, master has no stated meaning for its values; like the rest, it
     * defaults to 0.
     */
    private int master;
    private int pl3;//	排列3 0显示 1不显示
    private int ssq;//	双色球 0显示 1不显示

    public int getLive() {
        return live;
    }

    public void setLive(int live) {
        this.live = live;
    }

    public int getDlt() {
        return dlt;
    }

    public void setDlt(int dlt) {
        this.dlt = dlt;
    }

    public int getFc3d() {
        return fc3d;
    }

    public void setFc3d(int fc3d) {
        this.fc3d = fc3d;
    }

    public int getGoal() {
        return goal;
    }

    public void setGoal(int goal) {
        this.goal = goal;
    }

    public int getHit() {
        return hit;
    }

    public void setHit(int hit) {
        this.hit = hit;
    }

    public int getMaster() {
        return master;
    }

    public void setMaster(int master) {
        this.master = master;
    }

    public int getPl3() {
        return pl3;
    }

    public void setPl3(int pl3) {
        this.pl3 = pl3;
    }

    public int getSsq() {
        return ssq;
    }

    public void setSsq(int ssq) {
        this.ssq = ssq;
    }


}
