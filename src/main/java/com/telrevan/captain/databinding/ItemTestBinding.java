/*
 * Binds the item_test layout. The constructor maps seven views from the inflated root, keeps those
 * with ids or bound expressions, and starts with every binding pending. Setting the type int,
 * directly or through setVariable with id 2, marks a dirty bit and requests a rebind.
 * executeBindings later snapshots the dirty bits and picks colors: type 0 gives the _l text and
 * test colors, any other value the _n colors, applied to tvNum, tvEnglish and the background of
 * the view at index 3. Static inflate and bind overloads create instances, and bind rejects views
 * lacking this layout's tag.
 */
package com.telrevan.captain.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telrevan.captain.R;

public class ItemTestBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;
  static {
    // Maps layout ids to their slot in the bindings array: local_play goes to 4, tv_time to 5 and
    // iv_collect to 6; these views have ids but no bound expressions.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.local_play, 4);
    sViewsWithIds.put(R.id.tv_time, 5);
    sViewsWithIds.put(R.id.iv_collect, 6);
  }
  // views
  public final android.widget.ImageView ivCollect;
  public final android.widget.LinearLayout localPlay;
  private final android.widget.LinearLayout mboundView0;
  private final android.view.View mboundView3;
  public final android.widget.TextView tvEnglish;
  public final android.widget.TextView tvNum;
  public final android.widget.TextView tvTime;
  // variables
  private int mType;
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and clearing the flags under the lock means a setType call made during binding sets
    // a fresh bit and gets its own pass instead of being wiped out.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    int typeInt0TvEnglishAndroidColorColorTxtLTvEnglishAndroidColorColorTxtN = 0;
    int typeInt0MboundView3AndroidColorColorTestLMboundView3AndroidColorColorTestN = 0;
    int typeInt0TvNumAndroidColorColorTxtLTvNumAndroidColorColorTxtN = 0;

    int typeVal = mType;
    boolean typeInt0 = false;

    // Mask 0x3 covers bit 0x1 (type changed) and bit 0x2 (invalidateAll), so either one forces the
    // colors to be recomputed.
    if ((dirtyFlags & 0x3L) != 0) {


        // read type == 0
        if(typeVal == 0){
            typeInt0 = true;
        } else {
            typeInt0 = false;
        }if ((dirtyFlags & 0x3L) != 0) {
            if(typeInt0) {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
            }
        }


        // read type == 0 ? @color/color_txt_l : @color/color_txt_n
        typeInt0TvEnglishAndroidColorColorTxtLTvEnglishAndroidColorColorTxtN = typeInt0 ?
            getColorFromResource(tvEnglish, R.color.color_txt_l) :
            getColorFromResource(tvEnglish, R.color.color_txt_n);
        // read type == 0 ? @color/color_test_l : @color/color_test_n
        typeInt0MboundView3AndroidColorColorTestLMboundView3AndroidColorColorTestN = typeInt0 ?
            getColorFromResource(mboundView3, R.color.color_test_l) :
            getColorFromResource(mboundView3, R.color.color_test_n);
        // read type == 0 ? @color/color_txt_l : @color/color_txt_n
        typeInt0TvNumAndroidColorColorTxtLTvNumAndroidColorColorTxtN = typeInt0 ?
            getColorFromResource(tvNum, R.color.color_txt_l) :
            getColorFromResource(tvNum, R.color.color_txt_n);
    }
    // When neither bit was set the color locals stay 0 and the views are left untouched rather
    // than set to that 0.
    if ((dirtyFlags & 0x3L) != 0) {

            // The resolved color int is wrapped as a drawable for the background, e.g. type 0
            // gives color_test_l.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView3, android.databinding.adapters.Converters.convertColorToDrawable(typeInt0MboundView3AndroidColorColorTestLMboundView3AndroidColorColorTestN));
            this.tvEnglish.setTextColor(typeInt0TvEnglishAndroidColorColorTxtLTvEnglishAndroidColorColorTxtN);
            this.tvNum.setTextColor(typeInt0TvNumAndroidColorColorTxtLTvNumAndroidColorColorTxtN);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;

  public ItemTestBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // Seven slots, indexes 0 to 6: 0 to 3 hold views with bound expressions, 4 to 6 the id-only
    // views from sViewsWithIds.
    final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
    this.ivCollect = (android.widget.ImageView) bindings[6];
    this.localPlay = (android.widget.LinearLayout) bindings[4];
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Tagged views have their lookup tag cleared once mapped; the id-only views keep theirs.
    this.mboundView0.setTag(null);
    this.mboundView3 = (android.view.View) bindings[3];
    this.mboundView3.setTag(null);
    this.tvEnglish = (android.widget.TextView) bindings[2];
    this.tvEnglish.setTag(null);
    this.tvNum = (android.widget.TextView) bindings[1];
    this.tvNum.setTag(null);
    this.tvTime = (android.widget.TextView) bindings[5];
    setRootTag(root);
    // Schedules a first bind so colors are applied even if setType is never called, using the
    // default type 0 and thus the _l colors.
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
    boolean variableSet = true;
    // Id 2 matches the id passed to notifyPropertyChanged in setType; the cast unboxes, so a null
    // or non-Integer value throws.
    switch (variableId) {
        case 2 :
            setType((int) variable);
            variableSet= true;
            break;
        default:
            variableSet = false;
            break;
    }
    return variableSet;
  }

  /**
   * The dirty bit is set before requestRebind so the scheduled executeBindings is sure to see the
   * change.
   */
  public void setType(int Type) {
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
    switch (localFieldId) {
        default:
            return false;
    }
  }

  public static ItemTestBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  public static ItemTestBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
    return (ItemTestBinding)DataBindingUtil.<ItemTestBinding>inflate(inflater, com.telrevan.captain.R.layout.item_test, root, attachToRoot, bindingComponent);
  }
  public static ItemTestBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  public static ItemTestBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
    // Inflates with no parent and no attachment, then binds the resulting root view.
    return bind(inflater.inflate(com.telrevan.captain.R.layout.item_test, null, false), bindingComponent);
  }
  public static ItemTestBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ItemTestBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
    // The root must carry the layout/item_test_0 tag; otherwise a RuntimeException reports the tag
    // actually found.
    if (!"layout/item_test_0".equals(view.getTag())) {
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ItemTestBinding(bindingComponent, view);
  }
}
