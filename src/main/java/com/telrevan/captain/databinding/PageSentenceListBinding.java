/*
 * Data-binding class for the sentence-list page: it maps the inflated layout into a root
 * LinearLayout and a RecyclerView, holds one int, type, and repaints the root's background from
 * it. Changes are recorded as bits in a dirty mask under the object's lock, requestRebind
 * schedules a pass, and executeBindings reads and clears the mask before applying the color. Every
 * static inflate and bind factory ends in the constructor, which asks for a full rebind so the
 * first pass already sets a background.
 */
package com.telrevan.captain.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.ViewBindingAdapter;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.telrevan.captain.R;

/**
 * Binding for R.layout.page_sentence_list with one int variable, type. Type 0 leaves the root
 * transparent; any other value paints it color_home_n.
 */
public class PageSentenceListBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to binding slots; the recycler takes slot 1, slot 0 being the root.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sentence_recycler, 1);
    }
    public final RecyclerView sentenceRecycler;
    private final LinearLayout mboundView0;
    private int mType;
    /**
     * Bit 0x1 marks a changed type and bit 0x2 a full rebind; the constructor's invalidateAll
     * replaces this start value with 0x2.
     */
    private long mDirtyFlags = -1L;

    public PageSentenceListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Returns an array of 2 views indexed by slot, found through the layout tags and
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.sentenceRecycler = (RecyclerView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending type bit is folded into the full-rebind bit.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 2, the type, is accepted; any other id returns false so the caller
        // knows it was not set here.
        switch (variableId) {
            case 2:
                setType((Integer) variable);
                return true;
            default:
                return false;
        }
    }

    public void setType(int Type) {
        this.mType = Type;
        // Setting the bit under the lock and then requesting a rebind makes the next
        // executeBindings pass read the new mType.
        synchronized (this) {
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
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing the mask in one locked step means a setType that arrives during
            // the pass leaves its bit for the following pass instead of being lost.
            mDirtyFlags = 0;
        }
        // 0x1 is a changed type, 0x2 a full rebind.
        if ((dirtyFlags & 0x3L) != 0) {
            boolean typeInt0 = mType == 0;
            int rootColor = typeInt0 ? getColorFromResource(mboundView0, R.color.transparent) : getColorFromResource(mboundView0, R.color.color_home_n);
            // The color int is wrapped as a drawable because setBackground takes a Drawable.
            ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(rootColor));
        }
    }

    public static PageSentenceListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static PageSentenceListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<PageSentenceListBinding>inflate(inflater, R.layout.page_sentence_list, root, attachToRoot, bindingComponent);
    }

    public static PageSentenceListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static PageSentenceListBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.page_sentence_list, null, false), bindingComponent);
    }

    public static PageSentenceListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static PageSentenceListBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root of a layout inflated for data binding carries this tag; a view from any other
        // layout fails here before the constructor maps it.
        if (!"layout/page_sentence_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PageSentenceListBinding(bindingComponent, view);
    }
}
