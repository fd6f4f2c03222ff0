/*
 * Declares the typed view holder for the location-prompt layout, activity_geoprompt. Its final
 * fields hold the continue button, images, texts and the branded top bar include, and are set once
 * in the protected constructor. The static inflate and bind methods without a component argument
 * pass DataBindingUtil's default component to the deprecated overloads, which inflate or bind
 * through ViewDataBinding.
 */
package com.dorsazo.bbw.bbw_mobile_application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsazo.bbw.bbw_mobile_application.R;
import com.alvenia.libs.formui.button.LBAFormButton;

public abstract class ActivityGeopromptBinding extends ViewDataBinding {
  @NonNull
  public final LBAFormButton btnContinue;

  @NonNull
  public final ImageView geoLocatorPinCircle;

  @NonNull
  public final TextView geoPromptBodyText;

  @NonNull
  public final ImageView ginghamStrip;

  @NonNull
  public final TextView headlineTextView;

  @NonNull
  public final TextView privacyPolicyLink;

  /**
   * Binding of the included second-level top bar; the concrete binding sets its title and button
   * visibility.
   */
  @NonNull
  public final LayoutTopBarSecondLevelBinding topBrandedBar;

  /**
   * _localFieldCount gives the number of observed slots. The fields are final, so each view is
   * fixed for the life of the binding.
   */
  protected ActivityGeopromptBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LBAFormButton btnContinue, ImageView geoLocatorPinCircle, TextView geoPromptBodyText,
      ImageView ginghamStrip, TextView headlineTextView, TextView privacyPolicyLink,
      LayoutTopBarSecondLevelBinding topBrandedBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnContinue = btnContinue;
    this.geoLocatorPinCircle = geoLocatorPinCircle;
    this.geoPromptBodyText = geoPromptBodyText;
    this.ginghamStrip = ginghamStrip;
    this.headlineTextView = headlineTextView;
    this.privacyPolicyLink = privacyPolicyLink;
    this.topBrandedBar = topBrandedBar;
  }

  @NonNull
  public static ActivityGeopromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGeopromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot true, the inflated views are added to root.
    return ViewDataBinding.<ActivityGeopromptBinding>inflateInternal(inflater, R.layout.activity_geoprompt, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityGeopromptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGeopromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent, leaving placement to the caller.
    return ViewDataBinding.<ActivityGeopromptBinding>inflateInternal(inflater, R.layout.activity_geoprompt, null, false, bindingComponent);
  }

  public static ActivityGeopromptBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGeopromptBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast assumes the view came from activity_geoprompt.
    return (ActivityGeopromptBinding)bind(bindingComponent, view, R.layout.activity_geoprompt);
  }
}
