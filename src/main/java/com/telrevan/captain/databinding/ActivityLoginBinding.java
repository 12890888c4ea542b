/*
 * Ties the login layout to twelve view fields and its root LinearLayout through the data binding
 * library. The static table pairs each view id with a slot number, mapBindings fills an array from
 * that table with the root in slot 0, and the constructor casts each slot to its field.
 * Construction ends in invalidateAll, which schedules one executeBindings pass, and with no
 * expressions that pass only clears the dirty flags. Every static inflate and bind overload ends
 * in either DataBindingUtil.inflate or the tag-checking bind.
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
 * Binding for R.layout.activity_login.
 * Holds the login form: the two login tabs with their marks, phone and code/password inputs and the
 * links. No view reads a variable.
 */
public class ActivityLoginBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 1 through 12, and each slot must match the index the constructor
     * casts: for example, R.id.et_phone goes to 6, and bindings[6] becomes etPhone.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tv_quick_login, 2);
        sViewsWithIds.put(R.id.v_status_one, 3);
        sViewsWithIds.put(R.id.tv_password_login, 4);
        sViewsWithIds.put(R.id.v_status_two, 5);
        sViewsWithIds.put(R.id.et_phone, 6);
        sViewsWithIds.put(R.id.et_pwd, 7);
        sViewsWithIds.put(R.id.bt_code, 8);
        sViewsWithIds.put(R.id.btn_login, 9);
        sViewsWithIds.put(R.id.tv_forgot_pwd, 10);
        sViewsWithIds.put(R.id.tv_register, 11);
        sViewsWithIds.put(R.id.tv_user_protocol, 12);
    }
    public final TextView btCode;
    public final Button btnLogin;
    public final EditText etPhone;
    public final EditText etPwd;
    public final ImageView ivBack;
    public final TextView tvForgotPwd;
    public final TextView tvPasswordLogin;
    public final TextView tvQuickLogin;
    public final TextView tvRegister;
    public final TextView tvUserProtocol;
    public final View vStatusOne;
    public final View vStatusTwo;
    private final LinearLayout mboundView0;
    /**
     * Starts with every bit set, so hasPendingBindings reports true even before invalidateAll
     * runs.
     */
    private long mDirtyFlags = -1L;

    public ActivityLoginBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 13 is the array size: the root in slot 0 plus the twelve mapped slots. A new mapped view
        // needs both a table entry and a larger count, and a slot holding a view of another class
        // makes its cast below throw ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.btCode = (TextView) bindings[8];
        this.btnLogin = (Button) bindings[9];
        this.etPhone = (EditText) bindings[6];
        this.etPwd = (EditText) bindings[7];
        this.ivBack = (ImageView) bindings[1];
        this.tvForgotPwd = (TextView) bindings[10];
        this.tvPasswordLogin = (TextView) bindings[4];
        this.tvQuickLogin = (TextView) bindings[2];
        this.tvRegister = (TextView) bindings[11];
        this.tvUserProtocol = (TextView) bindings[12];
        this.vStatusOne = (View) bindings[3];
        this.vStatusTwo = (View) bindings[5];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks work as pending; requestRebind then schedules
            // executeBindings, which clears it.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // With no expressions, the pass has nothing to set beyond resetting the flags that
            // hasPendingBindings reads.
            mDirtyFlags = 0;
        }
    }

    public static ActivityLoginBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityLoginBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityLoginBinding>inflate(inflater, R.layout.activity_login, root, attachToRoot, bindingComponent);
    }

    public static ActivityLoginBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityLoginBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and unattached, then goes through bind, so a layout without
        // the expected root tag fails here with the same exception.
        return bind(inflater.inflate(R.layout.activity_login, null, false), bindingComponent);
    }

    public static ActivityLoginBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityLoginBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag check guards the casts in the constructor, so a view from any other layout is
        // refused before mapBindings runs.
        if (!"layout/activity_login_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLoginBinding(bindingComponent, view);
    }
}
