/*
 * Ties the change-password layout to four view fields, three EditTexts and a Button, plus its root
 * LinearLayout. The static table places ids in slots 1 to 4, mapBindings fills a five-slot array
 * with the root at 0, and the constructor casts each slot. With no variables or expressions,
 * executeBindings only clears the dirty flags that invalidateAll set. The inflate overloads lead
 * either to DataBindingUtil.inflate or to bind, whose tag check throws for a view from another
 * layout.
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

import com.telrevan.captain.R;

/**
 * Binding for R.layout.activity_modify_pwd.
 * Holds the old password, the new one twice and the submit button.
 */
public class ActivityModifyPwdBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_old_pwd, 1);
        sViewsWithIds.put(R.id.et_new_pwd, 2);
        sViewsWithIds.put(R.id.et_new_pwd_re, 3);
        // etOldPwd, etNewPwd and etNewPwdRe take slots 1, 2 and 3. Since all three are EditTexts,
        // a mismatch with the constructor's indexes would not fail a cast; it would silently swap
        // the fields.
        sViewsWithIds.put(R.id.btn_submit, 4);
    }
    public final Button btnSubmit;
    public final EditText etNewPwd;
    public final EditText etNewPwdRe;
    public final EditText etOldPwd;
    private final LinearLayout mboundView0;
    /**
     * All bits are set at the start, so hasPendingBindings is true before the first pass.
     */
    private long mDirtyFlags = -1L;

    public ActivityModifyPwdBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 5 covers the root and the four mapped slots.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.btnSubmit = (Button) bindings[4];
        this.etNewPwd = (EditText) bindings[2];
        this.etNewPwdRe = (EditText) bindings[3];
        this.etOldPwd = (EditText) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // Nothing is observed, so field changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to bind; resetting the flags is what makes hasPendingBindings return
        // false afterwards.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    public static ActivityModifyPwdBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityModifyPwdBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityModifyPwdBinding>inflate(inflater, R.layout.activity_modify_pwd, root, attachToRoot, bindingComponent);
    }

    public static ActivityModifyPwdBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityModifyPwdBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The unattached inflate still passes through bind, so the tag check applies.
        return bind(inflater.inflate(R.layout.activity_modify_pwd, null, false), bindingComponent);
    }

    public static ActivityModifyPwdBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityModifyPwdBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws RuntimeException for a view whose tag isn't this layout's marker, including a
        // view with a null tag.
        if (!"layout/activity_modify_pwd_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityModifyPwdBinding(bindingComponent, view);
    }
}
