/*
 * Describes one betData entry of HM_Prize: cname, rq, a list of HM_SP pairs, and spMax and spMin
 * as boxed Doubles that stay null until set.
 */
package com.brilano.dongchidi.bean.lottery.hm;

import java.util.List;

public class HM_Prize_Game {

    private String cname;
    private String rq;
    private List<HM_SP> sp;
    private Double spMax;
    private Double spMin;

    public void setCname(String cname) {
        this.cname = cname;
    }

    public void setRq(String rq) {
        this.rq = rq;
    }

    public void setSp(List<HM_SP> sp) {
        this.sp = sp;
    }

    public void setSpMax(Double spMax) {
        this.spMax = spMax;
    }

    public void setSpMin(Double spMin) {
        this.spMin = spMin;
    }
}
