package com.brilano.dongchidi.activity.lottery.football;

import com.brilano.dongchidi.activity.lottery.FG_Football_Lottery;

/**
 * 竞彩足球购彩入口：比赛列表连同高手分析（FG_Football_Lottery 在每场比赛下附分析）。
 */
public class FG_FootballAndGod extends FG_Football_Lottery {
}
