/*
 * Binds the activity_purchase_record layout: it takes an inflated view tree, finds the
 * RecyclerView with id news_recycler and exposes it as a public field, and holds one int variable.
 * The constructor maps the views, registers the binding on the root and calls invalidateAll to
 * mark a pending rebind. executeBindings later clears the dirty flags without touching any view.
 */
package com.telrevan.captain.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.telrevan.captain.R;

public class ActivityPurchaseRecordBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps view resource ids to slots in the array filled by mapBindings; news_recycler takes slot
     * 1, and slot 0 holds the top LinearLayout, which needs no id entry.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final RecyclerView newsRecycler;
    private int mType;
    private final LinearLayout mboundView0;
    /**
     * Starts at -1 (every bit set), so the binding counts as pending. invalidateAll narrows it to
     * 2, and executeBindings sets it to 0.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.news_recycler, 1);
    }

    public ActivityPurchaseRecordBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Length 2 covers slot 0 and slot 1; sIncludes is null, so no included layouts are mapped.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        this.newsRecycler = (RecyclerView) bindings[1];
        // Registering the binding on the root view lets DataBindingUtil look it up from that view
        // later.
        this.setRootTag(root);
        this.invalidateAll();
    }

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
     * Accepts only variable id 1, routed to setType. The Integer cast is unboxed, so null throws
     * NullPointerException and a non-Integer throws ClassCastException. Any other id returns
     * false, telling the caller this layout has no such variable.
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
     * Only stores the value: it sets no dirty bit and requests no rebind.
     */
    public void setType(int Type) {
        this.mType = Type;
    }

    public int getType() {
        return mType;
    }

    /**
     * The base constructor was given 0 observable fields, so no field change can trigger a rebind.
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
        synchronized (this) {
            // Zeroing the flags under the same lock that hasPendingBindings uses makes that method
            // return false from here on.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityPurchaseRecordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPurchaseRecordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityPurchaseRecordBinding) DataBindingUtil.<ActivityPurchaseRecordBinding>inflate(inflater, R.layout.activity_purchase_record, root, attachToRoot, bindingComponent);
    }

    public static ActivityPurchaseRecordBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPurchaseRecordBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflating with a null parent and attachToRoot false returns the layout's own top view,
        // which bind then checks by its tag.
        return bind(inflater.inflate(R.layout.activity_purchase_record, null, false), bindingComponent);
    }

    public static ActivityPurchaseRecordBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityPurchaseRecordBinding bind(View view, DataBindingComponent bindingComponent) {
        // The view must carry this layout's marker tag; a view from another layout, or one whose
        // tag was changed or cleared, fails with a RuntimeException.
        if (!"layout/activity_purchase_record_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPurchaseRecordBinding(bindingComponent, view);
    }
}
