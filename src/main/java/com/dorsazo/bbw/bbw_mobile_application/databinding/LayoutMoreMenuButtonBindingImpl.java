/*
 * Binds a single LBAFormButton, which is the layout's root, to a MoreFragmentViewModel so that
 * tapping it reports the LOG_OUT menu item. The constructor maps the one view and builds a click
 * callback with source id 1. It then calls invalidateAll, which sets dirty bit 0x2 and requests a
 * rebind. executeBindings later takes and clears the dirty bits under the instance lock, and only
 * when 0x2 is set does it apply the content description and the click listener. setEventListener
 * marks bit 0x1, but no view update checks that bit, because the click path reads mEventListener
 * at tap time.
 */
package com.dorsazo.bbw.bbw_mobile_application.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorsazo.bbw.bbw_mobile_application.R;

public class LayoutMoreMenuButtonBindingImpl extends LayoutMoreMenuButtonBinding implements com.dorsazo.bbw.bbw_mobile_application.generated.callback.OnClickListener.Listener {

    /**
     * Both tables are null, so mapBindings gets no included layouts and no extra id-to-slot map
     * for this layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mLogoutCallback;

    public LayoutMoreMenuButtonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings for an array of one slot; slot 0 holds the root button that the private
        // constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private LayoutMoreMenuButtonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.alvenia.libs.formui.button.LBAFormButton) bindings[0]
            );
        // Clears the tag that mapBindings used to find the button, once the view is held in the
        // field.
        this.btnLogout.setTag(null);
        setRootTag(root);
        // listeners
        mLogoutCallback = new com.dorsazo.bbw.bbw_mobile_application.generated.callback.OnClickListener(this, 1);
        // Runs last so the first pending bind sees bit 0x2 and attaches the listener and
        // description; it is not meant to wait for an event listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the bit for bindings that depend on no variable, replacing the initial
                // all-ones value, and leaves the eventListener bit 0x1 clear.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, so this is true right after construction until the first
            // executeBindings clears the flags.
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
            // The cast is unchecked here, so a value of another type under id 7 throws
            // ClassCastException.
            setEventListener((com.dorsazo.bbw.bbw_mobile_application.feature.more.viewmodel.MoreFragmentViewModel) variable);
        }
        else {
            // An unknown id leaves the binding unchanged and returns false, telling the caller
            // this layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEventListener(@Nullable com.dorsazo.bbw.bbw_mobile_application.feature.more.viewmodel.MoreFragmentViewModel EventListener) {
        this.mEventListener = EventListener;
        synchronized(this) {
            // Marks the eventListener bit under the same lock that executeBindings uses when it
            // takes and zeroes the flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The layout observes no fields, so no field change ever triggers a rebind and the result
        // is always false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing in one locked step means a variable set while bindings run
            // re-marks its bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
                // The description is applied only when the build SDK level is 4 or higher; the
                // result is cd_general_button_text_string formatted with the log_out string as its
                // argument.
                if (getBuildSdkInt() >= 4) {
                    btnLogout.setContentDescription(String.format(btnLogout.getResources()
                        .getString(R.string.cd_general_button_text_string), btnLogout.getResources()
                        .getString(R.string.log_out)));
                }
            // The callback object is fixed for the binding's life, so it only needs attaching on a
            // full invalidation, not when the listener variable changes.
            this.btnLogout.setOnClickListener(mLogoutCallback);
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



        // The field is read once into a local, so a concurrent setEventListener(null) between the
        // check and the call cannot cause a NullPointerException; with no listener the tap is
        // ignored.
        eventListenerJavaLangObjectNull = (eventListener) != (null);
        if (eventListenerJavaLangObjectNull) {
            eventListener.onMenuItemClicked(com.dorsazo.bbw.bbw_mobile_application.feature.more.viewmodel.MoreFragmentViewModel.ObserveMoreMenuItem.LOG_OUT);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): eventListener
        flag 1 (0x2L): null
    flag mapping end*/
}
