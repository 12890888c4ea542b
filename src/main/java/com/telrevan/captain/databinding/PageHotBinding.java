/*
 * Binds the page_hot layout to one int value, type, and recolors the title text and the
 * backgrounds of the root layout and news list by whether type is 0. setType stores the value,
 * sets a dirty bit and requests a rebind. executeBindings later takes and clears the bits under
 * the object lock and applies every color in one pass. The constructor finds each view once, from
 * a slot array that mapBindings fills. The static inflate and bind factories create instances, and
 * bind rejects a view whose tag does not match this layout.
 */
package com.telrevan.captain.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.ViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.telrevan.captain.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PageHotBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views reached by id rather than by tag to their slots in the bindings array:
     * the back icon goes to slot 3 and the refresh layout to slot 4, after slots 0 to 2.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.refreshLayout, 4);
    }
    // views
    @NonNull
    public final ImageView ivBack;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    public final RecyclerView newsRecycler;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final TextView tvTitle;
    // variables
    private int mType;

    /**
     * Bit 0x1 marks a changed type and bit 0x2 a full invalidation. Starting at -1 leaves every
     * bit set until the constructor's invalidateAll narrows the value to 0x2.
     */
    private long mDirtyFlags = -1L;

    public PageHotBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Requests five slots, one more than the highest index (4) used below. The three views
        // read from tagged slots have their tag cleared once they are found.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.ivBack = (ImageView) bindings[3];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.newsRecycler = (RecyclerView) bindings[2];
        this.newsRecycler.setTag(null);
        this.refreshLayout = (SmartRefreshLayout) bindings[4];
        this.tvTitle = (TextView) bindings[1];
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Schedules the first binding, so the colors for the default type 0 are applied even if
        // setType is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending 0x1 is replaced by the full-invalidate bit.
            // Both bits fall under the 0x3 mask that executeBindings tests, so nothing is skipped.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the all-ones start value, counts as a pending binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 2 is accepted, the same id that setType passes to notifyPropertyChanged. The
        // cast unboxes an Integer, so a null variable throws NullPointerException. Every other id
        // returns false.
        switch (variableId) {
            case 2:
                setType((Integer) variable);
                variableSet = true;
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setType(int Type) {
        this.mType = Type;
        // The field is written before the lock is taken. The dirty bit set under the lock is what
        // makes the next executeBindings read the new value.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public int getType() {
        return mType;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes 0 observable fields to super, so no field change ever triggers a
        // rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags in one locked step means a setType that arrives during
        // binding sets a fresh bit and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int type = mType;
        boolean typeInt0 = false;

        // Every color choice reduces to type == 0 against any other value. For example, type 0
        // gives a color_txt_l title on transparent backgrounds, while type 1 or -3 gives
        // color_txt_n on color_home_n.
        if ((dirtyFlags & 0x3L) != 0) {
                // read type == 0
                typeInt0 = type == 0;
            if((dirtyFlags & 0x3L) != 0) {
                if(typeInt0) {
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
        }
        int typeInt0Color_txt_lColorColor_txt_n = 0;
        int typeInt0RootLayoutAndroidColorTransparentRootLayoutColorHome = 0;
        int typeInt0NewsRecyclerAndroidColorTransparentNewsRecyclerColorHome = 0;

        // Each color is looked up through the view it will be applied to.
        if ((dirtyFlags & 0x3L) != 0) {
                // read typeInt0 ? @color/color_txt_l : @color/color_txt_n
                typeInt0Color_txt_lColorColor_txt_n = typeInt0 ? getColorFromResource(tvTitle, R.color.color_txt_l) : getColorFromResource(tvTitle, R.color.color_txt_n);
                // read typeInt0 ? @color/transparent : @color/color_home_n
                typeInt0RootLayoutAndroidColorTransparentRootLayoutColorHome = typeInt0 ? getColorFromResource(rootLayout, R.color.transparent) : getColorFromResource(rootLayout, R.color.color_home_n);
                // read typeInt0 ? @color/transparent : @color/color_home_n
                typeInt0NewsRecyclerAndroidColorTransparentNewsRecyclerColorHome = typeInt0 ? getColorFromResource(newsRecycler, R.color.transparent) : getColorFromResource(newsRecycler, R.color.color_home_n);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The ints become color drawables before they are set as backgrounds. Both backgrounds
            // and the title color are reapplied together whenever either dirty bit was set.
            ViewBindingAdapter.setBackground(this.rootLayout, Converters.convertColorToDrawable(typeInt0RootLayoutAndroidColorTransparentRootLayoutColorHome));
            ViewBindingAdapter.setBackground(this.newsRecycler, Converters.convertColorToDrawable(typeInt0NewsRecyclerAndroidColorTransparentNewsRecyclerColorHome));
            this.tvTitle.setTextColor(typeInt0Color_txt_lColorColor_txt_n);
        }
    }


    @NonNull
    public static PageHotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PageHotBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, attaches it to root as attachToRoot asks, and
        // builds the binding for it.
        return (PageHotBinding)DataBindingUtil.<PageHotBinding>inflate(inflater, R.layout.page_hot, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static PageHotBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PageHotBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and routes through bind, so the root tag is checked before
        // construction.
        return bind(inflater.inflate(R.layout.page_hot, null, false), bindingComponent);
    }
    @NonNull
    public static PageHotBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PageHotBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted. Any other view, including an untagged
        // one, throws RuntimeException instead of having its children mapped into the wrong slots.
        if (!"layout/page_hot_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PageHotBinding(bindingComponent, view);
    }
}
