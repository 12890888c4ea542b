/*
 * Binds the item_hot layout, a root LinearLayout with three TextViews and an ImageView, to one int
 * type that selects the text colors. setType, reached directly or through setVariable, records the
 * change in mDirtyFlags and asks for a rebind. executeBindings later takes and clears those flags,
 * then resolves and applies colors for tvTitle, tvTime and tvNum. The constructor calls
 * invalidateAll, so the colors for the default type of 0 are applied even if setType is never
 * called.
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
public class ItemHotBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the ImageView is found by id. The root at slot 0 and the TextViews at slots 1 to 3
        // are filled by mapBindings without an id entry.
        sViewsWithIds.put(R.id.iv_cover, 4);
    }
    // views
    public final LinearLayout container;
    public final ImageView ivCover;
    public final TextView tvNum;
    public final TextView tvTime;
    public final TextView tvTitle;
    // variables
    private int mType;
    // runtime
    private long mDirtyFlags = -1L;

    public ItemHotBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 5 covers the root, the three TextViews and the ImageView.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.container = (LinearLayout) bindings[0];
        // The root and the three TextViews had their tags cleared after mapping. ivCover was found
        // by id, so its tag is left alone.
        this.container.setTag(null);
        this.ivCover = (ImageView) bindings[4];
        this.tvNum = (TextView) bindings[3];
        this.tvNum.setTag(null);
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
                // Bit 0x2 forces every color to be recomputed. Bit 0x1, which setType sets, means
                // only the type changed. Both fall inside the 0x3 mask that executeBindings tests.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            case 2 :
                // Unboxing a null value throws NullPointerException, and a non-Integer value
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
            // The bit is set under the same lock that executeBindings uses to take the flags, so a
            // change made during a pass is not lost.
            mDirtyFlags |= 0x1L;
        }
        // Property-change listeners are notified with id 2, the same id that setVariable maps to
        // type.
        notifyPropertyChanged(2);
        // executeBindings reads mType when it runs. If setType is called several times before the
        // rebind, only the last value reaches the views.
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
            // The flags are taken and zeroed in one locked step. A setType arriving after this
            // point sets a fresh bit and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int type = mType;
        int titleTextColor = 0;
        int timeTextColor = 0;
        int numTextColor = 0;
        // The mask 0x3 passes when the type changed (0x1) or when everything was invalidated
        // (0x2). Just after construction the flags are 0x2 and mType is 0, so tvTitle gets
        // color_txt_l and tvTime and tvNum get color_hot_l. After setType(4) the flags are 0x1 and
        // the "_n" colors are chosen instead.
        if ((dirtyFlags & 0x3L) != 0) {
            // type 0 uses the "_l" colors, any other type the "_n" colors
            boolean typeIsZero = type == 0;
            if ((dirtyFlags & 0x3L) != 0) {
                if(typeIsZero) {
                        // These higher bits change only the local copy and record which branch
                        // ran. Whether colors are applied still depends only on the 0x3 test
                        // below.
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
            // getColorFromResource looks up the color through the resources of the view passed in,
            // so the right value is returned for the current configuration.
            titleTextColor = ((typeIsZero) ? (getColorFromResource(tvTitle, R.color.color_txt_l)) : (getColorFromResource(tvTitle, R.color.color_txt_n)));
            timeTextColor = ((typeIsZero) ? (getColorFromResource(tvTime, R.color.color_hot_l)) : (getColorFromResource(tvTime, R.color.color_hot_n)));
            numTextColor = ((typeIsZero) ? (getColorFromResource(tvNum, R.color.color_hot_l)) : (getColorFromResource(tvNum, R.color.color_hot_n)));
        }
        // When neither bit was set, the text colors keep their previous values.
        if ((dirtyFlags & 0x3L) != 0) {
            this.tvNum.setTextColor(numTextColor);
            this.tvTime.setTextColor(timeTextColor);
            this.tvTitle.setTextColor(titleTextColor);
        }
    }
    public static ItemHotBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ItemHotBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil picks the binding class from the layout id, which is why the result can
        // be cast to ItemHotBinding.
        return (ItemHotBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.item_hot, root, attachToRoot, bindingComponent);
    }
    public static ItemHotBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ItemHotBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_hot, null, false), bindingComponent);
    }
    public static ItemHotBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ItemHotBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view inflated from item_hot carries this root tag. Anything else throws, and the
        // message includes the tag that was found.
        if (!"layout/item_hot_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemHotBinding(bindingComponent, view);
    }
}
