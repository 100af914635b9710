// Stand-in for com.scwang.smartrefresh.layout.SmartRefreshLayout (SmartRefreshLayout 1.x, not served here), written from
// the app's calls. A FrameLayout around one content view (the list): a pull down while the content is at its top calls
// the refresh listener, and the content reaching its end (by scrolling, or a pull up there) calls the load-more listener.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableLoadMore = true;
    private boolean loading;
    private boolean wasAtEnd;
    private boolean downAtTop;
    private boolean downAtEnd;
    private float downY;
    private final float pullDistance;

    private final ViewTreeObserver.OnScrollChangedListener scrollListener = new ViewTreeObserver.OnScrollChangedListener() {
        @Override
        public void onScrollChanged() {
            checkEnd();
        }
    };
    private final RecyclerView.OnScrollListener listScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            checkEnd();
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        pullDistance = 60 * getResources().getDisplayMetrics().density;
    }

    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    public RefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    public RefreshLayout finishRefresh() {
        // No header is shown while refreshing, so there is nothing to close.
        return this;
    }

    public RefreshLayout finishLoadMore() {
        loading = false;
        return this;
    }

    /**
     * Calls the listener at once and on every call, with no header and no check for a refresh
     * already running; the library first opens its header and returns false unless it is idle.
     */
    public boolean autoRefresh() {
        if (refreshListener == null) {
            return false;
        }
        refreshListener.onRefresh(this);
        return true;
    }

    /** The content scrolled to its end (and not before) loads more. */
    private void checkEnd() {
        boolean atEnd = isShown() && canScroll(this, -1) && !canScroll(this, 1);
        if (atEnd && !wasAtEnd) {
            loadMore();
        }
        wasAtEnd = atEnd;
    }

    private void loadMore() {
        if (enableLoadMore && !loading && loadMoreListener != null) {
            loading = true;
            loadMoreListener.onLoadMore(this);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            downAtTop = !canScroll(this, -1);
            downAtEnd = !canScroll(this, 1);
        } else if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            float dy = ev.getY() - downY;
            if (dy > pullDistance && downAtTop) {
                autoRefresh();
            } else if (-dy > pullDistance && downAtEnd && !canScroll(this, 1)) {
                loadMore();
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnScrollChangedListener(scrollListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        listenToLists(this);
    }

    /** Lists report their scrolling at once; other scrolling views through the window's scroll notice. */
    private void listenToLists(View view) {
        if (view instanceof RecyclerView) {
            ((RecyclerView) view).removeOnScrollListener(listScrollListener);
            ((RecyclerView) view).addOnScrollListener(listScrollListener);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                listenToLists(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private static boolean canScroll(View view, int direction) {
        if (view != null && view.getVisibility() == VISIBLE) {
            if (view.canScrollVertically(direction)) {
                return true;
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    if (canScroll(group.getChildAt(i), direction)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
