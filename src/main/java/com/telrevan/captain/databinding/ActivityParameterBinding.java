/*
 * Inflates or wraps R.layout.activity_parameter and exposes its two EditText inputs and its submit
 * Button as public fields. Every inflate and bind overload ends in the constructor, after bind has
 * checked the root's layout tag. The constructor fills the view slots and schedules a first pass.
 * The layout binds no values, so the dirty flag is the only state: invalidateAll raises it and
 * executeBindings clears it.
 */
package com.telrevan.captain.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.telrevan.captain.R;

/**
 * Binding for R.layout.activity_parameter.
 * Holds the two parameter inputs and the submit button.
 */
public class ActivityParameterBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each id maps to the slot that mapBindings fills with that view. Slot 0 is kept for the
        // root, so the highest slot here, 3, gives the size 4 passed in the constructor.
        sViewsWithIds.put(R.id.et1, 1);
        sViewsWithIds.put(R.id.et2, 2);
        sViewsWithIds.put(R.id.btn_submit, 3);
    }
    public final Button btnSubmit;
    public final EditText et1;
    public final EditText et2;
    private final LinearLayout mboundView0;
    /**
     * Starts with every bit set. The constructor's invalidateAll replaces this with 0x1, and each
     * pass sets it to 0; hasPendingBindings tests only for nonzero.
     */
    private long mDirtyFlags = -1L;

    public ActivityParameterBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.btnSubmit = (Button) bindings[3];
        this.et1 = (EditText) bindings[1];
        this.et2 = (EditText) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Slot 0 holds the view carrying the layout tag that bind checks. Clearing that tag means
        // a second bind on this same root throws instead of building another binding.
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
        // There is nothing to apply, so a pass only clears the flag, under the same lock
        // invalidateAll takes.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    public static ActivityParameterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityParameterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityParameterBinding>inflate(inflater, R.layout.activity_parameter, root, attachToRoot, bindingComponent);
    }

    public static ActivityParameterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityParameterBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, which gives a detached root without
        // parent layout params. The result then goes through bind and its tag check.
        return bind(inflater.inflate(R.layout.activity_parameter, null, false), bindingComponent);
    }

    public static ActivityParameterBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityParameterBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view from another layout, an untagged view or a root that is already bound gets a
        // RuntimeException that shows the tag it found.
        if (!"layout/activity_parameter_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityParameterBinding(bindingComponent, view);
    }
}
