/*
 * Turns single taps on RecyclerView rows into onItemClick calls that subclasses implement, using a
 * GestureDetector to tell taps from scrolls.
 */
package com.telrevan.captain.utils;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * RecyclerView 条目点击 轻点条目时调用 onItemClick
 */
public abstract class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {

    private GestureDetector mGestureDetector;

    public RecyclerItemClickListener(Context context) {
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Only a finished tap answers true, so onTouchEvent reports true for that up event
                // and onItemClick runs at no other time.
                return true;
            }
        });
    }

    public abstract boolean onItemClick(View view, int position);

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        View child = rv.findChildViewUnder(e.getX(), e.getY());
        if (child != null && mGestureDetector.onTouchEvent(e)) {
            // The click result becomes the intercept result; the position is
            // RecyclerView.NO_POSITION when the child has no adapter position, for example during
            // a layout change.
            return onItemClick(child, rv.getChildAdapterPosition(child));
        }
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
