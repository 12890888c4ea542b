/*
 * Binds the page_home layout's views to a single int variable, type, and switches their colors,
 * drawables and backgrounds between two resource sets. The constructor maps the inflated tree into
 * fields and calls invalidateAll, so the first rebind applies resources for the default type 0.
 * setType and invalidateAll set bits in mDirtyFlags under a lock and request a rebind.
 * executeBindings then takes and clears those bits and re-applies every styled view. The static
 * inflate and bind methods are the entry points, and bind accepts only a root view carrying the
 * layout's tag.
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
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telrevan.captain.R;
import com.telrevan.captain.utils.MyTextView;

public class PageHomeBinding extends ViewDataBinding {

    /**
     * Left null because the layout includes no other bound layouts; it is passed to mapBindings as
     * is.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    public final Button btnCarryPlan;
    public final Button btnReStudy;
    public final Button btnStudy;
    public final LinearLayout container;
    public final FrameLayout containerUser;
    public final FrameLayout fCensus;
    public final ImageView imageView10;
    public final ImageView imageView8;
    public final ImageView imageView9;
    public final ImageView ivUser;
    /**
     * Pending-work bits, guarded by synchronized(this): bit 1 is set by setType and bit 2 by
     * invalidateAll. Any nonzero value means executeBindings still has work to do.
     */
    private long mDirtyFlags;
    /**
     * Views without an id that carry bindings; they are found by tag and sit in slots 0 to 8 of
     * the mapped array.
     */
    private final FrameLayout mboundView0;
    private final RelativeLayout mboundView1;
    private final ImageView mboundView2;
    private final TextView mboundView3;
    private final TextView mboundView4;
    private final ImageView mboundView5;
    private final TextView mboundView7;
    private final TextView mboundView8;
    /**
     * Defaults to 0, which executeBindings treats as the normal resource set; any other value
     * selects the "_n" set.
     */
    private int mType;
    public final MyTextView progress;
    public final LinearLayout progressContainer;
    public final LinearLayout second;
    public final FrameLayout sign;
    public final LinearLayout start;
    public final TextView textView13;
    public final LinearLayout top;
    public final MyTextView tvCount;
    /**
     * Maps view ids to their slot in the bindings array, using slots 13 to 25 after the tagged
     * views in 0 to 12.
     */
    private static final SparseIntArray sViewsWithIds;

    public int getType() {
        return this.mType;
    }

    @Override
    public boolean hasPendingBindings() {
        // Stays true from setType or invalidateAll until executeBindings resets the flags to 0.
        synchronized (this) {
            try {
                if (this.mDirtyFlags != 0) {
                    return true;
                }
                return false;
            } finally {
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any earlier bits are replaced. 2 & 3 is still nonzero,
            // so the next executeBindings re-applies every view.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views looked up by id get no bound expressions here; they are only exposed as public
        // fields.
        sViewsWithIds.put(R.id.container_user, 13);
        sViewsWithIds.put(R.id.iv_user, 14);
        sViewsWithIds.put(R.id.top, 15);
        sViewsWithIds.put(R.id.sign, 16);
        sViewsWithIds.put(R.id.imageView9, 17);
        sViewsWithIds.put(R.id.start, 18);
        sViewsWithIds.put(R.id.f_census, 19);
        sViewsWithIds.put(R.id.tv_count, 20);
        sViewsWithIds.put(R.id.progress_container, 21);
        sViewsWithIds.put(R.id.progress, 22);
        sViewsWithIds.put(R.id.second, 23);
        sViewsWithIds.put(R.id.container, 24);
        sViewsWithIds.put(R.id.textView13, 25);
    }

    public PageHomeBinding(DataBindingComponent bindingComponent, View root) {
        // The final 0 is the count of observable local fields, which is why onFieldChange has
        // nothing to handle.
        super(bindingComponent, root, 0);
        // All bits set until invalidateAll at the end of the constructor replaces them with 2.
        this.mDirtyFlags = -1;
        // Walks the view tree once and fills 26 slots: tagged bound views by tag index, id-only
        // views through sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds);
        this.btnCarryPlan = (Button) bindings[12];
        // Tags on bound views were only markers for mapBindings, so each is cleared once its view
        // is captured; id-only views keep their tags.
        this.btnCarryPlan.setTag(null);
        this.btnReStudy = (Button) bindings[11];
        this.btnReStudy.setTag(null);
        this.btnStudy = (Button) bindings[10];
        this.btnStudy.setTag(null);
        this.container = (LinearLayout) bindings[24];
        this.containerUser = (FrameLayout) bindings[13];
        this.fCensus = (FrameLayout) bindings[19];
        this.imageView10 = (ImageView) bindings[9];
        this.imageView10.setTag(null);
        this.imageView8 = (ImageView) bindings[6];
        this.imageView8.setTag(null);
        this.imageView9 = (ImageView) bindings[17];
        this.ivUser = (ImageView) bindings[14];
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.progress = (MyTextView) bindings[22];
        this.progressContainer = (LinearLayout) bindings[21];
        this.second = (LinearLayout) bindings[23];
        this.sign = (FrameLayout) bindings[16];
        this.start = (LinearLayout) bindings[18];
        this.textView13 = (TextView) bindings[25];
        this.top = (LinearLayout) bindings[15];
        this.tvCount = (MyTextView) bindings[20];
        // Stores this binding on the root so DataBindingUtil.getBinding(root) can return it later.
        setRootTag(root);
        // Schedules the first executeBindings so the views get the type-0 resources without a
        // setType call.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 2:
                setType((Integer) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setType(int Type) {
        // The field is written outside the lock; only the dirty bit is synchronized. A rebind is
        // requested even when the value is unchanged.
        this.mType = Type;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Notifies listeners for property id 2 before the rebind request, matching the id that
        // setVariable accepts.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long j;
        // The flags are copied and cleared in one locked step, so a setType arriving mid-pass sets
        // a fresh bit and causes another pass instead of being lost.
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        int mboundView3TextColor = 0;
        int mboundView7TextColor = 0;
        Drawable mboundView2Drawable = null;
        int btnStudyTextColor = 0;
        Drawable btnCarryPlanBackground = null;
        int type = this.mType;
        Drawable btnReStudyBackground = null;
        Drawable imageView8Drawable = null;
        int btnCarryPlanTextColor = 0;
        Drawable imageView10Drawable = null;
        int btnReStudyTextColor = 0;
        int mboundView1Color = 0;
        int mboundView4TextColor = 0;
        Drawable mboundView5Drawable = null;
        int mboundView8TextColor = 0;
        Drawable btnStudyBackground = null;
        // True when bit 1 (setType) or bit 2 (invalidateAll) was pending. For example, after the
        // constructor j is 2 and 2 & 3 = 2.
        if ((j & 3) != 0) {
            // type 0 selects the normal resources, any other value the "_n" variants
            boolean typeNor = type == 0;
            if ((j & 3) != 0) {
                // Each branch sets one bit of every pair from 4 upward, so bits 0 and 1 stay
                // untouched and the later (j & 3) test gives the same result. The last literal
                // needs L because 2147483648 is past the int range.
                if (typeNor) {
                    j |= 8;
                    j |= 32;
                    j |= 128;
                    j |= 512;
                    j |= 2048;
                    j |= 8192;
                    j |= 32768;
                    j |= 131072;
                    j |= 524288;
                    j |= 2097152;
                    j |= 8388608;
                    j |= 33554432;
                    j |= 134217728;
                    j |= 536870912;
                    j |= 2147483648L;
                } else {
                    j |= 4;
                    j |= 16;
                    j |= 64;
                    j |= 256;
                    j |= 1024;
                    j |= 4096;
                    j |= 16384;
                    j |= 65536;
                    j |= 262144;
                    j |= 1048576;
                    j |= 4194304;
                    j |= 16777216;
                    j |= 67108864;
                    j |= 268435456;
                    j |= 1073741824;
                }
            }
            // Each view picks its resource from the same flag. For example, with type 0 this is
            // color_txt_l, and with type 1 or -1 it is color_txt_n.
            if (typeNor) {
                mboundView3TextColor = getColorFromResource(this.mboundView3, R.color.color_txt_l);
            } else {
                mboundView3TextColor = getColorFromResource(this.mboundView3, R.color.color_txt_n);
            }
            if (typeNor) {
                mboundView7TextColor = getColorFromResource(this.mboundView7, R.color.color_txt_l);
            } else {
                mboundView7TextColor = getColorFromResource(this.mboundView7, R.color.color_txt_n);
            }
            if (typeNor) {
                mboundView2Drawable = getDrawableFromResource(this.mboundView2, R.drawable.purchaseorder);
            } else {
                mboundView2Drawable = getDrawableFromResource(this.mboundView2, R.drawable.purchaseorder_n);
            }
            if (typeNor) {
                // Both white variants feed all three buttons' text colors, so changing one
                // resource affects btnStudy, btnReStudy and btnCarryPlan together.
                btnStudyTextColor = getColorFromResource(this.btnStudy, R.color.white);
            } else {
                btnStudyTextColor = getColorFromResource(this.btnStudy, R.color.white_n);
            }
            if (typeNor) {
                // btnCarryPlan and btnStudy share the shape_btn_login pair, while btnReStudy uses
                // shape_btn_home_review.
                btnCarryPlanBackground = getDrawableFromResource(this.btnCarryPlan, R.drawable.shape_btn_login);
            } else {
                btnCarryPlanBackground = getDrawableFromResource(this.btnCarryPlan, R.drawable.shape_btn_login_n);
            }
            if (typeNor) {
                btnReStudyBackground = getDrawableFromResource(this.btnReStudy, R.drawable.shape_btn_home_review);
            } else {
                btnReStudyBackground = getDrawableFromResource(this.btnReStudy, R.drawable.shape_btn_home_review_n);
            }
            if (typeNor) {
                imageView8Drawable = getDrawableFromResource(this.imageView8, R.drawable.piechart);
            } else {
                imageView8Drawable = getDrawableFromResource(this.imageView8, R.drawable.piechart_n);
            }
            if (typeNor) {
                btnCarryPlanTextColor = getColorFromResource(this.btnCarryPlan, R.color.white);
            } else {
                btnCarryPlanTextColor = getColorFromResource(this.btnCarryPlan, R.color.white_n);
            }
            if (typeNor) {
                // imageView10 and mboundView5 both use the right / right_n pair.
                imageView10Drawable = getDrawableFromResource(this.imageView10, R.drawable.right);
            } else {
                imageView10Drawable = getDrawableFromResource(this.imageView10, R.drawable.right_n);
            }
            if (typeNor) {
                btnReStudyTextColor = getColorFromResource(this.btnReStudy, R.color.white);
            } else {
                btnReStudyTextColor = getColorFromResource(this.btnReStudy, R.color.white_n);
            }
            if (typeNor) {
                // For type 0 the container's background is the transparent color; otherwise it
                // becomes color_home_n.
                mboundView1Color = getColorFromResource(this.mboundView1, R.color.transparent);
            } else {
                mboundView1Color = getColorFromResource(this.mboundView1, R.color.color_home_n);
            }
            if (typeNor) {
                mboundView4TextColor = getColorFromResource(this.mboundView4, R.color.color_txt_l);
            } else {
                mboundView4TextColor = getColorFromResource(this.mboundView4, R.color.color_txt_n);
            }
            if (typeNor) {
                mboundView5Drawable = getDrawableFromResource(this.mboundView5, R.drawable.right);
            } else {
                mboundView5Drawable = getDrawableFromResource(this.mboundView5, R.drawable.right_n);
            }
            if (typeNor) {
                mboundView8TextColor = getColorFromResource(this.mboundView8, R.color.color_txt_l);
            } else {
                mboundView8TextColor = getColorFromResource(this.mboundView8, R.color.color_txt_n);
            }
            if (typeNor) {
                btnStudyBackground = getDrawableFromResource(this.btnStudy, R.drawable.shape_btn_login);
            } else {
                btnStudyBackground = getDrawableFromResource(this.btnStudy, R.drawable.shape_btn_login_n);
            }
        }
        // Uses the same condition as the lookup block, so views are only touched when the resource
        // values above were actually resolved.
        if ((j & 3) != 0) {
            ViewBindingAdapter.setBackground(this.btnCarryPlan, btnCarryPlanBackground);
            this.btnCarryPlan.setTextColor(btnCarryPlanTextColor);
            ViewBindingAdapter.setBackground(this.btnReStudy, btnReStudyBackground);
            this.btnReStudy.setTextColor(btnReStudyTextColor);
            ViewBindingAdapter.setBackground(this.btnStudy, btnStudyBackground);
            this.btnStudy.setTextColor(btnStudyTextColor);
            ImageViewBindingAdapter.setImageDrawable(this.imageView10, imageView10Drawable);
            ImageViewBindingAdapter.setImageDrawable(this.imageView8, imageView8Drawable);
            // Converters turns the resolved color int into a drawable, since setBackground takes a
            // Drawable.
            ViewBindingAdapter.setBackground(this.mboundView1, Converters.convertColorToDrawable(mboundView1Color));
            ImageViewBindingAdapter.setImageDrawable(this.mboundView2, mboundView2Drawable);
            this.mboundView3.setTextColor(mboundView3TextColor);
            this.mboundView4.setTextColor(mboundView4TextColor);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView5, mboundView5Drawable);
            this.mboundView7.setTextColor(mboundView7TextColor);
            this.mboundView8.setTextColor(mboundView8TextColor);
        }
    }

    public static PageHomeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static PageHomeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates R.layout.page_home and returns the binding it creates through
        // this class's constructor.
        return (PageHomeBinding) DataBindingUtil.inflate(inflater, R.layout.page_home, root, attachToRoot, bindingComponent);
    }

    public static PageHomeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static PageHomeBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's layout_ attributes get no parent LayoutParams,
        // and then binds the result directly.
        return bind(inflater.inflate(R.layout.page_home, null, false), bindingComponent);
    }

    public static PageHomeBinding bind(View view) {
        // Binds an already inflated page_home view using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static PageHomeBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag is set on the layout's root, so only that view passes. Any other view, or a view
        // with a null tag, ends in the exception below with the tag in the message.
        if ("layout/page_home_0".equals(view.getTag())) {
            return new PageHomeBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
