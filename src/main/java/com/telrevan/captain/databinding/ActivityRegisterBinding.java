/*
 * Binds the activity_register layout: phone and code EditTexts, the bt_code TextView, a next
 * button and two further TextViews become public fields. It also holds one int variable. A single
 * mapBindings pass fills a slot array using the id-to-slot table, and the constructor casts each
 * slot to its field. It then registers the binding on the root and flags a rebind, which
 * executeBindings answers by clearing the flags.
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
import android.widget.TextView;

import com.telrevan.captain.R;

public class ActivityRegisterBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot table read by mapBindings; shared across instances and filled before any
     * constructor runs.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextView btCode;
    public final Button btnNext;
    public final EditText etCode;
    public final EditText etPhone;
    public final TextView textView;
    public final TextView tvUserProtocol;
    private int mType;
    private final LinearLayout mboundView0;
    /**
     * -1 means every bit is dirty until the constructor's invalidateAll sets it to 2.
     */
    private long mDirtyFlags = -1L;

    static {
        // Slots are et_phone 1, et_code 2, bt_code 3, btn_next 4, textView 5, tv_user_protocol 6.
        // The constructor must read the same indexes.
        sViewsWithIds.put(R.id.et_phone, 1);
        sViewsWithIds.put(R.id.et_code, 2);
        sViewsWithIds.put(R.id.bt_code, 3);
        sViewsWithIds.put(R.id.btn_next, 4);
        sViewsWithIds.put(R.id.textView, 5);
        sViewsWithIds.put(R.id.tv_user_protocol, 6);
    }

    public ActivityRegisterBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Seven slots: the top LinearLayout at 0 plus six ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.btCode = (TextView) bindings[3];
        this.btnNext = (Button) bindings[4];
        this.etCode = (EditText) bindings[2];
        this.etPhone = (EditText) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Drops the marker tag from the top layout after the views are found.
        this.mboundView0.setTag((Object) null);
        this.textView = (TextView) bindings[5];
        this.tvUserProtocol = (TextView) bindings[6];
        this.setRootTag(root);
        this.invalidateAll();
    }

    /**
     * Marks bit 2 under the lock, then requests a rebind, which runs executeBindings later.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    /**
     * True from construction until executeBindings zeroes the flags.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Handles variable id 1 only; a null or non-Integer value throws on the cast or unboxing.
     * Unknown ids return false rather than throwing.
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
     * Stores the int only; no dirty bit or rebind follows.
     */
    public void setType(int Type) {
        this.mType = Type;
    }

    public int getType() {
        return mType;
    }

    /**
     * Always false: no observable fields were registered with the base class.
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
        // Captures and clears the flags in one locked step, so a concurrent invalidateAll is
        // either seen now or left pending.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityRegisterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityRegisterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityRegisterBinding) DataBindingUtil.<ActivityRegisterBinding>inflate(inflater, R.layout.activity_register, root, attachToRoot, bindingComponent);
    }

    public static ActivityRegisterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityRegisterBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and hands the top view to bind for the tag check.
        return bind(inflater.inflate(R.layout.activity_register, null, false), bindingComponent);
    }

    public static ActivityRegisterBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityRegisterBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view that is not tagged for activity_register causes a RuntimeException naming the tag
        // found.
        if (!"layout/activity_register_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityRegisterBinding(bindingComponent, view);
    }
}
