// Stand-in for the unserved MPAndroidChart library: a combined chart view that keeps its data (not drawn here).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.ChartData;

public class CombinedChart extends Chart<ChartData<?>> {

    public CombinedChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
