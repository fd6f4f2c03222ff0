/*
 * Holds references to the seven views of the onboarding layout: a scrim RelativeLayout, up and
 * down arrows, a message holder, a message text, a got-it button and a never-show link. All static
 * bind and inflate overloads reach the base class with R.layout.onboarding_view, using
 * DataBindingUtil's default component when none is passed. Four plain getters at the end return
 * some of these same views under other names, so code using either set of names works on the same
 * objects.
 */
package com.dorsazo.bbw.bbw_mobile_application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsazo.bbw.bbw_mobile_application.R;
import com.alvenia.libs.formui.button.LBAFormButton;

public abstract class OnboardingViewBinding extends ViewDataBinding {
  @NonNull
  public final LBAFormButton btnGotIt;

  @NonNull
  public final ImageView downArrow;

  @NonNull
  public final LinearLayout messageHolder;

  @NonNull
  public final TextView neverShowLink;

  @NonNull
  public final TextView onboardMessage;

  @NonNull
  public final RelativeLayout onboardingScrim;

  @NonNull
  public final ImageView upArrow;

  /**
   * The arguments are matched by position and include two ImageViews and two TextViews. Swapping
   * either pair still compiles but wires the wrong view to each field.
   */
  protected OnboardingViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LBAFormButton btnGotIt, ImageView downArrow, LinearLayout messageHolder,
      TextView neverShowLink, TextView onboardMessage, RelativeLayout onboardingScrim,
      ImageView upArrow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGotIt = btnGotIt;
    this.downArrow = downArrow;
    this.messageHolder = messageHolder;
    this.neverShowLink = neverShowLink;
    this.onboardMessage = onboardMessage;
    this.onboardingScrim = onboardingScrim;
    this.upArrow = upArrow;
  }

  public static OnboardingViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OnboardingViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (OnboardingViewBinding)bind(component, view, R.layout.onboarding_view);
  }

  @NonNull
  public static OnboardingViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static OnboardingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OnboardingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot follow LayoutInflater rules: root supplies the layout params, and
    // attachToRoot true also adds the new view to root.
    return (OnboardingViewBinding)inflateInternal(inflater, R.layout.onboarding_view, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static OnboardingViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (OnboardingViewBinding)inflateInternal(inflater, R.layout.onboarding_view, null, false, component);
  }

  // The callout's parts under the names the onboarding view reads them by.
  public RelativeLayout getOnboardingView() {
    return onboardingScrim;
  }

  public TextView getTextMessage() {
    return onboardMessage;
  }

  /**
   * upArrow serves as the top-right pointer and downArrow as the bottom-right pointer. btnGotIt,
   * messageHolder and neverShowLink have no alias getter and are reached through their fields.
   */
  public ImageView getTopRightPointer() {
    return upArrow;
  }

  public ImageView getBottomRightPointer() {
    return downArrow;
  }
}
