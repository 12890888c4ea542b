/*
 * Binds the hot-detail layout only to reach its views: the root and nine id-tagged views are
 * mapped once into fields, and no expression ever updates them. The int type is stored through
 * setVariable or setType, but no pass reads it. executeBindings only clears the dirty flags, so
 * invalidateAll just makes hasPendingBindings true until the next pass. Instances come from the
 * inflate and bind methods, which reject a root not tagged for activity_hot_detail.
 */
package com.telrevan.captain.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telrevan.captain.R;

public class ActivityHotDetailBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * These ids fill slots 1 to 9; slot 0 is the root layout.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_mtitle, 1);
        sViewsWithIds.put(R.id.tv_time, 2);
        sViewsWithIds.put(R.id.tv_person, 3);
        sViewsWithIds.put(R.id.tv_label, 4);
        sViewsWithIds.put(R.id.mWebView, 5);
        sViewsWithIds.put(R.id.tv_watch, 6);
        sViewsWithIds.put(R.id.laud, 7);
        sViewsWithIds.put(R.id.iv_dianzan, 8);
        sViewsWithIds.put(R.id.tv_laud, 9);
    }

    // views
    public final android.widget.ImageView ivDianzan;
    public final android.widget.LinearLayout laud;
    public final android.webkit.WebView mWebView;
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.TextView tvLabel;
    public final android.widget.TextView tvLaud;
    public final android.widget.TextView tvMtitle;
    public final android.widget.TextView tvPerson;
    public final android.widget.TextView tvTime;
    public final android.widget.TextView tvWatch;
    // variables
    private int mType;
    /**
     * -1 sets every bit, so a new instance counts as pending until its first pass. Only 0x2 is set
     * after that.
     */
    private long mDirtyFlags = -1L;

    public ActivityHotDetailBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observable slots, since nothing is observed; onFieldChange agrees by always
        // returning false.
        super(bindingComponent, root, 0);
        // 10 slots: the root plus the nine views found by id.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.ivDianzan = (android.widget.ImageView) bindings[8];
        this.laud = (android.widget.LinearLayout) bindings[7];
        this.mWebView = (android.webkit.WebView) bindings[5];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Only the root had its tag cleared; the other views are found by id, not by tag.
        this.mboundView0.setTag(null);
        this.tvLabel = (android.widget.TextView) bindings[4];
        this.tvLaud = (android.widget.TextView) bindings[9];
        this.tvMtitle = (android.widget.TextView) bindings[1];
        this.tvPerson = (android.widget.TextView) bindings[3];
        this.tvTime = (android.widget.TextView) bindings[2];
        this.tvWatch = (android.widget.TextView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the only flag, and executeBindings clears it without touching any view.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            // Here id 1 selects type, unlike the home binding, which uses 2. A null value throws
            // on the int cast.
            case 1 :
                setType((int) variable);
                break;

            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    // type is not bound to any view, so no rebind is requested
    public void setType(int Type) {
        this.mType = Type;
    }
    public int getType() {
        return mType;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable slots there is nothing to react to, so this never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing the flags is the whole pass; afterwards hasPendingBindings returns false.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityHotDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityHotDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityHotDetailBinding>inflate(inflater, R.layout.activity_hot_detail, root, attachToRoot, bindingComponent);
    }
    public static ActivityHotDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityHotDetailBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, then applies the same tag check as bind.
        return bind(inflater.inflate(R.layout.activity_hot_detail, null, false), bindingComponent);
    }
    public static ActivityHotDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityHotDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root without the activity_hot_detail tag throws a RuntimeException before
        // construction.
        if (!"layout/activity_hot_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityHotDetailBinding(bindingComponent, view);
    }
}
