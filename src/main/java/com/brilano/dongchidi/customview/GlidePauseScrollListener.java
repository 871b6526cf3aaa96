/*
 * Pauses Glide image requests while a list is being dragged or flung and resumes them once the
 * list stops, which cuts image loading during scrolling. The listener is registered on an
 * AbsListView; onScroll does nothing.
 */
package com.brilano.dongchidi.customview;

import android.content.Context;
import android.widget.AbsListView;

import com.bumptech.glide.Glide;

public class GlidePauseScrollListener implements AbsListView.OnScrollListener {
    private Context context;
    public GlidePauseScrollListener(Context context){
        this.context = context;
    }
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        switch (scrollState) {
            // 当不滚动时
            case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                // A null context skips the call, and any exception thrown by Glide is printed and
                // swallowed so that scroll handling continues.
                try {
                    if(context != null) {
                        Glide.with(context).resumeRequests();
                    }
                } catch (Exception e){
                    e.printStackTrace();
                }
                break;
            // 正在滚动时
            case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
            case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                try {
                    if(context != null) {
                        Glide.with(context).pauseRequests();
                    }
                } catch (Exception e){
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
