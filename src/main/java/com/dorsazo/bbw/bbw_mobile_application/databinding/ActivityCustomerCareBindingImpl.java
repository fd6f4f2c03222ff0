/*
 * Binds the customer care screen: it shows three phone numbers from the view model's observable
 * label config on clickable labels, falling back to a string resource for any missing number, and
 * fills in the static texts, messaging link, version label and included top bar. Setters and
 * field-change callbacks OR bits into mDirtyFlags and request a rebind. executeBindings takes a
 * snapshot of those bits, clears them, and runs only the blocks whose mask matches. Taps on the
 * four clickable labels arrive through listeners tagged 1 to 4 in _internalCallbackOnClick, which
 * reads the config again at tap time and calls the view model. The included top bar is
 * invalidated, checked for pending work and given the lifecycle owner together with this binding.
 */
package com.dorsazo.bbw.bbw_mobile_application.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.dorsazo.bbw.bbw_mobile_application.R;

public class ActivityCustomerCareBindingImpl extends ActivityCustomerCareBinding implements com.dorsazo.bbw.bbw_mobile_application.generated.callback.OnClickListener.Listener {

    /**
     * Describes the single include: the top bar layout sits inside the view at binding slot 1 and
     * is stored at slot 7.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized for the same 24 binding slots that mapBindings fills in the public constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(24);
        sIncludes.setIncludes(1, 
            new String[] {"layout_top_bar_second_level"},
            new int[] {7},
            new int[] {com.dorsazo.bbw.bbw_mobile_application.R.layout.layout_top_bar_second_level});
        // Maps view IDs to binding slots 8 to 23, so that views without a binding tag are still
        // collected into the bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dorsazo.bbw.bbw_mobile_application.R.id.appBarLayout, 8);
        sViewsWithIds.put(com.dorsazo.bbw.bbw_mobile_application.R.id.collapsingHeader, 9);
        sViewsWithIds.put(com.dorsazo.bbw.bbw_mobile_application.R.id.scrollView, 10);
        sViewsWithIds.put(com.dorsazo.bbw.bbw_mobile_application.R.id.careIcon, 11);
        sViewsWithIds.put(com.dorsazo.bbw.bbw_mobile_application.R.id.labelTitleOnline, 12);
        sViewsWithIds.put(com.dorsazo.bbw.bbw_mobile_application.R.id.labelTDD, 13);
        sViewsWithIds.put(com.dorsazo.bbw.bbw_mobile_application.R.id.divider1, 14);
        sViewsWithIds.put(com.dorsazo.bbw.bbw_mobile_application.R.id.accessibilityIcon, 15);
        sViewsWithIds.put(com.dorsazo.bbw.bbw_mobile_application.R.id.labelTitleAccessibility, 16);
        sViewsWithIds.put(com.dorsazo.bbw.bbw_mobile_application.R.id.guideline_left, 17);
        sViewsWithIds.put(com.dorsazo.bbw.bbw_mobile_application.R.id.guideline_right, 18);
        sViewsWithIds.put(com.dorsazo.bbw.bbw_mobile_application.R.id.divider2, 19);
        sViewsWithIds.put(com.dorsazo.bbw.bbw_mobile_application.R.id.mailingIcon, 20);
        sViewsWithIds.put(com.dorsazo.bbw.bbw_mobile_application.R.id.labelTitleMailing, 21);
        sViewsWithIds.put(com.dorsazo.bbw.bbw_mobile_application.R.id.labelMailingMessaging, 22);
        sViewsWithIds.put(com.dorsazo.bbw.bbw_mobile_application.R.id.divider3, 23);
    }
    /**
     * Dirty bits: 0x1 top bar changed, 0x2 label config field changed, 0x4 listener set, 0x8 view
     * model set, 0x10 full invalidate. Bits 0x20 to 0x400 appear only in the local copy inside
     * executeBindings.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.LinearLayout containerLayout;
    /**
     * The four click listeners are created once and passed to setOnClickListener only when a full
     * invalidate runs.
     */
    @Nullable
    private final android.view.View.OnClickListener tddNumberClickListener;
    @Nullable
    private final android.view.View.OnClickListener phoneNumberClickListener;
    @Nullable
    private final android.view.View.OnClickListener messagingClickListener;
    @Nullable
    private final android.view.View.OnClickListener accessibilityPhoneClickListener;

    /**
     * mapBindings walks the inflated tree and returns an array of 24 entries, indexed by binding
     * tag, include slot or the sViewsWithIds table.
     */
    public ActivityCustomerCareBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    /**
     * The value 2 passed to super is the number of observed fields: slot 0 is the top bar binding
     * and slot 1 is the view model's label config field, matching the cases in onFieldChange.
     */
    private ActivityCustomerCareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[15]
            , (com.google.android.material.appbar.AppBarLayout) bindings[8]
            , (android.widget.ImageView) bindings[11]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[9]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[23]
            , (androidx.constraintlayout.widget.Guideline) bindings[17]
            , (androidx.constraintlayout.widget.Guideline) bindings[18]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[20]
            , (androidx.core.widget.NestedScrollView) bindings[10]
            , (com.dorsazo.bbw.bbw_mobile_application.databinding.LayoutTopBarSecondLevelBinding) bindings[7]
            );
        // Clears the binding tags of the views found by tag, so their tag slot is free once
        // mapping is done.
        this.coordinatorLayout.setTag(null);
        this.labelMessaging.setTag(null);
        this.labelPNAccessibility.setTag(null);
        this.labelPhoneNumber.setTag(null);
        this.labelTDDNumber.setTag(null);
        this.labelVersion.setTag(null);
        this.containerLayout = (android.widget.LinearLayout) bindings[1];
        this.containerLayout.setTag(null);
        // Links the included top bar binding to this one as its container.
        setContainedBinding(this.topBrandedBar);
        setRootTag(root);
        // The second argument is the source ID that _internalCallbackOnClick switches on: 1 phone,
        // 2 TDD, 3 accessibility phone, 4 messaging.
        tddNumberClickListener = new com.dorsazo.bbw.bbw_mobile_application.generated.callback.OnClickListener(this, 2);
        phoneNumberClickListener = new com.dorsazo.bbw.bbw_mobile_application.generated.callback.OnClickListener(this, 1);
        messagingClickListener = new com.dorsazo.bbw.bbw_mobile_application.generated.callback.OnClickListener(this, 4);
        accessibilityPhoneClickListener = new com.dorsazo.bbw.bbw_mobile_application.generated.callback.OnClickListener(this, 3);
        // Sets the dirty bits so the first executeBindings pass runs every block.
        invalidateAll();
    }

    /**
     * Sets only 0x10, but every mask in executeBindings (0x1a, 0x10, 0x14) includes that bit, so a
     * full invalidate still runs all the blocks.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        // The included bar is invalidated as well, because its own flags are separate and
        // executeBindingsOn only applies what it has marked dirty.
        topBrandedBar.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding has any dirty bit or the included bar still has
     * bindings to run.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (topBrandedBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Variable ID 16 goes to setListener and 31 to setViewModelListener. Any other ID returns
     * false, so the caller learns that this layout has no such variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (16 == variableId) {
            setListener((com.dorsazo.bbw.bbw_mobile_application.common.app.BaseActivity) variable);
        }
        else if (31 == variableId) {
            setViewModelListener((com.dorsazo.bbw.bbw_mobile_application.feature.more.viewmodel.CustomerCareVewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the listener and marks 0x4. Only the 0x14 block checks that bit, so the change is
     * pushed to the top bar without recomputing the phone labels.
     */
    @Override
    public void setListener(@Nullable com.dorsazo.bbw.bbw_mobile_application.common.app.BaseActivity Listener) {
        this.mListener = Listener;
        // The flags are changed under the same lock that executeBindings uses to take its snapshot
        // and clear them, so a concurrent update is not lost.
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    /**
     * Marks 0x8, which falls inside mask 0x1a, so the next pass re-reads the label config from the
     * new view model. The static 0x10 block is skipped.
     */
    @Override
    public void setViewModelListener(@Nullable com.dorsazo.bbw.bbw_mobile_application.feature.more.viewmodel.CustomerCareVewModel ViewModelListener) {
        this.mViewModelListener = ViewModelListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    /**
     * Passes the same owner to the included bar so its bindings follow the same lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        topBrandedBar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId selects which observed object changed. Returning true tells the base class that
     * a rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTopBrandedBar((com.dorsazo.bbw.bbw_mobile_application.databinding.LayoutTopBarSecondLevelBinding) object, fieldId);
            case 1 :
                return onChangeViewModelLabelConfigDataEvent((androidx.databinding.ObservableField<com.dorsazo.bbw.bbw_mobile_application.api.appconfig.bbw.model.BBWLabelConfig>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means the whole object changed. The 0x1 bit is tested by no mask here; the bar's
     * own pending work is run by executeBindingsOn at the end of each pass.
     */
    private boolean onChangeTopBrandedBar(com.dorsazo.bbw.bbw_mobile_application.databinding.LayoutTopBarSecondLevelBinding TopBrandedBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * A change to the label config field sets 0x2, so the next pass re-reads all three numbers
     * through the 0x1a block.
     */
    private boolean onChangeViewModelLabelConfigDataEvent(androidx.databinding.ObservableField<com.dorsazo.bbw.bbw_mobile_application.api.appconfig.bbw.model.BBWLabelConfig> ViewModelLabelConfigDataEvent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies only the changes selected by the dirty bits. Example: after setViewModelListener
     * alone, the flags are 0x8; 0x8 & 0x1a is non-zero so the phone labels update, while 0x8 &
     * 0x10 and 0x8 & 0x14 are zero, so the static texts and the top bar listener are left as they
     * were.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags in one locked step. A change that arrives during this pass
        // then sets fresh bits and schedules another pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read into locals once, so the whole pass works from one consistent view
        // model and listener even if a setter runs meanwhile.
        java.lang.String viewModelPhoneNumber1 = null;
        com.dorsazo.bbw.bbw_mobile_application.common.app.BaseActivity listener = mListener;
        java.lang.String viewModelAccessibilityPhone = null;
        java.lang.String viewModelPhoneNumber1StringFormatLabelTDDNumberGetResourcesGetStringCdGeneralButtonTextString = null;
        boolean viewModelAccessibilityPhoneNull = false;
        java.lang.String viewModelPhoneNumber2 = null;
        com.dorsazo.bbw.bbw_mobile_application.feature.more.viewmodel.CustomerCareVewModel viewModel = mViewModelListener;
        java.lang.String viewModelAccessibilityPhoneStringFormatLabelPNAccessibilityGetResourcesGetStringCdGeneralButtonTextString = null;
        androidx.databinding.ObservableField<com.dorsazo.bbw.bbw_mobile_application.api.appconfig.bbw.model.BBWLabelConfig> viewModelLabelConfigDataEvent = null;
        com.dorsazo.bbw.bbw_mobile_application.api.appconfig.bbw.model.BBWLabelConfig viewModelLabelConfig = null;
        java.lang.String viewModelPhoneNumber1StringFormatLabelPhoneNumberGetResourcesGetStringCdGeneralButtonTextString = null;
        java.lang.String viewModelPhoneNumber2StringFormatLabelTDDNumberGetResourcesGetStringCdGeneralButtonTextString = null;
        boolean viewModelPhoneNumber1Null = false;
        boolean viewModelPhoneNumber2Null = false;

        // 0x1a combines the label config change, view model change and full invalidate bits, the
        // three events that can alter the phone numbers.
        if ((dirtyFlags & 0x1aL) != 0) {



                if (viewModel != null) {
                    // read viewModel.getLabelConfigDataEvent()
                    viewModelLabelConfigDataEvent = viewModel.getLabelConfigDataEvent();
                }
            // Moves observation slot 1 to the current view model's field, or clears it when the
            // field is null, so later get() changes reach onChangeViewModelLabelConfigDataEvent.
            updateRegistration(1, viewModelLabelConfigDataEvent);


                if (viewModelLabelConfigDataEvent != null) {
                    // read viewModel.labelConfigDataEvent.get()
                    viewModelLabelConfig = viewModelLabelConfigDataEvent.get();
                }


                // With no view model, no field or an empty field, all three numbers stay null and
                // every label takes its resource fallback below.
                if (viewModelLabelConfig != null) {
                    // read viewModel.labelConfigDataEvent.get().getOnlinePhone()
                    viewModelPhoneNumber1 = viewModelLabelConfig.getOnlinePhone();
                    // read viewModel.labelConfigDataEvent.get().getOnlineTdd()
                    viewModelPhoneNumber2 = viewModelLabelConfig.getOnlineTdd();
                    // read viewModel.labelConfigDataEvent.get().getAccessibilityPhone()
                    viewModelAccessibilityPhone = viewModelLabelConfig.getAccessibilityPhone();
                }


                // read viewModel.labelConfigDataEvent.get().getOnlinePhone() == null
                viewModelPhoneNumber1Null = (viewModelPhoneNumber1) == (null);
                // read viewModel.labelConfigDataEvent.get().getOnlineTdd() == null
                viewModelPhoneNumber2Null = (viewModelPhoneNumber2) == (null);
                // read viewModel.labelConfigDataEvent.get().getAccessibilityPhone() == null
                viewModelAccessibilityPhoneNull = (viewModelAccessibilityPhone) == (null);
            // Records in the local flags which side of each null check was taken: 0x80 or 0x100
            // for the online phone, 0x20 or 0x40 for TDD, 0x200 or 0x400 for the accessibility
            // phone.
            if((dirtyFlags & 0x1aL) != 0) {
                if(viewModelPhoneNumber1Null) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x1aL) != 0) {
                if(viewModelPhoneNumber2Null) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            // After this block, each null number is replaced by its string resource. Example: if
            // getOnlineTdd() returns null, the TDD label gets text_phone_number_two and the 0x40
            // bit is set.
            if((dirtyFlags & 0x1aL) != 0) {
                if(viewModelAccessibilityPhoneNull) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


                // read viewModel.labelConfigDataEvent.get().getOnlinePhone() == null ? @string/text_phone_number_one : viewModel.labelConfigDataEvent.get().getOnlinePhone()
                viewModelPhoneNumber1 = ((viewModelPhoneNumber1Null) ? (labelPhoneNumber.getResources().getString(R.string.text_phone_number_one)) : (viewModelPhoneNumber1));
                // read viewModel.labelConfigDataEvent.get().getOnlineTdd() == null ? @string/text_phone_number_two : viewModel.labelConfigDataEvent.get().getOnlineTdd()
                viewModelPhoneNumber2 = ((viewModelPhoneNumber2Null) ? (labelTDDNumber.getResources().getString(R.string.text_phone_number_two)) : (viewModelPhoneNumber2));
                // read viewModel.labelConfigDataEvent.get().getAccessibilityPhone() == null ? @string/text_phone_number_three : viewModel.labelConfigDataEvent.get().getAccessibilityPhone()
                viewModelAccessibilityPhone = ((viewModelAccessibilityPhoneNull) ? (labelPNAccessibility.getResources().getString(R.string.text_phone_number_three)) : (viewModelAccessibilityPhone));
            // The first variable, despite its name, is built from the TDD number held in
            // viewModelPhoneNumber2. Each content description is the shown number followed by the
            // button text.
            if((dirtyFlags & 0x1aL) != 0) {
                        // Each number string is followed by the button text (", button"), which has
                        // no placeholder; neither is used as a format pattern.
                        viewModelPhoneNumber1StringFormatLabelTDDNumberGetResourcesGetStringCdGeneralButtonTextString = viewModelPhoneNumber2 + labelTDDNumber.getResources().getString(R.string.cd_general_button_text_string);
                        viewModelPhoneNumber1StringFormatLabelPhoneNumberGetResourcesGetStringCdGeneralButtonTextString = viewModelPhoneNumber1 + labelPhoneNumber.getResources().getString(R.string.cd_general_button_text_string);
                        viewModelAccessibilityPhoneStringFormatLabelPNAccessibilityGetResourcesGetStringCdGeneralButtonTextString = viewModelAccessibilityPhone + labelPNAccessibility.getResources().getString(R.string.cd_general_button_text_string);
            }
        }
        // Runs only when a full invalidate sets 0x10: the listeners, messaging link, version label
        // and top bar settings do not depend on the view model.
        if ((dirtyFlags & 0x10L) != 0) {
            // setContentDescription is called only on API level 4 or higher.
            if (getBuildSdkInt() >= 4) {

                    // A scratch variable is reused here: it first holds the formatted messaging
                    // description and is later overwritten with the version text.
                    viewModelPhoneNumber2StringFormatLabelTDDNumberGetResourcesGetStringCdGeneralButtonTextString = java.lang.String.format(labelMessaging.getResources().getString(R.string.label_mailing_message), labelMessaging.getResources().getString(R.string.cd_general_button_text_string));
                labelMessaging.setContentDescription(viewModelPhoneNumber2StringFormatLabelTDDNumberGetResourcesGetStringCdGeneralButtonTextString);
            }

            this.labelMessaging.setOnClickListener(messagingClickListener);
            // Gives the messaging label both the message text and the policy text.
            com.dorsazo.bbw.bbw_mobile_application.common.utils.BindingAdapterUtilsKt.setBrowserTextLink(this.labelMessaging, labelMessaging.getResources().getString(R.string.label_mailing_message), labelMessaging.getResources().getString(R.string.policy_text));
            this.labelPNAccessibility.setOnClickListener(accessibilityPhoneClickListener);
            this.labelPhoneNumber.setOnClickListener(phoneNumberClickListener);
            this.labelTDDNumber.setOnClickListener(tddNumberClickListener);
            // The version label is formatted from label_version, with version_name as its
            // argument.
            viewModelPhoneNumber2StringFormatLabelTDDNumberGetResourcesGetStringCdGeneralButtonTextString = java.lang.String.format(labelVersion.getResources().getString(R.string.label_version), labelVersion.getResources().getString(R.string.version_name));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelVersion, viewModelPhoneNumber2StringFormatLabelTDDNumberGetResourcesGetStringCdGeneralButtonTextString);

            // The top bar is set up here each time, but it applies its own changes only when
            // executeBindingsOn runs at the end.
            this.topBrandedBar.setScreenTitle(getRoot().getResources().getString(R.string.customer_care_title));
            this.topBrandedBar.setBackButtonVisible(true);
            this.topBrandedBar.setStoreIconVisible(true);
            this.topBrandedBar.setBackButtonContentDescription(getRoot().getResources().getString(R.string.cd_general_back));
        }
        // Applies the numbers resolved above, so a displayed number and its spoken description
        // always come from the same pass.
        if ((dirtyFlags & 0x1aL) != 0) {
            if (getBuildSdkInt() >= 4) {
                this.labelPNAccessibility.setContentDescription(viewModelAccessibilityPhoneStringFormatLabelPNAccessibilityGetResourcesGetStringCdGeneralButtonTextString);
                this.labelPhoneNumber.setContentDescription(viewModelPhoneNumber1StringFormatLabelPhoneNumberGetResourcesGetStringCdGeneralButtonTextString);
                this.labelTDDNumber.setContentDescription(viewModelPhoneNumber1StringFormatLabelTDDNumberGetResourcesGetStringCdGeneralButtonTextString);
            }

            // Each label receives the resolved number, never null, because the fallbacks were
            // applied earlier.
            com.dorsazo.bbw.bbw_mobile_application.common.utils.BindingAdapterUtilsKt.setTextUnderline(this.labelPNAccessibility, viewModelAccessibilityPhone);
            com.dorsazo.bbw.bbw_mobile_application.common.utils.BindingAdapterUtilsKt.setTextUnderline(this.labelPhoneNumber, viewModelPhoneNumber1);
            com.dorsazo.bbw.bbw_mobile_application.common.utils.BindingAdapterUtilsKt.setTextUnderline(this.labelTDDNumber, viewModelPhoneNumber2);
        }
        // 0x14 fires on setListener or a full invalidate and forwards the current listener, which
        // may be null, to the top bar.
        if ((dirtyFlags & 0x14L) != 0) {

            this.topBrandedBar.setListener(listener);
        }
        // Called last, so that every top bar variable set in this pass is applied in the same
        // frame.
        executeBindingsOn(topBrandedBar);
    }

    /**
     * Reads mViewModelListener at tap time, not at bind time. If the view model, its field or the
     * field's value is null, the tap does nothing, even though the label still shows its fallback
     * number.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // TDD label: the number is resolved with the same fallback as in executeBindings, so
            // the number dialled matches the text shown.
            case 2: {
                // localize variables for thread safety
                // viewModel.labelConfigDataEvent.get().getOnlineTdd() == null ? @string/text_phone_number_two : viewModel.labelConfigDataEvent.get().getOnlineTdd()
                java.lang.String viewModelPhoneNumber2 = null;
                // viewModel.labelConfigDataEvent.get().getOnlineTdd()
                java.lang.String viewModelPhoneNumber22 = null;
                // viewModel.labelConfigDataEvent.get().getOnlineTdd() == null
                boolean viewModelPhoneNumber2Null = false;
                // viewModel.labelConfigDataEvent
                androidx.databinding.ObservableField<com.dorsazo.bbw.bbw_mobile_application.api.appconfig.bbw.model.BBWLabelConfig> viewModelLabelConfigDataEvent = null;
                // viewModel.labelConfigDataEvent != null
                boolean viewModelLabelConfigDataEventJavaLangObjectNull = false;
                // viewModel
                com.dorsazo.bbw.bbw_mobile_application.feature.more.viewmodel.CustomerCareVewModel viewModel = mViewModelListener;
                // viewModel.labelConfigDataEvent.get()
                com.dorsazo.bbw.bbw_mobile_application.api.appconfig.bbw.model.BBWLabelConfig viewModelLabelConfig = null;
                // viewModel.labelConfigDataEvent.get() != null
                boolean viewModelLabelConfigJavaLangObjectNull = false;


                if (viewModel != null) {
                    // read viewModel.getLabelConfigDataEvent()
                    viewModelLabelConfigDataEvent = viewModel.getLabelConfigDataEvent();
                }

                // The field can only be non-null when the view model was non-null, so the later
                // call on viewModel cannot hit a null.
                viewModelLabelConfigDataEventJavaLangObjectNull = (viewModelLabelConfigDataEvent) != (null);
                if (viewModelLabelConfigDataEventJavaLangObjectNull) {


                    viewModelLabelConfig = viewModelLabelConfigDataEvent.get();

                    viewModelLabelConfigJavaLangObjectNull = (viewModelLabelConfig) != (null);
                    if (viewModelLabelConfigJavaLangObjectNull) {


                        viewModelPhoneNumber22 = viewModelLabelConfig.getOnlineTdd();




                        viewModelPhoneNumber2Null = (viewModelPhoneNumber22) == (null);
                        if (viewModelPhoneNumber2Null) {



                            viewModelPhoneNumber2 = labelTDDNumber.getResources().getString(R.string.text_phone_number_two);
                        }
                        else {



                            viewModelPhoneNumber2 = viewModelPhoneNumber22;
                        }


                        // The fallback string is passed when the config has no TDD number.
                        viewModel.onNumberClick(viewModelPhoneNumber2);
                    }
                }
                break;
            }
            // Online phone label, resolved with the same rules as the TDD case, using
            // text_phone_number_one as the fallback.
            case 1: {
                // localize variables for thread safety
                // viewModel.labelConfigDataEvent.get().getOnlinePhone() == null ? @string/text_phone_number_one : viewModel.labelConfigDataEvent.get().getOnlinePhone()
                java.lang.String viewModelPhoneNumber1 = null;
                // viewModel.labelConfigDataEvent.get().getOnlinePhone() == null
                boolean viewModelPhoneNumber1Null = false;
                // viewModel.labelConfigDataEvent.get().getOnlinePhone()
                java.lang.String viewModelPhoneNumber12 = null;
                // viewModel
                com.dorsazo.bbw.bbw_mobile_application.feature.more.viewmodel.CustomerCareVewModel viewModel = mViewModelListener;
                // viewModel.labelConfigDataEvent != null
                boolean viewModelLabelConfigDataEventJavaLangObjectNull = false;
                // viewModel.labelConfigDataEvent
                androidx.databinding.ObservableField<com.dorsazo.bbw.bbw_mobile_application.api.appconfig.bbw.model.BBWLabelConfig> viewModelLabelConfigDataEvent = null;
                // viewModel.labelConfigDataEvent.get() != null
                boolean viewModelLabelConfigJavaLangObjectNull = false;
                // viewModel.labelConfigDataEvent.get()
                com.dorsazo.bbw.bbw_mobile_application.api.appconfig.bbw.model.BBWLabelConfig viewModelLabelConfig = null;


                if (viewModel != null) {
                    // read viewModel.getLabelConfigDataEvent()
                    viewModelLabelConfigDataEvent = viewModel.getLabelConfigDataEvent();
                }

                viewModelLabelConfigDataEventJavaLangObjectNull = (viewModelLabelConfigDataEvent) != (null);
                if (viewModelLabelConfigDataEventJavaLangObjectNull) {


                    viewModelLabelConfig = viewModelLabelConfigDataEvent.get();

                    viewModelLabelConfigJavaLangObjectNull = (viewModelLabelConfig) != (null);
                    if (viewModelLabelConfigJavaLangObjectNull) {


                        viewModelPhoneNumber12 = viewModelLabelConfig.getOnlinePhone();




                        viewModelPhoneNumber1Null = (viewModelPhoneNumber12) == (null);
                        if (viewModelPhoneNumber1Null) {



                            viewModelPhoneNumber1 = labelPhoneNumber.getResources().getString(R.string.text_phone_number_one);
                        }
                        else {



                            viewModelPhoneNumber1 = viewModelPhoneNumber12;
                        }


                        viewModel.onNumberClick(viewModelPhoneNumber1);
                    }
                }
                break;
            }
            // Messaging label: calls onPolicyClick with the accessibility link exactly as
            // returned, with no fallback, so it may be null.
            case 4: {
                // localize variables for thread safety
                // viewModel
                com.dorsazo.bbw.bbw_mobile_application.feature.more.viewmodel.CustomerCareVewModel viewModel = mViewModelListener;
                // viewModel.labelConfigDataEvent
                androidx.databinding.ObservableField<com.dorsazo.bbw.bbw_mobile_application.api.appconfig.bbw.model.BBWLabelConfig> viewModelLabelConfigDataEvent = null;
                // viewModel.labelConfigDataEvent != null
                boolean viewModelLabelConfigDataEventJavaLangObjectNull = false;
                // viewModel.labelConfigDataEvent.get()
                com.dorsazo.bbw.bbw_mobile_application.api.appconfig.bbw.model.BBWLabelConfig viewModelLabelConfig = null;
                // viewModel.labelConfigDataEvent.get() != null
                boolean viewModelLabelConfigJavaLangObjectNull = false;


                if (viewModel != null) {
                    // read viewModel.getLabelConfigDataEvent()
                    viewModelLabelConfigDataEvent = viewModel.getLabelConfigDataEvent();
                }

                viewModelLabelConfigDataEventJavaLangObjectNull = (viewModelLabelConfigDataEvent) != (null);
                if (viewModelLabelConfigDataEventJavaLangObjectNull) {


                    viewModelLabelConfig = viewModelLabelConfigDataEvent.get();

                    viewModelLabelConfigJavaLangObjectNull = (viewModelLabelConfig) != (null);
                    if (viewModelLabelConfigJavaLangObjectNull) {

                        viewModel.onPolicyClick(viewModelLabelConfig.getAccessibilityLink());
                    }
                }
                break;
            }
            // Accessibility phone label, resolved with the same null checks and
            // text_phone_number_three as the fallback.
            case 3: {
                // localize variables for thread safety
                // viewModel.labelConfigDataEvent.get().getAccessibilityPhone() == null ? @string/text_phone_number_three : viewModel.labelConfigDataEvent.get().getAccessibilityPhone()
                java.lang.String viewModelAccessibilityPhone = null;
                // viewModel.labelConfigDataEvent.get().getAccessibilityPhone() == null
                boolean viewModelAccessibilityPhoneNull = false;
                // viewModel
                com.dorsazo.bbw.bbw_mobile_application.feature.more.viewmodel.CustomerCareVewModel viewModel = mViewModelListener;
                // viewModel.labelConfigDataEvent
                androidx.databinding.ObservableField<com.dorsazo.bbw.bbw_mobile_application.api.appconfig.bbw.model.BBWLabelConfig> viewModelLabelConfigDataEvent = null;
                // viewModel.labelConfigDataEvent != null
                boolean viewModelLabelConfigDataEventJavaLangObjectNull = false;
                // viewModel.labelConfigDataEvent.get()
                com.dorsazo.bbw.bbw_mobile_application.api.appconfig.bbw.model.BBWLabelConfig viewModelLabelConfig = null;
                // viewModel.labelConfigDataEvent.get().getAccessibilityPhone()
                java.lang.String viewModelLabelConfigAccessibilityPhone = null;
                // viewModel.labelConfigDataEvent.get() != null
                boolean viewModelLabelConfigJavaLangObjectNull = false;


                if (viewModel != null) {
                    // read viewModel.getLabelConfigDataEvent()
                    viewModelLabelConfigDataEvent = viewModel.getLabelConfigDataEvent();
                }

                viewModelLabelConfigDataEventJavaLangObjectNull = (viewModelLabelConfigDataEvent) != (null);
                if (viewModelLabelConfigDataEventJavaLangObjectNull) {


                    viewModelLabelConfig = viewModelLabelConfigDataEvent.get();

                    viewModelLabelConfigJavaLangObjectNull = (viewModelLabelConfig) != (null);
                    if (viewModelLabelConfigJavaLangObjectNull) {


                        viewModelLabelConfigAccessibilityPhone = viewModelLabelConfig.getAccessibilityPhone();




                        viewModelAccessibilityPhoneNull = (viewModelLabelConfigAccessibilityPhone) == (null);
                        if (viewModelAccessibilityPhoneNull) {



                            viewModelAccessibilityPhone = labelPNAccessibility.getResources().getString(R.string.text_phone_number_three);
                        }
                        else {



                            viewModelAccessibilityPhone = viewModelLabelConfigAccessibilityPhone;
                        }


                        viewModel.onNumberClick(viewModelAccessibilityPhone);
                    }
                }
                break;
            }
        }
    }
}
