/*
 * Binds the carry-plan layout and switches the colors and drawables of seven views between two
 * styles based on the integer type variable. A type of 0 selects one set of resources and any
 * other value selects the other. setType, or setVariable with id 2, stores the value, sets dirty
 * bit 0x1, notifies observers and schedules a rebind; invalidateAll sets bit 0x2 instead.
 * executeBindings takes and clears the flags under the lock, resolves all seven resources in one
 * pass when either bit is set, and then applies them together.
 */
package com.telrevan.captain.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telrevan.captain.R;

public class ActivityCarryPlanBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Slots 1–5 and root slot 0 are not in this table, so mapBindings finds them by the tags that
     * the constructor clears afterwards. Seven ids plus those six slots give the 13 entries
     * requested.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.line, 6);
        sViewsWithIds.put(R.id.level_3, 7);
        sViewsWithIds.put(R.id.level_4, 8);
        sViewsWithIds.put(R.id.level_5, 9);
        sViewsWithIds.put(R.id.tv_shunxu, 10);
        sViewsWithIds.put(R.id.tv_daoxu, 11);
        sViewsWithIds.put(R.id.tv_suiji, 12);
    }
    // views
    public final android.widget.Button btnSubmit;
    public final android.widget.ImageView ivBack;
    public final android.widget.TextView level3;
    public final android.widget.TextView level4;
    public final android.widget.TextView level5;
    public final android.view.View line;
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView3;
    private final android.widget.TextView mboundView4;
    public final android.widget.TextView tvDaoxu;
    public final android.widget.TextView tvShunxu;
    public final android.widget.TextView tvSuiji;
    public final android.widget.TextView tvTitle;
    // variables
    private int mType;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ActivityCarryPlanBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.btnSubmit = (android.widget.Button) bindings[5];
        // The tags on the five styled views and the root only served to locate them, so each is
        // cleared once its view is stored.
        this.btnSubmit.setTag(null);
        this.ivBack = (android.widget.ImageView) bindings[1];
        this.ivBack.setTag(null);
        this.level3 = (android.widget.TextView) bindings[7];
        this.level4 = (android.widget.TextView) bindings[8];
        this.level5 = (android.widget.TextView) bindings[9];
        this.line = (android.view.View) bindings[6];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.tvDaoxu = (android.widget.TextView) bindings[11];
        this.tvShunxu = (android.widget.TextView) bindings[10];
        this.tvSuiji = (android.widget.TextView) bindings[12];
        this.tvTitle = (android.widget.TextView) bindings[2];
        this.tvTitle.setTag(null);
        setRootTag(root);
        // The starting value of -1 is overwritten here with 0x2. The first pass therefore runs
        // with mType still 0 and applies the type-0 resources.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 forces a full rebind; bit 0x1 is set only by setType.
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
                // The cast unboxes an Integer, so null throws NullPointerException and any other
                // type throws ClassCastException. Id 2 is the only variable this layout accepts;
                // every other id returns false.
                setType((int) variable);
                break;
            default:
                variableSet = false;
            break;
        }
        return variableSet;
    }

    public void setType(int Type) {
        this.mType = Type;
        synchronized(this) {
            // Executing under the same lock as the read-and-clear in executeBindings means the bit
            // is seen either by a pass already running or by the next one, and never lost between
            // the two.
            mDirtyFlags |= 0x1L;
        }
        // The view updates are deferred to the scheduled pass. Reading a view's color right after
        // setType still shows the old value unless executePendingBindings is called first.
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int typeInt0MboundView3AndroidColorColorTxtLMboundView3AndroidColorColorTxtN = 0;
        int typeInt0BtnSubmitAndroidColorWhiteBtnSubmitAndroidColorWhiteN = 0;
        int type = mType;
        int typeInt0TvTitleAndroidColorColorTxtLTvTitleAndroidColorColorTxtN = 0;
        android.graphics.drawable.Drawable typeInt0BtnSubmitAndroidDrawableShapeBtnLoginBtnSubmitAndroidDrawableShapeBtnLoginN = null;
        int typeInt0MboundView0AndroidColorTransparentMboundView0AndroidColorColorHome = 0;
        android.graphics.drawable.Drawable typeInt0IvBackAndroidDrawableIcoBackIvBackAndroidDrawableBackN = null;
        int typeInt0MboundView4AndroidColorColorTxtLMboundView4AndroidColorColorTxtN = 0;

        // Mask 0x3 fires on either trigger. For each of the seven resolved values it marks which
        // branch was taken: the higher bit of each pair (0x8, 0x20 … 0x8000) for type 0, and the
        // lower one (0x4, 0x10 … 0x4000) otherwise. These bits exist only in the local copy.
        if ((dirtyFlags & 0x3L) != 0) {
            if(type == (0)) {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x800L;
                    dirtyFlags |= 0x2000L;
                    dirtyFlags |= 0x8000L;
            }
            else {
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x400L;
                    dirtyFlags |= 0x1000L;
                    dirtyFlags |= 0x4000L;
            }
        }

        // Every value uses the same type == 0 test. setType(0) gives color_txt_l for the title and
        // the two untagged texts, white text on shape_btn_login, ico_back, and a transparent root.
        // setType(3) or setType(-1) gives color_txt_n, white_n on shape_btn_login_n, back_n, and
        // color_home_ on the root.
        if ((dirtyFlags & 0x3L) != 0) {

	            if(type == (0)) {
            typeInt0MboundView3AndroidColorColorTxtLMboundView3AndroidColorColorTxtN = getColorFromResource(mboundView3, R.color.color_txt_l);
        }
        else {
            typeInt0MboundView3AndroidColorColorTxtLMboundView3AndroidColorColorTxtN = getColorFromResource(mboundView3, R.color.color_txt_n);
        }
        if(type == (0)) {
            typeInt0BtnSubmitAndroidColorWhiteBtnSubmitAndroidColorWhiteN = getColorFromResource(btnSubmit, R.color.white);
        }
        else {
            typeInt0BtnSubmitAndroidColorWhiteBtnSubmitAndroidColorWhiteN = getColorFromResource(btnSubmit, R.color.white_n);
        }
        if(type == (0)) {
            typeInt0TvTitleAndroidColorColorTxtLTvTitleAndroidColorColorTxtN = getColorFromResource(tvTitle, R.color.color_txt_l);
        }
        else {
            typeInt0TvTitleAndroidColorColorTxtLTvTitleAndroidColorColorTxtN = getColorFromResource(tvTitle, R.color.color_txt_n);
        }
        if(type == (0)) {
            typeInt0BtnSubmitAndroidDrawableShapeBtnLoginBtnSubmitAndroidDrawableShapeBtnLoginN = getDrawableFromResource(btnSubmit, R.drawable.shape_btn_login);
        }
        else {
            typeInt0BtnSubmitAndroidDrawableShapeBtnLoginBtnSubmitAndroidDrawableShapeBtnLoginN = getDrawableFromResource(btnSubmit, R.drawable.shape_btn_login_n);
        }
        if(type == (0)) {
            typeInt0MboundView0AndroidColorTransparentMboundView0AndroidColorColorHome = getColorFromResource(mboundView0, R.color.transparent);
        }
        else {
            typeInt0MboundView0AndroidColorTransparentMboundView0AndroidColorColorHome = getColorFromResource(mboundView0, R.color.color_home_);
        }
        if(type == (0)) {
            typeInt0IvBackAndroidDrawableIcoBackIvBackAndroidDrawableBackN = getDrawableFromResource(ivBack, R.drawable.ico_back);
        }
        else {
            typeInt0IvBackAndroidDrawableIcoBackIvBackAndroidDrawableBackN = getDrawableFromResource(ivBack, R.drawable.back_n);
        }
        if(type == (0)) {
            typeInt0MboundView4AndroidColorColorTxtLMboundView4AndroidColorColorTxtN = getColorFromResource(mboundView4, R.color.color_txt_l);
        }
        else {
            typeInt0MboundView4AndroidColorColorTxtLMboundView4AndroidColorColorTxtN = getColorFromResource(mboundView4, R.color.color_txt_n);
        }
        }
        // The 0 and null defaults declared above never reach the views, because this block runs
        // under the same condition that filled them.
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingAdapter.setBackground(this.btnSubmit, typeInt0BtnSubmitAndroidDrawableShapeBtnLoginBtnSubmitAndroidDrawableShapeBtnLoginN);
            this.btnSubmit.setTextColor(typeInt0BtnSubmitAndroidColorWhiteBtnSubmitAndroidColorWhiteN);
            ImageViewBindingAdapter.setImageDrawable(this.ivBack, typeInt0IvBackAndroidDrawableIcoBackIvBackAndroidDrawableBackN);
            // The root background value is a color int, so it is wrapped into a drawable before
            // being set as the background.
            ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(typeInt0MboundView0AndroidColorTransparentMboundView0AndroidColorColorHome));
            this.mboundView3.setTextColor(typeInt0MboundView3AndroidColorColorTxtLMboundView3AndroidColorColorTxtN);
            this.mboundView4.setTextColor(typeInt0MboundView4AndroidColorColorTxtLMboundView4AndroidColorColorTxtN);
            this.tvTitle.setTextColor(typeInt0TvTitleAndroidColorColorTxtLTvTitleAndroidColorColorTxtN);
        }
    }
    public static ActivityCarryPlanBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCarryPlanBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent component) {
        // DataBindingUtil both inflates the layout and creates this binding; attachToRoot decides
        // whether the inflated view is added to root.
        return (ActivityCarryPlanBinding)DataBindingUtil.<ActivityCarryPlanBinding>inflate(inflater, R.layout.activity_carry_plan, root, attachToRoot, component);
    }
    public static ActivityCarryPlanBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCarryPlanBinding inflate(LayoutInflater inflater, DataBindingComponent component) {
        // Inflates with no parent and passes the result through bind, so the tag check below
        // applies to this path as well.
        return bind(inflater.inflate(R.layout.activity_carry_plan, null, false), component);
    }
    public static ActivityCarryPlanBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCarryPlanBinding bind(View view, DataBindingComponent component) {
        // Throws a RuntimeException for any root whose tag is not this layout's marker, including
        // a null tag.
        if (!"layout/activity_carry_plan_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCarryPlanBinding(component, view);
    }
}
