/*
 * Concrete second-level top bar binding that turns the five bound values into view state and
 * routes two click callbacks to the listener. Each setter stores its value, ORs its own bit into
 * mDirtyFlags, notifies observers under the matching property id and requests a rebind.
 * executeBindings later snapshots and clears those bits and updates only the views whose inputs
 * changed. Bit 0x20 stands for a full refresh and is part of every mask tested, so invalidateAll
 * reapplies everything, including the one-time wiring of the click listeners. Clicks arrive in
 * _internalCallbackOnClick carrying the source id each callback was built with, and they read
 * mListener at click time rather than at bind time.
 */
package com.dorsazo.bbw.bbw_mobile_application.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorsazo.bbw.bbw_mobile_application.R;

public class LayoutTopBarSecondLevelBindingImpl extends LayoutTopBarSecondLevelBinding implements com.dorsazo.bbw.bbw_mobile_application.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only six views are mapped by id here. Slots 1 to 3 (appHomeBack, txtHeading,
        // appStoresIcon) are missing because mapBindings finds bound views through their layout
        // tags, and those are the three views whose tags the constructor clears.
        sViewsWithIds.put(R.id.imgHeading, 4);
        sViewsWithIds.put(R.id.rightSideHolder, 5);
        sViewsWithIds.put(R.id.bagHolder, 6);
        sViewsWithIds.put(R.id.appAddToBagIcon, 7);
        sViewsWithIds.put(R.id.bagCount, 8);
        sViewsWithIds.put(R.id.closeIcon, 9);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // bit mask of bindings that still need to be applied, see the flag mapping below
    private long mDirtyFlags = 0xffffffffffffffffL;

    public LayoutTopBarSecondLevelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private LayoutTopBarSecondLevelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        this.appHomeBack.setTag(null);
        this.appStoresIcon.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtHeading.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.dorsazo.bbw.bbw_mobile_application.generated.callback.OnClickListener(this, 2);
        // The callback numbers must match _internalCallbackOnClick, which treats 2 as the store
        // icon and 1 as the back button. These are the views to which executeBindings attaches
        // mCallback2 and mCallback1.
        mCallback1 = new com.dorsazo.bbw.bbw_mobile_application.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-refresh bit. Every mask in executeBindings includes it, so this
                // one value forces every view update and the listener wiring.
                mDirtyFlags = 0x20L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // The ids checked here are the same ones each setter passes to notifyPropertyChanged. An
        // unknown id returns false and stores nothing. A known id with a value of the wrong type
        // fails at the cast with ClassCastException.
        if (1 == variableId) {
            setBackButtonContentDescription((java.lang.String) variable);
        }
        else if (2 == variableId) {
            setBackButtonVisible((java.lang.Boolean) variable);
        }
        else if (16 == variableId) {
            setListener((com.dorsazo.bbw.bbw_mobile_application.common.app.BaseActivity) variable);
        }
        else if (22 == variableId) {
            setScreenTitle((java.lang.String) variable);
        }
        else if (25 == variableId) {
            setStoreIconVisible((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBackButtonContentDescription(@Nullable java.lang.String BackButtonContentDescription) {
        this.mBackButtonContentDescription = BackButtonContentDescription;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setBackButtonVisible(@Nullable java.lang.Boolean BackButtonVisible) {
        this.mBackButtonVisible = BackButtonVisible;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.dorsazo.bbw.bbw_mobile_application.common.app.BaseActivity Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // No update in executeBindings tests 0x1, so changing the listener redraws nothing;
            // the click callbacks simply read the new value on the next click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setScreenTitle(@Nullable java.lang.String ScreenTitle) {
        this.mScreenTitle = ScreenTitle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Override
    public void setStoreIconVisible(@Nullable java.lang.Boolean StoreIconVisible) {
        this.mStoreIconVisible = StoreIconVisible;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The word is copied and cleared under the lock. A setter that runs during this pass
            // therefore sets its bit in the fresh word and triggers another pass, so the change is
            // not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String screenTitle = mScreenTitle;
        java.lang.Boolean storeIconVisible = mStoreIconVisible;
        int storeIconVisibleViewVISIBLEViewGONE = 0;
        java.lang.Boolean backButtonVisible = mBackButtonVisible;
        int backButtonVisibleViewVISIBLEViewGONE = 0;
        java.lang.String backButtonContentDescription = mBackButtonContentDescription;

        // 0x24 is storeIconVisible (0x4) plus full refresh (0x20). safeUnbox turns null into
        // false. For example, setStoreIconVisible(null) sets 0x4, this test passes, and
        // appStoresIcon becomes GONE instead of keeping its old visibility.
        if ((dirtyFlags & 0x24L) != 0) {
            boolean safeUnboxStoreIconVisible = androidx.databinding.ViewDataBinding.safeUnbox(storeIconVisible);
            if ((dirtyFlags & 0x24L) != 0) {
                if (safeUnboxStoreIconVisible) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            storeIconVisibleViewVISIBLEViewGONE = safeUnboxStoreIconVisible ? View.VISIBLE : View.GONE;
        }
        // Same pattern for the back button with mask 0x28, which is backButtonVisible (0x8) plus
        // full refresh. TRUE gives VISIBLE; FALSE or null gives GONE.
        if ((dirtyFlags & 0x28L) != 0) {
            boolean safeUnboxBackButtonVisible = androidx.databinding.ViewDataBinding.safeUnbox(backButtonVisible);
            if ((dirtyFlags & 0x28L) != 0) {
                if (safeUnboxBackButtonVisible) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            backButtonVisibleViewVISIBLEViewGONE = safeUnboxBackButtonVisible ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x24L) != 0) {
            this.appStoresIcon.setVisibility(storeIconVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            this.appHomeBack.setVisibility(backButtonVisibleViewVISIBLEViewGONE);
        }
        // The click listeners depend on no variable, so only the full-refresh bit attaches them:
        // once after construction, and again after any invalidateAll.
        if ((dirtyFlags & 0x20L) != 0) {
            this.appHomeBack.setOnClickListener(mCallback1);
            this.appStoresIcon.setOnClickListener(mCallback2);
        }
        // 0x30 is backButtonContentDescription (0x10) plus full refresh. A null description is
        // passed through as is.
        if ((dirtyFlags & 0x30L) != 0) {
            // content descriptions are only applied from API 4 on
            if(getBuildSdkInt() >= 4) {
                this.appHomeBack.setContentDescription(backButtonContentDescription);
            }
        }
        if ((dirtyFlags & 0x22L) != 0) {
            // TextViewBindingAdapter.setText returns early when the new text equals the text
            // already shown, so rebinding an unchanged title leaves the view alone.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtHeading, screenTitle);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                com.dorsazo.bbw.bbw_mobile_application.common.app.BaseActivity listener = mListener;
                // If no listener is set, the click is ignored.
                boolean listenerEnable = (listener) != (null);
                if (listenerEnable) {
                    // Case 2 comes from mCallback2, which is attached to appStoresIcon.
                    listener.startStoreLandingActivity();
                }
                break;
            }
            // Case 1 comes from mCallback1 on appHomeBack, so the back button finishes the
            // listener activity.
            case 1: {
                // localize variables for thread safety
                com.dorsazo.bbw.bbw_mobile_application.common.app.BaseActivity listener = mListener;
                boolean listenerEnable = (listener) != (null);
                if (listenerEnable) {
                    listener.finish();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): screenTitle
        flag 2 (0x4L): storeIconVisible
        flag 3 (0x8L): backButtonVisible
        flag 4 (0x10L): backButtonContentDescription
        flag 5 (0x20L): null
    flag mapping end*/
}
