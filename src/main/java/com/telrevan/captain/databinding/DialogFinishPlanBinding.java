/*
 * Inflates or wraps R.layout.dialog_finish_plan and exposes an ImageView and four TextViews as
 * public fields; the layout binds no values. Every inflate and bind overload reaches the
 * constructor. The constructor places each mapped view in the slot given by the id table, clears
 * the root's layout tag and schedules a first pass. After that, invalidateAll raises the single
 * dirty bit and executeBindings clears it.
 */
package com.telrevan.captain.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telrevan.captain.R;

/**
 * Binding for R.layout.dialog_finish_plan.
 * Holds the close icon and the four choices of ServiceDialog.
 */
public class DialogFinishPlanBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_cha, 1);
        sViewsWithIds.put(R.id.census, 2);
        sViewsWithIds.put(R.id.to_home, 3);
        sViewsWithIds.put(R.id.new_plan, 4);
        // These ids map to slots 1 to 5 and the root takes slot 0, giving the 6 passed to
        // mapBindings. Adding a view means adding a slot and raising that count.
        sViewsWithIds.put(R.id.share, 5);
    }
    public final TextView census;
    public final ImageView ivCha;
    public final TextView newPlan;
    public final TextView share;
    public final TextView toHome;
    private final LinearLayout mboundView0;
    /**
     * Read by hasPendingBindings. It is -1 at first, then 0x1 after the constructor's
     * invalidateAll, until a pass sets it to 0.
     */
    private long mDirtyFlags = -1L;

    public DialogFinishPlanBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.census = (TextView) bindings[2];
        this.ivCha = (ImageView) bindings[1];
        this.newPlan = (TextView) bindings[4];
        this.share = (TextView) bindings[5];
        this.toHome = (TextView) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Slot 0 carries the layout tag that bind checks. Clearing it means a second bind on this
        // root throws rather than mapping the views again.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * The layout declares no variables, so every id is refused.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // No expression exists, so a pass only clears the flag.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    public static DialogFinishPlanBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static DialogFinishPlanBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<DialogFinishPlanBinding>inflate(inflater, R.layout.dialog_finish_plan, root, attachToRoot, bindingComponent);
    }

    public static DialogFinishPlanBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static DialogFinishPlanBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with a null parent and no attach, which yields a detached root; bind then
        // verifies its tag.
        return bind(inflater.inflate(R.layout.dialog_finish_plan, null, false), bindingComponent);
    }

    public static DialogFinishPlanBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static DialogFinishPlanBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view from another layout, or a root already bound and so untagged, ends in a
        // RuntimeException that shows the found tag.
        if (!"layout/dialog_finish_plan_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogFinishPlanBinding(bindingComponent, view);
    }
}
