// Stand-in for the unserved aspsine IRecyclerView widget: called when the list is scrolled to its end.
package com.aspsine.irecyclerview;

public interface OnLoadMoreListener {
    void onLoadMore();
}
