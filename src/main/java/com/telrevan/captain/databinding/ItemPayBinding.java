/*
 * Binds the item_pay layout, a root LinearLayout and two TextViews, to one int type that selects
 * their text colors. setType, or setVariable with id 2, stores the value, marks it dirty and
 * requests a rebind. executeBindings takes and clears the dirty flags, then colors tvTitle and
 * tvTime for the current type. The constructor's call to invalidateAll ensures the type-0 colors
 * are applied on the first pass.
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

@SuppressWarnings("unchecked")
public class ItemPayBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view needs an id entry: the root and both TextViews are found by mapBindings without
        // one, so the map is null.
        sViewsWithIds = null;
    }
    // views
    public final LinearLayout container;
    public final TextView tvTime;
    public final TextView tvTitle;
    // variables
    private int mType;
    // runtime
    private long mDirtyFlags = -1L;

    public ItemPayBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: the root at 0, tvTitle at 1 and tvTime at 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.container = (LinearLayout) bindings[0];
        // All three views had tags only for mapping, so each one is cleared after its reference is
        // stored.
        this.container.setTag(null);
        this.tvTime = (TextView) bindings[2];
        this.tvTime.setTag(null);
        this.tvTitle = (TextView) bindings[1];
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 requests a full recompute. It lies inside the 0x3 mask, so executeBindings
                // will apply both colors.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flags start at -1 and become 0 only after executeBindings runs, so a binding
            // that was never executed always reports pending work.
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
            case 2 :
                // The value is unboxed, so a null throws NullPointerException and a non-Integer
                // throws ClassCastException.
                setType((Integer) variable);
                break;
            default:
                // variable not used in component
                variableSet = false;
        }
        return variableSet;
    }

    public void setType(int Type) {
        this.mType = Type;
        synchronized(this) {
            // The change bit is ORed in under the lock that executeBindings uses, so a concurrent
            // clear cannot erase it.
            mDirtyFlags |= 0x1L;
        }
        // Listeners are told that property 2 changed, matching the id that setVariable uses for
        // type.
        notifyPropertyChanged(2);
        // Several calls before the rebind collapse into whatever mType holds when executeBindings
        // runs.
        super.requestRebind();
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
            // The flags are snapshotted and zeroed atomically. A later setType sets a new bit and
            // schedules another pass.
            mDirtyFlags = 0;
        }
        int type = mType;
        int titleTextColor = 0;
        int timeTextColor = 0;
        // This passes if the type changed (0x1) or everything was invalidated (0x2). For example,
        // with flags 0x1 and mType 7, tvTitle gets color_txt_n and tvTime gets color_hot_n. After
        // construction, with flags 0x2 and mType 0, they get color_txt_l and color_hot_l.
        if ((dirtyFlags & 0x3L) != 0) {
            // type 0 uses the "_l" colors, any other type the "_n" colors
            boolean typeIsZero = type == 0;
            if ((dirtyFlags & 0x3L) != 0) {
                if(typeIsZero) {
                        // These bits change only the local copy. The apply step below tests 0x3
                        // alone.
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }
            // Colors are looked up through each target view's resources, so the values follow the
            // current configuration.
            titleTextColor = ((typeIsZero) ? (getColorFromResource(tvTitle, R.color.color_txt_l)) : (getColorFromResource(tvTitle, R.color.color_txt_n)));
            timeTextColor = ((typeIsZero) ? (getColorFromResource(tvTime, R.color.color_hot_l)) : (getColorFromResource(tvTime, R.color.color_hot_n)));
        }
        // When neither bit was set, the views keep the colors from the previous pass.
        if ((dirtyFlags & 0x3L) != 0) {
            this.tvTime.setTextColor(timeTextColor);
            this.tvTitle.setTextColor(titleTextColor);
        }
    }
    public static ItemPayBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemPayBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil returns the binding registered for item_pay, so the cast matches this
        // layout.
        return (ItemPayBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_pay, root, attachToRoot, bindingComponent);
    }
    public static ItemPayBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemPayBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_pay, null, false), bindingComponent);
    }
    public static ItemPayBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemPayBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view inflated from item_pay has this root tag. Any other view throws a
        // RuntimeException that reports the tag it found.
        if (!"layout/item_pay_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemPayBinding(bindingComponent, view);
    }
}
