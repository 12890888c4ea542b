// Stand-in for the unserved MPAndroidChart library: a chart view that keeps its data; subclasses draw it plainly.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.data.ChartData;

public class Chart<T extends ChartData<?>> extends View {

    private T data;

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(T data) {
        this.data = data;
        invalidate();
    }

    public T getData() {
        return data;
    }

    /** No description text is drawn here. */
    public void setDescription(String description) {
    }

    /** No animation here: the chart is simply redrawn. */
    public void animateX(int durationMillis, Easing.EasingOption option) {
        invalidate();
    }
}
