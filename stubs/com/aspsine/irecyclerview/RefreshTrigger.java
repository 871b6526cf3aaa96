// Stand-in for the unserved aspsine IRecyclerView widget: a refresh header follows the pull through these steps.
package com.aspsine.irecyclerview;

public interface RefreshTrigger {
    /** A pull begins; triggerOffset is the distance past which a release refreshes. */
    void onStart(boolean automatic, int triggerOffset, int maxOffset);

    void onMove(boolean isComplete, boolean automatic, int moved);

    void onRefresh();

    void onRelease();

    void onComplete();

    void onReset();
}
