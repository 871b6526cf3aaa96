/*
 * Request parameters set only in the constructor; the fields are private and have no accessors, so
 * they are read back only through reflection, as a serializer does.
 */
package com.brilano.dongchidi.bean.god.hm;

import com.brilano.dongchidi.bean.httpparams.BN_ParamsBase;

/**
 *
 * 发射设置
 */
public class HM_GoalCreate extends BN_ParamsBase {

    /**
     * These constants are the values meant for type, but the constructor accepts any int and does
     * not check it against them.
     */
    public static final int SEND_MAJOR = 1;// 仅专家
    public static final int SEND_BOTH = 2;// 双重
    public static final int SEND_GUEST = 3;// 仅用户

    private int counts;
    private int goalLimit;
    private double goalMoney;
    private String issueNo;//期号
    private int type;//发射类型 1.仅专家 2.双重 3.仅用户
    private String remark;//备注内容

    public HM_GoalCreate(int counts, int goalLimit, double goalMoney, String issueNo, int type,String remark){
        this.counts=counts;
        this.goalLimit=goalLimit;
        this.goalMoney=goalMoney;
        this.issueNo=issueNo;
        this.type=type;
        this.remark=remark;
    }
}
