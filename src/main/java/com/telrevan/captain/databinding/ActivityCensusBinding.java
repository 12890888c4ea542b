/*
 * Binds the census layout and exposes its views as fields for callers to drive directly: a frame,
 * a switch widget, two text views, and three chart views from two charting libraries. setType
 * stores the integer variable accepted with id 2, but no view depends on it. executeBindings only
 * takes and clears the dirty flags, and setType neither sets a bit nor schedules a rebind. The
 * only dirty bit in use is 0x2, set by invalidateAll, which the constructor calls once.
 */
package com.telrevan.captain.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telrevan.captain.R;

public class ActivityCensusBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Slots 2–8 are found by view id. Slot 0 (the root) and slot 1 (an inner LinearLayout) are
     * absent from this table, so they are found by tags that the constructor then clears, giving 9
     * slots in all.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.m_switch, 2);
        sViewsWithIds.put(R.id.switch_button, 3);
        sViewsWithIds.put(R.id.tv_week, 4);
        sViewsWithIds.put(R.id.tv_month, 5);
        sViewsWithIds.put(R.id.spread_line_chart, 6);
        sViewsWithIds.put(R.id.chart, 7);
        sViewsWithIds.put(R.id.mPieChart, 8);
    }
    // views
    public final lecho.lib.hellocharts.view.LineChartView chart;
    public final com.github.mikephil.charting.charts.PieChart mPieChart;
    public final android.widget.FrameLayout mSwitch;
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.LinearLayout mboundView1;
    public final com.github.mikephil.charting.charts.LineChart spreadLineChart;
    public final com.suke.widget.SwitchButton switchButton;
    public final android.widget.TextView tvMonth;
    public final android.widget.TextView tvWeek;
    // variables
    private int mType;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ActivityCensusBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Each cast must match the widget class declared at that slot in the layout. A layout that
        // puts a different chart class at, say, slot 7 fails here with a ClassCastException.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.chart = (lecho.lib.hellocharts.view.LineChartView) bindings[7];
        this.mPieChart = (com.github.mikephil.charting.charts.PieChart) bindings[8];
        this.mSwitch = (android.widget.FrameLayout) bindings[2];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        // Like the root, the inner LinearLayout was located by its tag, and that tag is dropped
        // once the view is stored.
        this.mboundView1.setTag(null);
        this.spreadLineChart = (com.github.mikephil.charting.charts.LineChart) bindings[6];
        this.switchButton = (com.suke.widget.SwitchButton) bindings[3];
        this.tvMonth = (android.widget.TextView) bindings[5];
        this.tvWeek = (android.widget.TextView) bindings[4];
        setRootTag(root);
        // Replaces the starting -1 with 0x2 and schedules a pass, which only clears the flags
        // again.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings pass, and after each later
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            case 2 :
                // The cast unboxes an Integer, so null throws NullPointerException and any other
                // type throws ClassCastException. Ids other than 2 return false.
                setType((int) variable);
                break;
            default:
                variableSet = false;
            break;
        }
        return variableSet;
    }

    public void setType(int Type) {
        // Stores the value only; hasPendingBindings is unaffected and no pass is scheduled.
        this.mType = Type;
    }
    public int getType() {
        return mType;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Nothing is applied afterwards; the clear alone makes hasPendingBindings return
            // false.
            mDirtyFlags = 0;
        }
    }
    public static ActivityCensusBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCensusBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent component) {
        return (ActivityCensusBinding)DataBindingUtil.<ActivityCensusBinding>inflate(inflater, R.layout.activity_census, root, attachToRoot, component);
    }
    public static ActivityCensusBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCensusBinding inflate(LayoutInflater inflater, DataBindingComponent component) {
        return bind(inflater.inflate(R.layout.activity_census, null, false), component);
    }
    public static ActivityCensusBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCensusBinding bind(View view, DataBindingComponent component) {
        // Only a root tagged with this layout's marker is accepted; any other tag, including null,
        // raises a RuntimeException before the constructor runs.
        if (!"layout/activity_census_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCensusBinding(component, view);
    }
}
