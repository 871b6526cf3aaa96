/*
 * Carries two integer multiples for following a bet, a default and a maximum, both starting at
 * zero.
 */
package com.brilano.dongchidi.bean.god;

/**
 *
 * Class: 跟单配置信息
 */

public class BN_FollowBettingConfig {

    /**
     * 默认跟注倍数
     */
    private int defaultMultiple;
    /**
     * 跟注最大倍数
     */
    private int limitMultiple;

    public int getDefaultMultiple() {
        return defaultMultiple;
    }

    public void setDefaultMultiple(int defaultMultiple) {
        this.defaultMultiple = defaultMultiple;
    }

    /**
     * No check keeps defaultMultiple at or below limitMultiple, and each setter accepts any int,
     * negatives included.
     */
    public int getLimitMultiple() {
        return limitMultiple;
    }

    public void setLimitMultiple(int limitMultiple) {
        this.limitMultiple = limitMultiple;
    }
}
