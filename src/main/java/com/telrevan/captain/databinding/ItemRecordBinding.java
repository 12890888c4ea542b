/*
 * Binds the record list item layout and exposes its type icon and four text views as fields for
 * the caller to fill. It carries an integer type variable, but setting it only stores the value:
 * no dirty bit is set and executeBindings applies nothing to the views. The only dirty state is
 * therefore the full-invalidate bit, which executeBindings clears. Instances come from the static
 * inflate methods or from bind, which checks the root view's tag.
 */
package com.telrevan.captain.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telrevan.captain.R;

public class ItemRecordBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Every child view here is found by its ID and placed in slots 1 to 5, with slot 0 holding the
     * root.
     */
    private static final SparseIntArray sViewsWithIds;
    public final ImageView ivType;
    public final TextView tvNumber;
    public final TextView tvPrice;
    public final TextView tvTime;
    public final TextView tvTitle;
    private final LinearLayout mboundView0;
    private int mType;
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_type, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_number, 3);
        sViewsWithIds.put(R.id.tv_time, 4);
        sViewsWithIds.put(R.id.tv_price, 5);
    }

    public ItemRecordBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots: the root LinearLayout plus the five views listed in the ID table.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.ivType = (ImageView) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvNumber = (TextView) bindings[3];
        this.tvPrice = (TextView) bindings[5];
        this.tvTime = (TextView) bindings[4];
        this.tvTitle = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // This is the only bit ever set, so hasPendingBindings is true only from construction
            // or invalidateAll until the next executeBindings.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 2:
                // Unboxes the value, so a null throws NullPointerException and a non-Integer
                // throws ClassCastException; ids other than 2 return false.
                setType((Integer) variable);
                return true;
            default:
                return false;
        }
    }

    public void setType(int type) {
        // Stores the value only; no rebind is scheduled and hasPendingBindings does not change.
        this.mType = type;
    }

    public int getType() {
        return this.mType;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        // Clears the pending flags; no view in this layout takes a bound value, so there is
        // nothing else to apply.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static ItemRecordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemRecordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemRecordBinding) DataBindingUtil.inflate(inflater, R.layout.item_record, root, attachToRoot, bindingComponent);
    }

    public static ItemRecordBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemRecordBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and without attaching, then relies on bind to check the root
        // tag.
        return bind(inflater.inflate(R.layout.item_record, null, false), bindingComponent);
    }

    public static ItemRecordBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemRecordBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; otherwise a RuntimeException names the tag it
        // found.
        if ("layout/item_record_0".equals(view.getTag())) {
            return new ItemRecordBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
