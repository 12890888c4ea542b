/*
 * Wraps the activity_study_today layout for the Android data binding library. It looks up the
 * layout's views once, exposes them as final fields, and restyles five of them from one int
 * variable, type. The static inflate and bind methods end in the constructor, which fills the
 * fields from the array that mapBindings builds and then calls invalidateAll. Every change, from
 * invalidateAll or setType, sets a bit in mDirtyFlags under the object's lock and requests a
 * rebind. executeBindings later takes and clears those bits and applies the colors and icon chosen
 * by whether type is 0.
 */
package com.telrevan.captain.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telrevan.captain.R;

public class ActivityStudyTodayBinding extends ViewDataBinding {
    /**
     * No other layouts are included, so mapBindings gets null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array for views reached only by id; slots 6 to 30
     * come from this table, while slots 0 to 5 are the views found through their binding tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.bg, 6);
        sViewsWithIds.put(R.id.tv_num, 7);
        sViewsWithIds.put(R.id.line, 8);
        sViewsWithIds.put(R.id.tv_current, 9);
        sViewsWithIds.put(R.id.iv_enshrine, 10);
        sViewsWithIds.put(R.id.textView6, 11);
        sViewsWithIds.put(R.id.iv_english, 12);
        sViewsWithIds.put(R.id.tv_english, 13);
        sViewsWithIds.put(R.id.iv_china, 14);
        sViewsWithIds.put(R.id.tv_china, 15);
        sViewsWithIds.put(R.id.textView14, 16);
        sViewsWithIds.put(R.id.iv_comment, 17);
        sViewsWithIds.put(R.id.tv_comment, 18);
        sViewsWithIds.put(R.id.tv_code, 19);
        sViewsWithIds.put(R.id.tv_difficulty, 20);
        sViewsWithIds.put(R.id.tv_error_hint, 21);
        sViewsWithIds.put(R.id.tv_error, 22);
        sViewsWithIds.put(R.id.tv_analysis, 23);
        sViewsWithIds.put(R.id.bottom, 24);
        sViewsWithIds.put(R.id.iv_last, 25);
        sViewsWithIds.put(R.id.iv_play, 26);
        sViewsWithIds.put(R.id.iv_next, 27);
        sViewsWithIds.put(R.id.iv_record, 28);
        sViewsWithIds.put(R.id.voice, 29);
        sViewsWithIds.put(R.id.tvTime, 30);
    }

    public final LinearLayout bg;
    public final LinearLayout bottom;
    public final LinearLayout china;
    public final LinearLayout comment;
    public final LinearLayout english;
    public final ImageView ivBack;
    public final ImageView ivChina;
    public final ImageView ivComment;
    public final ImageView ivEnglish;
    public final ImageView ivEnshrine;
    public final ImageView ivLast;
    public final ImageView ivNext;
    public final ImageView ivPlay;
    public final ImageView ivRecord;
    public final View line;
    private final FrameLayout mboundView0;
    public final TextView textView14;
    public final TextView textView6;
    public final TextView tvAnalysis;
    public final TextView tvChina;
    public final TextView tvCode;
    public final LinearLayout tvComment;
    public final TextView tvCurrent;
    public final TextView tvDifficulty;
    public final TextView tvEnglish;
    public final TextView tvError;
    public final TextView tvErrorHint;
    public final TextView tvNum;
    public final TextView tvTime;
    public final TextView tvTitle;
    public final LinearLayout voice;
    /**
     * Value of the type variable; in executeBindings, 0 selects one style set and any other value
     * selects the other.
     */
    private int mType;
    /**
     * Bit 0x1 marks a type change and 0x2 a full invalidation; starting at -1 sets every bit until
     * the constructor's invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;

    public ActivityStudyTodayBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 passed here means no observable fields are watched, which is why onFieldChange
        // returns false.
        super(bindingComponent, root, 0);
        // Builds a 31-slot array (indices 0 to 30) holding each view, found either by its binding
        // tag or through sViewsWithIds; each cast below must match the view type in the layout, or
        // construction fails with ClassCastException.
        final Object[] bindings =
                mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds);
        this.bg = (LinearLayout) bindings[6];
        this.bottom = (LinearLayout) bindings[24];
        this.china = (LinearLayout) bindings[4];
        // Views in slots 0 to 5 were found through their binding tags, so each has its tag cleared
        // once the reference is stored.
        this.china.setTag(null);
        this.comment = (LinearLayout) bindings[5];
        this.comment.setTag(null);
        this.english = (LinearLayout) bindings[3];
        this.english.setTag(null);
        this.ivBack = (ImageView) bindings[1];
        this.ivBack.setTag(null);
        this.ivChina = (ImageView) bindings[14];
        this.ivComment = (ImageView) bindings[17];
        this.ivEnglish = (ImageView) bindings[12];
        this.ivEnshrine = (ImageView) bindings[10];
        this.ivLast = (ImageView) bindings[25];
        this.ivNext = (ImageView) bindings[27];
        this.ivPlay = (ImageView) bindings[26];
        this.ivRecord = (ImageView) bindings[28];
        this.line = (View) bindings[8];
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView14 = (TextView) bindings[16];
        this.textView6 = (TextView) bindings[11];
        this.tvAnalysis = (TextView) bindings[23];
        this.tvChina = (TextView) bindings[15];
        this.tvCode = (TextView) bindings[19];
        this.tvComment = (LinearLayout) bindings[18];
        this.tvCurrent = (TextView) bindings[9];
        this.tvDifficulty = (TextView) bindings[20];
        this.tvEnglish = (TextView) bindings[13];
        this.tvError = (TextView) bindings[22];
        this.tvErrorHint = (TextView) bindings[21];
        this.tvNum = (TextView) bindings[7];
        this.tvTime = (TextView) bindings[30];
        this.tvTitle = (TextView) bindings[2];
        this.tvTitle.setTag(null);
        this.voice = (LinearLayout) bindings[29];
        // Associates this binding with the root view so it can later be looked up from that view.
        setRootTag(root);
        // Schedules the first executeBindings, so the type-dependent styling is applied even if
        // setType is never called; type is then 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 0x2 alone already sends executeBindings down its full path,
            // because that method tests the mask 0x3.
            mDirtyFlags = 0x2L;
        }
        // Schedules executeBindings instead of running it now, so several changes made before the
        // next pass are applied together.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 2:
                // Id 2 is the type variable; the Integer cast and unboxing throw
                // ClassCastException for another type and NullPointerException for null.
                setType((Integer) variable);
                break;
            default:
                // Returning false tells the caller that this binding has no variable with that id.
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setType(int type) {
        this.mType = type;
        synchronized (this) {
            // ORing in 0x1 keeps any bit already pending, such as 0x2 from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property-change listeners of id 2, then schedules a rebind to restyle the
        // views.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    public int getType() {
        return mType;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is bound in this layout, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a setType during this pass sets a
        // fresh bit and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field mType
        final int type = mType;
        boolean typeType0 = false;
        int typeColorTxtLColorTxtN = 0;
        int typeColorHColorHn = 0;
        int typeColorHColorHn2 = 0;
        Drawable typeIcoBackBackN = null;
        int colorHColorHn = 0;

        // Either 0x1 (type changed) or 0x2 (invalidateAll) causes all five values to be
        // recomputed; with neither bit set, no view is touched.
        if ((dirtyFlags & 0x3L) != 0) {
            typeType0 = (type) == (0);
            if ((dirtyFlags & 0x3L) != 0) {
                if (typeType0) {
                    // Sets the bits that stand for the type == 0 side of each choice; the else
                    // branch sets the matching bits for the other side.
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x400L;
                }
            }


            // Example: type 0 gives tvTitle color_txt_l, the english, china and comment panels
            // color_h, and ivBack ico_back; type 1, or any non-zero value, gives color_txt_n,
            // color_h_n and back_n. Each value is resolved through the context of the view it is
            // for.
            typeColorTxtLColorTxtN = typeType0 ? getColorFromResource(tvTitle, R.color.color_txt_l) : getColorFromResource(tvTitle, R.color.color_txt_n);
            typeColorHColorHn = typeType0 ? getColorFromResource(english, R.color.color_h) : getColorFromResource(english, R.color.color_h_n);
            typeColorHColorHn2 = typeType0 ? getColorFromResource(comment, R.color.color_h) : getColorFromResource(comment, R.color.color_h_n);
            typeIcoBackBackN = typeType0 ? getDrawableFromResource(ivBack, R.drawable.ico_back) : getDrawableFromResource(ivBack, R.drawable.back_n);
            colorHColorHn = typeType0 ? getColorFromResource(china, R.color.color_h) : getColorFromResource(china, R.color.color_h_n);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // convertColorToDrawable wraps each int color in a drawable, because setBackground
            // takes a Drawable.
            ViewBindingAdapter.setBackground(this.china, Converters.convertColorToDrawable(colorHColorHn));
            ViewBindingAdapter.setBackground(this.comment, Converters.convertColorToDrawable(typeColorHColorHn2));
            ViewBindingAdapter.setBackground(this.english, Converters.convertColorToDrawable(typeColorHColorHn));
            ImageViewBindingAdapter.setImageDrawable(this.ivBack, typeIcoBackBackN);
            this.tvTitle.setTextColor(typeColorTxtLColorTxtN);
        }
    }

    public static ActivityStudyTodayBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default component returned by DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityStudyTodayBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
                                                    DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout under root and builds this binding; with
        // attachToRoot false, root only supplies layout parameters.
        return (ActivityStudyTodayBinding) DataBindingUtil.<ActivityStudyTodayBinding>inflate(inflater, R.layout.activity_study_today, root, attachToRoot, bindingComponent);
    }

    public static ActivityStudyTodayBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityStudyTodayBinding inflate(LayoutInflater inflater,
                                                    DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then binds the resulting root view.
        return bind(inflater.inflate(R.layout.activity_study_today, null, false), bindingComponent);
    }

    public static ActivityStudyTodayBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityStudyTodayBinding bind(View view, DataBindingComponent bindingComponent) {
        // The inflated root of this layout carries this tag; any other view, including one with a
        // null tag, is rejected with a RuntimeException that shows the tag it found.
        if (!"layout/activity_study_today_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityStudyTodayBinding(bindingComponent, view);
    }
}
