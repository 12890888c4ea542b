// Stand-in for the unserved SmartRefreshLayout library: wraps one list; pulling down at its top
// refreshes, pulling up at its end loads more. While refreshing or loading, new starts are ignored.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private final int touchSlop;
    private OnRefreshListener refreshListener;
    private OnLoadmoreListener loadmoreListener;
    private boolean refreshing, loading;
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

    public void setOnLoadmoreListener(OnLoadmoreListener listener) {
        loadmoreListener = listener;
    }

    @Override
    public void autoRefresh() {
        if (refreshing || loading) {
            return;
        }
        refreshing = true;
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
    }

    @Override
    public void autoLoadmore() {
        if (refreshing || loading) {
            return;
        }
        loading = true;
        if (loadmoreListener != null) {
            loadmoreListener.onLoadmore(this);
        }
    }

    @Override
    public void finishRefresh(int delayed) {
        // Only clears the flag after the delay; nothing is drawn or closed, unlike the library,
        // which also closes its refresh header.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshing = false;
            }
        }, delayed);
    }

    @Override
    public void finishLoadmore() {
        finishLoadmore(0);
    }

    @Override
    public void finishLoadmore(int delayed) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                loading = false;
            }
        }, delayed);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View child = getChildAt(0);
        if (child != null) {
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
        }
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        View child = getChildAt(0);
        if (child != null) {
            // Only the first child is laid out, filling the padded area; the library also places
            // header and footer children around the content.
            child.layout(getPaddingLeft(), getPaddingTop(),
                    r - l - getPaddingRight(), b - t - getPaddingBottom());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            return false;
        }
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && pullDirection(ev.getY() - downY) != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                getChildAt(0).setTranslationY((ev.getY() - downY) / 3);
                return true;
            case MotionEvent.ACTION_UP:
                getChildAt(0).setTranslationY(0);
                int pull = pullDirection(ev.getY() - downY);
                if (pull == 1) {
                    autoRefresh();
                } else if (pull == -1) {
                    autoLoadmore();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                getChildAt(0).setTranslationY(0);
                return true;
        }
        return super.onTouchEvent(ev);
    }

    /** 1 when pulled down at the top of the list, -1 when pulled up at its end, else 0. */
    private int pullDirection(float dy) {
        View child = getChildAt(0);
        if (dy > touchSlop && !child.canScrollVertically(-1)) {
            return 1;
        }
        if (dy < -touchSlop && !child.canScrollVertically(1)) {
            return -1;
        }
        return 0;
    }
}
