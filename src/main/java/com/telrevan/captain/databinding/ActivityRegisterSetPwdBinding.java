/*
 * Binds the activity_register_set_pwd layout: a next button and two EditTexts, ids et_new_pwd and
 * et_old_pwd, become public fields. It also holds one int variable. The constructor fills a
 * four-slot array from the view tree, casts each slot to its field, registers itself on the root
 * and marks a pending rebind. Inflation goes either through DataBindingUtil or through bind, which
 * first checks the layout's marker tag.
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

public class ActivityRegisterSetPwdBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Resource id to slot map, filled once in the static block.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final Button btnNext;
    public final EditText etNewPwd;
    public final EditText etOldPwd;
    private int mType;
    private final LinearLayout mboundView0;
    /**
     * Starts fully dirty (-1) and is reduced to 2 by the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    static {
        // et_new_pwd takes slot 1, et_old_pwd slot 2 and btn_next slot 3. The constructor reads
        // exactly these indexes, so reordering here without changing it would mis-assign the
        // EditTexts.
        sViewsWithIds.put(R.id.et_new_pwd, 1);
        sViewsWithIds.put(R.id.et_old_pwd, 2);
        sViewsWithIds.put(R.id.btn_next, 3);
    }

    public ActivityRegisterSetPwdBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots: the top LinearLayout at 0 and three id slots.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.btnNext = (Button) bindings[3];
        this.etNewPwd = (EditText) bindings[1];
        this.etOldPwd = (EditText) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the marker tag on the top layout after mapping.
        this.mboundView0.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    /**
     * Bit 2 is the only dirty bit set; requestRebind defers executeBindings rather than calling
     * it.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Variable id 1 goes to setType; null fails on unboxing and a non-Integer on the cast. Any
     * other id returns false.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 1:
                setType((Integer) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Just records the value; it marks nothing dirty.
     */
    public void setType(int Type) {
        this.mType = Type;
    }

    public int getType() {
        return mType;
    }

    /**
     * No observable fields exist, so this never requests a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the flags inside the lock keeps hasPendingBindings consistent with this reset.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityRegisterSetPwdBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityRegisterSetPwdBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityRegisterSetPwdBinding) DataBindingUtil.<ActivityRegisterSetPwdBinding>inflate(inflater, R.layout.activity_register_set_pwd, root, attachToRoot, bindingComponent);
    }

    public static ActivityRegisterSetPwdBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityRegisterSetPwdBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // A null parent and attachToRoot false give the layout's own top view, which bind then
        // validates.
        return bind(inflater.inflate(R.layout.activity_register_set_pwd, null, false), bindingComponent);
    }

    public static ActivityRegisterSetPwdBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityRegisterSetPwdBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a view tagged for activity_register_set_pwd; anything else throws with the
        // found tag in the message.
        if (!"layout/activity_register_set_pwd_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityRegisterSetPwdBinding(bindingComponent, view);
    }
}
