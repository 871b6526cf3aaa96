package com.tencent.qcloud.xiaozhibo.common.utils;

import android.os.SystemClock;

import java.util.LinkedList;

/**
 * Lets an action run at most a number of times within a period (init(1, 5): once in 5 seconds).
 */
public class TCFrequeControl {

    private final LinkedList<Long> triggers = new LinkedList<>();
    private int counts;
    private long periodMillis;

    public void init(int counts, int seconds) {
        this.counts = counts;
        periodMillis = seconds * 1000L;
        triggers.clear();
    }

    /** True, and counted, when fewer than counts triggers fell within the last period. */
    public boolean canTrigger() {
        long now = SystemClock.elapsedRealtime();
        while (!triggers.isEmpty() && now - triggers.getFirst() >= periodMillis) {
            triggers.removeFirst();
        }
        if (triggers.size() >= counts) {
            return false;
        }
        triggers.addLast(now);
        return true;
    }
}
