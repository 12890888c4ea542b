// Stand-in for the unserved MPAndroidChart library: a pie chart view that keeps its data and draws its slices as plain arcs.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;

public class PieChart extends Chart<PieData> {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (getData() == null) {
            return;
        }
        PieDataSet set = getData().getDataSet();
        float total = 0;
        for (int i = 0; i < set.getEntries().size(); i++) {
            total += set.getEntries().get(i).getValue();
        }
        if (total <= 0) {
            return;
        }
        float size = Math.min(getWidth(), getHeight());
        oval.set((getWidth() - size) / 2, (getHeight() - size) / 2, (getWidth() + size) / 2, (getHeight() + size) / 2);
        float start = -90;
        for (int i = 0; i < set.getEntries().size(); i++) {
            float sweep = 360 * set.getEntries().get(i).getValue() / total;
            paint.setColor(set.getColor(i));
            // Slices are drawn as full wedges with no centre hole, entry labels or legend, all of
            // which the library's PieChart draws by default.
            canvas.drawArc(oval, start, Math.max(0, sweep - set.getSliceSpace()), true, paint);
            start += sweep;
        }
    }
}
