// Stand-in for the SwipeToLoadLayout library: a small refresh / load-more layout around the child
// with id swipe_target (else the first child that is not the header / footer). Pulling down at the
// top or setRefreshing(true) refreshes; pulling up at the bottom or setLoadingMore(true) loads more.
// An optional header (id swipe_refresh_header, or a SwipeRefreshTrigger child) sits above the target
// and gets the trigger calls; an optional footer (id swipe_load_more_footer) sits below it.
package com.aspsine.swipetoloadlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

public class SwipeToLoadLayout extends ViewGroup {
    private View header, target, footer;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean refreshEnabled = true, loadMoreEnabled = true, refreshing, loadingMore, dragging;
    private int offset, direction;
    private float downY;
    private final int slop, minDistance;

    public SwipeToLoadLayout(Context context) { this(context, null); }

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        slop = ViewConfiguration.get(context).getScaledTouchSlop();
        minDistance = (int) (64 * getResources().getDisplayMetrics().density);
    }

    public void setOnRefreshListener(OnRefreshListener l) { refreshListener = l; }

    public void setOnLoadMoreListener(OnLoadMoreListener l) { loadMoreListener = l; }

    public void setRefreshEnabled(boolean enabled) { refreshEnabled = enabled; }

    public void setLoadMoreEnabled(boolean enabled) { loadMoreEnabled = enabled; }

    /**
     * Here setRefreshing(true) calls the header's onRefresh and the OnRefreshListener at once,
     * inside this call, and setRefreshing(false) moves the target straight back on the next
     * layout. In the SwipeToLoadLayout library both are animated, and the listener runs only after
     * the header has scrolled into place.
     */
    public void setRefreshing(boolean r) {
        if (r == refreshing) return;
        refreshing = r;
        requestLayout();
        if (r) {
            if (header instanceof SwipeRefreshTrigger) ((SwipeRefreshTrigger) header).onRefresh();
            if (refreshListener != null) refreshListener.onRefresh();
        } else if (header instanceof SwipeTrigger) {
            ((SwipeTrigger) header).onComplete();
            ((SwipeTrigger) header).onReset();
        }
    }

    public void setLoadingMore(boolean l) {
        if (l == loadingMore) return;
        loadingMore = l;
        requestLayout();
        if (l && loadMoreListener != null) loadMoreListener.onLoadMore();
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        int hid = id("swipe_refresh_header"), tid = id("swipe_target"), fid = id("swipe_load_more_footer");
        header = target = footer = null;
        for (int i = 0; i < getChildCount(); i++) {
            View v = getChildAt(i);
            if (v.getId() == tid) target = v;
            else if (v.getId() == fid) footer = v;
            else if (v.getId() == hid || header == null && v instanceof SwipeRefreshTrigger) header = v;
        }
        for (int i = 0; target == null && i < getChildCount(); i++) {
            View v = getChildAt(i);
            if (v != header && v != footer) target = v;
        }
    }

    private int id(String name) { return getResources().getIdentifier(name, "id", getContext().getPackageName()); }

    private static int height(View v) { return v == null ? 0 : v.getMeasuredHeight(); }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthSpec),
                getDefaultSize(getSuggestedMinimumHeight(), heightSpec));
        int w = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int h = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View v = getChildAt(i);
            if (v == target) v.measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
            else measureChild(v, widthSpec, heightSpec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int o = dragging ? offset : refreshing ? height(header) : loadingMore ? -height(footer) : 0;
        int left = getPaddingLeft(), top = getPaddingTop() + o, bottom = getMeasuredHeight() - getPaddingBottom() + o;
        if (target != null) target.layout(left, top, left + target.getMeasuredWidth(), top + target.getMeasuredHeight());
        if (header != null) header.layout(left, top - height(header), left + header.getMeasuredWidth(), top);
        if (footer != null) footer.layout(left, bottom, left + footer.getMeasuredWidth(), bottom + height(footer));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = e.getY();
            dragging = false;
        } else if (e.getActionMasked() == MotionEvent.ACTION_MOVE && !dragging && !refreshing && !loadingMore && target != null) {
            float dy = e.getY() - downY;
            direction = dy > slop && refreshEnabled && !target.canScrollVertically(-1) ? 1
                    : dy < -slop && loadMoreEnabled && !target.canScrollVertically(1) ? -1 : 0;
            dragging = direction != 0;
            if (direction > 0 && header instanceof SwipeTrigger) ((SwipeTrigger) header).onPrepare();
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        int action = e.getActionMasked();
        if (!dragging) {
            onInterceptTouchEvent(e);
            return true;
        }
        if (action == MotionEvent.ACTION_MOVE) {
            int max = 2 * threshold();
            int o = (int) (e.getY() - downY) / 2;
            offset = direction > 0 ? Math.max(0, Math.min(o, max)) : Math.min(0, Math.max(o, -max));
            requestLayout();
            if (direction > 0 && offset > 0 && header instanceof SwipeTrigger) ((SwipeTrigger) header).onMove(offset, false, false);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            boolean reached = Math.abs(offset) >= threshold();
            dragging = false;
            offset = 0;
            requestLayout();
            if (direction > 0) {
                if (header instanceof SwipeTrigger) ((SwipeTrigger) header).onRelease();
                if (reached) setRefreshing(true);
                else if (header instanceof SwipeTrigger) ((SwipeTrigger) header).onReset();
            } else if (reached) setLoadingMore(true);
        }
        return true;
    }

    private int threshold() {
        int h = height(direction > 0 ? header : footer);
        return h > 0 ? h : minDistance;
    }
}
