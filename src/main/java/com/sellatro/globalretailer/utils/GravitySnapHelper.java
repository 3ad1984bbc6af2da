/*
 * Snaps RecyclerView items to an edge rather than the center. After a scroll, findSnapView picks
 * the item nearest the configured edge, and calculateDistanceToFinalSnap measures how far that
 * item lies from the edge; the LinearSnapHelper base class scrolls by that amount. Gravity is
 * START or END for horizontal lists and TOP or BOTTOM for vertical ones. Layouts other than
 * LinearLayoutManager fall back to the base class's center snapping, and the reverse flag swaps
 * the start and end distance calculations.
 */
package com.sellatro.globalretailer.utils;

import android.annotation.SuppressLint;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;

public class GravitySnapHelper extends LinearSnapHelper {
    /**
     * The Gravity constant to snap to; LEFT and RIGHT are stored as START and END, so later checks
     * only need to test START, END, TOP and BOTTOM.
     */
    private int gravity;
    private OrientationHelper verticalHelper;
    private OrientationHelper horizontalHelper;
    private boolean reverse;  //For reverse layout recyclerview

    @SuppressLint("RtlHardcoded")
    public GravitySnapHelper(int gravity) {
        this.gravity = gravity;
        if (this.gravity == Gravity.LEFT) {
            this.gravity = Gravity.START;
        } else if (this.gravity == Gravity.RIGHT) {
            this.gravity = Gravity.END;
        }
    }

    @Override
    public void attachToRecyclerView(RecyclerView recyclerView) throws IllegalStateException {
        // Attaching to a non-null view clears reverse, while null lets the base class detach. The
        // base class throws IllegalStateException if the view already has another fling listener.
        if (recyclerView != null) reverse = false;
        super.attachToRecyclerView(recyclerView);
    }

    @Override
    public int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager layoutManager, View targetView) {
        int[] out = new int[2];
        if (layoutManager.canScrollHorizontally()) {
            // On the horizontal axis, any gravity other than START measures to the end edge; on
            // the vertical axis, any gravity other than TOP does the same.
            if (gravity == Gravity.START) {
                out[0] = distanceToStart(targetView, getHorizontalHelper(layoutManager));
            } else {//END
                out[0] = distanceToEnd(targetView, getHorizontalHelper(layoutManager));
            }
        } else {
            out[0] = 0;
        }

        if (layoutManager.canScrollVertically()) {
            if (gravity == Gravity.TOP) {
                out[1] = distanceToStart(targetView, getVerticalHelper(layoutManager));
            } else {//BOTTOM
                out[1] = distanceToEnd(targetView, getVerticalHelper(layoutManager));
            }
        } else {
            out[1] = 0;
        }
        return out;
    }

    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        if (!(layoutManager instanceof LinearLayoutManager)) {
            return super.findSnapView(layoutManager);
        }
        // TOP and BOTTOM use the vertical helper, and START and END use the horizontal one; any
        // other gravity falls through to the base class's center snapping.
        if (gravity == Gravity.TOP) {
            return findStartSnapView(layoutManager, getVerticalHelper(layoutManager));
        } else if (gravity == Gravity.BOTTOM) {
            return findEndSnapView(layoutManager, getVerticalHelper(layoutManager));
        } else if (gravity == Gravity.START) {
            return findStartSnapView(layoutManager, getHorizontalHelper(layoutManager));
        } else if (gravity == Gravity.END) {
            return findEndSnapView(layoutManager, getHorizontalHelper(layoutManager));
        }
        return super.findSnapView(layoutManager);
    }

    private View findStartSnapView(RecyclerView.LayoutManager layoutManager, OrientationHelper helper) {
        if (!(layoutManager instanceof LinearLayoutManager)) {
            return super.findSnapView(layoutManager);
        }

        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
        View child = null;
        // first visible item, if at least half of it shows
        int firstChild = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
        if (firstChild == RecyclerView.NO_POSITION)
            return null;
        View middleView = layoutManager.findViewByPosition(firstChild);
        // Example: an item 200 px long whose end sits at 120 has 120 >= 100, so it is chosen; with
        // its end at 80, the next item is chosen instead. The > 0 test rules out an item that ends
        // at or before the start edge.
        if (helper.getDecoratedEnd(middleView) >= helper.getDecoratedMeasurement(middleView) / 2 && helper.getDecoratedEnd(middleView) > 0) {
            child = middleView;
        } else {
            // otherwise the next item, unless the end of the list is reached
            if (linearLayoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.getItemCount() - 1)
                return null;
            // Reached only when the last adapter item is not yet completely visible.
            child = layoutManager.findViewByPosition(firstChild + 1);
        }
        return child;
    }

    private View findEndSnapView(RecyclerView.LayoutManager layoutManager, OrientationHelper helper) {
        if (!(layoutManager instanceof LinearLayoutManager)) {
            return super.findSnapView(layoutManager);
        }
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
        View child = null;
        // last visible item, if at least half of it shows
        int lastChild = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        if (lastChild == RecyclerView.NO_POSITION)
            return null;
        View middleView = layoutManager.findViewByPosition(lastChild);
        // Example: with 1000 px of total space, an item 200 px long that starts at 850 has its
        // middle at 950 <= 1000, so it is chosen; if it starts at 950, its middle is at 1050 and
        // the previous item is taken.
        if (helper.getDecoratedStart(middleView) + helper.getDecoratedMeasurement(middleView) / 2 <= helper.getTotalSpace()) {
            child = middleView;
        } else {
            // otherwise the previous item, unless the start of the list is reached
            if (linearLayoutManager.findFirstCompletelyVisibleItemPosition() == 0)
                return null;
            // Reached only when position 0 is not completely visible.
            child = layoutManager.findViewByPosition(lastChild - 1);
        }
        return child;
    }

    // distance to the start edge, or to the end edge when reversed
    private int distanceToStart(View targetView, OrientationHelper helper) {
        if (reverse) return distanceToEnd(targetView, helper);
        // Positive when the item's start lies past the padded start edge: padding 16 and a start
        // at 116 give 100, so the list scrolls by 100 px.
        return helper.getDecoratedStart(targetView) - helper.getStartAfterPadding();
    }

    private int distanceToEnd(View targetView, OrientationHelper helper) {
        if (reverse) return helper.getDecoratedStart(targetView) - helper.getStartAfterPadding();
        // Negative when the item ends before the padded end edge: an end at 900 with the edge at
        // 984 gives -84, a scroll of -84 px.
        return helper.getDecoratedEnd(targetView) - helper.getEndAfterPadding();
    }

    private OrientationHelper getHorizontalHelper(RecyclerView.LayoutManager layoutManager) {
        // Built from the layout manager passed on the first call, then reused on every later call.
        if (horizontalHelper == null) {
            horizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager);
        }
        return horizontalHelper;
    }

    private OrientationHelper getVerticalHelper(RecyclerView.LayoutManager layoutManager) {
        if (verticalHelper == null) {
            verticalHelper = OrientationHelper.createVerticalHelper(layoutManager);
        }
        return verticalHelper;
    }


}
