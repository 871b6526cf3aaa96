/*
 * Groups three kinds of football bet selections: Ren9 picks, mixed-play games and World Cup
 * entries. Each list starts empty, so its getter returns a usable list until a setter stores
 * something else.
 */
package com.brilano.dongchidi.bean.lottery.bet;

import com.brilano.dongchidi.bean.lottery.blend.BN_Football_Game_Info;
import com.brilano.dongchidi.bean.lottery.ren9.BN_Ren9Game;
import com.brilano.dongchidi.bean.lottery.worldcup.BN_WorldCup;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 竞彩
 */
public class BN_JC_Bet implements Serializable {
    /**
     * 任九
     */
    private List<BN_Ren9Game> ren9Bets = new ArrayList<>();

    /**
     * 混合投注
     */
    private List<BN_Football_Game_Info> bets = new ArrayList<>();

    /**
     * 世界杯
     */
    private List<BN_WorldCup> worldCups = new ArrayList<>();

    /**
     * Returns the held list itself, not a copy, so a caller's changes show up in this bean.
     */
    public List<BN_WorldCup> getWorldCups() {
        return worldCups;
    }

    /**
     * Replaces the reference without copying, so passing null makes later getWorldCups calls
     * return null.
     */
    public void setWorldCups(List<BN_WorldCup> worldCups) {
        this.worldCups = worldCups;
    }

    public List<BN_Ren9Game> getRen9Bets() {
        return ren9Bets;
    }

    public void setRen9Bets(List<BN_Ren9Game> ren9Bets) {
        this.ren9Bets = ren9Bets;
    }

    public List<BN_Football_Game_Info> getBets() {
        return bets;
    }

    public void setBets(List<BN_Football_Game_Info> bets) {
        this.bets = bets;
    }
}
