/*
 * Binds the item_msg layout, a root LinearLayout with three TextViews and a status ImageView, to
 * one int type that chooses text colors. Calling setType, directly or through setVariable with id
 * 2, sets a dirty bit and requests a rebind. executeBindings then snapshots and clears the bits
 * and recolors tvTitle, tvContent and tvTime. The constructor ends with invalidateAll, so the
 * colors for type 0 are applied on the first pass even if no type was ever set.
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

@SuppressWarnings("unchecked")
public class ItemMsgBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only ivStatus is located by id. The root and the TextViews at slots 1 to 3 need no entry
        // here.
        sViewsWithIds.put(R.id.iv_status, 4);
    }
    // views
    public final LinearLayout container;
    public final ImageView ivStatus;
    public final TextView tvContent;
    public final TextView tvTime;
    public final TextView tvTitle;
    // variables
    private int mType;
    // runtime
    private long mDirtyFlags = -1L;

    public ItemMsgBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots: root at 0, tvTitle at 1, tvContent at 2, tvTime at 3 and ivStatus at 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.container = (LinearLayout) bindings[0];
        // Tags used to locate these views are cleared once the references are held. ivStatus,
        // found by id, keeps its own tag.
        this.container.setTag(null);
        this.ivStatus = (ImageView) bindings[4];
        this.tvContent = (TextView) bindings[2];
        this.tvContent.setTag(null);
        this.tvTime = (TextView) bindings[3];
        this.tvTime.setTag(null);
        this.tvTitle = (TextView) bindings[1];
        this.tvTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR, replaces any pending 0x1 bit with 0x2. 0x2 already makes the
                // 0x3 test pass, so nothing is skipped.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is true from construction until a pass clears the flags, and again after any
            // setType or invalidateAll.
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
                // A null or non-Integer value fails here: the unboxing throws NullPointerException
                // or the cast throws ClassCastException.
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
            // The 0x1 bit tells executeBindings that the type changed. The lock keeps this OR from
            // racing with the clear in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        // Notification uses property id 2, the same id that setVariable accepts for type.
        notifyPropertyChanged(2);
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
            // The flags are read and reset together. A change that lands after this step sets a
            // new bit and triggers another pass instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mType is read after the snapshot, so this pass uses the newest stored type.
        int type = mType;
        int titleTextColor = 0;
        int contentTextColor = 0;
        int timeTextColor = 0;
        // The mask passes on the type bit 0x1 or on the invalidate bit 0x2. With type 0, tvTitle
        // gets color_txt_l and tvContent and tvTime get color_hot_l. With type 1, or with -3, all
        // three get their "_n" colors.
        if ((dirtyFlags & 0x3L) != 0) {
            // type 0 uses the "_l" colors, any other type the "_n" colors
            boolean typeIsZero = type == 0;
            if ((dirtyFlags & 0x3L) != 0) {
                if(typeIsZero) {
                        // The extra bits are set only in the local copy and record the chosen
                        // branch. They do not affect the 0x3 check that decides whether colors are
                        // applied.
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }
            // Each color is resolved against the resources of the TextView it will be applied to.
            titleTextColor = ((typeIsZero) ? (getColorFromResource(tvTitle, R.color.color_txt_l)) : (getColorFromResource(tvTitle, R.color.color_txt_n)));
            contentTextColor = ((typeIsZero) ? (getColorFromResource(tvContent, R.color.color_hot_l)) : (getColorFromResource(tvContent, R.color.color_hot_n)));
            timeTextColor = ((typeIsZero) ? (getColorFromResource(tvTime, R.color.color_hot_l)) : (getColorFromResource(tvTime, R.color.color_hot_n)));
        }
        // The same 0x3 condition gates the setters, so a pass with neither bit set leaves all
        // three colors unchanged.
        if ((dirtyFlags & 0x3L) != 0) {
            this.tvContent.setTextColor(contentTextColor);
            this.tvTime.setTextColor(timeTextColor);
            this.tvTitle.setTextColor(titleTextColor);
        }
    }
    public static ItemMsgBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemMsgBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil builds the binding that matches item_msg, so the cast holds for this
        // layout.
        return (ItemMsgBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_msg, root, attachToRoot, bindingComponent);
    }
    public static ItemMsgBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemMsgBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The view is inflated detached from any parent and then goes through the tag check in
        // bind.
        return bind(inflater.inflate(R.layout.item_msg, null, false), bindingComponent);
    }
    public static ItemMsgBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemMsgBinding bind(View view, DataBindingComponent bindingComponent) {
        // This tag identifies the root of an item_msg inflation. Passing any other view throws,
        // and the exception names the tag it found.
        if (!"layout/item_msg_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMsgBinding(bindingComponent, view);
    }
}
