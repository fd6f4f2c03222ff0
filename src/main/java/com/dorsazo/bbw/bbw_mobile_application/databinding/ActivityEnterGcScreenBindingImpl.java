/*
 * Binds the gift-card entry screen to an EnterGiftCardViewModel. Once the view model is set
 * through setVariable or setViewModel, its gift card data observable is registered for change
 * callbacks. executeBindings then pushes that observable's error flags and messages into the card
 * number and PIN fields and wires their focus listeners. A 64-bit dirty mask, guarded by
 * synchronizing on the binding, records which inputs changed: onFieldChange and the setters OR
 * bits into it, and executeBindings takes and clears it before choosing which views to update. A
 * tap on the add-wallet button reaches _internalCallbackOnClick, which hands the entered number
 * and PIN to the view model.
 */
package com.dorsazo.bbw.bbw_mobile_application.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorsazo.bbw.bbw_mobile_application.R;

public class ActivityEnterGcScreenBindingImpl extends ActivityEnterGcScreenBinding implements com.dorsazo.bbw.bbw_mobile_application.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten binding slots. The view in slot 1 (the constraint container) includes the top bar
        // and the high-level error layout, and their bindings land in slots 5 and 6.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1, 
            new String[] {"layout_top_bar_first_level", "layout_high_level_error"},
            new int[] {5, 6},
            new int[] {com.dorsazo.bbw.bbw_mobile_application.R.layout.layout_top_bar_first_level,
                com.dorsazo.bbw.bbw_mobile_application.R.layout.layout_high_level_error});
        // Views that have an id but no binding expression are mapped to slots 7 to 9, so they can
        // still be passed to the base class.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.enterGCTitle, 7);
        sViewsWithIds.put(R.id.giftCardIcon, 8);
        sViewsWithIds.put(R.id.enterGCDesc, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout constraintRoot;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ActivityEnterGcScreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated hierarchy once and returns the 10-slot array that the
        // private constructor casts into typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityEnterGcScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed local slots: 0 for the error include, 1 for the gift card
        // data observable and 2 for the toolbar include, matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (com.alvenia.libs.formui.button.LBAFormButton) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (com.dorsazo.bbw.bbw_mobile_application.databinding.LayoutHighLevelErrorBinding) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (com.alvenia.libs.formui.edittext.LBAFormEditText) bindings[2]
            , (com.alvenia.libs.formui.edittext.LBAFormEditText) bindings[3]
            , (com.dorsazo.bbw.bbw_mobile_application.databinding.LayoutTopBarFirstLevelBinding) bindings[5]
            , (android.widget.ScrollView) bindings[0]
            );
        // The tags that mapBindings used to find these views are cleared, and included layouts are
        // linked with setContainedBinding so they follow this binding's rebinds.
        this.addWallet.setTag(null);
        setContainedBinding(this.giftCardError);
        this.giftCardNumber.setTag(null);
        this.giftCardPin.setTag(null);
        setContainedBinding(this.incAppToolbar);
        this.constraintRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.constraintRoot.setTag(null);
        this.scrollView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.dorsazo.bbw.bbw_mobile_application.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty, so the first executeBindings sets the button's content
        // description and click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x100 lies inside every mask tested in executeBindings
                // (0x1fa, 0x13a, 0x10a, 0x1ca and 0x100), so this one bit forces a full refresh.
                // The includes are invalidated separately because they keep their own masks.
                mDirtyFlags = 0x100L;
        }
        incAppToolbar.invalidateAll();
        giftCardError.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks its own mask first, then each include; pending work in any include counts as
            // pending here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (incAppToolbar.hasPendingBindings()) {
            return true;
        }
        if (giftCardError.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 30 is the viewModel variable id
        if (30 == variableId) {
            setViewModel((com.dorsazo.bbw.bbw_mobile_application.feature.wallet.giftcards.viewmodel.EnterGiftCardViewModel) variable);
        }
        else {
            // Unknown ids return false, so the caller can tell the variable does not belong to
            // this binding.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dorsazo.bbw.bbw_mobile_application.feature.wallet.giftcards.viewmodel.EnterGiftCardViewModel ViewModel) {
        // Bit 0x8 is part of the 0x1fa mask, so the next pass re-reads giftCardDataObservable from
        // the new view model. With null, the error values fall back to false and null.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The includes get the same owner so their bindings observe under the same lifecycle.
        incAppToolbar.setLifecycleOwner(lifecycleOwner);
        giftCardError.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot fixed by the constructor or passed to updateRegistration.
        // Returning true tells the base class that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutHighLevelError((com.dorsazo.bbw.bbw_mobile_application.databinding.LayoutHighLevelErrorBinding) object, fieldId);
            case 1 :
                return onChangeGiftCardData((com.dorsazo.bbw.bbw_mobile_application.feature.wallet.giftcards.data.GiftCardDataObservable) object, fieldId);
            case 2 :
                return onChangeTopBar((com.dorsazo.bbw.bbw_mobile_application.databinding.LayoutTopBarFirstLevelBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTopBar(com.dorsazo.bbw.bbw_mobile_application.databinding.LayoutTopBarFirstLevelBinding TopBar, int fieldId) {
        // Only fieldId 0, a change of the whole object, dirties the toolbar bit 0x4.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGiftCardData(com.dorsazo.bbw.bbw_mobile_application.feature.wallet.giftcards.data.GiftCardDataObservable GiftCardData, int fieldId) {
        // Each property id maps to its own bit. Ids 23 and 11 set 0x10 and 0x20, which only the
        // card number masks (0x13a) test. Ids 24 and 12 set 0x40 and 0x80, which only the PIN mask
        // (0x1ca) tests. For example, fieldId 24 gives 0x40, so only the PIN error is redrawn.
        // Other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 23) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 11) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 24) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 12) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutHighLevelError(com.dorsazo.bbw.bbw_mobile_application.databinding.LayoutHighLevelErrorBinding LayoutHighLevelError, int fieldId) {
        // Only a whole-object change sets 0x1. No mask in executeBindings tests this bit; the
        // include is refreshed through executeBindingsOn instead.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is taken and cleared under the lock, so a change that arrives while views are
        // being updated sets a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean showCardNumberErrorGiftCardDataObservable = false;
        java.lang.String invalidCardNumberGiftCardDataObservable = null;
        java.lang.String invalidPinNumberGiftCardDataObservable = null;
        com.dorsazo.bbw.bbw_mobile_application.feature.wallet.giftcards.viewmodel.EnterGiftCardViewModel viewModel = mViewModel;
        boolean showPinNumberErrorGiftCardDataObservable = false;
        com.dorsazo.bbw.bbw_mobile_application.feature.wallet.giftcards.data.GiftCardDataObservable giftCardDataObservable = null;

        // 0x1fa is every bit except the include bits 0x1 and 0x4. For example, a setViewModel call
        // (0x8) or a full invalidate (0x100) passes this test.
        if ((dirtyFlags & 0x1faL) != 0) {



                if (viewModel != null) {
                    // read viewModel.giftCardDataObservable
                    giftCardDataObservable = viewModel.getGiftCardDataObservable();
                }
                // Points local slot 1 at the current observable, which is null when there is no
                // view model, so that its property changes reach onChangeGiftCardData.
                updateRegistration(1, giftCardDataObservable);


                // 0x13a = 0x100|0x20|0x10|0x8|0x2: a full refresh, either card number property, a
                // new view model or a whole-object change.
                if ((dirtyFlags & 0x13aL) != 0) {
                    if (giftCardDataObservable != null) {
                        // read giftCardDataObservable.invalidCardNumber
                        invalidCardNumberGiftCardDataObservable = giftCardDataObservable.getInvalidCardNumber();
                        // read giftCardDataObservable.showCardNumberError
                        showCardNumberErrorGiftCardDataObservable = giftCardDataObservable.getShowCardNumberError();
                    }
                }
                // 0x1ca = 0x100|0x80|0x40|0x8|0x2, the PIN counterpart of the card number mask.
                if ((dirtyFlags & 0x1caL) != 0) {
                    if (giftCardDataObservable != null) {
                        // read giftCardDataObservable.showPinNumberError
                        showPinNumberErrorGiftCardDataObservable = giftCardDataObservable.getShowPinNumberError();
                        // read giftCardDataObservable.invalidPinNumber
                        invalidPinNumberGiftCardDataObservable = giftCardDataObservable.getInvalidPinNumber();
                    }
                }
        }
        // Runs only on a full invalidation, so the listener and description are set once per
        // invalidateAll rather than on every data change.
        if ((dirtyFlags & 0x100L) != 0) {

            if (getBuildSdkInt() >= 4) {
                // The add_to_wallet string is used as a format pattern, with the general button
                // text as its argument.
                this.addWallet.setContentDescription(java.lang.String.format(this.addWallet.getResources().getString(com.dorsazo.bbw.bbw_mobile_application.R.string.add_to_wallet), this.addWallet.getResources().getString(com.dorsazo.bbw.bbw_mobile_application.R.string.cd_general_button_text_string)));
            }
            this.addWallet.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x13aL) != 0) {

            com.dorsazo.bbw.bbw_mobile_application.common.utils.BindingAdapterUtilsKt.showError(this.giftCardNumber, showCardNumberErrorGiftCardDataObservable, invalidCardNumberGiftCardDataObservable);
        }
        // 0x10a = 0x100|0x8|0x2: the focus listeners depend only on which observable is current,
        // not on its individual error properties.
        if ((dirtyFlags & 0x10aL) != 0) {

            com.dorsazo.bbw.bbw_mobile_application.common.utils.BindingAdapterUtilsKt.focusListener(this.giftCardNumber, giftCardDataObservable, com.dorsazo.bbw.bbw_mobile_application.feature.wallet.giftcards.data.GiftCardDataObservable.FIELDTYPE.GIFT_CARD_NUMBER);
            com.dorsazo.bbw.bbw_mobile_application.common.utils.BindingAdapterUtilsKt.focusListener(this.giftCardPin, giftCardDataObservable, com.dorsazo.bbw.bbw_mobile_application.feature.wallet.giftcards.data.GiftCardDataObservable.FIELDTYPE.PIN_NUMBER);
        }
        if ((dirtyFlags & 0x1caL) != 0) {

            com.dorsazo.bbw.bbw_mobile_application.common.utils.BindingAdapterUtilsKt.showError(this.giftCardPin, showPinNumberErrorGiftCardDataObservable, invalidPinNumberGiftCardDataObservable);
        }
        // Includes are flushed after this binding's own views, whatever bits the mask held.
        executeBindingsOn(incAppToolbar);
        executeBindingsOn(giftCardError);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.dorsazo.bbw.bbw_mobile_application.feature.wallet.giftcards.viewmodel.EnterGiftCardViewModel viewModel = mViewModel;



        // A click that arrives before a view model is set does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            if (this.giftCardNumber != null) {
                this.giftCardNumber.getEditTextValue();
            } else {
                return;
            }
            if (this.giftCardPin != null) {
                this.giftCardPin.getEditTextValue();
            } else {
                return;
            }
            // The number and PIN are read from the fields at click time.
            viewModel.requestAddGiftCard(this.giftCardNumber.getEditTextValue(), this.giftCardPin.getEditTextValue());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): giftCardError
        flag 1 (0x2L): giftCardData
        flag 2 (0x4L): incAppToolbar
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): giftCardData card number error field
        flag 5 (0x20L): giftCardData card number error field
        flag 6 (0x40L): giftCardData pin number error field
        flag 7 (0x80L): giftCardData pin number error field
        flag 8 (0x100L): null
    flag mapping end*/
}
