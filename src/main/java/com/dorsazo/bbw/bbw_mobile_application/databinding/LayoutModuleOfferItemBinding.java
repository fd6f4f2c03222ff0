/*
 * Holds the views of an offer item layout plus one bindable LBAAssociatedOffer property. Callers
 * inflate R.layout.layout_module_offer_item or bind an existing view through the static overloads,
 * then hand in an offer through the abstract setOffer, which a subclass implements. getOffer
 * returns whatever mOffer currently holds. The overloads without a component argument pass
 * DataBindingUtil's default component to the deprecated ones.
 */
package com.dorsazo.bbw.bbw_mobile_application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsazo.bbw.bbw_mobile_application.R;
import com.dorsazo.bbw.bbw_mobile_application.api.module.model.LBAAssociatedOffer;

public abstract class LayoutModuleOfferItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgOfferDetailsLink;

  @NonNull
  public final ImageView offerIcon;

  @NonNull
  public final ConstraintLayout offerItem;

  @NonNull
  public final TextView txtIntro;

  @NonNull
  public final TextView txtOfferType;

  @NonNull
  public final TextView txtStatus;

  @NonNull
  public final TextView txtSummary;

  @Bindable
  protected LBAAssociatedOffer mOffer;

  /**
   * Views arrive by position, so the argument order a subclass uses must match this parameter
   * list.
   */
  protected LayoutModuleOfferItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgOfferDetailsLink, ImageView offerIcon, ConstraintLayout offerItem,
      TextView txtIntro, TextView txtOfferType, TextView txtStatus, TextView txtSummary) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgOfferDetailsLink = imgOfferDetailsLink;
    this.offerIcon = offerIcon;
    this.offerItem = offerItem;
    this.txtIntro = txtIntro;
    this.txtOfferType = txtOfferType;
    this.txtStatus = txtStatus;
    this.txtSummary = txtSummary;
  }

  /**
   * Abstract: storing the offer and any view updates are left to the subclass.
   */
  public abstract void setOffer(@Nullable LBAAssociatedOffer offer);

  @Nullable
  public LBAAssociatedOffer getOffer() {
    // May return null, for example before any offer has been set.
    return mOffer;
  }

  @NonNull
  public static LayoutModuleOfferItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutModuleOfferItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and false, the item is detached and the caller must attach getRoot().
    return ViewDataBinding.<LayoutModuleOfferItemBinding>inflateInternal(inflater, R.layout.layout_module_offer_item, null, false, component);
  }

  @NonNull
  public static LayoutModuleOfferItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutModuleOfferItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // For list items, pass the parent as root with attachToRoot false so that the parent supplies
    // layout params without the item being added to it.
    return ViewDataBinding.<LayoutModuleOfferItemBinding>inflateInternal(inflater, R.layout.layout_module_offer_item, root, attachToRoot, component);
  }

  public static LayoutModuleOfferItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutModuleOfferItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from layout_module_offer_item, since that layout id selects
    // the binding class.
    return (LayoutModuleOfferItemBinding)bind(component, view, R.layout.layout_module_offer_item);
  }
}
