/*
 * Binds the forget layout and exposes two edit fields, a code TextView and a next Button as fields
 * for callers to read and wire up. An integer variable can be passed with id 1, but it is only
 * stored. executeBindings just clears the dirty flags, so binding never changes the views.
 * Construction finds the views once, clears the root's tag, records the binding on the root, and
 * requests the first pass.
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

public class ActivityForgetBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * The four ids map to slots 1–4. The root LinearLayout at slot 0 has no entry, so mapBindings
     * is asked for 5 slots.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.et_phone, 1);
        sViewsWithIds.put(R.id.et_code, 2);
        sViewsWithIds.put(R.id.bt_code, 3);
        sViewsWithIds.put(R.id.btn_next, 4);
    }
    // views
    public final android.widget.TextView btCode;
    public final android.widget.Button btnNext;
    public final android.widget.EditText etCode;
    public final android.widget.EditText etPhone;
    private final android.widget.LinearLayout mboundView0;
    // variables
    private int mType;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ActivityForgetBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        // btCode is cast to TextView, so the layout may declare it as a TextView or any subclass
        // of it, such as Button.
        this.btCode = (android.widget.TextView) bindings[3];
        this.btnNext = (android.widget.Button) bindings[4];
        this.etCode = (android.widget.EditText) bindings[2];
        this.etPhone = (android.widget.EditText) bindings[1];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit ever set here, and it is cleared by the next executeBindings
                // pass.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the lock so that a set from invalidateAll on another thread is seen.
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
            case 1 :
                // The cast unboxes an Integer, so null throws NullPointerException and any other
                // type throws ClassCastException. Ids other than 1 return false.
                setType((int) variable);
                break;
            default:
                variableSet = false;
            break;
        }
        return variableSet;
    }

    public void setType(int Type) {
        // Only stores the value; no dirty bit is set and no rebind is requested.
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
            // Read and cleared in one locked step; with no bound expressions, the pass ends here.
            mDirtyFlags = 0;
        }
    }
    public static ActivityForgetBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityForgetBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent component) {
        return (ActivityForgetBinding)DataBindingUtil.<ActivityForgetBinding>inflate(inflater, R.layout.activity_forget, root, attachToRoot, component);
    }
    public static ActivityForgetBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityForgetBinding inflate(LayoutInflater inflater, DataBindingComponent component) {
        // Inflates with no parent and then goes through bind, so the tag check applies to this
        // path too.
        return bind(inflater.inflate(R.layout.activity_forget, null, false), component);
    }
    public static ActivityForgetBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityForgetBinding bind(View view, DataBindingComponent component) {
        // Throws before construction if the root's tag is not this layout's marker, including when
        // the tag is null.
        if (!"layout/activity_forget_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityForgetBinding(component, view);
    }
}
