// Stand-in for SmartRefreshLayout 1.x: a layout around one scrolling child. A drag down when the
// child is at its top starts a refresh, a drag up when it is at its end starts a load-more; both
// fire when the finger lifts and last until finishRefresh/finishLoadMore.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private final int touchSlop;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableRefresh = true, enableLoadMore = true, refreshing, loading;
    private float downY;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void setEnableRefresh(boolean enable) {
        enableRefresh = enable;
    }

    public void setEnableLoadMore(boolean enable) {
        enableLoadMore = enable;
    }

    @Override
    public void finishRefresh() {
        // Only the flag is cleared, and nothing animates closed as in the library, because the
        // child already snapped back when the finger lifted.
        refreshing = false;
    }

    @Override
    public void finishLoadMore() {
        loading = false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) downY = ev.getY();
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && direction(ev.getY() - downY) != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View child = getChildAt(0);
        float dy = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Only the child slides, by half the drag, and no header or footer is drawn,
                // unlike the library, which shows a refresh header and a load-more footer.
                if (child != null) child.setTranslationY(direction(dy) != 0 ? dy / 2 : 0);
                break;
            case MotionEvent.ACTION_UP:
                int d = direction(dy);
                if (d > 0) {
                    refreshing = true;
                    refreshListener.onRefresh(this);
                } else if (d < 0) {
                    loading = true;
                    loadMoreListener.onLoadMore(this);
                }
                // fall through: the child goes back in place
            case MotionEvent.ACTION_CANCEL:
                if (child != null) child.setTranslationY(0);
                break;
        }
        return true;
    }

    /** 1 for a pull that can refresh, -1 for one that can load more, else 0. */
    private int direction(float dy) {
        if (refreshing || loading) return 0;
        View child = getChildAt(0);
        if (dy > touchSlop && enableRefresh && refreshListener != null
                && (child == null || !child.canScrollVertically(-1))) return 1;
        if (dy < -touchSlop && enableLoadMore && loadMoreListener != null
                && (child == null || !child.canScrollVertically(1))) return -1;
        return 0;
    }
}
