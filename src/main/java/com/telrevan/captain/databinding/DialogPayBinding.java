/*
 * Keeps typed references to the views of the dialog_pay layout: the root container and four child
 * views that have ids. It also holds one String variable. The constructor finds every view once
 * through mapBindings, attaches this binding to the root and schedules a first rebind. The static
 * inflate and bind methods are the ways to reach that constructor. No view property is set from
 * the variable, so a rebind here only clears the pending-change state.
 */
package com.telrevan.captain.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telrevan.captain.R;

@SuppressWarnings("unchecked")
public class DialogPayBinding extends ViewDataBinding {
    /**
     * There are no included layouts, so mapBindings gets null here.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each view id maps to its slot in the array that mapBindings returns. Slot 0 is not
        // listed because it belongs to the root, which is located without an id entry.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_center, 1);
        sViewsWithIds.put(R.id.tv_pay_weixin, 2);
        sViewsWithIds.put(R.id.tv_pay_alipay, 3);
        sViewsWithIds.put(R.id.iv_back, 4);
    }
    // views
    public final ImageView ivBack;
    public final LinearLayout llCenter;
    public final TextView tvPayAlipay;
    public final TextView tvPayWeixin;
    public final RelativeLayout vBg;
    // variables
    private String mViewModel;
    // runtime
    private long mDirtyFlags = -1L;

    public DialogPayBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 5 is the array length: the root plus the four id-mapped views. A view whose id is absent
        // from the inflated layout leaves its slot null, and so does its field.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.ivBack = (ImageView) bindings[4];
        this.llCenter = (LinearLayout) bindings[1];
        this.tvPayAlipay = (TextView) bindings[3];
        this.tvPayWeixin = (TextView) bindings[2];
        this.vBg = (RelativeLayout) bindings[0];
        // The root's tag was needed only to find it during mapping, so it is cleared. setRootTag
        // then stores this binding on the root view.
        this.vBg.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the bit meaning "rebind everything". requestRebind schedules
                // executeBindings, which consumes it.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock pairs with the one in executeBindings, so this sees either the flags before a
        // rebind or the zero written by it, never a torn long.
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
            // Only variable id 3 is accepted. Any other id returns false so the caller can tell
            // that this layout has no such variable. A non-String value throws ClassCastException
            // at the cast.
            case 3 :
                setViewModel((String) variable);
                break;
            default:
                // variable not used in component
                variableSet = false;
        }
        return variableSet;
    }

    /**
     * This only stores the value. It sets no dirty bit and requests no rebind, and executeBindings
     * does not read it.
     */
    public void setViewModel(String ViewModel) {
        this.mViewModel = ViewModel;
    }
    public String getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking the flags and zeroing them under the lock is what makes hasPendingBindings return
        // false after a pass. No view is updated.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static DialogPayBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static DialogPayBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (DialogPayBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.dialog_pay, root, attachToRoot, bindingComponent);
    }
    public static DialogPayBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static DialogPayBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The layout is inflated with no parent and is not attached. bind then checks its root
        // tag.
        return bind(inflater.inflate(R.layout.dialog_pay, null, false), bindingComponent);
    }
    public static DialogPayBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static DialogPayBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root of a dialog_pay inflation carries this exact tag. Any other view, including one
        // with a null tag, is rejected before a binding is built.
        if (!"layout/dialog_pay_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogPayBinding(bindingComponent, view);
    }
}
