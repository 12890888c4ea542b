/*
 * Binds the sentence list item layout and colors it from an integer type variable. setType records
 * bit 1 in mDirtyFlags and schedules a rebind, and invalidateAll records bit 2. On either bit,
 * executeBindings picks the content text color and the divider line's color, using one pair of
 * color resources for type 0 and another pair for any other value. The line gets its color as a
 * background drawable rather than a text color. Instances come from the static inflate methods or
 * from bind, which checks the root view's tag.
 */
package com.telrevan.captain.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.ViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telrevan.captain.R;

public class ItemSentenceListBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * The number, playing and collect views are found by ID in slots 3 to 5; the content text and
     * the line, which take bound colors, fill slots 1 and 2.
     */
    private static final SparseIntArray sViewsWithIds;
    public final ImageView ivCollect;
    public final View line;
    public final TextView tvContent;
    public final TextView tvNum;
    public final ImageView tvPlaying;
    private final LinearLayout mboundView0;
    private int mType;
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_num, 3);
        sViewsWithIds.put(R.id.tv_playing, 4);
        sViewsWithIds.put(R.id.iv_collect, 5);
    }

    public ItemSentenceListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots, with the root LinearLayout in slot 0.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.ivCollect = (ImageView) bindings[5];
        this.line = (View) bindings[2];
        this.line.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvContent = (TextView) bindings[1];
        this.tvContent.setTag(null);
        this.tvNum = (TextView) bindings[3];
        this.tvPlaying = (ImageView) bindings[4];
        setRootTag(root);
        // Sets the full-invalidate bit so the first binding colors the views, with mType at its
        // default of 0 if it was never set.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending type bit; mask 3 in executeBindings treats both bits the same.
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
        this.mType = type;
        synchronized (this) {
            // Set under the lock that executeBindings uses to read and clear the flags, so a
            // change made during a binding pass is not lost.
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
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        int contentColor = 0;
        int type = this.mType;
        int lineColor = 0;
        // Runs on a type change or a full invalidate. For example, type 0 sets bits 32 and 8 and
        // picks color_txt_l and color_h, while type 2 sets bits 16 and 4 and picks color_txt_n and
        // color_h_n.
        if ((3 & dirtyFlags) != 0) {
            boolean typeInt0 = type == 0;
            if ((3 & dirtyFlags) != 0) {
                if (typeInt0) {
                    dirtyFlags |= 32;
                } else {
                    dirtyFlags |= 16;
                }
                if (typeInt0) {
                    dirtyFlags |= 8;
                } else {
                    dirtyFlags |= 4;
                }
            }
            if (typeInt0) {
                contentColor = getColorFromResource(this.tvContent, R.color.color_txt_l);
            } else {
                contentColor = getColorFromResource(this.tvContent, R.color.color_txt_n);
            }
            if (typeInt0) {
                lineColor = getColorFromResource(this.line, R.color.color_h);
            } else {
                lineColor = getColorFromResource(this.line, R.color.color_h_n);
            }
        }
        if ((3 & dirtyFlags) != 0) {
            // The line's color is turned into a drawable and set as its background.
            ViewBindingAdapter.setBackground(this.line, Converters.convertColorToDrawable(lineColor));
            this.tvContent.setTextColor(contentColor);
        }
    }

    public static ItemSentenceListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemSentenceListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ItemSentenceListBinding) DataBindingUtil.inflate(inflater, R.layout.item_sentence_list, root, attachToRoot, bindingComponent);
    }

    public static ItemSentenceListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemSentenceListBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and without attaching, then relies on bind to check the root
        // tag.
        return bind(inflater.inflate(R.layout.item_sentence_list, null, false), bindingComponent);
    }

    public static ItemSentenceListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemSentenceListBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any root without this layout's tag, including a view with no tag, causes a
        // RuntimeException that names the tag it found.
        if ("layout/item_sentence_list_0".equals(view.getTag())) {
            return new ItemSentenceListBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
