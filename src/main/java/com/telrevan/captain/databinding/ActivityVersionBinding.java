/*
 * Inflates or wraps R.layout.activity_version and holds only its root LinearLayout; no child view
 * is mapped or exposed. Every inflate and bind overload ends in the constructor. The constructor
 * maps the single root slot, clears its tag and schedules a pass that binds nothing. The dirty
 * flag exists only so that hasPendingBindings reports true between invalidateAll and
 * executeBindings.
 */
package com.telrevan.captain.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.telrevan.captain.R;

/**
 * Binding for R.layout.activity_version.
 * Only the root is held: the title bar is looked up by id and the statement is static text.
 */
public class ActivityVersionBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * This is null because no child is looked up by id, so the constructor passes mapBindings a
     * count of 1, for the root slot alone.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout mboundView0;
    /**
     * Starts at -1. The constructor's invalidateAll turns it into 0x1, and a pass then zeroes it.
     */
    private long mDirtyFlags = -1L;

    public ActivityVersionBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the tag that bind checks makes any second bind on this root throw.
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
        // Nothing is applied, so the pass only zeroes the flag under the object lock.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    public static ActivityVersionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityVersionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityVersionBinding>inflate(inflater, R.layout.activity_version, root, attachToRoot, bindingComponent);
    }

    public static ActivityVersionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityVersionBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached, with a null parent and no attach, then passes the root through bind.
        return bind(inflater.inflate(R.layout.activity_version, null, false), bindingComponent);
    }

    public static ActivityVersionBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityVersionBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws RuntimeException for a view from another layout, an untagged view or a root that
        // is already bound here.
        if (!"layout/activity_version_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityVersionBinding(bindingComponent, view);
    }
}
