/*
 * Connects the layout_more_menu_privacy views to a MoreFragmentViewModel so that tapping
 * txtStoreName reports the PRIVACY_LEGAL menu item. mapBindings fills two slots: slot 0 is the
 * root ConstraintLayout and slot 1 is the TextView. The constructor builds a click callback with
 * source id 1, then calls invalidateAll, which sets dirty bit 0x2. executeBindings clears the bits
 * under the instance lock and attaches the listener only when 0x2 is set. setEventListener marks
 * bit 0x1 and notifies property id 7, while the tap itself reads mEventListener when it happens.
 */
package com.dorsazo.bbw.bbw_mobile_application.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class LayoutMoreMenuPrivacyBindingImpl extends LayoutMoreMenuPrivacyBinding implements com.dorsazo.bbw.bbw_mobile_application.generated.callback.OnClickListener.Listener {

    /**
     * Null tables mean no included layouts and no id-only views, so every slot comes from tagged
     * views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mPrivacyCallback;

    public LayoutMoreMenuPrivacyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots are requested: one for the root container and one for txtStoreName.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LayoutMoreMenuPrivacyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        // The root is kept in a field so that its mapping tag can be cleared; no binding ever
        // writes to it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtStoreName.setTag(null);
        setRootTag(root);
        // listeners
        mPrivacyCallback = new com.dorsazo.bbw.bbw_mobile_application.generated.callback.OnClickListener(this, 1);
        // Queues the first bind with bit 0x2 so the click listener is attached even if no event
        // listener is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the variable-free bit is set; the listener bit 0x1 stays clear until
                // setEventListener runs.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until the first executeBindings, because the field
            // starts with all bits set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 7 is the id of the eventListener variable
        if (7 == variableId) {
            // Id 7 is the only variable this layout accepts; the value is cast without a check.
            setEventListener((com.dorsazo.bbw.bbw_mobile_application.feature.more.viewmodel.MoreFragmentViewModel) variable);
        }
        else {
            // Returning false lets the caller see that the id is foreign to this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEventListener(@Nullable com.dorsazo.bbw.bbw_mobile_application.feature.more.viewmodel.MoreFragmentViewModel EventListener) {
        this.mEventListener = EventListener;
        synchronized(this) {
            // Marking the bit under the lock pairs with the copy-and-clear in executeBindings, so
            // no update slips between them.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        // Schedules executeBindings; the listener change itself needs no view update, since the
        // callback looks the listener up on each tap.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes never cause a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags together makes a concurrent set re-mark its bit for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Attached once per full invalidation, because mPrivacyCallback never changes after
            // construction.
            this.txtStoreName.setOnClickListener(mPrivacyCallback);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // eventListener != null
        boolean eventListenerJavaLangObjectNull = false;
        // eventListener
        com.dorsazo.bbw.bbw_mobile_application.feature.more.viewmodel.MoreFragmentViewModel eventListener = mEventListener;



        // A null listener makes the tap a no-op; the single local read keeps the null check and
        // the call on the same object.
        eventListenerJavaLangObjectNull = (eventListener) != (null);
        if (eventListenerJavaLangObjectNull) {
            eventListener.onMenuItemClicked(com.dorsazo.bbw.bbw_mobile_application.feature.more.viewmodel.MoreFragmentViewModel.ObserveMoreMenuItem.PRIVACY_LEGAL);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): eventListener
        flag 1 (0x2L): null
    flag mapping end*/
}
