/*
 * Carries the fields of one purchase request for a lottery on sale: issue, lottery, multiple,
 * chase settings, number lists and money amounts. The class declares no getters or setters, so its
 * values can only be filled and read through reflection, for example by Java serialization or a
 * field-based JSON mapper.
 */
package com.brilano.dongchidi.bean.lottery;

import java.io.Serializable;
import java.util.List;

/**
 *正在销售的彩种购买记录
 * */
public class HM_SellingLotteryBuy implements Serializable{

    private	int  ChaseCount; //追号期数
    private	String ExpectWinMoney;//预期最大利润
    private	String FreeMoney ; //免费金额
    private	int  Index; //序号,必须传0
    private int	  IsStopWin ; //是否中奖后是否停追,0,中奖后不停追,1,中奖后停追
    private	String IssueID ;//当前期
    private	int LotteryID; //彩种编号,
    private int    Multi    ; //倍数,数值范围1-9999,必填
    private	List<HM_PayNumber> Number  ; //购买或追期时序号
    private	List<HM_PayNumber> OptimizeNumber  ;//优化方案,必须传空
    private	String RecommendContent ; //推荐内容,必须''
    private	String RecommendMsg ; //推荐信息,必须''
    private	int	RecommendType; //0，普通，1，长龙推荐，2，奖金捕手，3，短信
    private String	RewardRate; //奖金点
    private String	TotalMoney;//总金额
    private String UserCode  ;//用户标识

    /**
     * Readable issue name, held alongside IssueID.
     */
    private String IssueName;

    private String LotteryName;
}
