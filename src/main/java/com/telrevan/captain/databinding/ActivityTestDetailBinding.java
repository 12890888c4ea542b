/*
 * Wraps the activity_test_detail layout for the Android data binding library. It exposes the
 * layout's views as fields and switches nine of them between two looks based on the int variable
 * type. inflate and bind both lead to the constructor, which fills the fields from the mapBindings
 * array and calls invalidateAll. setType and invalidateAll set bits in mDirtyFlags under the
 * object's lock and request a rebind. executeBindings then takes and clears the bits and, when
 * either bit is set, applies the colors, drawables and the one visibility chosen by whether type
 * is 0.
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
import com.telrevan.captain.utils.MyTextView;

public class ActivityTestDetailBinding extends ViewDataBinding {
    /**
     * No included layouts, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot table for the views reached only by id, which fill slots 10 to 14; slots 0 to 9
     * are found through their binding tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.mTime, 10);
        sViewsWithIds.put(R.id.imageView15, 11);
        sViewsWithIds.put(R.id.tv_hint, 12);
        sViewsWithIds.put(R.id.answer, 13);
        sViewsWithIds.put(R.id.btn_next, 14);
    }

    public final LinearLayout answer;
    public final LinearLayout btnNext;
    public final ImageView imageView15;
    public final ImageView ivBack;
    public final FrameLayout mTime;
    private final FrameLayout mboundView0;
    /**
     * The private mboundView fields are restyled in executeBindings but are not exposed to
     * callers.
     */
    private final ImageView mboundView1;
    private final LinearLayout mboundView2;
    private final ImageView mboundView6;
    private final TextView mboundView8;
    private final ImageView mboundView9;
    public final TextView tvHint;
    public final TextView tvNum;
    public final MyTextView tvTime;
    public final TextView tvTitle;
    /**
     * 0 selects the first style set; any other value selects the second.
     */
    private int mType;
    /**
     * Bit 0x1 means type changed and 0x2 means everything is invalid; -1 sets all bits until
     * invalidateAll in the constructor replaces it with 0x2.
     */
    private long mDirtyFlags = -1L;

    public ActivityTestDetailBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observable fields, so onFieldChange never has anything to react to.
        super(bindingComponent, root, 0);
        final Object[] bindings =
                mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.answer = (LinearLayout) bindings[13];
        this.btnNext = (LinearLayout) bindings[14];
        this.imageView15 = (ImageView) bindings[11];
        this.ivBack = (ImageView) bindings[3];
        // Views in slots 0 to 9 were found through their binding tags, which are cleared once each
        // reference is stored.
        this.ivBack.setTag(null);
        this.mTime = (FrameLayout) bindings[10];
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView6 = (ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (ImageView) bindings[9];
        this.mboundView9.setTag(null);
        this.tvHint = (TextView) bindings[12];
        this.tvNum = (TextView) bindings[5];
        this.tvNum.setTag(null);
        this.tvTime = (MyTextView) bindings[7];
        this.tvTime.setTag(null);
        this.tvTitle = (TextView) bindings[4];
        this.tvTitle.setTag(null);
        // Links this binding to the root view, then marks everything dirty so the first pass
        // applies the type 0 styling even without a setType call.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 on its own is enough for executeBindings, which tests the mask 0x3.
            mDirtyFlags = 0x2L;
        }
        // Defers executeBindings so that changes made before the next pass are applied together.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any remaining bit means a pass is still owed.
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
                // Id 2 is type; null fails unboxing with NullPointerException and a non-Integer
                // fails the cast with ClassCastException.
                setType((Integer) variable);
                break;
            default:
                // Unknown ids are reported as not set.
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setType(int type) {
        this.mType = type;
        synchronized (this) {
            // ORing keeps a pending 0x2 from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property id 2 before scheduling the rebind.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    public int getType() {
        return mType;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is bound, so there is never a field change to handle.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and clearing under the lock means a setType during this pass sets a new bit
        // and causes another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field mType
        final int type = mType;
        boolean typeType0 = false;
        int typeColorTxtLColorTxtN = 0;
        int typeColorTxtLColorTxtN2 = 0;
        int typeColorHomeColorHomeN = 0;
        int typeColorOrangeColorTxtN = 0;
        Drawable typeIcoBackBackN = null;
        Drawable typeRightORightN = null;
        int typeVisibleGone = 0;
        int typeColorTxtLColorTxtN3 = 0;
        Drawable typeShapeTestCirShapeTestCirN = null;

        // Bit 0x1 or 0x2 recomputes every value below; with neither set, no view is changed.
        if ((dirtyFlags & 0x3L) != 0) {
            typeType0 = (type) == (0);
            if ((dirtyFlags & 0x3L) != 0) {
                if (typeType0) {
                    // Records the bits for the type == 0 side of each choice; the else branch sets
                    // the bits for the other side.
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x800L;
                    dirtyFlags |= 0x2000L;
                    dirtyFlags |= 0x8000L;
                    dirtyFlags |= 0x20000L;
                    dirtyFlags |= 0x80000L;
                } else {
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x1000L;
                    dirtyFlags |= 0x4000L;
                    dirtyFlags |= 0x10000L;
                    dirtyFlags |= 0x40000L;
                }
            }


            // Example: type 0 gives shape_test_cir, right_o, orange text on mboundView8, a
            // transparent mboundView2 and color_txt_l on tvTitle, tvTime and tvNum; type 2 gives
            // shape_test_cir_n, right_n, color_txt_n, color_home_ and hides mboundView1.
            typeShapeTestCirShapeTestCirN = typeType0 ? getDrawableFromResource(mboundView6, R.drawable.shape_test_cir) : getDrawableFromResource(mboundView6, R.drawable.shape_test_cir_n);
            typeColorTxtLColorTxtN = typeType0 ? getColorFromResource(tvTitle, R.color.color_txt_l) : getColorFromResource(tvTitle, R.color.color_txt_n);
            typeColorTxtLColorTxtN2 = typeType0 ? getColorFromResource(tvTime, R.color.color_txt_l) : getColorFromResource(tvTime, R.color.color_txt_n);
            typeColorHomeColorHomeN = typeType0 ? getColorFromResource(mboundView2, R.color.transparent) : getColorFromResource(mboundView2, R.color.color_home_);
            typeColorOrangeColorTxtN = typeType0 ? getColorFromResource(mboundView8, R.color.color_orange) : getColorFromResource(mboundView8, R.color.color_txt_n);
            typeIcoBackBackN = typeType0 ? getDrawableFromResource(ivBack, R.drawable.ico_back) : getDrawableFromResource(ivBack, R.drawable.back_n);
            typeRightORightN = typeType0 ? getDrawableFromResource(mboundView9, R.drawable.right_o) : getDrawableFromResource(mboundView9, R.drawable.right_n);
            // View.VISIBLE : View.GONE
            typeVisibleGone = typeType0 ? 0 : 8;
            typeColorTxtLColorTxtN3 = typeType0 ? getColorFromResource(tvNum, R.color.color_txt_l) : getColorFromResource(tvNum, R.color.color_txt_n);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.ivBack, typeIcoBackBackN);
            // GONE also removes mboundView1 from layout, so it takes no space when type is
            // non-zero.
            this.mboundView1.setVisibility(typeVisibleGone);
            // The color is wrapped in a drawable because setBackground takes a Drawable.
            ViewBindingAdapter.setBackground(this.mboundView2, Converters.convertColorToDrawable(typeColorHomeColorHomeN));
            ImageViewBindingAdapter.setImageDrawable(this.mboundView6, typeShapeTestCirShapeTestCirN);
            this.mboundView8.setTextColor(typeColorOrangeColorTxtN);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView9, typeRightORightN);
            this.tvNum.setTextColor(typeColorTxtLColorTxtN3);
            this.tvTime.setTextColor(typeColorTxtLColorTxtN2);
            this.tvTitle.setTextColor(typeColorTxtLColorTxtN);
        }
    }

    public static ActivityTestDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Falls back to the app-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityTestDetailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
                                                    DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates under root and returns this binding; when attachToRoot is
        // false, root only supplies layout parameters.
        return (ActivityTestDetailBinding) DataBindingUtil.<ActivityTestDetailBinding>inflate(inflater, R.layout.activity_test_detail, root, attachToRoot, bindingComponent);
    }

    public static ActivityTestDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityTestDetailBinding inflate(LayoutInflater inflater,
                                                    DataBindingComponent bindingComponent) {
        // Inflates without a parent, then binds the new root.
        return bind(inflater.inflate(R.layout.activity_test_detail, null, false), bindingComponent);
    }

    public static ActivityTestDetailBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityTestDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only the inflated root of this layout carries this tag; any other view, or a null tag,
        // causes a RuntimeException that reports the tag it found.
        if (!"layout/activity_test_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityTestDetailBinding(bindingComponent, view);
    }
}
