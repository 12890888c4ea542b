/*
 * Binds the recharge list item layout and restyles it from one integer variable, type. Setting
 * type through setVariable or setType records bit 1 in mDirtyFlags and schedules a rebind, while
 * invalidateAll records bit 2 instead. When executeBindings later runs, either bit causes the
 * container background and the price and time text colors to be chosen: type 0 takes the "one"
 * resources, type 1 the "two" resources, and every other value the "three" ones. Instances come
 * from the static inflate and bind methods, and bind refuses a view whose root tag is not this
 * layout's.
 */
package com.telrevan.captain.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.telrevan.captain.R;

public class ItemRechargeBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps the view IDs of the cover and rebate views to slots 3 and 4 of the bindings array; the
     * container, price and time views are not listed here and fill slots 0 to 2.
     */
    private static final SparseIntArray sViewsWithIds;
    public final FrameLayout container;
    public final FrameLayout ivCover;
    public final TextView tvPrice;
    public final TextView tvRebate;
    public final TextView tvTime;
    private int mType;
    /**
     * Bit 1 means type changed and bit 2 means everything must be redrawn; the starting value with
     * all bits set is replaced by 2 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_cover, 3);
        sViewsWithIds.put(R.id.tv_rebate, 4);
    }

    public ItemRechargeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Collects the layout's views into an array of 5 slots, using the ID table to place the
        // cover and rebate views.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.container = (FrameLayout) bindings[0];
        // The views that take bound values have their tags set to null once found; the cover and
        // rebate views, found by ID, keep their tags as they are.
        this.container.setTag(null);
        this.ivCover = (FrameLayout) bindings[3];
        this.tvPrice = (TextView) bindings[1];
        this.tvPrice.setTag(null);
        this.tvRebate = (TextView) bindings[4];
        this.tvTime = (TextView) bindings[2];
        this.tvTime.setTag(null);
        setRootTag(root);
        // Marks everything dirty so that the first executeBindings applies the background and
        // colors even if type is never set, in which case mType is still 0.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending type bit is dropped; both bits fall inside
            // mask 3 and lead to the same full rebind.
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
                // Variable id 2 is type; the value is unboxed, so a null throws
                // NullPointerException and a non-Integer throws ClassCastException, and any other
                // id returns false.
                setType((Integer) variable);
                return true;
            default:
                return false;
        }
    }

    public void setType(int type) {
        this.mType = type;
        synchronized (this) {
            // The bit is set under the lock that executeBindings uses to read and clear the flags,
            // so a change made during a binding pass is not lost.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    public int getType() {
        return this.mType;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reads and resets the flags in one locked step; a change arriving while the views are
            // updated sets new bits and gets its own rebind.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Drawable containerBackground = null;
        int type = this.mType;
        boolean typeInt0 = false;
        int priceColor = 0;
        int timeColor = 0;
        int priceColorOtherType = 0;
        int timeColorOtherType = 0;
        Drawable containerBackgroundOtherType = null;
        // Mask 3 matches either a type change or a full invalidate; the bits ORed in below record
        // which resource branch each view needs, 8, 32 and 128 for type 0 and 4, 16 and 64 for any
        // other type.
        if ((3 & dirtyFlags) != 0) {
            typeInt0 = type == 0;
            if ((3 & dirtyFlags) != 0) {
                if (typeInt0) {
                    dirtyFlags = dirtyFlags | 8 | 32 | 128;
                } else {
                    dirtyFlags = dirtyFlags | 4 | 16 | 64;
                }
            }
        }
        // Values for types other than 0: type 1 uses the "two" resources, any other type the "three" ones
        if ((84 & dirtyFlags) != 0) {
            // For type 1 after setType, the flags become 1 | 4 | 16 | 64 = 85, so 84 & 85 is
            // non-zero and typeInt1 selects the "two" resources for all three views. For type 0
            // the added bits are 8, 32 and 128, so 84 & flags is 0 and this block is skipped.
            boolean typeInt1 = type == 1;
            if ((16 & dirtyFlags) != 0) {
                if (typeInt1) {
                    dirtyFlags |= 512;
                } else {
                    dirtyFlags |= 256;
                }
            }
            if ((64 & dirtyFlags) != 0) {
                if (typeInt1) {
                    dirtyFlags |= 2048;
                } else {
                    dirtyFlags |= 1024;
                }
            }
            if ((4 & dirtyFlags) != 0) {
                if (typeInt1) {
                    dirtyFlags |= 8192;
                } else {
                    dirtyFlags |= 4096;
                }
            }
            if ((16 & dirtyFlags) != 0) {
                if (typeInt1) {
                    priceColorOtherType = getColorFromResource(this.tvPrice, R.color.color_meal_txt_two);
                } else {
                    priceColorOtherType = getColorFromResource(this.tvPrice, R.color.color_meal_txt_three);
                }
            }
            if ((64 & dirtyFlags) != 0) {
                if (typeInt1) {
                    timeColorOtherType = getColorFromResource(this.tvTime, R.color.color_meal_txt_two);
                } else {
                    timeColorOtherType = getColorFromResource(this.tvTime, R.color.color_meal_txt_three);
                }
            }
            if ((4 & dirtyFlags) != 0) {
                if (typeInt1) {
                    containerBackgroundOtherType = getDrawableFromResource(this.container, R.drawable.plan_meal_two);
                } else {
                    containerBackgroundOtherType = getDrawableFromResource(this.container, R.drawable.plan_meal_three);
                }
            }
        }
        // Type 0 resources are read here directly, while other types reuse the values picked in
        // the block above.
        if ((3 & dirtyFlags) != 0) {
            if (typeInt0) {
                containerBackground = getDrawableFromResource(this.container, R.drawable.plan_meal_one);
            } else {
                containerBackground = containerBackgroundOtherType;
            }
            if (typeInt0) {
                priceColor = getColorFromResource(this.tvPrice, R.color.color_meal_txt_one);
            } else {
                priceColor = priceColorOtherType;
            }
            if (typeInt0) {
                timeColor = getColorFromResource(this.tvTime, R.color.color_meal_txt_one);
            } else {
                timeColor = timeColorOtherType;
            }
        }
        // All three views are updated together whenever a type change or full invalidate is
        // pending; a pass with neither bit set changes nothing.
        if ((3 & dirtyFlags) != 0) {
            ViewBindingAdapter.setBackground(this.container, containerBackground);
            this.tvPrice.setTextColor(priceColor);
            this.tvTime.setTextColor(timeColor);
        }
    }

    public static ItemRechargeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemRechargeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // With a parent given, DataBindingUtil inflates the layout and creates the binding.
        return (ItemRechargeBinding) DataBindingUtil.inflate(inflater, R.layout.item_recharge, root, attachToRoot, bindingComponent);
    }

    public static ItemRechargeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemRechargeBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and without attaching, then relies on bind to check the root
        // tag.
        return bind(inflater.inflate(R.layout.item_recharge, null, false), bindingComponent);
    }

    public static ItemRechargeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemRechargeBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted; any other view, including one with no
        // tag, causes a RuntimeException that names the tag it found.
        if ("layout/item_recharge_0".equals(view.getTag())) {
            return new ItemRechargeBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
