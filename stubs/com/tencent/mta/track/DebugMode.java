// Stand-in for Tencent MTA tracking (com.tencent.mta.track, not served): its debug modes.
package com.tencent.mta.track;

public enum DebugMode {
    DEBUG_OFF,
    DEBUG_ONLY,
    DEBUG_AND_TRACK
}
