/*
 * Binds the create-account screen's layout, where a scroll view holds three container groups that
 * are filled by six included sub-layout bindings, along with several directly referenced fields
 * and buttons. A single bit mask, mDirtyFlags, records what must be re-applied: one bit for each
 * included binding, one for the screen title and one for a full refresh. Setters and child-change
 * callbacks set bits while holding the object's lock, and executeBindings takes and clears the
 * mask, pushes the title and fixed toolbar settings into the top-bar binding, then runs each
 * included binding. Invalidation, pending-binding checks and the lifecycle owner are forwarded to
 * the same six children.
 */
package com.dorsazo.bbw.bbw_mobile_application.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityCreateAccountBindingImpl extends ActivityCreateAccountBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Records which slots of the 20-entry bindings array are filled by included layouts: the
        // container in slot 1 hosts four includes in slots 4 to 7, slot 2 hosts the toggle include
        // in slot 8, and slot 3 hosts the terms include in slot 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(1, 
            new String[] {"layout_top_bar_second_level", "layout_gingham_header", "layout_complete_profile", "layout_create_account"},
            new int[] {4, 5, 6, 7},
            new int[] {com.dorsazo.bbw.bbw_mobile_application.R.layout.layout_top_bar_second_level, com.dorsazo.bbw.bbw_mobile_application.R.layout.layout_gingham_header,
                com.dorsazo.bbw.bbw_mobile_application.R.layout.layout_complete_profile, com.dorsazo.bbw.bbw_mobile_application.R.layout.layout_create_account});
        sIncludes.setIncludes(2, 
            new String[] {"layout_toggle_switch_label"},
            new int[] {8},
            new int[] {com.dorsazo.bbw.bbw_mobile_application.R.layout.layout_toggle_switch_label});
        sIncludes.setIncludes(3, 
            new String[] {"layout_terms_conditions"},
            new int[] {9},
            new int[] {com.dorsazo.bbw.bbw_mobile_application.R.layout.layout_terms_conditions});
        // Maps plain view ids to the remaining slots 10 to 19, so that mapBindings can place views
        // that carry an id but no binding expression.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dorsazo.bbw.bbw_mobile_application.R.id.txtHeadLine, 10);
        sViewsWithIds.put(com.dorsazo.bbw.bbw_mobile_application.R.id.edtFirstName, 11);
        sViewsWithIds.put(com.dorsazo.bbw.bbw_mobile_application.R.id.edtLastName, 12);
        sViewsWithIds.put(com.dorsazo.bbw.bbw_mobile_application.R.id.edtPhoneNumber, 13);
        sViewsWithIds.put(com.dorsazo.bbw.bbw_mobile_application.R.id.txtPhoneBody, 14);
        sViewsWithIds.put(com.dorsazo.bbw.bbw_mobile_application.R.id.edtZip, 15);
        sViewsWithIds.put(com.dorsazo.bbw.bbw_mobile_application.R.id.edtBirthday, 16);
        sViewsWithIds.put(com.dorsazo.bbw.bbw_mobile_application.R.id.txtBirthdayText, 17);
        sViewsWithIds.put(com.dorsazo.bbw.bbw_mobile_application.R.id.btnNext, 18);
        sViewsWithIds.put(com.dorsazo.bbw.bbw_mobile_application.R.id.view, 19);
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    /**
     * mapBindings walks the root view and returns the 20-slot array described by sIncludes and
     * sViewsWithIds, and the private constructor then unpacks that array.
     */
    public ActivityCreateAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityCreateAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 6 is the number of locally observed fields, matching ids 0 to 5 in
        // onFieldChange. Each argument is a slot of bindings cast to its widget type, so these
        // slot numbers must agree with the static tables.
        super(bindingComponent, root, 6
            , (com.alvenia.libs.formui.button.LBAFormButton) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.alvenia.libs.formui.edittext.LBACustomDatePickerEditText) bindings[16]
            , (com.alvenia.libs.formui.edittext.LBAFormEditText) bindings[11]
            , (com.alvenia.libs.formui.edittext.LBAFormEditText) bindings[12]
            , (com.alvenia.libs.formui.edittext.LBAFormEditText) bindings[13]
            , (com.alvenia.libs.formui.edittext.LBAFormEditText) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.dorsazo.bbw.bbw_mobile_application.databinding.LayoutGinghamHeaderBinding) bindings[5]
            , (com.dorsazo.bbw.bbw_mobile_application.databinding.LayoutCompleteProfileBinding) bindings[6]
            , (com.dorsazo.bbw.bbw_mobile_application.databinding.LayoutCreateAccountBinding) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (com.dorsazo.bbw.bbw_mobile_application.databinding.LayoutTermsConditionsBinding) bindings[9]
            , (com.dorsazo.bbw.bbw_mobile_application.databinding.LayoutToggleSwitchLabelBinding) bindings[8]
            , (android.widget.ScrollView) bindings[0]
            , (com.dorsazo.bbw.bbw_mobile_application.databinding.LayoutTopBarSecondLevelBinding) bindings[4]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.view.View) bindings[19]
            );
        // Clears the tags that located these containers and the scroll view during mapping, and
        // setContainedBinding registers each include as a child of this binding.
        this.constraintView.setTag(null);
        this.fingerPrintContainer.setTag(null);
        setContainedBinding(this.ginghamView);
        setContainedBinding(this.layoutCompleteProfile);
        setContainedBinding(this.layoutCreateAccount);
        this.layoutRectangle.setTag(null);
        setContainedBinding(this.layoutTermsConditions);
        setContainedBinding(this.layoutToggle);
        this.scrollView.setTag(null);
        setContainedBinding(this.toolbar);
        // setRootTag ties the root view to this binding, and invalidateAll replaces the initial
        // all-ones mask with the full-refresh bit and schedules the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // 0x80 is the full-refresh bit. Plain assignment drops any earlier bits, because a pass
        // with 0x80 set takes both branches in executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        // Each included binding is invalidated too, so that its own next pass re-applies all of
        // its values; requestRebind then schedules this binding's pass.
        toolbar.invalidateAll();
        ginghamView.invalidateAll();
        layoutCompleteProfile.invalidateAll();
        layoutCreateAccount.invalidateAll();
        layoutToggle.invalidateAll();
        layoutTermsConditions.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // This binding's own flags are checked first under the lock; the children are then polled
        // in order, and the first one with work ends the search with true.
        synchronized(this) {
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
        if (layoutCompleteProfile.hasPendingBindings()) {
            return true;
        }
        if (layoutCreateAccount.hasPendingBindings()) {
            return true;
        }
        if (layoutToggle.hasPendingBindings()) {
            return true;
        }
        if (layoutTermsConditions.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 22 is accepted; any other id returns false and leaves state unchanged.
        // A non-String value for id 22 fails the cast with ClassCastException.
        boolean variableSet = true;
        // 22 is the screenTitle variable id
        if (22 == variableId) {
            setScreenTitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setScreenTitle(@Nullable java.lang.String ScreenTitle) {
        // The field is written before bit 0x40 is set, so a pass that sees the bit also reads the
        // new title. notifyPropertyChanged tells observers of property 22, and requestRebind
        // schedules the pass.
        this.mScreenTitle = ScreenTitle;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot under which each included binding is observed: 0 gingham
        // header, 1 top bar, 2 terms, 3 complete profile, 4 create account and 5 toggle. Unknown
        // ids return false, so no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangeGinghamHeader((com.dorsazo.bbw.bbw_mobile_application.databinding.LayoutGinghamHeaderBinding) object, fieldId);
            case 1 :
                return onChangeTopBarSecondLevel((com.dorsazo.bbw.bbw_mobile_application.databinding.LayoutTopBarSecondLevelBinding) object, fieldId);
            case 2 :
                return onChangeTermsConditions((com.dorsazo.bbw.bbw_mobile_application.databinding.LayoutTermsConditionsBinding) object, fieldId);
            case 3 :
                return onChangeCompleteProfile((com.dorsazo.bbw.bbw_mobile_application.databinding.LayoutCompleteProfileBinding) object, fieldId);
            case 4 :
                return onChangeCreateAccount((com.dorsazo.bbw.bbw_mobile_application.databinding.LayoutCreateAccountBinding) object, fieldId);
            case 5 :
                return onChangeToggleSwitchLabel((com.dorsazo.bbw.bbw_mobile_application.databinding.LayoutToggleSwitchLabelBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeGinghamHeader(com.dorsazo.bbw.bbw_mobile_application.databinding.LayoutGinghamHeaderBinding ginghamHeader, int fieldId) {
        // Only fieldId 0 sets bit 0x1, and returning true signals that a rebind is needed. The
        // sibling handlers below follow the same pattern with bits 0x2 to 0x20. executeBindings
        // tests none of these bits, so their effect is to keep the mask nonzero for
        // hasPendingBindings.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTopBarSecondLevel(com.dorsazo.bbw.bbw_mobile_application.databinding.LayoutTopBarSecondLevelBinding topBarSecondLevel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTermsConditions(com.dorsazo.bbw.bbw_mobile_application.databinding.LayoutTermsConditionsBinding termsConditions, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCompleteProfile(com.dorsazo.bbw.bbw_mobile_application.databinding.LayoutCompleteProfileBinding completeProfile, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCreateAccount(com.dorsazo.bbw.bbw_mobile_application.databinding.LayoutCreateAccountBinding createAccount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToggleSwitchLabel(com.dorsazo.bbw.bbw_mobile_application.databinding.LayoutToggleSwitchLabelBinding toggleSwitchLabel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and zeroed in one locked step, so a setter that runs during the pass
        // sets fresh bits for the next pass instead of having them lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The title is read once, so both branches below use the same value.
        java.lang.String screenTitle = mScreenTitle;

        // The toolbar visibility values are pushed only on a full refresh (0x80), since nothing
        // else changes them here.
        if ((dirtyFlags & 0x80L) != 0) {
                    toolbar.setBackButtonVisible(Boolean.FALSE);
                    toolbar.setStoreIconVisible(Boolean.FALSE);
        }
        // 0xc0 is 0x40 | 0x80, so the title is pushed after setScreenTitle or a full refresh. For
        // example, after setScreenTitle alone the mask is 0x40: 0x40 & 0x80 is 0, so the
        // visibility branch is skipped, while 0x40 & 0xc0 is 0x40, so the title is set.
        if ((dirtyFlags & 0xc0L) != 0) {
            this.toolbar.setScreenTitle(screenTitle);
        }
        // The included bindings run after this binding has set its own values, so the top bar
        // applies the new title in the same pass.
        executeBindingsOn(toolbar);
        executeBindingsOn(ginghamView);
        executeBindingsOn(layoutCompleteProfile);
        executeBindingsOn(layoutCreateAccount);
        executeBindingsOn(layoutToggle);
        executeBindingsOn(layoutTermsConditions);
    }
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is passed to each of the six includes as well as to this binding, so their
        // observers follow the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        ginghamView.setLifecycleOwner(lifecycleOwner);
        layoutCompleteProfile.setLifecycleOwner(lifecycleOwner);
        layoutCreateAccount.setLifecycleOwner(lifecycleOwner);
        layoutToggle.setLifecycleOwner(lifecycleOwner);
        layoutTermsConditions.setLifecycleOwner(lifecycleOwner);
    }
}
