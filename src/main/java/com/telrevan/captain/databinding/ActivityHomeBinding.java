/*
 * Connects the home screen layout to a MainViewModel and an int type. Four clickable tab rows each
 * write a position from 0 to 3 into the view model, and the observable position then decides which
 * row is selected and which label is highlighted. Setters and observable changes only OR bits into
 * mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits under the
 * lock and updates only the views whose inputs changed. The type decides whether the four rows get
 * a white or a transparent background, and instances come from the static inflate and bind
 * methods.
 */
package com.telrevan.captain.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telrevan.captain.R;
import com.telrevan.captain.activity.model.MainViewModel;

public class ActivityHomeBinding extends ViewDataBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps the ids of views that have no binding expressions to slots 9 to 11 of the bindings
     * array, after the nine tagged views in slots 0 to 8.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.contentPanel, 9);
        sViewsWithIds.put(R.id.imageView, 10);
        sViewsWithIds.put(R.id.imageView2, 11);
    }

    // views
    public final android.widget.FrameLayout contentPanel;
    public final android.widget.ImageView imageView;
    public final android.widget.ImageView imageView2;
    /**
     * The LinearLayouts mboundView1, 3, 5 and 7 are the rows for positions 0, 1, 2 and 3. Their
     * labels are mboundView2, textView8, textView2 and mboundView8, in that order.
     */
    private final android.widget.FrameLayout mboundView0;
    private final android.widget.LinearLayout mboundView1;
    private final android.widget.TextView mboundView2;
    private final android.widget.LinearLayout mboundView3;
    private final android.widget.LinearLayout mboundView5;
    private final android.widget.LinearLayout mboundView7;
    private final android.widget.TextView mboundView8;
    public final android.widget.TextView textView2;
    public final android.widget.TextView textView8;
    // variables
    private int mType;
    /**
     * May be null; then clicks change nothing and the position is read as 0.
     */
    private MainViewModel mViewModel;
    // dirty flags: 0x1 viewModel.position, 0x2 type, 0x4 viewModel, 0x8 full rebind
    private long mDirtyFlags = -1L;
    // listeners
    private OnClickListener mCallback2;
    /**
     * Each listener carries a source id from 1 to 4, which _internalCallbackOnClick turns into
     * position 0 to 3.
     */
    private OnClickListener mCallback1;
    private OnClickListener mCallback4;
    private OnClickListener mCallback3;

    public ActivityHomeBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observable slot, which viewModel.position takes at local id 0.
        super(bindingComponent, root, 1);
        // 12 slots: the nine tagged views plus the three views found by id.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.contentPanel = (android.widget.FrameLayout) bindings[9];
        this.imageView = (android.widget.ImageView) bindings[10];
        this.imageView2 = (android.widget.ImageView) bindings[11];
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The tags served only to locate views in mapBindings and are cleared once each view is
        // found.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.textView2 = (android.widget.TextView) bindings[6];
        this.textView2.setTag(null);
        this.textView8 = (android.widget.TextView) bindings[4];
        this.textView8.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 2);
        mCallback1 = new OnClickListener(this, 1);
        mCallback4 = new OnClickListener(this, 4);
        mCallback3 = new OnClickListener(this, 3);
        // Schedules the first pass with only the full-rebind bit 0x8 set, so it reads every input
        // and attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing is enough, because 0x8 alone makes every section of
            // executeBindings run.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including a full rebind that has not run yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 2 and 3 select type and viewModel. Any other id returns false, telling the caller
        // this layout has no such variable. A null value for type throws on the int cast.
        switch(variableId) {
            case 2 :
                setType((int) variable);
                break;

            case 3 :
                setViewModel((MainViewModel) variable);
                break;

            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setType(int Type) {
        this.mType = Type;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of this binding. The rebind requested next runs later, not inside
        // this call.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public int getType() {
        return mType;
    }
    public void setViewModel(MainViewModel ViewModel) {
         // Marks 0x4 so the next pass re-reads the new view model's position and moves slot 0 to
         // its observable.
         this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    public MainViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local id 0 is the slot that updateRegistration gives to viewModel.position in
                // executeBindings.
                return onChangeViewModelPosition((ObservableInt) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelPosition(ObservableInt ViewModelPosition, int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks 0x1. Returning true makes the base class request a rebind; any
            // other id returns false and nothing is redrawn.
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under the lock means that a setter running during this
            // pass sets fresh bits and schedules another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableInt viewModelPosition = null;
        int viewModelPositionGet = 0;
        boolean viewModelPositionInt0 = false;
        boolean viewModelPositionInt1 = false;
        boolean viewModelPositionInt2 = false;
        boolean viewModelPositionInt3 = false;
        int colorWhite = 0;
        int colorWhite0 = 0;
        int colorWhite2 = 0;
        int colorWhite3 = 0;
        // Copies the fields into locals so that the whole pass works on one snapshot of type and
        // viewModel.
        int mType = this.mType;
        boolean type = false;
        int colorHomeSel = 0;
        int colorHomeSel1 = 0;
        int colorHome0 = 0;
        int colorHome1 = 0;
        com.telrevan.captain.activity.model.MainViewModel viewModel = mViewModel;

        // 0xa is type (0x2) or full rebind (0x8). For example, setType(0) makes type true and all
        // four rows white; setType(3) makes them transparent.
        if ((dirtyFlags & 0xaL) != 0) {

                // read type == 0
                type = (mType) == (0);
            if((dirtyFlags & 0xaL) != 0) {
                if(type) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                }
            }
                // read type == 0 ? @color/white : @color/color_transparent
                colorWhite0 = getColorFromResource(mboundView3, type ? R.color.white : R.color.color_transparent);
                colorWhite2 = getColorFromResource(mboundView7, type ? R.color.white : R.color.color_transparent);
                colorWhite = getColorFromResource(mboundView1, type ? R.color.white : R.color.color_transparent);
                colorWhite3 = getColorFromResource(mboundView5, type ? R.color.white : R.color.color_transparent);
        }
        // 0xd covers position (0x1), viewModel (0x4) and full rebind (0x8). Any of these
        // recomputes the tab state.
        if ((dirtyFlags & 0xdL) != 0) {

            if(viewModel != null) {
                // read viewModel.position
                viewModelPosition = viewModel.getPosition();
            }
            // Registers the current position observable in slot 0 so that its later changes reach
            // onFieldChange. This runs on every view-model change, so the slot follows the new
            // view model.
            updateRegistration(0, viewModelPosition);

            if(viewModelPosition != null) {
                // read viewModel.position.get()
                viewModelPositionGet = viewModelPosition.get();
            }

                // For a position from 0 to 3 exactly one flag is true. Any other value leaves
                // every row unselected and every label in color_home.
                viewModelPositionInt0 = (viewModelPositionGet) == (0);
                viewModelPositionInt2 = (viewModelPositionGet) == (2);
                viewModelPositionInt3 = (viewModelPositionGet) == (3);
                viewModelPositionInt1 = (viewModelPositionGet) == (1);
            if((dirtyFlags & 0xdL) != 0) {
                if(viewModelPositionInt0) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
            if((dirtyFlags & 0xdL) != 0) {
                if(viewModelPositionInt2) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
            if((dirtyFlags & 0xdL) != 0) {
                if(viewModelPositionInt3) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            if((dirtyFlags & 0xdL) != 0) {
                if(viewModelPositionInt1) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
                // selected tab gets @color/color_home_sel, the others @color/color_home
                colorHomeSel1 = getColorFromResource(mboundView2, viewModelPositionInt0 ? R.color.color_home_sel : R.color.color_home);
                // For example, position 2 gives textView2 color_home_sel and leaves the other
                // three labels in color_home.
                colorHome1 = getColorFromResource(textView2, viewModelPositionInt2 ? R.color.color_home_sel : R.color.color_home);
                colorHomeSel = getColorFromResource(mboundView8, viewModelPositionInt3 ? R.color.color_home_sel : R.color.color_home);
                colorHome0 = getColorFromResource(textView8, viewModelPositionInt1 ? R.color.color_home_sel : R.color.color_home);
        }
        // Backgrounds are applied only when type or a full rebind is dirty, using the colors
        // computed above.
        if ((dirtyFlags & 0xaL) != 0) {
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, android.databinding.adapters.Converters.convertColorToDrawable(colorWhite));
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView3, android.databinding.adapters.Converters.convertColorToDrawable(colorWhite0));
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView5, android.databinding.adapters.Converters.convertColorToDrawable(colorWhite3));
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView7, android.databinding.adapters.Converters.convertColorToDrawable(colorWhite2));
        }
        // The listeners never change, so they are attached only on a full rebind, after
        // construction or invalidateAll.
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView3.setOnClickListener(mCallback2);
            this.mboundView5.setOnClickListener(mCallback3);
            this.mboundView7.setOnClickListener(mCallback4);
        }
        // For example, position 1 selects mboundView3 and highlights textView8, and deselects the
        // other three rows.
        if ((dirtyFlags & 0xdL) != 0) {
            this.mboundView1.setSelected(viewModelPositionInt0);
            this.mboundView2.setTextColor(colorHomeSel1);
            this.mboundView3.setSelected(viewModelPositionInt1);
            this.mboundView5.setSelected(viewModelPositionInt2);
            this.mboundView7.setSelected(viewModelPositionInt3);
            this.mboundView8.setTextColor(colorHomeSel);
            this.textView2.setTextColor(colorHome1);
            this.textView8.setTextColor(colorHome0);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg) {
        // Source ids 1 to 4 come from the rows mboundView1, 3, 5 and 7 and set positions 0 to 3. A
        // click with no view model does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.telrevan.captain.activity.model.MainViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                // mViewModel is read once into a local, so the null check and the setPosition call
                // use the same object even if setViewModel runs meanwhile.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.setPosition(0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.telrevan.captain.activity.model.MainViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.setPosition(1);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.telrevan.captain.activity.model.MainViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.setPosition(2);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel
                com.telrevan.captain.activity.model.MainViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.setPosition(3);
                }
                break;
            }
        }
    }

    public static ActivityHomeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates activity_home through DataBindingUtil, with the given parent and attach choice.
     */
    public static ActivityHomeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityHomeBinding>inflate(inflater, R.layout.activity_home, root, attachToRoot, bindingComponent);
    }
    public static ActivityHomeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityHomeBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, then passes the root through the same tag check as bind.
        return bind(inflater.inflate(R.layout.activity_home, null, false), bindingComponent);
    }
    public static ActivityHomeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityHomeBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry the activity_home tag. Any other view, including one with no tag,
        // throws a RuntimeException before construction.
        if (!"layout/activity_home_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityHomeBinding(bindingComponent, view);
    }
}
