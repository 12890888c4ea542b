/*
 * Binds the activity_sentence layout. It resolves the layout's views into fields, holds one int
 * variable (type), and styles the back icon, title colour and an unnamed ImageView from it. The
 * constructor maps the views, marks everything dirty and requests a rebind. setType sets a dirty
 * bit and also requests a rebind. executeBindings later takes the dirty bits and applies drawable,
 * colour and visibility. The dirty state lives in mDirtyFlags and is guarded by synchronizing on
 * the instance. Instances come from inflate or bind, and bind checks the root's tag first.
 */
package com.telrevan.captain.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telrevan.captain.R;

public class ActivitySentenceBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array for views with ids but no binding expressions.
     * Slots 0 to 3 are not listed; the constructor reads them as the root, mboundView1, tvTitle
     * and ivBack.
     */
    private static final SparseIntArray sViewsWithIds;
    public final LinearLayout bottom;
    public final ImageView ivBack;
    public final ImageView ivLast;
    public final ImageView ivMode;
    public final ImageView ivNext;
    public final ImageView ivPlay;
    public final ImageView ivRecord;
    public final View line;
    /**
     * Bit 1 means type changed and bit 2 means invalidate all. The constructor's -1 sets every
     * bit.
     */
    private long mDirtyFlags;
    private final FrameLayout mboundView0;
    private final ImageView mboundView1;
    public final TabLayout mTabLayout;
    public final ViewPager mViewPager;
    /**
     * Defaults to 0, so before setType is called the type-0 branch of executeBindings applies.
     */
    private int mType;
    public final LinearLayout tabDetail;
    public final LinearLayout tabList;
    public final TextView tvDetail;
    public final TextView tvList;
    public final TextView tvTime;
    public final TextView tvTitle;
    public final View vStatusOne;
    public final View vStatusTwo;
    public final LinearLayout voice;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.line, 4);
        sViewsWithIds.put(R.id.mTabLayout, 5);
        sViewsWithIds.put(R.id.tab_list, 6);
        sViewsWithIds.put(R.id.tv_list, 7);
        sViewsWithIds.put(R.id.v_status_one, 8);
        sViewsWithIds.put(R.id.tab_detail, 9);
        sViewsWithIds.put(R.id.tv_detail, 10);
        sViewsWithIds.put(R.id.v_status_two, 11);
        sViewsWithIds.put(R.id.mViewPager, 12);
        sViewsWithIds.put(R.id.bottom, 13);
        sViewsWithIds.put(R.id.iv_mode, 14);
        sViewsWithIds.put(R.id.iv_last, 15);
        sViewsWithIds.put(R.id.iv_play, 16);
        sViewsWithIds.put(R.id.iv_next, 17);
        sViewsWithIds.put(R.id.iv_record, 18);
        sViewsWithIds.put(R.id.voice, 19);
        sViewsWithIds.put(R.id.tvTime, 20);
    }

    public ActivitySentenceBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // The 21 slots cover the highest index used, 20.
        Object[] bindings = ActivitySentenceBinding.mapBindings(bindingComponent, root, 21, ActivitySentenceBinding.sIncludes, ActivitySentenceBinding.sViewsWithIds);
        this.bottom = (LinearLayout) bindings[13];
        this.ivBack = (ImageView) bindings[3];
        // Clears the tag that mapBindings used to locate this bound view; the same is done for the
        // root, mboundView1 and tvTitle.
        this.ivBack.setTag(null);
        this.ivLast = (ImageView) bindings[15];
        this.ivMode = (ImageView) bindings[14];
        this.ivNext = (ImageView) bindings[17];
        this.ivPlay = (ImageView) bindings[16];
        this.ivRecord = (ImageView) bindings[18];
        this.line = (View) bindings[4];
        this.mTabLayout = (TabLayout) bindings[5];
        this.mViewPager = (ViewPager) bindings[12];
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.tabDetail = (LinearLayout) bindings[9];
        this.tabList = (LinearLayout) bindings[6];
        this.tvDetail = (TextView) bindings[10];
        this.tvList = (TextView) bindings[7];
        this.tvTime = (TextView) bindings[20];
        this.tvTitle = (TextView) bindings[2];
        this.tvTitle.setTag(null);
        this.vStatusOne = (View) bindings[8];
        this.vStatusTwo = (View) bindings[11];
        this.voice = (LinearLayout) bindings[19];
        // Links the root view to this binding so the library can find it from the view.
        this.setRootTag(root);
        // Makes the first executeBindings pass apply the type styling even if setType is never
        // called.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs. Bit 2 alone passes the mask 3 test in executeBindings,
            // so a full apply follows.
            this.mDirtyFlags = 2;
        }
        this.requestRebind();
    }

    /**
     * Stays true from any setType or invalidateAll until executeBindings copies and clears the
     * flags.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    /**
     * Id 2 is the only variable this layout accepts; any other id returns false. A null value
     * throws NullPointerException when unboxed for setType, and a non-Integer throws
     * ClassCastException.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean z;
        switch (variableId) {
            case 2: {
                this.setType((Integer) variable);
                z = true;
                break;
            }
            default: {
                z = false;
                break;
            }
        }
        return z;
    }

    /**
     * Only the flag update is under the lock; mType is written before it.
     */
    public void setType(int Type) {
        this.mType = Type;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Tells property observers that property 2 (type) changed before the rebind is scheduled.
        this.notifyPropertyChanged(2);
        super.requestRebind();
    }

    public int getType() {
        return this.mType;
    }

    /**
     * No observable fields are bound here, so a field change never triggers a rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The flags are copied and zeroed under the lock. A setType arriving during this pass sets bit
     * 1 again and gets its own rebind.
     */
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        int type = this.mType;
        int tvTitleAndroidColor = 0;
        Drawable ivBackDrawable = null;
        int mboundView1Visibility = 0;
        // Runs only when bit 1 or 2 is set. For example, type 0 gives color_txt_l, ico_back and
        // visibility 0 (VISIBLE), while type 3 gives color_txt_n, back_n and 8 (GONE).
        if ((dirtyFlags & 3) != 0L) {
            boolean typeZeroInt = (type == 0);
            if ((dirtyFlags & 3) != 0L) {
                if (typeZeroInt) {
                    // These extra bits go only into the local copy and change no later test in
                    // this method.
                    dirtyFlags |= 8 | 32 | 128;
                } else {
                    dirtyFlags |= 4 | 16 | 64;
                }
            }
            tvTitleAndroidColor = (typeZeroInt ? this.getColorFromResource(this.tvTitle, R.color.color_txt_l) : this.getColorFromResource(this.tvTitle, R.color.color_txt_n));
            ivBackDrawable = (typeZeroInt ? this.getDrawableFromResource(this.ivBack, R.drawable.ico_back) : this.getDrawableFromResource(this.ivBack, R.drawable.back_n));
            mboundView1Visibility = (typeZeroInt ? 0 : 8);
        }
        // With no type change and no invalidation, the three views keep whatever they last showed.
        if ((dirtyFlags & 3) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.ivBack, ivBackDrawable);
            this.mboundView1.setVisibility(mboundView1Visibility);
            this.tvTitle.setTextColor(tvTitleAndroidColor);
        }
    }

    /**
     * Inflates through DataBindingUtil with the given parent, so the parent's layout params apply
     * when attachToRoot is false.
     */
    public static ActivitySentenceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ActivitySentenceBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySentenceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivitySentenceBinding>inflate(inflater, R.layout.activity_sentence, root, attachToRoot, bindingComponent);
    }

    public static ActivitySentenceBinding inflate(LayoutInflater inflater) {
        return ActivitySentenceBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, then binds the result, which also runs the tag check.
     */
    public static ActivitySentenceBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return ActivitySentenceBinding.bind(inflater.inflate(R.layout.activity_sentence, null, false), bindingComponent);
    }

    public static ActivitySentenceBinding bind(View view) {
        return ActivitySentenceBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySentenceBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root of a view inflated from activity_sentence carries this tag. Any other view
        // fails here with a RuntimeException showing the tag it actually has.
        if (!"layout/activity_sentence_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySentenceBinding(bindingComponent, view);
    }
}
