/*
 * Pairs a cover string and a playing flag with a BN_KitchenLive. live is null if it was never
 * filled, so callers must check it first.
 */
package com.brilano.dongchidi.bean.chi.kitchen;

public class BN_KitchenMonitorVo {

    private String cover;
    private BN_KitchenLive live;
    private boolean playing;

    public String getCover() {
        return cover;
    }

    public BN_KitchenLive getLive() {
        return live;
    }

    public boolean isPlaying() {
        return playing;
    }
}
