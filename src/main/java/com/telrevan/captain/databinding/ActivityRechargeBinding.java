/*
 * Binds the activity_recharge layout to nine public view fields: a status image and text, date and
 * record texts, a RecyclerView, two FrameLayout containers, another image and a submit button. It
 * also holds one int variable. The constructor pulls every view from a single mapBindings pass,
 * using the slots fixed in the static block, then registers itself on the root and schedules a
 * rebind. Callers reach the views only through these fields; executeBindings just resets the
 * pending flags.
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
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telrevan.captain.R;

public class ActivityRechargeBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Resource id to array slot; the constructor reads each field from exactly the slot recorded
     * here.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final Button btnSubmit;
    public final FrameLayout containerAlipay;
    public final FrameLayout containerWeixin;
    public final ImageView imageView14;
    public final ImageView ivStatus;
    public final RecyclerView newsRecycler;
    public final TextView tvDate;
    public final TextView tvRecord;
    public final TextView tvStatus;
    private int mType;
    private final LinearLayout mboundView0;
    /**
     * -1 sets every bit, so hasPendingBindings is true even before the constructor runs
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;

    static {
        // Slots 1 to 9 must match the indexes cast in the constructor, for example iv_status at 1
        // and btn_submit at 9. A mismatch gives a ClassCastException or a wrong view.
        sViewsWithIds.put(R.id.iv_status, 1);
        sViewsWithIds.put(R.id.tv_status, 2);
        sViewsWithIds.put(R.id.tv_date, 3);
        sViewsWithIds.put(R.id.tv_record, 4);
        sViewsWithIds.put(R.id.news_recycler, 5);
        sViewsWithIds.put(R.id.container_alipay, 6);
        sViewsWithIds.put(R.id.container_weixin, 7);
        sViewsWithIds.put(R.id.imageView14, 8);
        sViewsWithIds.put(R.id.btn_submit, 9);
    }

    public ActivityRechargeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Length 10 is slot 0 (the top LinearLayout) plus the nine id slots.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.btnSubmit = (Button) bindings[9];
        this.containerAlipay = (FrameLayout) bindings[6];
        this.containerWeixin = (FrameLayout) bindings[7];
        this.imageView14 = (ImageView) bindings[8];
        this.ivStatus = (ImageView) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the top layout's marker tag after mapping, so a view checked by that tag no
        // longer passes as unbound.
        this.mboundView0.setTag((Object) null);
        this.newsRecycler = (RecyclerView) bindings[5];
        this.tvDate = (TextView) bindings[3];
        this.tvRecord = (TextView) bindings[4];
        this.tvStatus = (TextView) bindings[2];
        this.setRootTag(root);
        this.invalidateAll();
    }

    /**
     * Sets dirty bit 2, the only bit this class uses, then asks the base class to run
     * executeBindings on its next pass.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    /**
     * Synchronised with invalidateAll and executeBindings, so it sees either the set flag or the
     * cleared one, never a half-written long.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Variable id 1 is the only one handled; unboxing a null variable throws NullPointerException.
     * Returns false so the caller can tell the variable is not declared here.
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
     * Plain store with no dirty bit set and no rebind requested.
     */
    public void setType(int Type) {
        this.mType = Type;
    }

    public int getType() {
        return mType;
    }

    /**
     * No observable fields are registered, so every local field id falls to the default and
     * returns false.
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
            // Reads and zeroes the flags atomically; the value read is not used further.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityRechargeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityRechargeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityRechargeBinding) DataBindingUtil.<ActivityRechargeBinding>inflate(inflater, R.layout.activity_recharge, root, attachToRoot, bindingComponent);
    }

    public static ActivityRechargeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityRechargeBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Without a parent the inflated view is passed to bind, which enforces the layout tag
        // check.
        return bind(inflater.inflate(R.layout.activity_recharge, null, false), bindingComponent);
    }

    public static ActivityRechargeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityRechargeBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view lacking activity_recharge's marker tag; the message includes the tag
        // that was found.
        if (!"layout/activity_recharge_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityRechargeBinding(bindingComponent, view);
    }
}
