/*
 * Connects the settings screen's views to a single int "type" and recolours the screen from it.
 * setType stores the value, raises dirty bit 0x1 and asks for a rebind, while invalidateAll raises
 * bit 0x2 for a full pass. executeBindings later reads and clears the bits under the object lock.
 * If either bit is set, type 0 picks one set of drawables and colours and any other value picks
 * the alternate set, and all of them are then applied to the image views, text colours and root
 * background. The static inflate and bind helpers create instances, and bind first checks the root
 * view's layout tag.
 */
package com.telrevan.captain.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telrevan.captain.R;

public class ActivitySettingBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array for views located by id rather than by binding
     * tag. Slots 18 to 23 sit after the tag-numbered slots 0 to 17, which is why the array built
     * in the constructor has 24 entries.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_modify_pwd, 18);
        sViewsWithIds.put(R.id.ll_refresh, 19);
        sViewsWithIds.put(R.id.ll_clean, 20);
        sViewsWithIds.put(R.id.ll_setting, 21);
        sViewsWithIds.put(R.id.ll_about_us, 22);
        sViewsWithIds.put(R.id.tv_exit, 23);
    }
    // views
    public final android.widget.ImageView imageView12;
    public final android.widget.ImageView imageView13;
    public final android.widget.ImageView imageView3;
    public final android.widget.ImageView ivBack;
    public final android.widget.LinearLayout llAboutUs;
    public final android.widget.LinearLayout llClean;
    public final android.widget.LinearLayout llModifyPwd;
    public final android.widget.LinearLayout llRefresh;
    public final android.widget.LinearLayout llSetting;
    /**
     * The private mboundView fields are reachable only inside this class, and executeBindings is
     * where they get their images and colours.
     */
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView10;
    private final android.widget.ImageView mboundView11;
    private final android.widget.ImageView mboundView12;
    private final android.widget.TextView mboundView13;
    private final android.widget.ImageView mboundView14;
    private final android.widget.ImageView mboundView17;
    private final android.widget.ImageView mboundView5;
    private final android.widget.ImageView mboundView6;
    private final android.widget.TextView mboundView7;
    private final android.widget.ImageView mboundView8;
    public final android.widget.TextView textView4;
    public final android.widget.TextView textView5;
    public final android.widget.TextView tvExit;
    public final android.widget.TextView tvTitle;
    // variables
    private int mType;

    /**
     * Resolves every view once from the inflated tree and caches it in a final field, so
     * executeBindings never searches the hierarchy again.
     */
    public ActivitySettingBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        // mapBindings walks the tree under root and fills a 24-slot array, placing tagged views by
        // their tag number and id-listed views at the slot given in sViewsWithIds; each cast below
        // must match the view type at that slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds);
        this.imageView12 = (android.widget.ImageView) bindings[3];
        // Clears the binding tag that mapBindings used to find this view, so the tag no longer
        // carries binding data once the view is cached.
        this.imageView12.setTag(null);
        this.imageView13 = (android.widget.ImageView) bindings[9];
        this.imageView13.setTag(null);
        this.imageView3 = (android.widget.ImageView) bindings[15];
        this.imageView3.setTag(null);
        this.ivBack = (android.widget.ImageView) bindings[1];
        this.ivBack.setTag(null);
        // Views found through sViewsWithIds carry no binding tag, so there is nothing to clear for
        // them.
        this.llAboutUs = (android.widget.LinearLayout) bindings[22];
        this.llClean = (android.widget.LinearLayout) bindings[20];
        this.llModifyPwd = (android.widget.LinearLayout) bindings[18];
        this.llRefresh = (android.widget.LinearLayout) bindings[19];
        this.llSetting = (android.widget.LinearLayout) bindings[21];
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
        this.mboundView17 = (android.widget.ImageView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.textView4 = (android.widget.TextView) bindings[4];
        this.textView4.setTag(null);
        this.textView5 = (android.widget.TextView) bindings[16];
        this.textView5.setTag(null);
        this.tvExit = (android.widget.TextView) bindings[23];
        this.tvTitle = (android.widget.TextView) bindings[2];
        this.tvTitle.setTag(null);
        // Marks root as belonging to this binding, then forces a first pass so the views show
        // type-dependent resources even if setType is never called; with mType still 0, that pass
        // picks the type-0 set.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case 2 :
                setType((int) variable);
                return true;
        }
        return false;
    }

    /**
     * Always marks bit 0x1 and requests a rebind, even when the new value equals the old one, so
     * resources are reloaded on every call.
     */
    public void setType(int Type) {
        // mType is written outside the lock, and only the dirty-bit update is synchronized;
        // executeBindings reads mType once into a local after taking its snapshot.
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the shared bits in one locked step, so a setType arriving during this
        // pass raises a fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean typeIs0 = false;
        android.graphics.drawable.Drawable imageView12AndroidDrawablePasswordD = null;
        android.graphics.drawable.Drawable imageView13AndroidDrawableCleanupD = null;
        android.graphics.drawable.Drawable imageView3AndroidDrawablePaperplaneD = null;
        android.graphics.drawable.Drawable ivBackAndroidDrawableIcoBackD = null;
        int mboundView0AndroidColorTransparentColorHome = 0;
        int mboundView10AndroidColorColorTxtLColorTxtN = 0;
        android.graphics.drawable.Drawable mboundView11AndroidDrawableRightAndroidDrawableRightN = null;
        android.graphics.drawable.Drawable mboundView12AndroidDrawableCleanupAndroidDrawableCleanN = null;
        int mboundView13AndroidColorColorTxtLColorTxtN = 0;
        android.graphics.drawable.Drawable mboundView14AndroidDrawableRightAndroidDrawableRightN = null;
        android.graphics.drawable.Drawable mboundView17AndroidDrawableRightAndroidDrawableRightN = null;
        android.graphics.drawable.Drawable mboundView5AndroidDrawableRightAndroidDrawableRightN = null;
        android.graphics.drawable.Drawable mboundView6AndroidDrawableRefreshAndroidDrawableRenewN = null;
        int mboundView7AndroidColorColorTxtLColorTxtN = 0;
        android.graphics.drawable.Drawable mboundView8AndroidDrawableRightAndroidDrawableRightN = null;
        int textView4AndroidColorColorTxtLTextView4AndroidColorColorTxtN = 0;
        int textView5AndroidColorColorTxtLColorTxtN = 0;
        int tvTitleAndroidColorColorTxtLColorTxtN = 0;
        int typeInt = mType;

        // 0x3 covers both the type bit and the full-invalidate bit. For example, after setType(7)
        // the snapshot is 0x1, 0x1 & 0x3 is non-zero, 7 is not 0, and the alternate resources are
        // chosen.
        if ((dirtyFlags & 0x3L) != 0) {
            if(typeInt == 0) {
                    typeIs0 = true;
            }
            // Records the chosen branch in the local snapshot only: the series 0x8, 0x20, 0x80 and
            // so on up to 0x2000000000 for type 0, and the series 0x4, 0x10, 0x40 and so on up to
            // 0x1000000000 otherwise.
            if ((dirtyFlags & 0x3L) != 0) {
                if(typeIs0) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x80000L;
                        dirtyFlags |= 0x200000L;
                        dirtyFlags |= 0x800000L;
                        dirtyFlags |= 0x2000000L;
                        dirtyFlags |= 0x8000000L;
                        dirtyFlags |= 0x20000000L;
                        dirtyFlags |= 0x80000000L;
                        dirtyFlags |= 0x200000000L;
                        dirtyFlags |= 0x800000000L;
                        dirtyFlags |= 0x2000000000L;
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
                        dirtyFlags |= 0x100000L;
                        dirtyFlags |= 0x400000L;
                        dirtyFlags |= 0x1000000L;
                        dirtyFlags |= 0x4000000L;
                        dirtyFlags |= 0x10000000L;
                        dirtyFlags |= 0x40000000L;
                        dirtyFlags |= 0x100000000L;
                        dirtyFlags |= 0x400000000L;
                        dirtyFlags |= 0x1000000000L;
                }
            }
            // Each pair below picks one resource per view: the type-0 name when typeIs0 is true
            // (password, cleanup, right, color_txt_l and so on), and the paired alternative
            // (passwd_n, clean_n, right_n, color_txt_n and so on) for any other type.
            if(typeIs0) {
                imageView12AndroidDrawablePasswordD = getDrawableFromResource(this.imageView12, R.drawable.password);
            } else {
                imageView12AndroidDrawablePasswordD = getDrawableFromResource(this.imageView12, R.drawable.passwd_n);
            }
            if(typeIs0) {
                imageView13AndroidDrawableCleanupD = getDrawableFromResource(this.imageView13, R.drawable.cleanup);
            } else {
                imageView13AndroidDrawableCleanupD = getDrawableFromResource(this.imageView13, R.drawable.clean_n);
            }
            if(typeIs0) {
                imageView3AndroidDrawablePaperplaneD = getDrawableFromResource(this.imageView3, R.drawable.paperplane);
            } else {
                imageView3AndroidDrawablePaperplaneD = getDrawableFromResource(this.imageView3, R.drawable.paperplane_n);
            }
            if(typeIs0) {
                ivBackAndroidDrawableIcoBackD = getDrawableFromResource(this.ivBack, R.drawable.ico_back);
            } else {
                ivBackAndroidDrawableIcoBackD = getDrawableFromResource(this.ivBack, R.drawable.back_n);
            }
            // The root background colour also follows type: R.color.transparent for type 0 and
            // R.color.color_home_ otherwise.
            if(typeIs0) {
                mboundView0AndroidColorTransparentColorHome = getColorFromResource(this.mboundView0, R.color.transparent);
            } else {
                mboundView0AndroidColorTransparentColorHome = getColorFromResource(this.mboundView0, R.color.color_home_);
            }
            if(typeIs0) {
                mboundView10AndroidColorColorTxtLColorTxtN = getColorFromResource(this.mboundView10, R.color.color_txt_l);
            } else {
                mboundView10AndroidColorColorTxtLColorTxtN = getColorFromResource(this.mboundView10, R.color.color_txt_n);
            }
            if(typeIs0) {
                mboundView11AndroidDrawableRightAndroidDrawableRightN = getDrawableFromResource(this.mboundView11, R.drawable.right);
            } else {
                mboundView11AndroidDrawableRightAndroidDrawableRightN = getDrawableFromResource(this.mboundView11, R.drawable.right_n);
            }
            if(typeIs0) {
                mboundView12AndroidDrawableCleanupAndroidDrawableCleanN = getDrawableFromResource(this.mboundView12, R.drawable.cleanup);
            } else {
                mboundView12AndroidDrawableCleanupAndroidDrawableCleanN = getDrawableFromResource(this.mboundView12, R.drawable.clean_n);
            }
            if(typeIs0) {
                mboundView13AndroidColorColorTxtLColorTxtN = getColorFromResource(this.mboundView13, R.color.color_txt_l);
            } else {
                mboundView13AndroidColorColorTxtLColorTxtN = getColorFromResource(this.mboundView13, R.color.color_txt_n);
            }
            if(typeIs0) {
                mboundView14AndroidDrawableRightAndroidDrawableRightN = getDrawableFromResource(this.mboundView14, R.drawable.right);
            } else {
                mboundView14AndroidDrawableRightAndroidDrawableRightN = getDrawableFromResource(this.mboundView14, R.drawable.right_n);
            }
            if(typeIs0) {
                mboundView17AndroidDrawableRightAndroidDrawableRightN = getDrawableFromResource(this.mboundView17, R.drawable.right);
            } else {
                mboundView17AndroidDrawableRightAndroidDrawableRightN = getDrawableFromResource(this.mboundView17, R.drawable.right_n);
            }
            if(typeIs0) {
                mboundView5AndroidDrawableRightAndroidDrawableRightN = getDrawableFromResource(this.mboundView5, R.drawable.right);
            } else {
                mboundView5AndroidDrawableRightAndroidDrawableRightN = getDrawableFromResource(this.mboundView5, R.drawable.right_n);
            }
            if(typeIs0) {
                mboundView6AndroidDrawableRefreshAndroidDrawableRenewN = getDrawableFromResource(this.mboundView6, R.drawable.refresh);
            } else {
                mboundView6AndroidDrawableRefreshAndroidDrawableRenewN = getDrawableFromResource(this.mboundView6, R.drawable.renew_n);
            }
            if(typeIs0) {
                mboundView7AndroidColorColorTxtLColorTxtN = getColorFromResource(this.mboundView7, R.color.color_txt_l);
            } else {
                mboundView7AndroidColorColorTxtLColorTxtN = getColorFromResource(this.mboundView7, R.color.color_txt_n);
            }
            if(typeIs0) {
                mboundView8AndroidDrawableRightAndroidDrawableRightN = getDrawableFromResource(this.mboundView8, R.drawable.right);
            } else {
                mboundView8AndroidDrawableRightAndroidDrawableRightN = getDrawableFromResource(this.mboundView8, R.drawable.right_n);
            }
            if(typeIs0) {
                textView4AndroidColorColorTxtLTextView4AndroidColorColorTxtN = getColorFromResource(this.textView4, R.color.color_txt_l);
            } else {
                textView4AndroidColorColorTxtLTextView4AndroidColorColorTxtN = getColorFromResource(this.textView4, R.color.color_txt_n);
            }
            if(typeIs0) {
                textView5AndroidColorColorTxtLColorTxtN = getColorFromResource(this.textView5, R.color.color_txt_l);
            } else {
                textView5AndroidColorColorTxtLColorTxtN = getColorFromResource(this.textView5, R.color.color_txt_n);
            }
            if(typeIs0) {
                tvTitleAndroidColorColorTxtLColorTxtN = getColorFromResource(this.tvTitle, R.color.color_txt_l);
            } else {
                tvTitleAndroidColorColorTxtLColorTxtN = getColorFromResource(this.tvTitle, R.color.color_txt_n);
            }
        }
        // Uses the same 0x3 test as the resolution block above, so values are applied only when
        // they were just resolved and never as the null or 0 defaults.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imageView12, imageView12AndroidDrawablePasswordD);
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imageView13, imageView13AndroidDrawableCleanupD);
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imageView3, imageView3AndroidDrawablePaperplaneD);
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivBack, ivBackAndroidDrawableIcoBackD);
            // The root takes a Drawable background, so the resolved colour int is wrapped as a
            // ColorDrawable before it is set.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, android.databinding.adapters.Converters.convertColorToDrawable(mboundView0AndroidColorTransparentColorHome));
            this.mboundView10.setTextColor(mboundView10AndroidColorColorTxtLColorTxtN);
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView11, mboundView11AndroidDrawableRightAndroidDrawableRightN);
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView12, mboundView12AndroidDrawableCleanupAndroidDrawableCleanN);
            this.mboundView13.setTextColor(mboundView13AndroidColorColorTxtLColorTxtN);
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView14, mboundView14AndroidDrawableRightAndroidDrawableRightN);
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView17, mboundView17AndroidDrawableRightAndroidDrawableRightN);
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView5, mboundView5AndroidDrawableRightAndroidDrawableRightN);
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView6, mboundView6AndroidDrawableRefreshAndroidDrawableRenewN);
            this.mboundView7.setTextColor(mboundView7AndroidColorColorTxtLColorTxtN);
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView8, mboundView8AndroidDrawableRightAndroidDrawableRightN);
            this.textView4.setTextColor(textView4AndroidColorColorTxtLTextView4AndroidColorColorTxtN);
            this.textView5.setTextColor(textView5AndroidColorColorTxtLColorTxtN);
            this.tvTitle.setTextColor(tvTitleAndroidColorColorTxtLColorTxtN);
        }
    }

    /**
     * Inflates through DataBindingUtil with the given parent, which lets the parent's layout
     * params apply and attaches the view when attachToRoot is true.
     */
    public static ActivitySettingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySettingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivitySettingBinding) DataBindingUtil.inflate(inflater, R.layout.activity_setting, root, attachToRoot, bindingComponent);
    }

    public static ActivitySettingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and without attaching, then passes the new root through the tag
     * check in bind.
     */
    public static ActivitySettingBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_setting, null, false), bindingComponent);
    }

    public static ActivitySettingBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Accepts only a root tagged "layout/activity_setting_0"; any other view, including one with
     * no tag, throws RuntimeException with the tag it found in the message.
     */
    public static ActivitySettingBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_setting_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySettingBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): type
        flag 1 (0x2L): null
    flag mapping end*/
}
