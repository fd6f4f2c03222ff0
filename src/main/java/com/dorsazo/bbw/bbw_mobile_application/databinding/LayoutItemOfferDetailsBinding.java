/*
 * Holds final references to the twenty-four views of the offer details layout and provides the
 * static bind and inflate entry points for it. The protected constructor assigns each field once.
 * The subclass must match that constructor's argument order exactly: most arguments share the
 * TextView, ImageView or LinearLayout type, so a swap would still compile. Overloads without a
 * component add DataBindingUtil's default component and defer to the deprecated forms, which use
 * R.layout.layout_item_offer_details and cast the binding they get back.
 */
package com.dorsazo.bbw.bbw_mobile_application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsazo.bbw.bbw_mobile_application.R;
import com.alvenia.libs.formui.button.LBAFormButton;
import com.alvenia.libs.widgets.drawee.LBAAnimatedDraweeView;

public abstract class LayoutItemOfferDetailsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView barcode;

  @NonNull
  public final LinearLayout barcodeContent;

  @NonNull
  public final TextView barcodeText;

  @NonNull
  public final LinearLayout btnContainer;

  @NonNull
  public final LBAFormButton btnCopyCode;

  @NonNull
  public final TextView headerInApp;

  @NonNull
  public final TextView howToHeader;

  @NonNull
  public final LinearLayout inAppContainer;

  @NonNull
  public final TextView inAppDescription;

  @NonNull
  public final ImageView inAppIcon;

  @NonNull
  public final LinearLayout inStoreContainer;

  @NonNull
  public final ImageView inStoreIcon;

  @NonNull
  public final TextView offerCta;

  @NonNull
  public final TextView offerDescription;

  /**
   * Nothing in this binding sets an image on this view, so callers load its content through the
   * view's own API.
   */
  @NonNull
  public final LBAAnimatedDraweeView offerImage;

  @NonNull
  public final LinearLayout onlineContainer;

  @NonNull
  public final TextView onlineDescription;

  @NonNull
  public final TextView onlineHeader;

  @NonNull
  public final ImageView onlineIcon;

  @NonNull
  public final TextView tNnHeader;

  @NonNull
  public final TextView termsNConditionsText;

  @NonNull
  public final TextView txtDealDescription;

  @NonNull
  public final TextView txtOfferExpiry;

  @NonNull
  public final TextView webCode;

  /**
   * _localFieldCount is the number of observable fields the binding watches. The subclass passes 0
   * because the layout binds no observables.
   */
  protected LayoutItemOfferDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView barcode, LinearLayout barcodeContent, TextView barcodeText,
      LinearLayout btnContainer, LBAFormButton btnCopyCode, TextView headerInApp,
      TextView howToHeader, LinearLayout inAppContainer, TextView inAppDescription,
      ImageView inAppIcon, LinearLayout inStoreContainer, ImageView inStoreIcon, TextView offerCta,
      TextView offerDescription, LBAAnimatedDraweeView offerImage, LinearLayout onlineContainer,
      TextView onlineDescription, TextView onlineHeader, ImageView onlineIcon, TextView tNnHeader,
      TextView termsNConditionsText, TextView txtDealDescription, TextView txtOfferExpiry,
      TextView webCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barcode = barcode;
    this.barcodeContent = barcodeContent;
    this.barcodeText = barcodeText;
    this.btnContainer = btnContainer;
    this.btnCopyCode = btnCopyCode;
    this.headerInApp = headerInApp;
    this.howToHeader = howToHeader;
    this.inAppContainer = inAppContainer;
    this.inAppDescription = inAppDescription;
    this.inAppIcon = inAppIcon;
    this.inStoreContainer = inStoreContainer;
    this.inStoreIcon = inStoreIcon;
    this.offerCta = offerCta;
    this.offerDescription = offerDescription;
    this.offerImage = offerImage;
    this.onlineContainer = onlineContainer;
    this.onlineDescription = onlineDescription;
    this.onlineHeader = onlineHeader;
    this.onlineIcon = onlineIcon;
    this.tNnHeader = tNnHeader;
    this.termsNConditionsText = termsNConditionsText;
    this.txtDealDescription = txtDealDescription;
    this.txtOfferExpiry = txtOfferExpiry;
    this.webCode = webCode;
  }

  /**
   * Looks up the binding for a view already inflated from layout_item_offer_details, using the
   * default component.
   */
  public static LayoutItemOfferDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutItemOfferDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot false, the parent supplies layout parameters but the
    // view is returned unattached. With attachToRoot true, it is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutItemOfferDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutItemOfferDetailsBinding)bind(component, view, R.layout.layout_item_offer_details);
  }

  @Deprecated
  @NonNull
  public static LayoutItemOfferDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout through data binding, so the concrete subclass is built
    // and its views mapped. The cast narrows the ViewDataBinding result to this type.
    return (LayoutItemOfferDetailsBinding)inflateInternal(inflater, R.layout.layout_item_offer_details, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutItemOfferDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and falls through to the overload that inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutItemOfferDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, LayoutInflater has nothing to build the root's XML layout parameters from,
    // so they are dropped. The view stays unattached until the caller adds it.
    return (LayoutItemOfferDetailsBinding)inflateInternal(inflater, R.layout.layout_item_offer_details, null, false, component);
  }
}
