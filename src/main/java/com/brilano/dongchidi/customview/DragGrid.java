/*
 * A GridView whose items can be reordered by dragging. A long press starts a drag only when the
 * adapter is a LotteryDragAdapter with dragging enabled. While dragging, the touched cell follows
 * the finger, and whenever the finger enters another cell the adapter moves the item there and the
 * drag continues from that cell. Lifting or cancelling restores the cell, clears the adapter's
 * dragging flag and notifies the DragEndListener.
 */
package com.brilano.dongchidi.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

/**
 * 可拖动排序的网格：长按一项后拖动，经过别的格子时由 LotteryDragAdapter.moveItem 换位，松手回调
 * DragEndListener
 */
public class DragGrid extends GridView implements AdapterView.OnItemLongClickListener {

    public interface DragEndListener {
        void onDragEnd();
    }

    private DragEndListener dragEndListener;
    /**
     * INVALID_POSITION means no drag is in progress; only in that state are touches handed to
     * GridView.
     */
    private int dragPosition = INVALID_POSITION;
    private View dragView;
    private float downX, downY;

    public DragGrid(Context context) {
        super(context);
        setOnItemLongClickListener(this);
    }

    public DragGrid(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnItemLongClickListener(this);
    }

    public DragGrid(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnItemLongClickListener(this);
    }

    public void setDragEndListener(DragEndListener dragEndListener) {
        this.dragEndListener = dragEndListener;
    }

    private LotteryDragAdapter dragAdapter() {
        return getAdapter() instanceof LotteryDragAdapter ? (LotteryDragAdapter) getAdapter() : null;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        LotteryDragAdapter adapter = dragAdapter();
        if (adapter == null || !adapter.isDragEnabled()) {
            return false;
        }
        dragPosition = position;
        dragView = view;
        view.setAlpha(0.6f);
        adapter.setDragging(true);
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The down point is saved before the drag check because the long press that starts a drag
        // arrives with no new ACTION_DOWN, so the first drag offset is measured from this point.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            downY = ev.getY();
        }
        if (dragPosition == INVALID_POSITION) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                dragView.setTranslationX(ev.getX() - downX);
                dragView.setTranslationY(ev.getY() - downY);
                int target = pointToPosition((int) ev.getX(), (int) ev.getY());
                if (target != INVALID_POSITION && target != dragPosition) {
                    resetDragView();
                    // After moveItem the dragged item sits at target, so the drag continues there
                    // with its origin reset to the finger. Moving from 2 to 5 resumes at 5 with
                    // zero translation.
                    dragAdapter().moveItem(dragPosition, target);
                    dragPosition = target;
                    // Child views are indexed by adapter position minus the first visible
                    // position.
                    dragView = getChildAt(target - getFirstVisiblePosition());
                    dragView.setAlpha(0.6f);
                    downX = ev.getX();
                    downY = ev.getY();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                resetDragView();
                dragPosition = INVALID_POSITION;
                dragAdapter().setDragging(false);
                if (dragEndListener != null) {
                    dragEndListener.onDragEnd();
                }
                return true;
            default:
                // Every other action is consumed, so the grid neither scrolls nor clicks during a
                // drag.
                return true;
        }
    }

    private void resetDragView() {
        if (dragView != null) {
            dragView.setAlpha(1f);
            dragView.setTranslationX(0);
            dragView.setTranslationY(0);
        }
    }
}
