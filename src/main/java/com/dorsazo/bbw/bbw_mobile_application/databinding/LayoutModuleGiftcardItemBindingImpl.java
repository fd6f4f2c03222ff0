/*
 * Implements the gift card item binding. Setters record changes as dirty bits: 0x1 details, 0x2
 * type, 0x4 view model, 0x8 balance, 0x10 position and 0x20 full refresh. executeBindings then
 * derives whether the card's type matches the given type and uses that to pick the icon drawable
 * and headline string. It also copies the balance text and attaches a single click listener to the
 * root. A click passes the stored position to the view model's detail loader.
 */
package com.dorsazo.bbw.bbw_mobile_application.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.ImageViewBindingAdapter;

import com.dorsazo.bbw.bbw_mobile_application.R;
import com.dorsazo.bbw.bbw_mobile_application.common.utils.StringUtils;

public class LayoutModuleGiftcardItemBindingImpl extends LayoutModuleGiftcardItemBinding implements com.dorsazo.bbw.bbw_mobile_application.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // imgGiftCardDetailsLink has an id but no bound expression, so it is registered here to be
        // found by id and placed in slot 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.imgGiftCardDetailsLink, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public LayoutModuleGiftcardItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 root, 1 icon, 2 headline, 3 balance and 4 the details-link image, matching
        // the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutModuleGiftcardItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // The details-link image is not cleared here because it is found by id rather than by a
        // binding tag.
        this.giftCardIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtGCBalance.setTag(null);
        this.txtHeadline.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.dorsazo.bbw.bbw_mobile_application.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of every mask tested in executeBindings (0x23, 0x20, 0x28), so one
                // full pass updates every view.
                mDirtyFlags = 0x20L;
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
     * Ids 9, 28, 30, 8 and 10 go to details, type, view model, balance and position; any other id
     * returns false.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (9 == variableId) {
            setGiftCardDetails((com.dorsazo.bbw.bbw_mobile_application.api.giftcard.model.LBAGiftCardBody) variable);
        }
        else if (28 == variableId) {
            setType((java.lang.String) variable);
        }
        else if (30 == variableId) {
            setViewModel((com.dorsazo.bbw.bbw_mobile_application.feature.wallet.giftcards.viewmodel.WalletGCViewModel) variable);
        }
        else if (8 == variableId) {
            setGiftCardBalance((java.lang.CharSequence) variable);
        }
        else if (10 == variableId) {
            setGiftCardPosition((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setGiftCardDetails(@Nullable com.dorsazo.bbw.bbw_mobile_application.api.giftcard.model.LBAGiftCardBody GiftCardDetails) {
        this.mGiftCardDetails = GiftCardDetails;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    public void setType(@Nullable java.lang.String Type) {
        this.mType = Type;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.dorsazo.bbw.bbw_mobile_application.feature.wallet.giftcards.viewmodel.WalletGCViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is never tested when binding, because the view model is read only inside the
            // click callback.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    public void setGiftCardBalance(@Nullable java.lang.CharSequence GiftCardBalance) {
        this.mGiftCardBalance = GiftCardBalance;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public void setGiftCardPosition(@Nullable java.lang.Integer GiftCardPosition) {
        this.mGiftCardPosition = GiftCardPosition;
        synchronized(this) {
            // 0x10 is not tested when binding either; the position is read at click time.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: no observable fields are tracked.
        return false;
    }

    /**
     * sourceId is ignored because the root listener created with id 1 is the only listener.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        com.dorsazo.bbw.bbw_mobile_application.feature.wallet.giftcards.viewmodel.WalletGCViewModel viewModel = mViewModel;
        // giftCardPosition
        java.lang.Integer giftCardPosition = mGiftCardPosition;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            // The position may be null and is passed on as it is; a null view model means the
            // click does nothing.
            viewModel.loadGCDetailActivity(giftCardPosition);
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // giftCardDetails
        com.dorsazo.bbw.bbw_mobile_application.api.giftcard.model.LBAGiftCardBody giftCardDetails = mGiftCardDetails;
        // type
        java.lang.String type = mType;
        // isEGC
        boolean isEGC = false;
        // isEGC ?R.drawable.egift_card:R.drawable.gift_card
        int isEGCRDrawableEgiftCardRDrawableGiftCard = 0;
        // giftCardBalance
        java.lang.CharSequence giftCardBalance = mGiftCardBalance;
        android.graphics.drawable.Drawable giftCardIconAndroidGraphicsDrawableDrawableOldGiftCardIconGetContextIsEGCRDrawableEgiftCardRDrawableGiftCard = null;
        java.lang.String cardType = null;
        java.lang.String txtHeadlineAndroidStringIsEGCR_string_e_gift_cardRStringGift_card_no_spaceHtml = null;

        // Example: details with cardType "A" and type "A" make isEGC true, giving egift_card and
        // e_gift_card. A null details, a null cardType or a different type leaves it false, giving
        // gift_card and gift_card_no_space. equals is called on cardType, so a null type also
        // gives false.
        if ((dirtyFlags & 0x23L) != 0) {


                if (giftCardDetails != null) {
                    // read giftCardDetails.cardType
                    cardType = giftCardDetails.getCardType();
                }


                // read giftCardDetails.cardType.equals(type)
                if (cardType != null) {
                    isEGC = cardType.equals(type);
                }
            if((dirtyFlags & 0x23L) != 0) {
                if(isEGC) {
                        // These bits only record the branch taken; they are not read afterwards.
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
            }
            if(isEGC) {
                    isEGCRDrawableEgiftCardRDrawableGiftCard = R.drawable.egift_card;
            }
            else {
                    isEGCRDrawableEgiftCardRDrawableGiftCard = R.drawable.gift_card;
            }
            if(isEGC) {
                    txtHeadlineAndroidStringIsEGCR_string_e_gift_cardRStringGift_card_no_spaceHtml = txtHeadline.getResources().getString(R.string.e_gift_card);
            }
            else {
                    txtHeadlineAndroidStringIsEGCR_string_e_gift_cardRStringGift_card_no_spaceHtml = txtHeadline.getResources().getString(R.string.gift_card_no_space);
            }


            // The drawable is resolved through the icon's own context, so it follows that view's
            // theme.
            giftCardIconAndroidGraphicsDrawableDrawableOldGiftCardIconGetContextIsEGCRDrawableEgiftCardRDrawableGiftCard = androidx.appcompat.content.res.AppCompatResources.getDrawable(giftCardIcon.getContext(), isEGCRDrawableEgiftCardRDrawableGiftCard);
        }
        android.text.Spanned txtHeadlineAndroidStringIsEGCR_string_e_gift_cardRStringGift_card_no_spaceStringUtilsGetHtmlTxtHeadlineAndroidStringIsEGCR_string_e_gift_cardRStringGift_card_no_spaceHtml = null;

        if ((dirtyFlags & 0x23L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.giftCardIcon, giftCardIconAndroidGraphicsDrawableDrawableOldGiftCardIconGetContextIsEGCRDrawableEgiftCardRDrawableGiftCard);
            // The chosen string goes through StringUtils.getHtml, which returns a Spanned, so
            // markup in the resource is shown as formatting.
            txtHeadlineAndroidStringIsEGCR_string_e_gift_cardRStringGift_card_no_spaceStringUtilsGetHtmlTxtHeadlineAndroidStringIsEGCR_string_e_gift_cardRStringGift_card_no_spaceHtml = StringUtils.getHtml(txtHeadlineAndroidStringIsEGCR_string_e_gift_cardRStringGift_card_no_spaceHtml);

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtHeadline, txtHeadlineAndroidStringIsEGCR_string_e_gift_cardRStringGift_card_no_spaceStringUtilsGetHtmlTxtHeadlineAndroidStringIsEGCR_string_e_gift_cardRStringGift_card_no_spaceHtml);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // The listener goes on the root so a tap anywhere in the item opens the details.
            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x28L) != 0) {

            // Runs on a balance change (0x8) or a full refresh; a null balance is passed straight
            // to the adapter.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtGCBalance, giftCardBalance);
        }
    }

}
