/*
 * Binds a gift card detail screen to four variables (a type string, a label config, a card body
 * and a view model) by setting bits in a dirty mask and recomputing only the views those bits
 * touch. Each setter stores its value, sets its own bit (type 0x1, config 0x2, card 0x4, view
 * model 0x8) and requests a rebind; invalidateAll sets 0x10, which every mask includes.
 * executeBindings takes and clears the mask under the lock, derives texts, visibilities, the icon
 * and a margin from the values, and then writes them to the views. Two click listeners route the
 * show-pin and remove-card taps back to the view model through _internalCallbackOnClick, which
 * reads the current fields at click time.
 */
package com.dorsazo.bbw.bbw_mobile_application.databinding;

import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dorsazo.bbw.bbw_mobile_application.R;
import com.dorsazo.bbw.bbw_mobile_application.api.appconfig.bbw.model.BBWLabelConfig;
import com.dorsazo.bbw.bbw_mobile_application.api.giftcard.model.LBAGiftCardAmount;
import com.dorsazo.bbw.bbw_mobile_application.api.giftcard.model.LBAGiftCardBody;
import com.dorsazo.bbw.bbw_mobile_application.common.utils.BindingAdapterUtilsKt;
import com.dorsazo.bbw.bbw_mobile_application.common.utils.StringUtils;
import com.dorsazo.bbw.bbw_mobile_application.feature.wallet.giftcards.viewmodel.GiftCardDetailViewModel;

public class LayoutGiftCardDetailUiBindingImpl extends LayoutGiftCardDetailUiBinding  implements com.dorsazo.bbw.bbw_mobile_application.generated.callback.OnClickListener.Listener {

    /**
     * Null because this layout pulls in no included layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the IDs of views that carry no binding expressions to slots 9 to 22 of the 23-slot
     * bindings array; slots 0 to 8 are found through their tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.barrier, 9);
        sViewsWithIds.put(R.id.inStoreIcon, 10);
        sViewsWithIds.put(R.id.headerInStore, 11);
        sViewsWithIds.put(R.id.barcodeDescription, 12);
        sViewsWithIds.put(R.id.barcode, 13);
        sViewsWithIds.put(R.id.barcodeText, 14);
        sViewsWithIds.put(R.id.inAppDivider, 15);
        sViewsWithIds.put(R.id.inAppIcon, 16);
        sViewsWithIds.put(R.id.headerInApp, 17);
        sViewsWithIds.put(R.id.inAppDescription, 18);
        sViewsWithIds.put(R.id.onlineIcon, 19);
        sViewsWithIds.put(R.id.headerInOnline, 20);
        sViewsWithIds.put(R.id.onlineDescription, 21);
        sViewsWithIds.put(R.id.redeemInAppContainer, 22);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    /**
     * Listener with source id 2, attached to removeCard during a full pass.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    /**
     * Listener with source id 1, attached to btnShowPin during a full pass.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Locates all 23 views of the inflated root, both the tagged ones and those listed in
     * sViewsWithIds, and hands the array to the private constructor.
     */
    public LayoutGiftCardDetailUiBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private LayoutGiftCardDetailUiBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable is watched, so onFieldChange never has work. Each
        // slot is cast to the view type the base class expects at that position, and a slot
        // holding another type fails the cast.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (androidx.constraintlayout.widget.Barrier) bindings[9]
            , (com.alvenia.libs.formui.button.LBAFormButton) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[18]
            , (android.view.View) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[21]
            , (android.widget.ImageView) bindings[19]
            , (androidx.constraintlayout.widget.Group) bindings[22]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            );
        // Clearing the tags of bound views drops the markers used to find them; setRootTag then
        // links the root view back to this binding.
        this.btnShowPin.setTag(null);
        this.cardBalance.setTag(null);
        this.cardNumber.setTag(null);
        this.giftCardIcon.setTag(null);
        this.giftCardPin.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.removeCard.setTag(null);
        this.termsNConditionsBody.setTag(null);
        this.termsTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new com.dorsazo.bbw.bbw_mobile_application.generated.callback.OnClickListener(this, 2);
        mCallback7 = new com.dorsazo.bbw.bbw_mobile_application.generated.callback.OnClickListener(this, 1);
        // Schedules the first full pass, so every view receives its initial values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns 0x10 rather than ORing it. Because every mask in executeBindings includes 0x10,
        // the next pass recomputes all views and also reattaches the click listeners.
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit remains, including one set by a setter since the last pass.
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
        if (28 == variableId) {
            setType((java.lang.String) variable);
        }
        else if (3 == variableId) {
            setBbwConfig((com.dorsazo.bbw.bbw_mobile_application.api.appconfig.bbw.model.BBWLabelConfig) variable);
        }
        else if (9 == variableId) {
            setGiftCardDetails((com.dorsazo.bbw.bbw_mobile_application.api.giftcard.model.LBAGiftCardBody) variable);
        }
        else if (30 == variableId) {
            setViewModel((com.dorsazo.bbw.bbw_mobile_application.feature.wallet.giftcards.viewmodel.GiftCardDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter keeps the same order: store the field, set its bit under the lock, notify the
     * property id, then request a rebind. The views therefore change on the next pass, not inside
     * the setter. Bit 0x1 only affects the icon checks behind mask 0x15.
     */
    @Override
    public void setType(@Nullable java.lang.String Type) {
        this.mType = Type;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    /**
     * Bit 0x2 drives only the terms title and body, through mask 0x12.
     */
    @Override
    public void setBbwConfig(@Nullable com.dorsazo.bbw.bbw_mobile_application.api.appconfig.bbw.model.BBWLabelConfig BbwConfig) {
        this.mBbwConfig = BbwConfig;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    /**
     * Bit 0x4 drives the card number, balance, pin and icon, since it appears in masks 0x14, 0x15
     * and 0x1c.
     */
    @Override
    public void setGiftCardDetails(@Nullable com.dorsazo.bbw.bbw_mobile_application.api.giftcard.model.LBAGiftCardBody GiftCardDetails) {
        this.mGiftCardDetails = GiftCardDetails;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    /**
     * Bit 0x8 only recomputes the pin section behind mask 0x1c. The click handlers read mViewModel
     * directly when a tap happens.
     */
    @Override
    public void setViewModel(@Nullable com.dorsazo.bbw.bbw_mobile_application.feature.wallet.giftcards.viewmodel.GiftCardDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String type = mType;
        BBWLabelConfig bbwConfig = mBbwConfig;
        LBAGiftCardBody giftCardDetails = mGiftCardDetails;
        GiftCardDetailViewModel viewModel = mViewModel;
        java.lang.String giftCardTermsBody = null;
        java.lang.String giftCardTermsTitle = null;
        Spanned giftCardTermsBodyHtml = null;
        Spanned giftCardTermsTitleHtml = null;
        boolean giftCardTermsBodyNull = false;
        boolean giftCardTermsTitleNull = false;
        java.lang.String giftCardPinNumber = null;
        boolean pinNumberNotNull = false;
        java.lang.String cardNumber = null;
        LBAGiftCardAmount amountObject = null;
        boolean cardNumberNull = false;
        boolean amountObjectNull = false;
        Drawable typeIconDrawable = null;
        java.lang.String typeIconDescription = null;

        // Terms text is read only when the config changed or a full pass runs; a null config
        // leaves both strings null.
        if ((dirtyFlags & 0x12L) != 0) {

                if (bbwConfig != null) {
                    // read bbwConfig.giftCardTermsBody
                    giftCardTermsBody = bbwConfig.getGiftCardTermsBody();
                    // read bbwConfig.giftCardTermsTitle
                    giftCardTermsTitle = bbwConfig.getGiftCardTermsTitle();
                }

                giftCardTermsBodyNull = (giftCardTermsBody) == (null);
                giftCardTermsBodyHtml = StringUtils.getHtml(giftCardTermsBody);
                giftCardTermsTitleHtml = StringUtils.getHtml(giftCardTermsTitle);
                giftCardTermsTitleNull = (giftCardTermsTitle) == (null);
                // 0x400 records a null body and 0x200 a present one; 0x1000000 and 0x800000 do the
                // same for the title.
                if((dirtyFlags & 0x12L) != 0) {
                    if(giftCardTermsBodyNull) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                if((dirtyFlags & 0x12L) != 0) {
                    if(giftCardTermsTitleNull) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }
        }
        // Outer guard for everything read from the card: the pin (0x1c), the number and balance
        // (0x14), and the icon (0x15).
        if ((dirtyFlags & 0x1dL) != 0) {

                if ((dirtyFlags & 0x1cL) != 0) {

                        if (giftCardDetails != null) {
                            // read giftCardDetails.pinNumber
                            giftCardPinNumber = giftCardDetails.getPinNumber();
                        }

                        pinNumberNotNull = (giftCardPinNumber) != (null);
                        // 0x40000 means a pin exists and 0x20000 means it is null; only the first
                        // lets the emptiness check further down run.
                        if((dirtyFlags & 0x1cL) != 0) {
                            if(pinNumberNotNull) {
                                    dirtyFlags |= 0x40000L;
                            }
                            else {
                                    dirtyFlags |= 0x20000L;
                            }
                        }
                }
                if ((dirtyFlags & 0x14L) != 0) {

                        if (giftCardDetails != null) {
                            // read giftCardDetails.cardNumber
                            cardNumber = giftCardDetails.getCardNumber();
                            // read giftCardDetails.amount
                            amountObject = giftCardDetails.getAmount();
                        }

                        cardNumberNull = (cardNumber) == (null);
                        amountObjectNull = (amountObject) == (null);
                        // 0x10000 marks a null number and 0x8000 a present one; 0x100000000 marks
                        // a null amount object and 0x80000000 a present one.
                        if((dirtyFlags & 0x14L) != 0) {
                            if(cardNumberNull) {
                                    dirtyFlags |= 0x10000L;
                            }
                            else {
                                    dirtyFlags |= 0x8000L;
                            }
                        }
                        if((dirtyFlags & 0x14L) != 0) {
                            if(amountObjectNull) {
                                    dirtyFlags |= 0x100000000L;
                            }
                            else {
                                    dirtyFlags |= 0x80000000L;
                            }
                        }
                }
                // The icon compares the card's cardType with the type variable. If they are equal,
                // egift_card and cd_e_giftcard are used; a null cardType or any other value picks
                // gift_card and cd_gift_card_image.
                if ((dirtyFlags & 0x15L) != 0) {
                        java.lang.String cardType = null;
                        boolean isTypeEGiftCard = false;

                        if (giftCardDetails != null) {
                            // read giftCardDetails.cardType
                            cardType = giftCardDetails.getCardType();
                        }

                        if (cardType != null) {
                            // read giftCardDetails.cardType.equals(type)
                            isTypeEGiftCard = cardType.equals(type);
                        }
                        if((dirtyFlags & 0x15L) != 0) {
                            if(isTypeEGiftCard) {
                                    dirtyFlags |= 0x1000L;
                                    dirtyFlags |= 0x40000000L;
                            }
                            else {
                                    dirtyFlags |= 0x800L;
                                    dirtyFlags |= 0x20000000L;
                            }
                        }

                        typeIconDrawable = AppCompatResources.getDrawable(this.giftCardIcon.getContext(), isTypeEGiftCard ? R.drawable.egift_card : R.drawable.gift_card);
                        typeIconDescription = this.giftCardIcon.getResources().getString(isTypeEGiftCard ? R.string.cd_e_giftcard : R.string.cd_gift_card_image);
                }
        }

        boolean giftCardTermsTitleEmpty = false;
        if ((dirtyFlags & 0x1000000L) != 0) {
                // read giftCardTermsTitle.isEmpty()
                giftCardTermsTitleEmpty = giftCardTermsTitle != null ? giftCardTermsTitle.isEmpty() : false;
        }
        boolean cardNumberEmpty = false;
        // Reached only for a null number, so this read always yields true, which later selects the
        // placeholder text.
        if ((dirtyFlags & 0x10000L) != 0) {
                // read cardNumber.isEmpty()
                cardNumberEmpty = cardNumber != null ? cardNumber.isEmpty() : true;
        }
        boolean giftCardTermsBodyEmpty = false;
        if ((dirtyFlags & 0x400L) != 0) {
                // read giftCardTermsBody.isEmpty()
                giftCardTermsBodyEmpty = giftCardTermsBody != null ? giftCardTermsBody.isEmpty() : false;
        }
        boolean pinNumberNotEmpty = false;
        // Reached only when the pin is non-null, so the result is simply whether the pin has at
        // least one character.
        if ((dirtyFlags & 0x40000L) != 0) {
                // read !giftCardDetails.pinNumber.isEmpty()
                pinNumberNotEmpty = !(giftCardPinNumber != null ? giftCardPinNumber.isEmpty() : false);
        }
        java.lang.Double amountValue = null;
        boolean amountValueNull = false;
        // Reached only when the amount object is null, so amountValue stays null and
        // amountValueNull ends up true.
        if ((dirtyFlags & 0x100000000L) != 0) {
                if (amountObject != null) {
                    // read giftCardDetails.amount.amount
                    amountValue = amountObject.getAmount();
                }
                amountValueNull = (amountValue) == (null);
        }

        int termsNConditionsBodyVisibility = 0;
        int termsTitleVisibility = 0;
        if ((dirtyFlags & 0x12L) != 0) {
                // A non-null body takes its own isEmpty value. Only a null body takes the value read
                // behind marker 0x400. Since that read gives false for null, the terms views are
                // hidden only when the text is empty.
                if (!giftCardTermsBodyNull) {
                    giftCardTermsBodyEmpty = giftCardTermsBody.isEmpty();
                }
                if (!giftCardTermsTitleNull) {
                    giftCardTermsTitleEmpty = giftCardTermsTitle.isEmpty();
                }
                if((dirtyFlags & 0x12L) != 0) {
                    if(giftCardTermsBodyEmpty) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                if((dirtyFlags & 0x12L) != 0) {
                    if(giftCardTermsTitleEmpty) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                termsNConditionsBodyVisibility = giftCardTermsBodyEmpty ? View.GONE : View.VISIBLE;
                termsTitleVisibility = giftCardTermsTitleEmpty ? View.GONE : View.VISIBLE;
        }
        // Re-resolves number emptiness and amount nullness from the markers above. An empty number
        // sets cardNumberEmpty and 0x400000. A null number keeps the true from the earlier read.
        // Any other number sets 0x200000, which enables hyphenation below. A present amount object
        // forces amountValueNull to false and sets 0x2000.
        if ((dirtyFlags & 0x14L) != 0) {
                if (!cardNumberNull) {
                    cardNumberEmpty = cardNumber.isEmpty();
                }
                if (!amountObjectNull) {
                    amountValueNull = false;
                }
                if((dirtyFlags & 0x14L) != 0) {
                    if(cardNumberEmpty) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }
                if((dirtyFlags & 0x14L) != 0) {
                    if(amountValueNull) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
        }
        else {
                cardNumberEmpty = false;
                amountValueNull = false;
        }
        // A null pin cannot count as having text, so pinNumberNotEmpty is forced false. Only
        // 0x1000000000, meaning the pin has text, allows the view model read below.
        if ((dirtyFlags & 0x1cL) != 0) {
                if (!pinNumberNotNull) {
                    pinNumberNotEmpty = false;
                }
                if((dirtyFlags & 0x1cL) != 0) {
                    if(pinNumberNotEmpty) {
                            dirtyFlags |= 0x1000000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000000L;
                    }
                }
        }
        else {
                pinNumberNotEmpty = false;
        }

        java.lang.String cardNumberHyphenated = null;
        if ((dirtyFlags & 0x200000L) != 0) {
                cardNumberHyphenated = StringUtils.addHyphenToString(cardNumber);
        }
        java.lang.String cardBalanceText = null;
        if ((dirtyFlags & 0x2000L) != 0) {
                // Runs only with a present amount object; safeUnbox turns a null amount inside it
                // into 0, so the card shows the price for 0.0.
                java.lang.String price = StringUtils.convertToPrice(ViewDataBinding.safeUnbox(amountObject != null ? amountObject.getAmount() : amountValue));
                cardBalanceText = java.lang.String.format(this.cardBalance.getResources().getString(R.string.card_balance), price);
        }
        boolean requiredToUnMaskedPin = false;
        // The view model decides whether the pin is shown unmasked; with no view model, or no pin
        // text, the value stays false.
        if ((dirtyFlags & 0x1000000000L) != 0 && viewModel != null) {
                // read viewModel.requiredToUnMaskedPin
                requiredToUnMaskedPin = viewModel.isRequiredToUnMaskedPin();
        }
        java.lang.String cardNumberText = null;
        if ((dirtyFlags & 0x14L) != 0) {
                // A null amount object shows the card_balance format with 0.0. A null or empty
                // number shows the hyphenated empty_string resource in place of the card number.
                if (amountValueNull) {
                    cardBalanceText = java.lang.String.format(this.cardBalance.getResources().getString(R.string.card_balance), java.lang.Double.valueOf(0.0));
                }
                cardNumberText = cardNumberEmpty ? StringUtils.addHyphenToString(this.cardNumber.getResources().getString(R.string.empty_string)) : cardNumberHyphenated;
        }
        else {
                cardBalanceText = null;
        }

        int btnShowPinVisibility = 0;
        int giftCardPinVisibility = 0;
        float btnShowPinBottomMargin = 0f;
        // If unmasking is required and the pin has text, the pin view shows and the show-pin
        // button hides, with a 12dp bottom margin. Otherwise the button shows with a 20dp margin
        // and the pin view is gone with empty text. For example, a null pin, an empty pin or a
        // missing view model all give the second case.
        if ((dirtyFlags & 0x1cL) != 0) {
                if (!pinNumberNotEmpty) {
                    requiredToUnMaskedPin = false;
                }
                if((dirtyFlags & 0x1cL) != 0) {
                    if(requiredToUnMaskedPin) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x4000000L;
                            dirtyFlags |= 0x10000000L;
                            dirtyFlags |= 0x400000000L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x2000000L;
                            dirtyFlags |= 0x8000000L;
                            dirtyFlags |= 0x200000000L;
                    }
                }
                btnShowPinVisibility = requiredToUnMaskedPin ? View.GONE : View.VISIBLE;
                giftCardPinVisibility = requiredToUnMaskedPin ? View.VISIBLE : View.GONE;
                btnShowPinBottomMargin = this.btnShowPin.getResources().getDimension(requiredToUnMaskedPin ? R.dimen.bbw_size_12dp : R.dimen.bbw_size_20dp);
        }
        else {
                requiredToUnMaskedPin = false;
        }
        java.lang.String pinText = null;
        // 0x400000000 is set only in the unmasked case, so the pin number is formatted into the
        // pin string only when it will be shown.
        if ((dirtyFlags & 0x400000000L) != 0) {
                pinText = java.lang.String.format(this.giftCardPin.getResources().getString(R.string.pin), giftCardPinNumber);
        }
        java.lang.String giftCardPinText = null;
        if ((dirtyFlags & 0x1cL) != 0) {
                giftCardPinText = requiredToUnMaskedPin ? pinText : this.giftCardPin.getResources().getString(R.string.empty_string);
        }

        // Writes come after every value is computed, each group behind the mask of its inputs, so
        // changing one variable leaves unrelated views untouched.
        if ((dirtyFlags & 0x1cL) != 0) {

            this.btnShowPin.setVisibility(btnShowPinVisibility);
            BindingAdapterUtilsKt.setBottomMargin(this.btnShowPin, btnShowPinBottomMargin);
            TextViewBindingAdapter.setText(this.giftCardPin, giftCardPinText);
            this.giftCardPin.setVisibility(giftCardPinVisibility);
        }
        // Listeners are attached only on a full pass, which the constructor triggers; the setters
        // never reattach them.
        if ((dirtyFlags & 0x10L) != 0) {

            this.btnShowPin.setOnClickListener(mCallback7);
            this.removeCard.setOnClickListener(mCallback8);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            TextViewBindingAdapter.setText(this.cardBalance, cardBalanceText);
            TextViewBindingAdapter.setText(this.cardNumber, cardNumberText);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.giftCardIcon, typeIconDrawable);
            // setContentDescription exists from API level 4, hence the check.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.giftCardIcon.setContentDescription(typeIconDescription);
            }
        }
        if ((dirtyFlags & 0x12L) != 0) {

            this.termsNConditionsBody.setVisibility(termsNConditionsBodyVisibility);
            TextViewBindingAdapter.setText(this.termsNConditionsBody, giftCardTermsBodyHtml);
            this.termsTitle.setVisibility(termsTitleVisibility);
            TextViewBindingAdapter.setText(this.termsTitle, giftCardTermsTitleHtml);
        }
    }
    // Listener Stub Implementations
    // callback 1: show pin, callback 2: remove card
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Called by the two listeners with their source ids. Both cases do nothing while
        // mViewModel is null; case 2 passes the current mGiftCardDetails, which may itself be
        // null.
        switch(sourceId) {
            case 1: {
                // viewModel
                com.dorsazo.bbw.bbw_mobile_application.feature.wallet.giftcards.viewmodel.GiftCardDetailViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.requestToShowPin();
                }
                break;
            }
            case 2: {
                // giftCardDetails
                com.dorsazo.bbw.bbw_mobile_application.api.giftcard.model.LBAGiftCardBody giftCardDetails = mGiftCardDetails;
                // viewModel
                com.dorsazo.bbw.bbw_mobile_application.feature.wallet.giftcards.viewmodel.GiftCardDetailViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.removeGiftCard(giftCardDetails);
                }
                break;
            }
        }
    }

}
