/*
 * Binds the message screen's layout to a BaseActivity listener and to two included layouts, a top
 * bar and a header. The constructor finds the views through the static include and id tables, then
 * marks the whole binding dirty. Setters and child-change callbacks set bits in mDirtyFlags and
 * request a rebind. executeBindings then takes and clears those bits, pushes fixed top-bar
 * settings and the listener into the top bar, and runs both children's pending bindings. After
 * construction, every change to mDirtyFlags happens inside synchronized(this).
 */
package com.dorsazo.bbw.bbw_mobile_application.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.dorsazo.bbw.bbw_mobile_application.R;

public class ActivityMessageBindingImpl extends ActivityMessageBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine binding slots in total. Slot 1, the LinearLayout, hosts both included layouts,
        // which land in slots 2 and 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, 
            new String[] {"layout_top_bar_second_level", "layout_gingham_header"},
            new int[] {2, 3},
            new int[] {R.layout.layout_top_bar_second_level,
                R.layout.layout_gingham_header});
        // Views with ids go to slots 4 to 8, and slot 0 is the root ScrollView, as the casts in
        // the private constructor show.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvHeading, 4);
        sViewsWithIds.put(R.id.txtErrorInfo, 5);
        sViewsWithIds.put(R.id.btnOk, 6);
        sViewsWithIds.put(R.id.txtBackToSignIn, 7);
        sViewsWithIds.put(R.id.txtQuestion, 8);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ActivityMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns the nine-element slot array that the
        // private constructor casts into typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: the header is field 0 and the top bar is
        // field 1, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.alvenia.libs.formui.button.LBAFormButton) bindings[6]
            , (com.dorsazo.bbw.bbw_mobile_application.databinding.LayoutGinghamHeaderBinding) bindings[3]
            , (android.widget.ScrollView) bindings[0]
            , (com.dorsazo.bbw.bbw_mobile_application.databinding.LayoutTopBarSecondLevelBinding) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            );
        // Registers the included header as a child binding, so its changes come back through
        // onFieldChange.
        setContainedBinding(this.ginghamView);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        // Clears the tag left on this container after slot lookup, as is also done for the root
        // ScrollView.
        this.mboundView1.setTag(null);
        this.scrollView.setTag(null);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Runs last, so every field above is assigned before the first rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. The full-refresh bit 0x8 replaces the all-ones starting
                // value and any pending bits, and the children are invalidated on their own just
                // below.
                mDirtyFlags = 0x8L;
        }
        toolbar.invalidateAll();
        ginghamView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any local bit is enough to report pending work. Otherwise a pending child keeps the
            // whole binding pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (ginghamView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the listener variable id is accepted. Any other id changes nothing and returns
        // false.
        if (16 == variableId) {
            setListener((com.dorsazo.bbw.bbw_mobile_application.common.app.BaseActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable com.dorsazo.bbw.bbw_mobile_application.common.app.BaseActivity Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x4 marks a new listener, so the next executeBindings forwards it to the top bar
            // through the 0xc test.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        ginghamView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId picks the child: 0 is the header and 1 is the top bar. Unknown ids return
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeGinghamHeader((com.dorsazo.bbw.bbw_mobile_application.databinding.LayoutGinghamHeaderBinding) object, fieldId);
            case 1 :
                return onChangeToolbar((com.dorsazo.bbw.bbw_mobile_application.databinding.LayoutTopBarSecondLevelBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeGinghamHeader(com.dorsazo.bbw.bbw_mobile_application.databinding.LayoutGinghamHeaderBinding GinghamHeader, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // Field id 0 stands for any change in the header. It sets bit 0x1 and returns
                    // true to ask for a rebind, while other field ids are ignored.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeToolbar(com.dorsazo.bbw.bbw_mobile_application.databinding.LayoutTopBarSecondLevelBinding Toolbar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
            // Reads and clears the bits in one locked step, so bits set by a setter during this
            // pass survive for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dorsazo.bbw.bbw_mobile_application.common.app.BaseActivity listener = mListener;

        // Runs on a full refresh only. The back button, title and store-icon settings are fixed,
        // so they are set once per invalidateAll.
        if ((dirtyFlags & 0x8L) != 0) {
            this.toolbar.setBackButtonVisible(Boolean.TRUE);
            this.toolbar.setScreenTitle(getRoot().getResources().getString(R.string.link_reset_password));
            this.toolbar.setStoreIconVisible(Boolean.FALSE);
        }
        // 0xc is 0x4 | 0x8, so the listener is forwarded after setListener or after a full
        // refresh. For example, dirtyFlags 0x4 skips the block above and runs only this one.
        if ((dirtyFlags & 0xcL) != 0) {
            this.toolbar.setListener(listener);
        }
        // Children flush their own pending bindings after receiving the values above, so the top
        // bar applies the new title and listener in this same pass.
        executeBindingsOn(toolbar);
        executeBindingsOn(ginghamView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
