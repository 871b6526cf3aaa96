// Stand-in for the unserved aspsine IRecyclerView widget: called when a pull to refresh is released.
package com.aspsine.irecyclerview;

public interface OnRefreshListener {
    void onRefresh();
}
