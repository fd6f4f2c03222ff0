/*
 * Declares typed fields for the store details layout, namely two RelativeLayout controls, two
 * LBAFormButton controls, the root LinearLayout and eight TextViews, along with static ways to
 * create the binding. The inflate overloads without a component fill in the default component and
 * forward to a deprecated overload, which calls inflateInternal with
 * R.layout.activity_store_details and returns the result typed as this class. bind wraps a view
 * that was already inflated from the same layout. The fields are final and set only in the
 * protected constructor, so a binding's view references never change once it has been built.
 */
package com.dorsazo.bbw.bbw_mobile_application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsazo.bbw.bbw_mobile_application.R;
import com.alvenia.libs.formui.button.LBAFormButton;

public abstract class ActivityStoreDetailsBinding extends ViewDataBinding {
  /**
   * A RelativeLayout rather than a button widget, so any click handling has to be set on the
   * layout itself.
   */
  @NonNull
  public final RelativeLayout btnBack;

  @NonNull
  public final LBAFormButton btnCall;

  @NonNull
  public final RelativeLayout btnClose;

  @NonNull
  public final LBAFormButton btnMap;

  @NonNull
  public final LinearLayout parentLayout;

  @NonNull
  public final TextView txtHeader;

  @NonNull
  public final TextView txtHours;

  @NonNull
  public final TextView txtHoursHeader;

  @NonNull
  public final TextView txtMarketingMsg;

  @NonNull
  public final TextView txtState;

  @NonNull
  public final TextView txtStoreName;

  @NonNull
  public final TextView txtStoreTypeAndDistance;

  @NonNull
  public final TextView txtStreetAddress;

  /**
   * Parameters are in alphabetical order of field name, and the subclass must pass views in
   * exactly this order because several neighbours share the TextView type and a swap would still
   * compile. _localFieldCount goes to the base class for observed-field tracking.
   */
  protected ActivityStoreDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout btnBack, LBAFormButton btnCall, RelativeLayout btnClose, LBAFormButton btnMap,
      LinearLayout parentLayout, TextView txtHeader, TextView txtHours, TextView txtHoursHeader,
      TextView txtMarketingMsg, TextView txtState, TextView txtStoreName,
      TextView txtStoreTypeAndDistance, TextView txtStreetAddress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnCall = btnCall;
    this.btnClose = btnClose;
    this.btnMap = btnMap;
    this.parentLayout = parentLayout;
    this.txtHeader = txtHeader;
    this.txtHours = txtHours;
    this.txtHoursHeader = txtHoursHeader;
    this.txtMarketingMsg = txtMarketingMsg;
    this.txtState = txtState;
    this.txtStoreName = txtStoreName;
    this.txtStoreTypeAndDistance = txtStoreTypeAndDistance;
    this.txtStreetAddress = txtStreetAddress;
  }

  @NonNull
  public static ActivityStoreDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload with the default component filled in.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStoreDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated root is added to root or only takes its layout
    // parameters.
    return ViewDataBinding.<ActivityStoreDetailsBinding>inflateInternal(inflater, R.layout.activity_store_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityStoreDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStoreDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root comes back unattached and without parent layout parameters.
    return ViewDataBinding.<ActivityStoreDetailsBinding>inflateInternal(inflater, R.layout.activity_store_details, null, false, component);
  }

  public static ActivityStoreDetailsBinding bind(@NonNull View view) {
    // Uses the default component, like the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStoreDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the base bind confirm which layout the view came from before the cast is
    // made.
    return (ActivityStoreDetailsBinding)bind(component, view, R.layout.activity_store_details);
  }
}
