// Stand-in for the unserved aspsine SwipeToLoadLayout widget: its refresh callback.
package com.aspsine.swipetoloadlayout;

public interface OnRefreshListener {
    void onRefresh();
}
