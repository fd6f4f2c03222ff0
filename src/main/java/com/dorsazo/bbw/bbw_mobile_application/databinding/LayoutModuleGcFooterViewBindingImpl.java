/*
 * Binds a footer layout holding a button and a text view to a view model and two Boolean flags.
 * Each setter stores its value, sets a dirty bit, notifies listeners and asks for a rebind.
 * executeBindings later takes and clears those bits and recomputes only the view properties whose
 * inputs changed. Clicks on the two views arrive at _internalCallbackOnClick with source id 1 or 2
 * and are passed to the view model when one is set. Bits 0x2, 0x4 and 0x8 mark the view model,
 * availability and loyalty inputs, and 0x10 marks a full refresh.
 */
package com.dorsazo.bbw.bbw_mobile_application.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorsazo.bbw.bbw_mobile_application.R;

public class LayoutModuleGcFooterViewBindingImpl extends LayoutModuleGcFooterViewBinding implements com.dorsazo.bbw.bbw_mobile_application.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * Starts with every bit set so hasPendingBindings is true even before the constructor runs;
     * invalidateAll then narrows it to 0x10.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public LayoutModuleGcFooterViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the root ConstraintLayout, 1 the form button and 2 the text view,
        // matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutModuleGcFooterViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.alvenia.libs.formui.button.LBAFormButton) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the layout tags used to find the views, so they are not matched again.
        this.addGCBtn.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.shopGiftCard.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.dorsazo.bbw.bbw_mobile_application.generated.callback.OnClickListener(this, 2);
        mCallback1 = new com.dorsazo.bbw.bbw_mobile_application.generated.callback.OnClickListener(this, 1);
        // Forces the first binding pass to set the button text, both listeners and the visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone is enough for a full refresh, because every mask tested in
                // executeBindings (0x14, 0x18, 0x10) includes it.
                mDirtyFlags = 0x10L;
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

    /**
     * Maps variable ids 5, 30, 13 and 14 to their setters and returns false for any other id; a
     * value of the wrong type throws ClassCastException at the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setContentDescription((java.lang.String) variable);
        }
        else if (30 == variableId) {
            setViewModel((com.dorsazo.bbw.bbw_mobile_application.feature.wallet.giftcards.viewmodel.WalletGCViewModel) variable);
        }
        else if (13 == variableId) {
            setIsGiftCardAvailable((java.lang.Boolean) variable);
        }
        else if (14 == variableId) {
            setIsLoyaltyApp((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the value: no dirty bit, notification or rebind follows, so no view here changes
     * because of it.
     */
    public void setContentDescription(@Nullable java.lang.String ContentDescription) {
        this.mContentDescription = ContentDescription;
    }
    public void setViewModel(@Nullable com.dorsazo.bbw.bbw_mobile_application.feature.wallet.giftcards.viewmodel.WalletGCViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // No block in executeBindings tests 0x2; the view model is read only when a click
            // arrives.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    public void setIsGiftCardAvailable(@Nullable java.lang.Boolean isGiftCardAvailable) {
        this.mIsGiftCardAvailable = isGiftCardAvailable;
        synchronized(this) {
            // 0x4 feeds the 0x14 mask that recomputes the button text.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    public void setIsLoyaltyApp(@Nullable java.lang.Boolean isLoyaltyApp) {
        this.mIsLoyaltyApp = isLoyaltyApp;
        synchronized(this) {
            // 0x8 feeds the 0x18 mask that recomputes shopGiftCard visibility.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false because the binding observes no fields (local field count 0).
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // viewModel
                com.dorsazo.bbw.bbw_mobile_application.feature.wallet.giftcards.viewmodel.WalletGCViewModel viewModel = mViewModel;
                // isGiftCardAvailable
                java.lang.Boolean isGiftCardAvailable = mIsGiftCardAvailable;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    // The flag is passed as a Boolean that may still be null, since it is not
                    // unboxed here.
                    viewModel.loadAnotherGiftCard(isGiftCardAvailable);
                }
                break;
            }
            case 2: {
                // viewModel
                com.dorsazo.bbw.bbw_mobile_application.feature.wallet.giftcards.viewmodel.WalletGCViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onNativeLinkCTAClicked();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared under the lock, so a setter that runs during this pass
        // marks bits for the next pass rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // isGiftCardAvailable
        java.lang.Boolean isGiftCardAvailable = mIsGiftCardAvailable;
        // androidx.databinding.ViewDataBinding.safeUnbox(isGiftCardAvailable)
        boolean androidxDataBindingViewDataBindingSafeUnboxIsGiftCardAvailable = false;
        java.lang.String addGCBtnAndroidStringAddAnotherCardTextAddGCBtnAndroidStringAddGiftCardTextString = null;
        // isLoyaltyApp
        java.lang.Boolean isLoyaltyApp = mIsLoyaltyApp;
        // androidx.databinding.ViewDataBinding.safeUnbox(isLoyaltyApp)
        boolean androidxDataBindingViewDataBindingSafeUnboxIsLoyaltyApp = false;

        // Example: setIsGiftCardAvailable(true) sets 0x4, the test passes, the unboxed value is
        // true and the text becomes add_another_card_text; false or null unboxes to false and
        // gives add_gift_card_text.
        if ((dirtyFlags & 0x14L) != 0) {



                // read androidx.databinding.ViewDataBinding.safeUnbox(isGiftCardAvailable)
                androidxDataBindingViewDataBindingSafeUnboxIsGiftCardAvailable = androidx.databinding.ViewDataBinding.safeUnbox(isGiftCardAvailable);
            if((dirtyFlags & 0x14L) != 0) {
                if(androidxDataBindingViewDataBindingSafeUnboxIsGiftCardAvailable) {
                        // 0x100 and 0x80 only record which branch was taken; nothing later in this
                        // method reads them.
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if(androidxDataBindingViewDataBindingSafeUnboxIsGiftCardAvailable) {
                    addGCBtnAndroidStringAddAnotherCardTextAddGCBtnAndroidStringAddGiftCardTextString = addGCBtn.getResources().getString(R.string.add_another_card_text);
            }
            else {
                    addGCBtnAndroidStringAddAnotherCardTextAddGCBtnAndroidStringAddGiftCardTextString = addGCBtn.getResources().getString(R.string.add_gift_card_text);
            }
        }
        int shopGiftCardAndroidVisibilityGone = 0;
        if ((dirtyFlags & 0x18L) != 0) {



                // read androidx.databinding.ViewDataBinding.safeUnbox(isLoyaltyApp)
                androidxDataBindingViewDataBindingSafeUnboxIsLoyaltyApp = androidx.databinding.ViewDataBinding.safeUnbox(isLoyaltyApp);
            if((dirtyFlags & 0x18L) != 0) {
                if(androidxDataBindingViewDataBindingSafeUnboxIsLoyaltyApp) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            // Loyalty true hides shopGiftCard with GONE; false or null leaves it VISIBLE.
            if(androidxDataBindingViewDataBindingSafeUnboxIsLoyaltyApp) {
                    shopGiftCardAndroidVisibilityGone = android.view.View.GONE;
            }
            else {
                    shopGiftCardAndroidVisibilityGone = android.view.View.VISIBLE;
            }
        }
        if ((dirtyFlags & 0x14L) != 0) {

            this.addGCBtn.setText(addGCBtnAndroidStringAddAnotherCardTextAddGCBtnAndroidStringAddGiftCardTextString);
        }
        // The listeners never change, so they are attached only on a full refresh.
        if ((dirtyFlags & 0x10L) != 0) {

            this.addGCBtn.setOnClickListener(mCallback1);
            this.shopGiftCard.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.shopGiftCard.setVisibility(shopGiftCardAndroidVisibilityGone);
        }
    }

}
