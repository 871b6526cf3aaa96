package com.brilano.dongchidi.activity.lottery.basketball;

/**
 * 旧版竞彩篮球页面，与 FG_Basketball_Lottery 相同的布局和绑定。
 */
public class FG_Basketball_Lottery_Old extends FG_Basketball_Lottery {
}
