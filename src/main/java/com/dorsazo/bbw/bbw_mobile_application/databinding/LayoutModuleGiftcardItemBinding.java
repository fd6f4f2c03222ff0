/*
 * Declares the binding type for a gift card list item: four view references, five bindable values
 * and abstract setters that a subclass must implement. The static inflate and bind methods resolve
 * the item layout resource and cast the result to this type. The overloads without a component
 * argument pass DataBindingUtil's default component to the overloads marked deprecated.
 */
package com.dorsazo.bbw.bbw_mobile_application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsazo.bbw.bbw_mobile_application.R;
import com.dorsazo.bbw.bbw_mobile_application.api.giftcard.model.LBAGiftCardBody;
import com.dorsazo.bbw.bbw_mobile_application.feature.wallet.giftcards.viewmodel.WalletGCViewModel;

public abstract class LayoutModuleGiftcardItemBinding extends ViewDataBinding {
    @NonNull
    public final ImageView giftCardIcon;

    @NonNull
    public final ImageView imgGiftCardDetailsLink;

    @NonNull
    public final TextView txtGCBalance;

    @NonNull
    public final TextView txtHeadline;

    /**
     * Each bindable value is read by its getter and written only through the matching abstract
     * setter, which is where the subclass marks the change for rebinding.
     */
    @Bindable
    protected LBAGiftCardBody mGiftCardDetails;

    @Bindable
    protected CharSequence mGiftCardBalance;

    @Bindable
    protected String mType;

    @Bindable
    protected WalletGCViewModel mViewModel;

    /**
     * A boxed Integer, so the position may be null and is passed on unboxed.
     */
    @Bindable
    protected Integer mGiftCardPosition;

    /**
     * Views arrive already located in the inflated hierarchy; the local field count tells the base
     * class how many observable fields to track.
     */
    protected LayoutModuleGiftcardItemBinding(Object _bindingComponent, View _root,
                                              int _localFieldCount, ImageView giftCardIcon, ImageView imgGiftCardDetailsLink,
                                              TextView txtGCBalance, TextView txtHeadline) {
        super(_bindingComponent, _root, _localFieldCount);
        this.giftCardIcon = giftCardIcon;
        this.imgGiftCardDetailsLink = imgGiftCardDetailsLink;
        this.txtGCBalance = txtGCBalance;
        this.txtHeadline = txtHeadline;
    }

    @NonNull
    public static LayoutModuleGiftcardItemBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutModuleGiftcardItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public LBAGiftCardBody getGiftCardDetails() {
        return mGiftCardDetails;
    }

    /**
     * The implementation must store the value and schedule a rebind for the headline and icon to
     * change.
     */
    public abstract void setGiftCardDetails(@Nullable LBAGiftCardBody giftCardDetails);

    @Nullable
    public CharSequence getGiftCardBalance() {
        return mGiftCardBalance;
    }

    public abstract void setGiftCardBalance(@Nullable CharSequence giftCardBalance);

    @Nullable
    public String getType() {
        return mType;
    }

    public abstract void setType(@Nullable String type);

    @Nullable
    public WalletGCViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(@Nullable WalletGCViewModel viewModel);

    @Nullable
    public Integer getGiftCardPosition() {
        return mGiftCardPosition;
    }

    public abstract void setGiftCardPosition(@Nullable Integer giftCardPosition);

    public static LayoutModuleGiftcardItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutModuleGiftcardItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view; the cast assumes that view was inflated from the gift
        // card item layout.
        return (LayoutModuleGiftcardItemBinding)bind(component, view, R.layout.layout_module_giftcard_item);
    }

    @Deprecated
    @NonNull
    public static LayoutModuleGiftcardItemBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable android.view.ViewGroup root, boolean attachToRoot,
                                                          @Nullable Object component) {
        return (LayoutModuleGiftcardItemBinding)inflateInternal(inflater, R.layout.layout_module_giftcard_item, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static LayoutModuleGiftcardItemBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // to a container itself.
        return (LayoutModuleGiftcardItemBinding)inflateInternal(inflater, R.layout.layout_module_giftcard_item, null, false, component);
    }
}
