/*
 * Inflates or wraps R.layout.dialog_hint and exposes three TextViews as public fields; nothing in
 * the layout is bound to a value. Every inflate and bind overload ends in the constructor. The
 * constructor maps the root and the three id-tagged views into four slots, clears the root's tag
 * and schedules a pass. That pass, like invalidateAll and hasPendingBindings, only handles one
 * dirty bit.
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
import android.widget.TextView;

import com.telrevan.captain.R;

/**
 * Binding for R.layout.dialog_hint.
 * Holds the hint text and the cancel and confirm buttons of HintDialog.
 */
public class DialogHintBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_hint, 1);
        sViewsWithIds.put(R.id.tv_cancel, 2);
        // The root holds slot 0 and these ids hold 1 to 3, which sets the size of 4 given to
        // mapBindings.
        sViewsWithIds.put(R.id.tv_submit, 3);
    }
    public final TextView tvCancel;
    public final TextView tvHint;
    public final TextView tvSubmit;
    private final LinearLayout mboundView0;
    /**
     * Nonzero means a pass is pending. invalidateAll sets 0x1 and executeBindings sets 0, both
     * while holding the object lock.
     */
    private long mDirtyFlags = -1L;

    public DialogHintBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.tvCancel = (TextView) bindings[2];
        this.tvHint = (TextView) bindings[1];
        this.tvSubmit = (TextView) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the layout tag that bind checks makes a second bind on this root throw.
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
        // There is nothing to evaluate, so the pass only resets the flag.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    public static DialogHintBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static DialogHintBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<DialogHintBinding>inflate(inflater, R.layout.dialog_hint, root, attachToRoot, bindingComponent);
    }

    public static DialogHintBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static DialogHintBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached, with a null parent and attachToRoot false, then hands the root to
        // bind for its tag check.
        return bind(inflater.inflate(R.layout.dialog_hint, null, false), bindingComponent);
    }

    public static DialogHintBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static DialogHintBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any tag other than this layout's root tag, including null, raises a RuntimeException
        // that shows the tag it found.
        if (!"layout/dialog_hint_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogHintBinding(bindingComponent, view);
    }
}
