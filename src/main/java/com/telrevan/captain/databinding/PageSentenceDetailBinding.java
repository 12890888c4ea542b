/*
 * Inflates or wraps R.layout.page_sentence_detail and exposes seventeen views as public fields. It
 * binds one int, type, to the backgrounds of three LinearLayouts: english, china and comment.
 * setType or setVariable stores the value, raises dirty bit 0x1 and schedules a rebind;
 * invalidateAll raises 0x2. executeBindings takes and clears the bits under the object lock. If
 * either bit was set, it paints all three with color_h for type 0 and color_h_n otherwise. The
 * root is a ScrollView.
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
import android.widget.ScrollView;
import android.widget.TextView;

import com.telrevan.captain.R;

/**
 * Binding for R.layout.page_sentence_detail with one int variable, type. The three section headers
 * (english, china, comment) take color_h when type is 0 and color_h_n otherwise.
 */
public class PageSentenceDetailBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 3 are the section headers, found by their binding tags; the rest follow here.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bg, 4);
        sViewsWithIds.put(R.id.tv_current, 5);
        sViewsWithIds.put(R.id.iv_enshrine, 6);
        sViewsWithIds.put(R.id.iv_english, 7);
        sViewsWithIds.put(R.id.tv_english, 8);
        sViewsWithIds.put(R.id.iv_china, 9);
        sViewsWithIds.put(R.id.tv_china, 10);
        sViewsWithIds.put(R.id.iv_comment, 11);
        sViewsWithIds.put(R.id.tv_comment, 12);
        sViewsWithIds.put(R.id.tv_code, 13);
        sViewsWithIds.put(R.id.tv_difficulty, 14);
        sViewsWithIds.put(R.id.iv_error, 15);
        sViewsWithIds.put(R.id.tv_error, 16);
        // The highest slot is 17, so with the root at 0 the constructor asks mapBindings for 18. A
        // new id needs a free slot and a larger count.
        sViewsWithIds.put(R.id.tv_analysis, 17);
    }
    public final LinearLayout bg;
    public final LinearLayout china;
    public final LinearLayout comment;
    public final LinearLayout english;
    public final ImageView ivChina;
    public final ImageView ivComment;
    public final ImageView ivEnglish;
    public final ImageView ivEnshrine;
    public final ImageView ivError;
    public final TextView tvAnalysis;
    public final TextView tvChina;
    public final TextView tvCode;
    public final LinearLayout tvComment;
    public final TextView tvCurrent;
    public final TextView tvDifficulty;
    public final TextView tvEnglish;
    public final TextView tvError;
    private final ScrollView mboundView0;
    private int mType;
    /**
     * Bit 0x1 marks a changed type and 0x2 a full rebind. The starting -1 is replaced by
     * invalidateAll at the end of the constructor.
     */
    private long mDirtyFlags = -1L;

    public PageSentenceDetailBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.bg = (LinearLayout) bindings[4];
        this.china = (LinearLayout) bindings[2];
        // The three header layouts lose their binding tags once held, just as the root loses its
        // layout tag below.
        this.china.setTag(null);
        this.comment = (LinearLayout) bindings[3];
        this.comment.setTag(null);
        this.english = (LinearLayout) bindings[1];
        this.english.setTag(null);
        this.ivChina = (ImageView) bindings[9];
        this.ivComment = (ImageView) bindings[11];
        this.ivEnglish = (ImageView) bindings[7];
        this.ivEnshrine = (ImageView) bindings[6];
        this.ivError = (ImageView) bindings[15];
        this.mboundView0 = (ScrollView) bindings[0];
        // This is the tag bind checks, so once it is cleared a second bind on this root throws.
        this.mboundView0.setTag(null);
        this.tvAnalysis = (TextView) bindings[17];
        this.tvChina = (TextView) bindings[10];
        this.tvCode = (TextView) bindings[13];
        this.tvComment = (LinearLayout) bindings[12];
        this.tvCurrent = (TextView) bindings[5];
        this.tvDifficulty = (TextView) bindings[14];
        this.tvEnglish = (TextView) bindings[8];
        this.tvError = (TextView) bindings[16];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns instead of ORing, so a pending 0x1 is dropped. That is harmless,
            // because either bit sends the pass down the same branch, and the pass reads the
            // current mType.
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
        switch (variableId) {
            case 2:
                // Id 2 matches the id setType passes to notifyPropertyChanged. The cast and
                // unboxing throw ClassCastException for a non-Integer and NullPointerException for
                // null, before mType changes.
                setType((Integer) variable);
                return true;
            default:
                return false;
        }
    }

    /**
     * The value is stored first, so several calls before one pass coalesce. For example,
     * setType(0) then setType(2) gives one pass that paints all three headers color_h_n.
     */
    public void setType(int Type) {
        this.mType = Type;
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
            // Copying and clearing together under the lock matters for a setType that arrives
            // while the headers are painted. Such a call re-raises the bit and gets a pass of its
            // own.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x1 is a changed type, 0x2 a full rebind.
        if ((dirtyFlags & 0x3L) != 0) {
            boolean typeInt0 = mType == 0;
            // All three choices test the same mType, so the headers always change together.
            // Example: type 0 paints each color_h; type 1 or -3 paints each color_h_n. Each color
            // is resolved through the view it will paint.
            int englishColor = typeInt0 ? getColorFromResource(english, R.color.color_h) : getColorFromResource(english, R.color.color_h_n);
            int chinaColor = typeInt0 ? getColorFromResource(china, R.color.color_h) : getColorFromResource(china, R.color.color_h_n);
            int commentColor = typeInt0 ? getColorFromResource(comment, R.color.color_h) : getColorFromResource(comment, R.color.color_h_n);
            // Each header gets a drawable built from the resolved color, so a pass replaces
            // whatever background these layouts had before.
            ViewBindingAdapter.setBackground(this.china, Converters.convertColorToDrawable(chinaColor));
            ViewBindingAdapter.setBackground(this.comment, Converters.convertColorToDrawable(commentColor));
            ViewBindingAdapter.setBackground(this.english, Converters.convertColorToDrawable(englishColor));
        }
    }

    public static PageSentenceDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static PageSentenceDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<PageSentenceDetailBinding>inflate(inflater, R.layout.page_sentence_detail, root, attachToRoot, bindingComponent);
    }

    public static PageSentenceDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static PageSentenceDetailBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached, with a null parent and no attach, then relies on bind for the tag
        // check.
        return bind(inflater.inflate(R.layout.page_sentence_detail, null, false), bindingComponent);
    }

    public static PageSentenceDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static PageSentenceDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view from another layout, an untagged view or a root already bound by this class gets
        // a RuntimeException.
        if (!"layout/page_sentence_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PageSentenceDetailBinding(bindingComponent, view);
    }
}
