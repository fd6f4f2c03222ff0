/*
 * Binds the member status screen's views to typed fields and pushes a screen title into the
 * included navigation header. setScreenTitle records a dirty bit and schedules a rebind.
 * executeBindings takes a snapshot and clears the bits, pushes the title when its bit or the
 * full-rebind bit is set, and hides the header's back button and store icon only on a full rebind.
 * The two included layouts are kept as child bindings that receive invalidation, pending checks,
 * lifecycle owner and execution, and their reported changes mark this binding dirty through
 * onFieldChange.
 */
package com.dorsazo.bbw.bbw_mobile_application.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.dorsazo.bbw.bbw_mobile_application.R;

public class ActivityMemberStatusInfoViewBindingImpl extends ActivityMemberStatusInfoViewBinding {

    @Nullable
    private static final IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 1, the modal container, holds the two includes stored at indexes 2 and 3. 16 is the
        // total number of slots.
        INCLUDES = new IncludedLayouts(16);
        INCLUDES.setIncludes(1, 
            new String[] {"layout_top_bar_second_level", "layout_gingham_header"},
            new int[] {2, 3},
            new int[] {com.dorsazo.bbw.bbw_mobile_application.R.layout.layout_top_bar_second_level,
                com.dorsazo.bbw.bbw_mobile_application.R.layout.layout_gingham_header});
        // Id-located views take slots 4 to 15. Slot 0 is the root ScrollView, which is held
        // privately in mboundView0 because the base class has no field for it.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textBodyContainer, 4);
        sViewsWithIds.put(R.id.txtArea, 5);
        sViewsWithIds.put(R.id.textContainer, 6);
        sViewsWithIds.put(R.id.headingText, 7);
        sViewsWithIds.put(R.id.bodyText, 8);
        sViewsWithIds.put(R.id.textTwoContainer, 9);
        sViewsWithIds.put(R.id.headlineTextTwoView, 10);
        sViewsWithIds.put(R.id.subheadTextTwoView, 11);
        sViewsWithIds.put(R.id.bodyTextTwoView, 12);
        sViewsWithIds.put(R.id.privacyPolicyLink, 13);
        sViewsWithIds.put(R.id.form_button, 14);
        sViewsWithIds.put(R.id.dismiss, 15);
    }
    @NonNull
    private final android.widget.ScrollView mboundView0;
    // bits 0x1-0x2: included bindings changed, 0x4: screen title, 0x8: full rebind
    private long mDirtyFlags = -1L;

    public ActivityMemberStatusInfoViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills the 16-element array that the private
        // constructor casts into typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, INCLUDES, sViewsWithIds));
    }
    private ActivityMemberStatusInfoViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observed fields, one per included binding, matching onFieldChange cases 0 and 1.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.alvenia.libs.formui.button.LBAFormButton) bindings[14]
            , (com.dorsazo.bbw.bbw_mobile_application.databinding.LayoutGinghamHeaderBinding) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (com.dorsazo.bbw.bbw_mobile_application.databinding.LayoutTopBarSecondLevelBinding) bindings[2]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[5]
            );
        // Tag-located views have their tags cleared once mapped. Both included bindings become
        // contained children, so their rebind requests go through this binding.
        this.expiryModalContainer.setTag(null);
        setContainedBinding(this.ginghamView);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.navigationHeaderContainer);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x8 is enough, because both masks in executeBindings include it.
                mDirtyFlags = 8L;
        }
        navigationHeaderContainer.invalidateAll();
        ginghamView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks the local bits first, then each included binding, and returns false only when all
        // three are clean.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (navigationHeaderContainer.hasPendingBindings()) {
            return true;
        }
        if (ginghamView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only id 22 is handled; any other id returns false. A non-String value throws
        // ClassCastException, while null is accepted and passed on to the header as the title.
        boolean variableSet = true;
        if (22 == variableId) {
            setScreenTitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setScreenTitle(@Nullable String ScreenTitle) {
        // Stores the value before setting bit 0x4, so the pass that clears the bit reads the new
        // title.
        this.mScreenTitle = ScreenTitle;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        navigationHeaderContainer.setLifecycleOwner(lifecycleOwner);
        ginghamView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the gingham header and 1 is the navigation header, an order different
        // from their binding slots 3 and 2.
        switch (localFieldId) {
            case 0 :
                return onChangeGinghamView((com.dorsazo.bbw.bbw_mobile_application.databinding.LayoutGinghamHeaderBinding) object, fieldId);
            case 1 :
                return onChangeNavigationHeaderContainer((com.dorsazo.bbw.bbw_mobile_application.databinding.LayoutTopBarSecondLevelBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeGinghamView(com.dorsazo.bbw.bbw_mobile_application.databinding.LayoutGinghamHeaderBinding GinghamView, int fieldId) {
        // Only fieldId 0 sets a bit; other ids return false and schedule nothing.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNavigationHeaderContainer(com.dorsazo.bbw.bbw_mobile_application.databinding.LayoutTopBarSecondLevelBinding NavigationHeaderContainer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags under the lock, so a title set during the pass triggers a
        // new pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String screenTitle = mScreenTitle;

        // 0xc is title bit 0x4 plus full-rebind bit 0x8. Example: after only setScreenTitle,
        // dirtyFlags is 0x4, so the title is pushed and the next block is skipped.
        if ((dirtyFlags & 0xcL) != 0) {
            this.navigationHeaderContainer.setScreenTitle(screenTitle);
        }
        // Both header flags are the constant false, so they are pushed only on a full rebind, and
        // nothing else in this class changes them afterwards.
        if ((dirtyFlags & 0x8L) != 0) {
            LayoutTopBarSecondLevelBinding navigationHeaderContainer = this.navigationHeaderContainer;
            Boolean hidden = Boolean.FALSE;
            navigationHeaderContainer.setBackButtonVisible(hidden);
            this.navigationHeaderContainer.setStoreIconVisible(hidden);
        }
        // Included bindings are executed on every pass, so the header values set above apply in
        // the same pass.
        executeBindingsOn(navigationHeaderContainer);
        executeBindingsOn(ginghamView);
    }

}
