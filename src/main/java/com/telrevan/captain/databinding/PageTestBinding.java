/*
 * Binds the views of the page_test layout and restyles them from one int, mType. Zero selects
 * white text, a transparent frame background and one set of drawables; any other value selects the
 * "_n" colors and drawables. The static inflate and bind factories build an instance, and the
 * constructor maps the view tree into fields and marks everything dirty. setType and invalidateAll
 * set bits in mDirtyFlags and request a rebind. executeBindings then reads and clears those bits
 * under the object's lock, and it pushes resources into the views only when bit 1 or bit 2 is set.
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

public class PageTestBinding extends ViewDataBinding {
    /**
     * No included layouts, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of four layouts to slots 14–17 of the bindings array. They have no bound values
     * and are only exposed as public fields.
     */
    private static final SparseIntArray sViewsWithIds;
    public final ImageView imageView11;
    public final LinearLayout llIcao3;
    public final LinearLayout llIcao4;
    public final LinearLayout llIcao5;
    public final LinearLayout llMySentence;
    private final LinearLayout mboundView0;
    private final FrameLayout mboundView1;
    private final ImageView mboundView10;
    private final ImageView mboundView11;
    private final TextView mboundView12;
    private final ImageView mboundView13;
    private final ImageView mboundView2;
    private final TextView mboundView3;
    private final ImageView mboundView5;
    private final TextView mboundView6;
    private final ImageView mboundView7;
    private final ImageView mboundView8;
    private final TextView mboundView9;
    /**
     * Bit 1 means the type changed and bit 2 means invalidate all; only these two are tested. It
     * is read and written under synchronized(this), except the initial -1 in the constructor.
     */
    private long mDirtyFlags;
    /**
     * Starts at 0, so the first pass after construction takes the zero branch unless setType runs
     * before it.
     */
    private int mType;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_my_sentence, 14);
        sViewsWithIds.put(R.id.ll_icao3, 15);
        sViewsWithIds.put(R.id.ll_icao4, 16);
        sViewsWithIds.put(R.id.ll_icao5, 17);
    }

    public PageTestBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Fills 18 slots: indices 0–13 come from tagged views and 14–17 from sViewsWithIds. The
        // casts below depend on those slot positions.
        Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.imageView11 = (ImageView) bindings[4];
        // Each tagged view has its tag cleared after it has been located.
        this.imageView11.setTag(null);
        this.llIcao3 = (LinearLayout) bindings[15];
        this.llIcao4 = (LinearLayout) bindings[16];
        this.llIcao5 = (LinearLayout) bindings[17];
        this.llMySentence = (LinearLayout) bindings[14];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (ImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (ImageView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (ImageView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView2 = (ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        // Associates the root view with this binding; bind later relies on the root's layout tag.
        setRootTag(root);
        // Sets bit 2, so the first executeBindings applies the styles for the current mType.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of OR-ing. Because executeBindings tests bits 1 and 2 together, a
            // pending type change is still applied.
            this.mDirtyFlags = 2;
        }
        // Schedules executeBindings instead of running it here.
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any dirty bit remains, that is, from construction until a pass clears
            // them.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * Only variable id 2 is accepted, and it routes to setType. Any other id changes nothing and
     * returns false.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 2:
                // Unboxes the Integer, so a null variable throws NullPointerException.
                setType((Integer) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setType(int Type) {
        // The value is stored outside the lock. There is no equality check, so setting the same
        // type again still triggers a full rebind.
        this.mType = Type;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Property id 2 matches the id that setVariable accepts.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    public int getType() {
        return this.mType;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so no field change ever marks this binding dirty.
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        // Takes a snapshot of the flags and clears them atomically. A setType that arrives during
        // the pass sets bit 1 again and gets its own later pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        Drawable drawableImageView10 = null;
        Drawable drawableMboundView11 = null;
        int colorMboundView12 = 0;
        Drawable drawableImageView13 = null;
        Drawable drawableImageView2 = null;
        int colorMboundView3 = 0;
        Drawable drawableImageView5 = null;
        int colorMboundView6 = 0;
        Drawable drawableImageView7 = null;
        Drawable drawableImageView8 = null;
        int colorMboundView9 = 0;
        int colorMboundView1 = 0;
        // Read outside the lock. If setType runs after the snapshot, its own requested pass picks
        // up the new value.
        int type = this.mType;
        Drawable drawableImageView11 = null;
        // Example: setType(1) leaves dirtyFlags at 1, and 1 & 3 is non-zero, so every resource
        // below is resolved with typeIsZero false.
        if ((dirtyFlags & 3) != 0) {
            boolean typeIsZero = type == 0;
            if ((dirtyFlags & 3) != 0) {
                if (typeIsZero) {
                    // The zero case sets the bits 8 through 134217728 in this list, and any other
                    // type sets the 4 through 67108864 list instead.
                    dirtyFlags |= 8 | 32 | 128 | 512 | 2048 | 8192 | 32768 | 131072 | 524288 | 2097152 | 8388608 | 33554432 | 134217728;
                } else {
                    dirtyFlags |= 4 | 16 | 64 | 256 | 1024 | 4096 | 16384 | 65536 | 262144 | 1048576 | 4194304 | 16777216 | 67108864;
                }
            }
            // The zero case uses right for this view and three others (slots 10, 13 and 7); any
            // other value uses right_n.
            if (typeIsZero) {
                drawableImageView11 = getDrawableFromResource(this.imageView11, R.drawable.right);
            } else {
                drawableImageView11 = getDrawableFromResource(this.imageView11, R.drawable.right_n);
            }
            if (typeIsZero) {
                drawableImageView10 = getDrawableFromResource(this.mboundView10, R.drawable.right);
            } else {
                drawableImageView10 = getDrawableFromResource(this.mboundView10, R.drawable.right_n);
            }
            if (typeIsZero) {
                colorMboundView12 = getColorFromResource(this.mboundView12, R.color.white);
            } else {
                colorMboundView12 = getColorFromResource(this.mboundView12, R.color.color_txt_n);
            }
            if (typeIsZero) {
                drawableImageView13 = getDrawableFromResource(this.mboundView13, R.drawable.right);
            } else {
                drawableImageView13 = getDrawableFromResource(this.mboundView13, R.drawable.right_n);
            }
            // The user icon at slot 2 switches between test_user and icon_user_n, not between the
            // right/right_n pair.
            if (typeIsZero) {
                drawableImageView2 = getDrawableFromResource(this.mboundView2, R.drawable.test_user);
            } else {
                drawableImageView2 = getDrawableFromResource(this.mboundView2, R.drawable.icon_user_n);
            }
            if (typeIsZero) {
                colorMboundView3 = getColorFromResource(this.mboundView3, R.color.white);
            } else {
                colorMboundView3 = getColorFromResource(this.mboundView3, R.color.color_txt_n);
            }
            // Slots 5, 8 and 11 carry the icao3_test, icao4_test and icao5_test images for zero,
            // and three_n, four_n and five_n otherwise.
            if (typeIsZero) {
                drawableImageView5 = getDrawableFromResource(this.mboundView5, R.drawable.icao3_test);
            } else {
                drawableImageView5 = getDrawableFromResource(this.mboundView5, R.drawable.three_n);
            }
            if (typeIsZero) {
                colorMboundView6 = getColorFromResource(this.mboundView6, R.color.white);
            } else {
                colorMboundView6 = getColorFromResource(this.mboundView6, R.color.color_txt_n);
            }
            if (typeIsZero) {
                drawableImageView7 = getDrawableFromResource(this.mboundView7, R.drawable.right);
            } else {
                drawableImageView7 = getDrawableFromResource(this.mboundView7, R.drawable.right_n);
            }
            if (typeIsZero) {
                drawableImageView8 = getDrawableFromResource(this.mboundView8, R.drawable.icao4_test);
            } else {
                drawableImageView8 = getDrawableFromResource(this.mboundView8, R.drawable.four_n);
            }
            if (typeIsZero) {
                colorMboundView9 = getColorFromResource(this.mboundView9, R.color.white);
            } else {
                colorMboundView9 = getColorFromResource(this.mboundView9, R.color.color_txt_n);
            }
            // The FrameLayout at slot 1 gets a color, not a drawable: transparent for zero and
            // color_home_n otherwise. It is wrapped as a drawable when applied.
            if (typeIsZero) {
                colorMboundView1 = getColorFromResource(this.mboundView1, R.color.transparent);
            } else {
                colorMboundView1 = getColorFromResource(this.mboundView1, R.color.color_home_n);
            }
            if (typeIsZero) {
                drawableMboundView11 = getDrawableFromResource(this.mboundView11, R.drawable.icao5_test);
            } else {
                drawableMboundView11 = getDrawableFromResource(this.mboundView11, R.drawable.five_n);
            }
        }
        // The views are written only after every value is resolved, so all thirteen update in the
        // same pass.
        if ((dirtyFlags & 3) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.imageView11, drawableImageView11);
            // Converts the resolved color int into a ColorDrawable and sets it as the frame's
            // background.
            ViewBindingAdapter.setBackground(this.mboundView1, Converters.convertColorToDrawable(colorMboundView1));
            ImageViewBindingAdapter.setImageDrawable(this.mboundView10, drawableImageView10);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView11, drawableMboundView11);
            // The four TextViews at slots 12, 3, 6 and 9 share one rule: white for zero and
            // color_txt_n otherwise.
            this.mboundView12.setTextColor(colorMboundView12);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView13, drawableImageView13);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView2, drawableImageView2);
            this.mboundView3.setTextColor(colorMboundView3);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView5, drawableImageView5);
            this.mboundView6.setTextColor(colorMboundView6);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView7, drawableImageView7);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView8, drawableImageView8);
            this.mboundView9.setTextColor(colorMboundView9);
        }
    }

    /**
     * Uses the default binding component; the result is the binding for page_test under the given
     * parent.
     */
    public static PageTestBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static PageTestBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates page_test, optionally attaches it to root, and returns the
        // binding that it creates for the layout.
        return (PageTestBinding) DataBindingUtil.inflate(inflater, R.layout.page_test, root, attachToRoot, bindingComponent);
    }

    public static PageTestBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static PageTestBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then goes through bind, so the layout tag
        // check still applies.
        return bind(inflater.inflate(R.layout.page_test, null, false), bindingComponent);
    }

    public static PageTestBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static PageTestBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged "layout/page_test_0" is accepted. Any other tag, null included,
        // throws a RuntimeException that names the tag.
        if ("layout/page_test_0".equals(view.getTag())) {
            return new PageTestBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
