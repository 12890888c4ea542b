/*
 * Binds the activity_register_add_info layout: three EditText fields, two TextViews and a done
 * button become public fields. There is also one int variable that no view reads. Construction
 * maps the six id slots plus the top LinearLayout, registers the binding on the root and marks it
 * dirty. The static inflate and bind methods are the entry points, and each bind path checks the
 * layout's marker tag before constructing.
 */
package com.telrevan.captain.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telrevan.captain.R;

public class ActivityRegisterAddInfoBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Lookup table from resource id to binding slot, filled once in the static block and shared by
     * every instance.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final Button btnDone;
    public final EditText etEmail;
    public final EditText etNickName;
    public final EditText etWeixinName;
    public final TextView tvSchool;
    public final TextView tvTime;
    private int mType;
    private final LinearLayout mboundView0;
    /**
     * Initial -1 marks all bits dirty, so the binding is pending from construction until
     * executeBindings runs.
     */
    private long mDirtyFlags = -1L;

    static {
        // The order here fixes the slots: et_nick_name 1, et_weixin_name 2, et_email 3, tv_school
        // 4, tv_time 5, btn_done 6. The constructor casts by these indexes.
        sViewsWithIds.put(R.id.et_nick_name, 1);
        sViewsWithIds.put(R.id.et_weixin_name, 2);
        sViewsWithIds.put(R.id.et_email, 3);
        sViewsWithIds.put(R.id.tv_school, 4);
        sViewsWithIds.put(R.id.tv_time, 5);
        sViewsWithIds.put(R.id.btn_done, 6);
    }

    public ActivityRegisterAddInfoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Length 7 is slot 0 for the top LinearLayout plus the six id slots. sIncludes is null, so
        // nothing from included layouts is mapped.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.btnDone = (Button) bindings[6];
        this.etEmail = (EditText) bindings[3];
        this.etNickName = (EditText) bindings[1];
        this.etWeixinName = (EditText) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the marker tag from the top layout once mapping is done.
        this.mboundView0.setTag((Object) null);
        this.tvSchool = (TextView) bindings[4];
        this.tvTime = (TextView) bindings[5];
        // Stores this binding on the root view so DataBindingUtil can retrieve it from the view.
        this.setRootTag(root);
        this.invalidateAll();
    }

    /**
     * Setting bit 2 and calling requestRebind queues executeBindings instead of running it now.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * Only id 1 is handled, through setType; a wrong type throws ClassCastException and null
     * throws NullPointerException on unboxing. Other ids give false.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 1:
                setType((Integer) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Stores the value without marking anything dirty, so no rebind follows.
     */
    public void setType(int Type) {
        this.mType = Type;
    }

    public int getType() {
        return mType;
    }

    /**
     * With 0 observable fields given to the base constructor, there are no local field ids to
     * handle.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags = 0;
        // The lock pairs with hasPendingBindings and invalidateAll; after this block,
        // hasPendingBindings reports false until the next invalidateAll.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityRegisterAddInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Lets DataBindingUtil inflate into an optional parent and build the binding itself.
     */
    public static ActivityRegisterAddInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityRegisterAddInfoBinding) DataBindingUtil.<ActivityRegisterAddInfoBinding>inflate(inflater, R.layout.activity_register_add_info, root, attachToRoot, bindingComponent);
    }

    public static ActivityRegisterAddInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityRegisterAddInfoBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Null parent with attachToRoot false yields the layout's own top view for bind.
        return bind(inflater.inflate(R.layout.activity_register_add_info, null, false), bindingComponent);
    }

    public static ActivityRegisterAddInfoBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityRegisterAddInfoBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view tagged for activity_register_add_info passes; any other tag, including null,
        // throws.
        if (!"layout/activity_register_add_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityRegisterAddInfoBinding(bindingComponent, view);
    }
}
