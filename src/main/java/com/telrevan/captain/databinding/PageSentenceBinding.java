/*
 * Binds the page_sentence layout to one int value, type. When type is 0 it gives the content area
 * a transparent background and makes the title, subtitle and three numbered text views white; for
 * any other value they use color_home_n and color_txt_n. setType records the change as a dirty bit
 * and requests a rebind. executeBindings takes and clears the bits under the object lock, resolves
 * all six colors and applies them together. The constructor locates the views once from the slot
 * array that mapBindings fills. The static inflate and bind factories create instances, and bind
 * rejects a view whose tag does not match this layout.
 */
package com.telrevan.captain.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.ViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.telrevan.captain.R;

public class PageSentenceBinding extends ViewDataBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Routes the five frame layouts reached by id into slots 7 to 11 of the bindings array.
     * f_level5 takes slot 8 and f_level4 slot 9, so their numbers run opposite to their names, and
     * the constructor reads them to match.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.f_level3, 7);
        sViewsWithIds.put(R.id.f_level5, 8);
        sViewsWithIds.put(R.id.f_level4, 9);
        sViewsWithIds.put(R.id.juku, 10);
        sViewsWithIds.put(R.id.base, 11);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout base;
    @NonNull
    public final android.widget.FrameLayout fLevel3;
    @NonNull
    public final android.widget.FrameLayout fLevel4;
    @NonNull
    public final android.widget.FrameLayout fLevel5;
    @NonNull
    public final android.widget.FrameLayout juku;
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    /**
     * Slot 1 holds the only view here whose background is bound. The private text views below
     * receive only text colors.
     */
    @NonNull
    private final FrameLayout contentLayout;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final TextView subtitleText;
    @NonNull
    public final TextView textView10;
    @NonNull
    public final TextView textView11;
    @NonNull
    public final TextView textView9;
    // variables
    private int mType;

    /**
     * Bit 0x1 marks a changed type and bit 0x2 a full invalidation. The all-ones start value keeps
     * the binding pending until the constructor's invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public PageSentenceBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Twelve slots: 0 to 6 are filled from tagged views and 7 to 11 through sViewsWithIds. The
        // count must stay above the highest index, 11, that the casts below read.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.base = (android.widget.FrameLayout) bindings[11];
        this.fLevel3 = (android.widget.FrameLayout) bindings[7];
        this.fLevel4 = (android.widget.FrameLayout) bindings[9];
        this.fLevel5 = (android.widget.FrameLayout) bindings[8];
        this.juku = (android.widget.FrameLayout) bindings[10];
        // The root frame has its tag cleared like the other tagged views, but executeBindings
        // applies no value to it.
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (FrameLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.titleText = (TextView) bindings[3];
        this.titleText.setTag(null);
        this.subtitleText = (TextView) bindings[5];
        this.subtitleText.setTag(null);
        this.textView10 = (TextView) bindings[2];
        this.textView10.setTag(null);
        this.textView11 = (TextView) bindings[4];
        this.textView11.setTag(null);
        this.textView9 = (TextView) bindings[6];
        this.textView9.setTag(null);
        setRootTag(root);
        // Schedules the first binding, so the colors for the default type 0 appear even if setType
        // is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending 0x1 is replaced by 0x2. Both bits lie under
            // the 0x3 mask that executeBindings checks, so the new type is still applied.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value, including the initial -1, reports work still to be done.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only id 2, the id that setType passes to notifyPropertyChanged, and returns
        // false for any other id. The Integer cast unboxes, so passing null throws
        // NullPointerException.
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
        // The dirty bit, set under the same lock that executeBindings uses to read and clear the
        // flags, is what guarantees that the next pass sees the stored value.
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
        // No observable fields are registered (the constructor passes 0 to super), so this never
        // requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and zeroing under the lock means a setType that arrives mid-pass sets a new
        // bit for another pass rather than being cleared unseen.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int type = mType;
        boolean typeInt0 = false;

        // Only zero is special: type 0 yields white text on a transparent content background, and
        // 2 or -1 alike yield color_txt_n text on color_home_n.
        if ((dirtyFlags & 0x3L) != 0) {
                // read type == 0
                typeInt0 = type == 0;
            if((dirtyFlags & 0x3L) != 0) {
                if(typeInt0) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                }
            }
        }
        int typeInt0ContentLayoutAndroidColorTransparentContentLayoutColorHome = 0;
        int typeInt0TitleTextColorWhiteTitleTextColorColor_txt_n = 0;
        int typeInt0TextView10ColorWhiteTextView10ColorColor_txt_n = 0;
        int typeInt0TextView11ColorWhiteTextView11ColorColor_txt_n = 0;
        int typeInt0TextView9ColorWhiteTextView9ColorColor_txt_n = 0;
        int typeInt0SubtitleTextColorWhiteSubtitleTextColorColor_txt_n = 0;

        // Each color is resolved through the view that will display it, and all six are computed
        // before any view is touched.
        if ((dirtyFlags & 0x3L) != 0) {
                // read typeInt0 ? @color/transparent : @color/color_home_n
                typeInt0ContentLayoutAndroidColorTransparentContentLayoutColorHome = typeInt0 ? getColorFromResource(contentLayout, R.color.transparent) : getColorFromResource(contentLayout, R.color.color_home_n);
                // read typeInt0 ? @color/white : @color/color_txt_n
                typeInt0TitleTextColorWhiteTitleTextColorColor_txt_n = typeInt0 ? getColorFromResource(titleText, R.color.white) : getColorFromResource(titleText, R.color.color_txt_n);
                // read typeInt0 ? @color/white : @color/color_txt_n
                typeInt0TextView10ColorWhiteTextView10ColorColor_txt_n = typeInt0 ? getColorFromResource(textView10, R.color.white) : getColorFromResource(textView10, R.color.color_txt_n);
                // read typeInt0 ? @color/white : @color/color_txt_n
                typeInt0TextView11ColorWhiteTextView11ColorColor_txt_n = typeInt0 ? getColorFromResource(textView11, R.color.white) : getColorFromResource(textView11, R.color.color_txt_n);
                // read typeInt0 ? @color/white : @color/color_txt_n
                typeInt0TextView9ColorWhiteTextView9ColorColor_txt_n = typeInt0 ? getColorFromResource(textView9, R.color.white) : getColorFromResource(textView9, R.color.color_txt_n);
                // read typeInt0 ? @color/white : @color/color_txt_n
                typeInt0SubtitleTextColorWhiteSubtitleTextColorColor_txt_n = typeInt0 ? getColorFromResource(subtitleText, R.color.white) : getColorFromResource(subtitleText, R.color.color_txt_n);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The background color is wrapped as a drawable. The content background and all five
            // text colors are reapplied together whenever bit 0x1 or 0x2 was set, even if only one
            // of them would change.
            ViewBindingAdapter.setBackground(this.contentLayout, Converters.convertColorToDrawable(typeInt0ContentLayoutAndroidColorTransparentContentLayoutColorHome));
            this.titleText.setTextColor(typeInt0TitleTextColorWhiteTitleTextColorColor_txt_n);
            this.subtitleText.setTextColor(typeInt0SubtitleTextColorWhiteSubtitleTextColorColor_txt_n);
            this.textView10.setTextColor(typeInt0TextView10ColorWhiteTextView10ColorColor_txt_n);
            this.textView11.setTextColor(typeInt0TextView11ColorWhiteTextView11ColorColor_txt_n);
            this.textView9.setTextColor(typeInt0TextView9ColorWhiteTextView9ColorColor_txt_n);
        }
    }


    @NonNull
    public static PageSentenceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PageSentenceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates page_sentence, attaches it to root when attachToRoot is true,
        // and creates the binding for the result.
        return (PageSentenceBinding)DataBindingUtil.<PageSentenceBinding>inflate(inflater, R.layout.page_sentence, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static PageSentenceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PageSentenceBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and goes through bind, so the tag check also covers this path.
        return bind(inflater.inflate(R.layout.page_sentence, null, false), bindingComponent);
    }
    @NonNull
    public static PageSentenceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static PageSentenceBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root whose tag is anything other than this layout's tag, null included, throws
        // RuntimeException before any slot mapping is attempted.
        if (!"layout/page_sentence_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PageSentenceBinding(bindingComponent, view);
    }
}
