/*
 * Declares the typed view fields of the splash screen layout and the static entry points that
 * either inflate that layout or wrap a view already inflated from it. Each inflate overload that
 * takes no component fills in the default component and forwards to a deprecated overload. That
 * overload calls inflateInternal with R.layout.activity_splashscreen, which inflates the layout
 * and returns the binding typed as this class. bind follows the same pattern for a view that is
 * already inflated. The fields are final and set once in the constructor, which only the concrete
 * subclass calls with the views it found.
 */
package com.dorsazo.bbw.bbw_mobile_application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsazo.bbw.bbw_mobile_application.R;
import com.alvenia.libs.widgets.loader.LBAUILoaderView;

public abstract class ActivitySplashscreenBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ginghamView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LBAUILoaderView moduleLoaderView;

  @NonNull
  public final ConstraintLayout splashLayout;

  /**
   * _localFieldCount is handed to the base class to size its observed-field tracking; the view
   * arguments are stored unchanged.
   */
  protected ActivitySplashscreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ginghamView, ImageView imageView, LBAUILoaderView moduleLoaderView,
      ConstraintLayout splashLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ginghamView = ginghamView;
    this.imageView = imageView;
    this.moduleLoaderView = moduleLoaderView;
    this.splashLayout = splashLayout;
  }

  @NonNull
  public static ActivitySplashscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component, so callers that never set one get the same result as calling
    // the deprecated overload with it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySplashscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the new view is not added
    // to it.
    return ViewDataBinding.<ActivitySplashscreenBinding>inflateInternal(inflater, R.layout.activity_splashscreen, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySplashscreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySplashscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false means the returned root is not attached anywhere and gets no
    // parent layout parameters.
    return ViewDataBinding.<ActivitySplashscreenBinding>inflateInternal(inflater, R.layout.activity_splashscreen, null, false, component);
  }

  public static ActivitySplashscreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySplashscreenBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_splashscreen; the layout id is passed
    // so the base bind can check that.
    return (ActivitySplashscreenBinding)bind(component, view, R.layout.activity_splashscreen);
  }
}
