/*
 * Binds the about-screen layout. The bind and inflate factories produce a layout root that carries
 * the expected tag. The constructor then looks up the views once through the id table and keeps
 * them as fields. executeBindings runs later, when the base class schedules a rebind. An integer
 * variable reaches the class through setVariable or setType, but executeBindings reads no
 * variable, so clearing the dirty bits changes nothing in the views. Dirty state lives in
 * mDirtyFlags and is read and written only while holding the object's lock.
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

public class ActivityAboutBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings returns. Slot 0 is the root
     * LinearLayout, which has no id entry, so six ids need seven slots.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_logo, 1);
        sViewsWithIds.put(R.id.iv_weixin, 2);
        sViewsWithIds.put(R.id.tv_weixin, 3);
        sViewsWithIds.put(R.id.tv_customer, 4);
        sViewsWithIds.put(R.id.tv_version, 5);
        sViewsWithIds.put(R.id.tv_ver, 6);
    }
    // views
    public final android.widget.ImageView ivLogo;
    public final android.widget.ImageView ivWeixin;
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.TextView tvCustomer;
    public final android.widget.TextView tvVer;
    public final android.widget.TextView tvVersion;
    public final android.widget.TextView tvWeixin;
    // variables
    private int mType;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ActivityAboutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Walks the view tree once and fills a 7-entry array by slot. Each cast below must match
        // the view class at that slot in the layout, or a ClassCastException follows.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.ivLogo = (android.widget.ImageView) bindings[1];
        this.ivWeixin = (android.widget.ImageView) bindings[2];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The views have already been found, so the root's layout marker that bind checked is no
        // longer needed and is cleared.
        this.mboundView0.setTag(null);
        this.tvCustomer = (android.widget.TextView) bindings[4];
        this.tvVer = (android.widget.TextView) bindings[6];
        this.tvVersion = (android.widget.TextView) bindings[5];
        this.tvWeixin = (android.widget.TextView) bindings[3];
        setRootTag(root);
        // Replaces the initial -1 flags with 0x2 and schedules the first executeBindings pass.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit this class ever sets, and it means everything needs
                // rebinding.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings has not run since the last invalidation.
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
                // The cast unboxes an Integer, so a null variable throws NullPointerException and
                // any other type throws ClassCastException. Every id other than 1 returns false,
                // telling the caller the variable is unknown to this layout.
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
            // Flags are copied and cleared in one locked step, so a bit set by another thread
            // afterwards waits for the next pass instead of being wiped between the read and the
            // clear.
            mDirtyFlags = 0;
        }
    }
    public static ActivityAboutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityAboutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent component) {
        return (ActivityAboutBinding)DataBindingUtil.<ActivityAboutBinding>inflate(inflater, R.layout.activity_about, root, attachToRoot, component);
    }
    public static ActivityAboutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityAboutBinding inflate(LayoutInflater inflater, DataBindingComponent component) {
        return bind(inflater.inflate(R.layout.activity_about, null, false), component);
    }
    public static ActivityAboutBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityAboutBinding bind(View view, DataBindingComponent component) {
        // Rejects a view not inflated from this layout before any lookup, for example a root with
        // another layout's tag or with no tag at all.
        if (!"layout/activity_about_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAboutBinding(component, view);
    }
}
