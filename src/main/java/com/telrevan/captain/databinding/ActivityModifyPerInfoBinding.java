/*
 * Ties the profile-editing layout to eight view fields and its root LinearLayout. A static table
 * assigns view ids to slots 1 through 8, mapBindings fills a nine-slot array from it with the root
 * at 0, and the constructor casts each slot to the declared type. Since nothing is bound to data,
 * executeBindings only clears the dirty flags that invalidateAll set. Callers get an instance from
 * inflate or bind, and bind rejects views without the expected layout tag.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telrevan.captain.R;

/**
 * Binding for R.layout.activity_modify_per_info.
 * Holds the profile form. No view reads a variable.
 */
public class ActivityModifyPerInfoBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // For example, R.id.school maps to slot 5, which the constructor casts to LinearLayout,
        // while R.id.tv_school maps to 6 and becomes a TextView; swapping these numbers would
        // break both casts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_head, 1);
        sViewsWithIds.put(R.id.et_nick_name, 2);
        sViewsWithIds.put(R.id.et_weixin_name, 3);
        sViewsWithIds.put(R.id.et_email, 4);
        sViewsWithIds.put(R.id.school, 5);
        sViewsWithIds.put(R.id.tv_school, 6);
        sViewsWithIds.put(R.id.tv_time, 7);
        sViewsWithIds.put(R.id.btn_submit, 8);
    }
    public final Button btnSubmit;
    public final EditText etEmail;
    public final EditText etNickName;
    public final EditText etWeixinName;
    public final ImageView ivHead;
    public final LinearLayout school;
    public final TextView tvSchool;
    public final TextView tvTime;
    private final LinearLayout mboundView0;
    /**
     * All bits are set at the start, so the binding reports pending work from construction until
     * its first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ActivityModifyPerInfoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 9 is the root plus the eight mapped slots, so adding a view means adding a table entry
        // and raising this count.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.btnSubmit = (Button) bindings[8];
        this.etEmail = (EditText) bindings[4];
        this.etNickName = (EditText) bindings[2];
        this.etWeixinName = (EditText) bindings[3];
        this.ivHead = (ImageView) bindings[1];
        this.school = (LinearLayout) bindings[5];
        this.tvSchool = (TextView) bindings[6];
        this.tvTime = (TextView) bindings[7];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value keeps hasPendingBindings true until executeBindings resets it.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * The layout declares no variables, so every id is refused.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so changes reported here never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    public static ActivityModifyPerInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityModifyPerInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Lets DataBindingUtil inflate with the given parent and attach flag and build the binding
        // itself.
        return DataBindingUtil.<ActivityModifyPerInfoBinding>inflate(inflater, R.layout.activity_modify_per_info, root, attachToRoot, bindingComponent);
    }

    public static ActivityModifyPerInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityModifyPerInfoBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then runs the tag check in bind.
        return bind(inflater.inflate(R.layout.activity_modify_per_info, null, false), bindingComponent);
    }

    public static ActivityModifyPerInfoBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityModifyPerInfoBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view whose tag is not this layout's marker is refused with a RuntimeException before
        // any cast is tried.
        if (!"layout/activity_modify_per_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityModifyPerInfoBinding(bindingComponent, view);
    }
}
