/*
 * Declares the binding type for layout_onboarding_veil, whose only exposed view is an
 * OnboardingView and which has no variables. The inflate overloads that take no component pass
 * DataBindingUtil.getDefaultComponent() to the overloads that call inflateInternal with this
 * layout id. The bind overloads wrap an existing view inflated from the same layout.
 */
package com.dorsazo.bbw.bbw_mobile_application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsazo.bbw.bbw_mobile_application.R;
import com.dorsazo.bbw.bbw_mobile_application.common.view.OnboardingView;

public abstract class LayoutOnboardingVeilBinding extends ViewDataBinding {
  /**
   * Filled from slot 0 of the mapped views, which the concrete class casts to OnboardingView.
   */
  @NonNull
  public final OnboardingView onboardingView;

  /**
   * _localFieldCount is the number of observable fields tracked, which is zero for the concrete
   * class.
   */
  protected LayoutOnboardingVeilBinding(Object _bindingComponent, View _root, int _localFieldCount,
      OnboardingView onboardingView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.onboardingView = onboardingView;
  }

  @NonNull
  public static LayoutOnboardingVeilBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Without attachment, root only supplies layout parameters for the inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutOnboardingVeilBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutOnboardingVeilBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here with the layout_onboarding_veil id.
    return ViewDataBinding.<LayoutOnboardingVeilBinding>inflateInternal(inflater, R.layout.layout_onboarding_veil, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutOnboardingVeilBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The result has no parent; the caller adds it to a hierarchy.
    return ViewDataBinding.<LayoutOnboardingVeilBinding>inflateInternal(inflater, R.layout.layout_onboarding_veil, null, false, component);
  }

  public static LayoutOnboardingVeilBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutOnboardingVeilBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects a view that was inflated from layout_onboarding_veil.
    return (LayoutOnboardingVeilBinding)bind(component, view, R.layout.layout_onboarding_veil);
  }
}
