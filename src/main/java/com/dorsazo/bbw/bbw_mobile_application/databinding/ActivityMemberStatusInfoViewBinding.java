/*
 * Declares typed references to the views of the member status layout, plus one bindable screen
 * title whose setter a subclass implements. The static inflate and bind factories all end in
 * ViewDataBinding's inflateInternal or bind for that layout. The overloads without a component
 * argument fill in DataBindingUtil's default component.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsazo.bbw.bbw_mobile_application.R;
import com.alvenia.libs.formui.button.LBAFormButton;

public abstract class ActivityMemberStatusInfoViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView bodyText;

  @NonNull
  public final TextView bodyTextTwoView;

  @NonNull
  public final TextView dismiss;

  @NonNull
  public final RelativeLayout expiryModalContainer;

  @NonNull
  public final LBAFormButton formButton;

  @NonNull
  public final LayoutGinghamHeaderBinding ginghamView;

  @NonNull
  public final TextView headingText;

  @NonNull
  public final TextView headlineTextTwoView;

  @NonNull
  public final LayoutTopBarSecondLevelBinding navigationHeaderContainer;

  @NonNull
  public final TextView privacyPolicyLink;

  @NonNull
  public final TextView subheadTextTwoView;

  @NonNull
  public final RelativeLayout textBodyContainer;

  @NonNull
  public final LinearLayout textContainer;

  @NonNull
  public final LinearLayout textTwoContainer;

  @NonNull
  public final LinearLayout txtArea;

  /**
   * Backing field for the bindable title. It is null until the subclass setter stores a value, and
   * getScreenTitle returns it as is.
   */
  @Bindable
  protected String mScreenTitle;

  /**
   * Receives views already looked up and cast by the subclass constructor. _localFieldCount tells
   * the base class how many observed fields to track. Every reference is final, so it stays fixed
   * for the binding's lifetime.
   */
  protected ActivityMemberStatusInfoViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView bodyText, TextView bodyTextTwoView, TextView dismiss, RelativeLayout expiryModalContainer,
      LBAFormButton formButton, LayoutGinghamHeaderBinding ginghamView, TextView headingText,
      TextView headlineTextTwoView, LayoutTopBarSecondLevelBinding navigationHeaderContainer,
      TextView privacyPolicyLink, TextView subheadTextTwoView, RelativeLayout textBodyContainer,
      LinearLayout textContainer, LinearLayout textTwoContainer, LinearLayout txtArea) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bodyText = bodyText;
    this.bodyTextTwoView = bodyTextTwoView;
    this.dismiss = dismiss;
    this.expiryModalContainer = expiryModalContainer;
    this.formButton = formButton;
    this.ginghamView = ginghamView;
    this.headingText = headingText;
    this.headlineTextTwoView = headlineTextTwoView;
    this.navigationHeaderContainer = navigationHeaderContainer;
    this.privacyPolicyLink = privacyPolicyLink;
    this.subheadTextTwoView = subheadTextTwoView;
    this.textBodyContainer = textBodyContainer;
    this.textContainer = textContainer;
    this.textTwoContainer = textTwoContainer;
    this.txtArea = txtArea;
  }

  /**
   * The subclass stores the value, marks it dirty and schedules a rebind.
   */
  public abstract void setScreenTitle(@Nullable String screenTitle);

  @Nullable
  public String getScreenTitle() {
    return mScreenTitle;
  }

  /**
   * The non-deprecated overloads only add the default component and delegate to the deprecated
   * ones, which do the actual inflation.
   */
  @NonNull
  public static ActivityMemberStatusInfoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMemberStatusInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMemberStatusInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent false, the parent supplies layout parameters only, and the caller must
    // add the root view itself.
    return ViewDataBinding.<ActivityMemberStatusInfoViewBinding>inflateInternal(inflater, R.layout.activity_member_status_info_view, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ActivityMemberStatusInfoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root is left unattached and has no parent layout
    // parameters.
    return ViewDataBinding.<ActivityMemberStatusInfoViewBinding>inflateInternal(inflater, R.layout.activity_member_status_info_view, null, false, component);
  }

  /**
   * Wraps a view tree that is already inflated. The cast assumes the view came from the member
   * status layout.
   */
  public static ActivityMemberStatusInfoViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMemberStatusInfoViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMemberStatusInfoViewBinding)bind(component, view, R.layout.activity_member_status_info_view);
  }
}
