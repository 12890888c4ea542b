/*
 * Binds the person-info screen's views and recolors them from one int, the type, which picks
 * between two sets of text colors and icons. The constructor maps the inflated layout's views into
 * fields, then calls invalidateAll() to mark everything dirty. setType() or setVariable() store a
 * new type, set a dirty bit and ask for a rebind. executeBindings() takes and clears the dirty
 * bits under the object lock and, if either bit is set, resolves each color and drawable for the
 * current type and applies them. The static inflate() and bind() factories are the entry points,
 * and bind() rejects a root view whose tag does not match this layout.
 */
package com.telrevan.captain.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.view.View;

import com.telrevan.captain.R;

/**
 * Holds direct references to the layout's views: public fields for views with ids, and private
 * mboundViewN fields for views reached only through binding tags, where N is their slot in the
 * mapped array.
 */
public class ActivityPersonInfoBinding extends ViewDataBinding {
    /**
     * The layout has no included layouts, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 20 to 28 of the mapped array; these views have ids but no bound
     * values, so the constructor only casts them and never clears their tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ll_person_info, 20);
        sViewsWithIds.put(R.id.iv_head, 21);
        sViewsWithIds.put(R.id.count, 22);
        sViewsWithIds.put(R.id.tv_count, 23);
        sViewsWithIds.put(R.id.ll_study_plan, 24);
        sViewsWithIds.put(R.id.ll_message, 25);
        sViewsWithIds.put(R.id.ll_bug, 26);
        sViewsWithIds.put(R.id.ll_setting, 27);
        sViewsWithIds.put(R.id.mswitch, 28);
    }

    public final android.widget.LinearLayout count;
    public final android.widget.ImageView imageView6;
    public final android.widget.ImageView imageView7;
    public final android.widget.ImageView ivBack;
    public final de.hdodenhof.circleimageview.CircleImageView ivHead;
    public final android.widget.LinearLayout llBug;
    public final android.widget.LinearLayout llMessage;
    public final android.widget.LinearLayout llPersonInfo;
    public final android.widget.LinearLayout llSetting;
    public final android.widget.LinearLayout llStudyPlan;
    /**
     * Dirty bits: 0x1 is set by setType and 0x2 by invalidateAll, and executeBindings acts when
     * either is present (mask 0x3). Starting at -1L means every bit reads as set until the
     * constructor's invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;
    // views
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView10;
    private final android.widget.ImageView mboundView11;
    private final android.widget.ImageView mboundView12;
    private final android.widget.TextView mboundView13;
    private final android.widget.ImageView mboundView14;
    private final android.widget.ImageView mboundView15;
    // variables
    private int mType;
    private final android.widget.ImageView mboundView18;
    private final android.widget.TextView mboundView19;
    private final android.widget.TextView mboundView4;
    private final android.widget.ImageView mboundView5;
    private final android.widget.ImageView mboundView8;
    private final android.widget.ImageView mboundView9;
    public final android.widget.Switch mswitch;
    public final android.widget.TextView textView4;
    public final android.widget.TextView textView5;
    public final android.widget.TextView tvCount;
    public final android.widget.TextView tvName;
    public final android.widget.TextView tvTitle;
    // runtime
    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, so a pending 0x1 from setType is replaced by 0x2; both pass the
        // 0x3 test, so no update is lost.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Schedules a binding pass; without it the new flag would wait until something else
        // triggered a rebind.
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        // Any nonzero bit counts as pending, including the -1L start value.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public ActivityPersonInfoBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Walks the view tree and fills 29 slots: 0 to 19 come from the binding tags in the
        // layout, and 20 to 28 come from sViewsWithIds by view id.
        final Object[] bindings = mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds);
        this.count = (android.widget.LinearLayout) bindings[22];
        this.imageView6 = (android.widget.ImageView) bindings[6];
        // Clears the binding tag once the view is captured; each tagged view below gets the same
        // treatment, while the id-only views keep their tags.
        this.imageView6.setTag(null);
        this.imageView7 = (android.widget.ImageView) bindings[17];
        this.imageView7.setTag(null);
        this.ivBack = (android.widget.ImageView) bindings[1];
        this.ivBack.setTag(null);
        this.ivHead = (de.hdodenhof.circleimageview.CircleImageView) bindings[21];
        this.llBug = (android.widget.LinearLayout) bindings[26];
        this.llMessage = (android.widget.LinearLayout) bindings[25];
        this.llPersonInfo = (android.widget.LinearLayout) bindings[20];
        this.llSetting = (android.widget.LinearLayout) bindings[27];
        this.llStudyPlan = (android.widget.LinearLayout) bindings[24];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.ImageView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.ImageView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.ImageView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.ImageView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView18 = (android.widget.ImageView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.TextView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.ImageView) bindings[9];
        this.mboundView9.setTag(null);
        this.mswitch = (android.widget.Switch) bindings[28];
        this.textView4 = (android.widget.TextView) bindings[7];
        this.textView4.setTag(null);
        this.textView5 = (android.widget.TextView) bindings[16];
        this.textView5.setTag(null);
        this.tvCount = (android.widget.TextView) bindings[23];
        this.tvName = (android.widget.TextView) bindings[3];
        this.tvName.setTag(null);
        this.tvTitle = (android.widget.TextView) bindings[2];
        this.tvTitle.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Sets bit 0x2 and requests a rebind. Because mType still holds its default of 0, the
        // first pass applies the type 0 colors and icons.
        invalidateAll();
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch(variableId) {
            // Variable id 2 is the type. The cast and unboxing throw ClassCastException for a
            // non-Integer value and NullPointerException for null. Any other id returns false and
            // changes nothing.
            case 2 :
                setType((Integer) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the value before setting bit 0x1, then notifies listeners of property 2 and requests
     * a rebind. Example: setType(1) leaves 0x1 in mDirtyFlags, so the next pass sees 1 & 0x3 = 1
     * and picks the second set of resources.
     */
    public void setType(int Type) {
        this.mType = Type;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public int getType() {
        return mType;
    }

    /**
     * Returns false because this binding observes no fields; the constructor passes 0 as its
     * observable count.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock: a setType call that lands while this pass runs sets a
        // fresh bit and gets its own rebind instead of being wiped out by this pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            boolean typeInt0 = false;
            android.graphics.drawable.Drawable mboundView18Drawable = null;
            // Reads the type once, so every color and drawable in this pass comes from the same
            // value.
            int type = mType;
            int tvTitleTextColor = 0;
            int mboundView19TextColor = 0;
            int mboundView13TextColor = 0;
            int textView5TextColor = 0;
            int tvNameTextColor = 0;
            android.graphics.drawable.Drawable mboundView12Drawable = null;
            int textView4TextColor = 0;
            android.graphics.drawable.Drawable mboundView9Drawable = null;
            android.graphics.drawable.Drawable mboundView8Drawable = null;
            android.graphics.drawable.Drawable imageView7Drawable = null;
            android.graphics.drawable.Drawable mboundView11Drawable = null;
            int mboundView4TextColor = 0;
            android.graphics.drawable.Drawable mboundView15Drawable = null;
            android.graphics.drawable.Drawable ivBackDrawable = null;
            android.graphics.drawable.Drawable mboundView5Drawable = null;
            int mboundView10TextColor = 0;
            android.graphics.drawable.Drawable mboundView14Drawable = null;
            android.graphics.drawable.Drawable imageView6Drawable = null;


            // Only 0 takes the first branch; every other int, negative values included, takes the
            // second.
            if ((dirtyFlags & 0x3L) != 0) {
                    typeInt0 = type == 0;
                    // mark the flags of the chosen resource branch
                    if (typeInt0) {
                        // The chosen branch's bits are added to the local copy only; mDirtyFlags
                        // was already cleared above and is not touched again.
                        dirtyFlags = dirtyFlags | 0x8L | 0x20L | 0x80L | 0x200L | 0x800L | 0x2000L | 0x8000L | 0x20000L
                                | 0x80000L | 0x200000L | 0x800000L | 0x2000000L | 0x8000000L | 0x20000000L | 0x80000000L
                                | 0x200000000L | 0x800000000L | 0x2000000000L | 0x8000000000L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x4L | 0x10L | 0x40L | 0x100L | 0x400L | 0x1000L | 0x4000L | 0x10000L
                                | 0x40000L | 0x100000L | 0x400000L | 0x1000000L | 0x4000000L | 0x10000000L | 0x40000000L
                                | 0x100000000L | 0x400000000L | 0x1000000000L | 0x4000000000L;
                    }
            }
        // Each color is resolved through the view it will be applied to. Type 0 gives color_txt_l
        // to most labels, and any other type gives color_txt_n.
        if ((dirtyFlags & 0x3L) != 0) {
                tvTitleTextColor = typeInt0 ? getColorFromResource(tvTitle, R.color.color_txt_l) : getColorFromResource(tvTitle, R.color.color_txt_n);
                mboundView19TextColor = typeInt0 ? getColorFromResource(mboundView19, R.color.color_txt_l) : getColorFromResource(mboundView19, R.color.color_txt_n);
                mboundView13TextColor = typeInt0 ? getColorFromResource(mboundView13, R.color.color_txt_l) : getColorFromResource(mboundView13, R.color.color_txt_n);
                textView5TextColor = typeInt0 ? getColorFromResource(textView5, R.color.color_txt_l) : getColorFromResource(textView5, R.color.color_txt_n);
                tvNameTextColor = typeInt0 ? getColorFromResource(tvName, R.color.color_txt_l) : getColorFromResource(tvName, R.color.color_txt_n);
                textView4TextColor = typeInt0 ? getColorFromResource(textView4, R.color.color_txt_l) : getColorFromResource(textView4, R.color.color_txt_n);
                // mboundView4 is the one label with its own pair: black for type 0 and color_jifen
                // otherwise.
                mboundView4TextColor = typeInt0 ? getColorFromResource(mboundView4, R.color.black) : getColorFromResource(mboundView4, R.color.color_jifen);
                mboundView10TextColor = typeInt0 ? getColorFromResource(mboundView10, R.color.color_txt_l) : getColorFromResource(mboundView10, R.color.color_txt_n);

                // Most icons switch to a resource with an _n suffix for a nonzero type; the same
                // right, right_n pair serves mboundView5, mboundView8, mboundView11, mboundView14
                // and imageView7.
                mboundView18Drawable = typeInt0 ? getDrawableFromResource(mboundView18, R.drawable.moon):getDrawableFromResource(mboundView18, R.drawable.moon_n);
                mboundView12Drawable = typeInt0 ? getDrawableFromResource(mboundView12, R.drawable.diamond):getDrawableFromResource(mboundView12, R.drawable.diamond_n);
                mboundView9Drawable = typeInt0 ? getDrawableFromResource(mboundView9, R.drawable.bubbles):getDrawableFromResource(mboundView9, R.drawable.bubbles_n);
                mboundView8Drawable = typeInt0 ? getDrawableFromResource(mboundView8, R.drawable.right):getDrawableFromResource(mboundView8, R.drawable.right_n);
                imageView7Drawable = typeInt0 ? getDrawableFromResource(imageView7, R.drawable.right):getDrawableFromResource(imageView7, R.drawable.right_n);
                mboundView11Drawable = typeInt0 ? getDrawableFromResource(mboundView11, R.drawable.right):getDrawableFromResource(mboundView11, R.drawable.right_n);
                mboundView15Drawable = typeInt0 ? getDrawableFromResource(mboundView15, R.drawable.settings):getDrawableFromResource(mboundView15, R.drawable.settings_n);
                // The back icon pairs ico_back with back_n rather than a plain suffixed name.
                ivBackDrawable = typeInt0 ? getDrawableFromResource(ivBack, R.drawable.ico_back):getDrawableFromResource(ivBack, R.drawable.back_n);
                mboundView5Drawable = typeInt0 ? getDrawableFromResource(mboundView5, R.drawable.right):getDrawableFromResource(mboundView5, R.drawable.right_n);
                mboundView14Drawable = typeInt0 ? getDrawableFromResource(mboundView14, R.drawable.right):getDrawableFromResource(mboundView14, R.drawable.right_n);
                // imageView6 pairs note with note_night rather than an _n name.
                imageView6Drawable = typeInt0 ? getDrawableFromResource(imageView6, R.drawable.note):getDrawableFromResource(imageView6, R.drawable.note_night);
        }
        // Applies all computed values in one block under the same mask, so a pass with neither bit
        // set leaves every view untouched. The id-only views in slots 20 to 28 are never recolored
        // here.
        if ((dirtyFlags & 0x3L) != 0) {

            // Drawables go through ImageViewBindingAdapter, while text colors are set directly on
            // each TextView.
            ImageViewBindingAdapter.setImageDrawable(this.imageView6, imageView6Drawable);
            ImageViewBindingAdapter.setImageDrawable(this.imageView7, imageView7Drawable);
            ImageViewBindingAdapter.setImageDrawable(this.ivBack, ivBackDrawable);
            this.mboundView10.setTextColor(mboundView10TextColor);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView11, mboundView11Drawable);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView12, mboundView12Drawable);
            this.mboundView13.setTextColor(mboundView13TextColor);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView14, mboundView14Drawable);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView15, mboundView15Drawable);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView18, mboundView18Drawable);
            this.mboundView19.setTextColor(mboundView19TextColor);
            this.mboundView4.setTextColor(mboundView4TextColor);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView5, mboundView5Drawable);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView8, mboundView8Drawable);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView9, mboundView9Drawable);
            this.textView4.setTextColor(textView4TextColor);
            this.textView5.setTextColor(textView5TextColor);
            this.tvName.setTextColor(tvNameTextColor);
            this.tvTitle.setTextColor(tvTitleTextColor);
        }
    }

    /**
     * Uses the default binding component; attachToRoot decides whether the inflated layout is
     * added to root or only uses it for layout parameters.
     */
    public static ActivityPersonInfoBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityPersonInfoBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Hands this layout's resource id to DataBindingUtil, which inflates it and returns the
        // matching binding.
        return android.databinding.DataBindingUtil.<ActivityPersonInfoBinding>inflate(inflater, com.telrevan.captain.R.layout.activity_person_info, root, attachToRoot, bindingComponent);
    }
    public static ActivityPersonInfoBinding inflate(android.view.LayoutInflater inflater) {
        // Same as the overload below, with the default binding component.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityPersonInfoBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and detached, then binds, which runs the tag check in bind.
        return bind(inflater.inflate(com.telrevan.captain.R.layout.activity_person_info, null, false), bindingComponent);
    }
    public static ActivityPersonInfoBinding bind(android.view.View view) {
        // For a view already inflated from this layout, using the default binding component.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityPersonInfoBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's binding tag; any other tag, or none at all, throws
        // here before any view is cast, so a view from a different layout never reaches the
        // constructor.
        if (!"layout/activity_person_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPersonInfoBinding(bindingComponent, view);
    }

}
