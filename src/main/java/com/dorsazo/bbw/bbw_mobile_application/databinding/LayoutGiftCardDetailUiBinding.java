/*
 * Declares the view fields of the gift card detail layout together with four layout variables: a
 * label config, the gift card body, a type string and a detail view model. The variables live in
 * protected @Bindable fields read by the public getters, while their setters are abstract, so a
 * concrete subclass stores each value and schedules the rebind that pushes it into the views.
 * Inflation and binding go through ViewDataBinding with R.layout.layout_gift_card_detail_ui, which
 * builds that subclass and hands the found views to the protected constructor.
 */
package com.dorsazo.bbw.bbw_mobile_application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsazo.bbw.bbw_mobile_application.R;
import com.dorsazo.bbw.bbw_mobile_application.api.appconfig.bbw.model.BBWLabelConfig;
import com.dorsazo.bbw.bbw_mobile_application.api.giftcard.model.LBAGiftCardBody;
import com.dorsazo.bbw.bbw_mobile_application.feature.wallet.giftcards.viewmodel.GiftCardDetailViewModel;
import com.alvenia.libs.formui.button.LBAFormButton;

public abstract class LayoutGiftCardDetailUiBinding extends ViewDataBinding {
  @NonNull
  public final ImageView barcode;

  @NonNull
  public final TextView barcodeDescription;

  @NonNull
  public final TextView barcodeText;

  /**
   * A constraint barrier that positions other views rather than showing content.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final LBAFormButton btnShowPin;

  @NonNull
  public final TextView cardBalance;

  @NonNull
  public final TextView cardNumber;

  @NonNull
  public final ImageView giftCardIcon;

  @NonNull
  public final TextView giftCardPin;

  @NonNull
  public final TextView headerInApp;

  @NonNull
  public final TextView headerInOnline;

  @NonNull
  public final TextView headerInStore;

  @NonNull
  public final TextView inAppDescription;

  @NonNull
  public final View inAppDivider;

  @NonNull
  public final ImageView inAppIcon;

  @NonNull
  public final ImageView inStoreIcon;

  @NonNull
  public final TextView onlineDescription;

  @NonNull
  public final ImageView onlineIcon;

  /**
   * A ConstraintLayout Group, so visibility set on it applies to every view it references.
   */
  @NonNull
  public final Group redeemInAppContainer;

  @NonNull
  public final TextView removeCard;

  @NonNull
  public final TextView termsNConditionsBody;

  @NonNull
  public final TextView termsTitle;

  /**
   * Null until setBbwConfig is called; the getter returns whatever the subclass last stored.
   */
  @Bindable
  protected BBWLabelConfig mBbwConfig;

  @Bindable
  protected LBAGiftCardBody mGiftCardDetails;

  /**
   * Kept exactly as passed, null included.
   */
  @Bindable
  protected String mType;

  @Bindable
  protected GiftCardDetailViewModel mViewModel;

  /**
   * Stores views only; the four variables start null and are filled afterward through the setters.
   */
  protected LayoutGiftCardDetailUiBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView barcode, TextView barcodeDescription, TextView barcodeText,
      Barrier barrier, LBAFormButton btnShowPin, TextView cardBalance, TextView cardNumber,
      ImageView giftCardIcon, TextView giftCardPin, TextView headerInApp, TextView headerInOnline,
      TextView headerInStore, TextView inAppDescription, View inAppDivider, ImageView inAppIcon,
      ImageView inStoreIcon, TextView onlineDescription, ImageView onlineIcon,
      Group redeemInAppContainer, TextView removeCard, TextView termsNConditionsBody,
      TextView termsTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barcode = barcode;
    this.barcodeDescription = barcodeDescription;
    this.barcodeText = barcodeText;
    this.barrier = barrier;
    this.btnShowPin = btnShowPin;
    this.cardBalance = cardBalance;
    this.cardNumber = cardNumber;
    this.giftCardIcon = giftCardIcon;
    this.giftCardPin = giftCardPin;
    this.headerInApp = headerInApp;
    this.headerInOnline = headerInOnline;
    this.headerInStore = headerInStore;
    this.inAppDescription = inAppDescription;
    this.inAppDivider = inAppDivider;
    this.inAppIcon = inAppIcon;
    this.inStoreIcon = inStoreIcon;
    this.onlineDescription = onlineDescription;
    this.onlineIcon = onlineIcon;
    this.redeemInAppContainer = redeemInAppContainer;
    this.removeCard = removeCard;
    this.termsNConditionsBody = termsNConditionsBody;
    this.termsTitle = termsTitle;
  }

  /**
   * Abstract, so the concrete binding decides how storing the config leads to a rebind.
   */
  public abstract void setBbwConfig(@Nullable BBWLabelConfig bbwConfig);

  @Nullable
  public BBWLabelConfig getBbwConfig() {
    return mBbwConfig;
  }

  /**
   * Same contract as setBbwConfig, for the gift card body.
   */
  public abstract void setGiftCardDetails(@Nullable LBAGiftCardBody giftCardDetails);

  @Nullable
  public LBAGiftCardBody getGiftCardDetails() {
    return mGiftCardDetails;
  }

  /**
   * Same contract, for the type string.
   */
  public abstract void setType(@Nullable String type);

  @Nullable
  public String getType() {
    return mType;
  }

  /**
   * Same contract, for the view model.
   */
  public abstract void setViewModel(@Nullable GiftCardDetailViewModel viewModel);

  @Nullable
  public GiftCardDetailViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * root supplies layout parameters and becomes the parent only when attachToRoot is true.
   */
  @NonNull
  public static LayoutGiftCardDetailUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutGiftCardDetailUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutGiftCardDetailUiBinding>inflateInternal(inflater, R.layout.layout_gift_card_detail_ui, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attaching, through the component overload below.
   */
  @NonNull
  public static LayoutGiftCardDetailUiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutGiftCardDetailUiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutGiftCardDetailUiBinding>inflateInternal(inflater, R.layout.layout_gift_card_detail_ui, null, false, component);
  }

  /**
   * Wraps a view already inflated from layout_gift_card_detail_ui; variables still need their
   * setters called afterward.
   */
  public static LayoutGiftCardDetailUiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutGiftCardDetailUiBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id selects this binding class.
    return (LayoutGiftCardDetailUiBinding)bind(component, view, R.layout.layout_gift_card_detail_ui);
  }
}
