// Stand-in for Tencent MTA tracking (com.tencent.mta.track, not served): one instance that keeps its mode and reports nothing.
package com.tencent.mta.track;

import android.content.Context;

public class StatisticsDataAPI {

    private static StatisticsDataAPI instance;
    private final DebugMode debugMode;

    private StatisticsDataAPI(DebugMode debugMode) {
        this.debugMode = debugMode;
    }

    public static synchronized StatisticsDataAPI instance(Context context, DebugMode debugMode) {
        if (instance == null) {
            instance = new StatisticsDataAPI(debugMode);
        }
        return instance;
    }
}
