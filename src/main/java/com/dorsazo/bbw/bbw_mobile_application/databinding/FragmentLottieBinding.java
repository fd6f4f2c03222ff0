/*
 * Holds a typed reference to the animation view of the fragment_lottie layout. The static bind and
 * inflate overloads fill in DataBindingUtil's default component when none is given and cast the
 * base class's result for R.layout.fragment_lottie to this type.
 */
package com.dorsazo.bbw.bbw_mobile_application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.dorsazo.bbw.bbw_mobile_application.R;

public abstract class FragmentLottieBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView lottieView;

  protected FragmentLottieBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView lottieView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lottieView = lottieView;
  }

  /**
   * Expects a view inflated from fragment_lottie and forwards it with DataBindingUtil's default
   * component.
   */
  public static FragmentLottieBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Give root so the layout's root takes its layout params from that parent; attachToRoot decides
   * whether it is also added.
   */
  @NonNull
  public static FragmentLottieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLottieBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentLottieBinding)bind(component, view, R.layout.fragment_lottie);
  }

  @Deprecated
  @NonNull
  public static FragmentLottieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentLottieBinding)inflateInternal(inflater, R.layout.fragment_lottie, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLottieBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and false for attachToRoot, so the returned root is detached and must be
   * added by the caller.
   */
  @Deprecated
  @NonNull
  public static FragmentLottieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentLottieBinding)inflateInternal(inflater, R.layout.fragment_lottie, null, false, component);
  }
}
