/*
 * Caches the share screen's views so that callers can use them directly through public fields. The
 * constructor maps the inflated tree once by view id and clears the root's tag. An int "type" can
 * be set but drives no view: setType only stores it, and executeBindings only takes and clears the
 * dirty bits. The static inflate and bind helpers create instances and check the root's layout
 * tag.
 */
package com.telrevan.captain.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telrevan.captain.R;

public class ActivityShareBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Eleven slots: the root stays at slot 0, which holds the root LinearLayout, while ids 1 to 10
     * are assigned in this block.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.btn_share, 3);
        sViewsWithIds.put(R.id.container, 4);
        sViewsWithIds.put(R.id.iv_head, 5);
        sViewsWithIds.put(R.id.tv_name, 6);
        sViewsWithIds.put(R.id.tv_day, 7);
        sViewsWithIds.put(R.id.view, 8);
        sViewsWithIds.put(R.id.num, 9);
        sViewsWithIds.put(R.id.tv_num, 10);
    }
    // views
    public final android.widget.ImageView btnShare;
    public final android.widget.LinearLayout container;
    public final android.widget.ImageView ivBack;
    public final de.hdodenhof.circleimageview.CircleImageView ivHead;
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.LinearLayout num;
    public final android.widget.TextView tvDay;
    public final android.widget.TextView tvName;
    public final android.widget.TextView tvNum;
    public final android.widget.TextView tvTitle;
    public final android.view.View view;
    // variables
    private int mType;

    public ActivityShareBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        // Fills an 11-slot array, and each cast below must match the view type declared in the
        // layout for that slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.btnShare = (android.widget.ImageView) bindings[3];
        this.container = (android.widget.LinearLayout) bindings[4];
        this.ivBack = (android.widget.ImageView) bindings[1];
        this.ivHead = (de.hdodenhof.circleimageview.CircleImageView) bindings[5];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Only the root came from a binding tag, so only its tag is cleared; the other views were
        // found by id.
        this.mboundView0.setTag(null);
        this.num = (android.widget.LinearLayout) bindings[9];
        this.tvDay = (android.widget.TextView) bindings[7];
        this.tvName = (android.widget.TextView) bindings[6];
        this.tvNum = (android.widget.TextView) bindings[10];
        this.tvTitle = (android.widget.TextView) bindings[2];
        this.view = (android.view.View) bindings[8];
        setRootTag(root);
        // Raises bit 0x2, so hasPendingBindings reports true until the scheduled pass clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case 1 :
                setType((int) variable);
                return true;
        }
        return false;
    }

    /**
     * Stores the value only: no dirty bit is set and no rebind is requested, so hasPendingBindings
     * is unaffected.
     */
    public void setType(int Type) {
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
            mDirtyFlags = 0;
        }
    }

    public static ActivityShareBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityShareBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityShareBinding) DataBindingUtil.inflate(inflater, R.layout.activity_share, root, attachToRoot, bindingComponent);
    }

    public static ActivityShareBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityShareBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_share, null, false), bindingComponent);
    }

    public static ActivityShareBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Rejects any root whose tag is not "layout/activity_share_0" with a RuntimeException naming
     * the tag found.
     */
    public static ActivityShareBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_share_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityShareBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): type
        flag 1 (0x2L): null
    flag mapping end*/
}
