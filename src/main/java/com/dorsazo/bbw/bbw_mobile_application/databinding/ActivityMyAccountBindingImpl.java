/*
 * Binds the my-account screen layout to a BaseActivity listener and to four included layouts: a
 * top bar, a card module, an error message and a retry view. The constructor fills a twenty-slot
 * array from the static include and id tables, casts the slots into the base class fields, and
 * registers the includes as child bindings. It then marks everything dirty. Setters and
 * child-change callbacks set bits in mDirtyFlags under synchronized(this) and request a rebind.
 * executeBindings takes and clears those bits, configures the top bar on a full refresh, forwards
 * the listener when needed, and then runs each child's pending bindings.
 */
package com.dorsazo.bbw.bbw_mobile_application.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.dorsazo.bbw.bbw_mobile_application.R;

public class ActivityMyAccountBindingImpl extends ActivityMyAccountBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Twenty slots. The includes sit under three parents: slot 1 holds the top bar in slot 4,
        // slot 3 holds the card and error layouts in slots 5 and 6, and slot 2 holds the retry
        // view in slot 7.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(1, 
            new String[] {"layout_top_bar_second_level"},
            new int[] {4},
            new int[] {R.layout.layout_top_bar_second_level});
        sIncludes.setIncludes(3, 
            new String[] {"layout_module_my_card", "layout_high_level_error"},
            new int[] {5, 6},
            new int[] {R.layout.layout_module_my_card,
                R.layout.layout_high_level_error});
        sIncludes.setIncludes(2, 
            new String[] {"layout_tap_to_retry"},
            new int[] {7},
            new int[] {R.layout.layout_tap_to_retry});
        // Views with ids take slots 8 to 19, and slot 0 is the root LinearLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.coordinatorLayout, 8);
        sViewsWithIds.put(R.id.appBarLayout, 9);
        sViewsWithIds.put(R.id.collapsingHeader, 10);
        sViewsWithIds.put(R.id.edtEmail, 11);
        sViewsWithIds.put(R.id.txtChangePassword, 12);
        sViewsWithIds.put(R.id.edtFirstName, 13);
        sViewsWithIds.put(R.id.edtLastName, 14);
        sViewsWithIds.put(R.id.edtPhoneNumber, 15);
        sViewsWithIds.put(R.id.edtZip, 16);
        sViewsWithIds.put(R.id.edtBirthday, 17);
        sViewsWithIds.put(R.id.privacyPolicyLink, 18);
        sViewsWithIds.put(R.id.btnUpdate, 19);
    }
    /**
     * The container views in slots 0, 1 and 2 have no public field. They are used here only to
     * clear their tags in the constructor.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.RelativeLayout mboundView2;

    public ActivityMyAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns the twenty-element array that the
        // private constructor casts into typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityMyAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed local fields: error is 0, retry is 1, top bar is 2 and
        // card is 3, matching onFieldChange. Slot 3 becomes userInfoView.
        super(bindingComponent, root, 4
            , (com.google.android.material.appbar.AppBarLayout) bindings[9]
            , (com.alvenia.libs.formui.button.LBAFormButton) bindings[19]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[10]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[8]
            , (com.alvenia.libs.formui.edittext.LBACustomDatePickerEditText) bindings[17]
            , (com.alvenia.libs.formui.edittext.LBAFormEditText) bindings[11]
            , (com.alvenia.libs.formui.edittext.LBAFormEditText) bindings[13]
            , (com.alvenia.libs.formui.edittext.LBAFormEditText) bindings[14]
            , (com.alvenia.libs.formui.edittext.LBAFormEditText) bindings[15]
            , (com.alvenia.libs.formui.edittext.LBAFormEditText) bindings[16]
            , (com.dorsazo.bbw.bbw_mobile_application.databinding.LayoutHighLevelErrorBinding) bindings[6]
            , (com.dorsazo.bbw.bbw_mobile_application.databinding.LayoutModuleMyCardBinding) bindings[5]
            , (android.widget.TextView) bindings[18]
            , (com.dorsazo.bbw.bbw_mobile_application.databinding.LayoutTapToRetryBinding) bindings[7]
            , (com.dorsazo.bbw.bbw_mobile_application.databinding.LayoutTopBarSecondLevelBinding) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[3]
            );
        // Each include is registered as a child binding so its changes come back through
        // onFieldChange.
        setContainedBinding(this.highLevelMessage);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        setContainedBinding(this.myCardView);
        setContainedBinding(this.retryView);
        setContainedBinding(this.topBrandedBar);
        // userInfoView is slot 3, the parent of the card and error includes, so its tag is cleared
        // like those of the other containers.
        this.userInfoView.setTag(null);
        setRootTag(root);
        // Runs after every field is assigned, so the first rebind sees a fully built object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. The full-refresh bit 0x20 replaces the all-ones
                // starting value and any pending bits.
                mDirtyFlags = 0x20L;
        }
        // Each child is also marked for a full refresh, because executeBindings flushes them
        // separately.
        topBrandedBar.invalidateAll();
        myCardView.invalidateAll();
        highLevelMessage.invalidateAll();
        retryView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if any local bit is set, otherwise if any of the four children is pending.
            // The checks stop at the first hit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (topBrandedBar.hasPendingBindings()) {
            return true;
        }
        if (myCardView.hasPendingBindings()) {
            return true;
        }
        if (highLevelMessage.hasPendingBindings()) {
            return true;
        }
        if (retryView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Accepts only the listener variable id. Other ids leave the state untouched and return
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
            // Bit 0x10 marks a new listener, and the top bar receives it on the next
            // executeBindings through the 0x30 test. Bits from several calls accumulate until that
            // pass runs.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The base owner is set first and then each child's, and a null owner is passed through
        // unchanged.
        super.setLifecycleOwner(lifecycleOwner);
        topBrandedBar.setLifecycleOwner(lifecycleOwner);
        myCardView.setLifecycleOwner(lifecycleOwner);
        highLevelMessage.setLifecycleOwner(lifecycleOwner);
        retryView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId picks the child: 0 is error, 1 is retry, 2 is top bar and 3 is card.
        // Unknown ids return false and change nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeHighLevelError((com.dorsazo.bbw.bbw_mobile_application.databinding.LayoutHighLevelErrorBinding) object, fieldId);
            case 1 :
                return onChangeRetryView((com.dorsazo.bbw.bbw_mobile_application.databinding.LayoutTapToRetryBinding) object, fieldId);
            case 2 :
                return onChangeTopBrandedBar((com.dorsazo.bbw.bbw_mobile_application.databinding.LayoutTopBarSecondLevelBinding) object, fieldId);
            case 3 :
                return onChangeMyCardView((com.dorsazo.bbw.bbw_mobile_application.databinding.LayoutModuleMyCardBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHighLevelError(com.dorsazo.bbw.bbw_mobile_application.databinding.LayoutHighLevelErrorBinding HighLevelError, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    // Field id 0 stands for any change in the child. Bits 0x1, 0x2, 0x4 and 0x8
                    // follow the local field order 0 to 3, and other field ids are ignored.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeRetryView(com.dorsazo.bbw.bbw_mobile_application.databinding.LayoutTapToRetryBinding RetryView, int fieldId) {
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
    private boolean onChangeTopBrandedBar(com.dorsazo.bbw.bbw_mobile_application.databinding.LayoutTopBarSecondLevelBinding TopBrandedBar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeMyCardView(com.dorsazo.bbw.bbw_mobile_application.databinding.LayoutModuleMyCardBinding MyCardView, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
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
            // Reads and clears the bits in one locked step, so a bit set by setListener or a child
            // during this pass stays for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dorsazo.bbw.bbw_mobile_application.common.app.BaseActivity listener = mListener;

        // Runs on a full refresh only. Title, back-button visibility, store icon and back-button
        // description come from fixed resources, so they are set once per invalidateAll.
        if ((dirtyFlags & 0x20L) != 0) {
            this.topBrandedBar.setScreenTitle(getRoot().getResources().getString(R.string.my_account));
            this.topBrandedBar.setBackButtonVisible(Boolean.TRUE);
            this.topBrandedBar.setStoreIconVisible(Boolean.TRUE);
            this.topBrandedBar.setBackButtonContentDescription(getRoot().getResources().getString(R.string.back_button));
        }
        // 0x30 is 0x10 | 0x20. After the constructor dirtyFlags is 0x20, so both this block and
        // the one above run. After only setListener it is 0x10, so only this one runs.
        if ((dirtyFlags & 0x30L) != 0) {
            this.topBrandedBar.setListener(listener);
        }
        // Each child then flushes its own pending bindings in this same pass, with the top bar
        // first so it applies the values just set.
        executeBindingsOn(topBrandedBar);
        executeBindingsOn(myCardView);
        executeBindingsOn(highLevelMessage);
        executeBindingsOn(retryView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
