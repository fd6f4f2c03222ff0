/*
 * Holds direct references to the nine views of the first-level top bar layout, and offers static
 * entry points that either wrap a view that is already inflated or inflate that layout and wrap
 * the result. Each bind and inflate overload without a component argument fetches
 * DataBindingUtil's default component and forwards to the overload that takes one. Every path
 * therefore ends in the base class's bind or inflateInternal, with the layout fixed to
 * R.layout.layout_top_bar_first_level. The abstract constructor only stores the views it is given;
 * a subclass must find them in the view tree.
 */
package com.dorsazo.bbw.bbw_mobile_application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsazo.bbw.bbw_mobile_application.R;

public abstract class LayoutTopBarFirstLevelBinding extends ViewDataBinding {
  @NonNull
  public final ImageView appAddToBagIcon;

  @NonNull
  public final FrameLayout appHomeBack;

  @NonNull
  public final LinearLayout appStoresIcon;

  @NonNull
  public final TextView bagCount;

  @NonNull
  public final RelativeLayout bagHolder;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ImageView imgHeading;

  @NonNull
  public final LinearLayout rightSideHolder;

  @NonNull
  public final TextView txtHeading;

  /**
   * _localFieldCount goes straight to ViewDataBinding. The nine views are matched by position, and
   * two ImageViews and two LinearLayouts share types, so a swapped pair would still compile but
   * wire the wrong view to a field.
   */
  protected LayoutTopBarFirstLevelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView appAddToBagIcon, FrameLayout appHomeBack, LinearLayout appStoresIcon,
      TextView bagCount, RelativeLayout bagHolder, ImageView closeIcon, ImageView imgHeading,
      LinearLayout rightSideHolder, TextView txtHeading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appAddToBagIcon = appAddToBagIcon;
    this.appHomeBack = appHomeBack;
    this.appStoresIcon = appStoresIcon;
    this.bagCount = bagCount;
    this.bagHolder = bagHolder;
    this.closeIcon = closeIcon;
    this.imgHeading = imgHeading;
    this.rightSideHolder = rightSideHolder;
    this.txtHeading = txtHeading;
  }

  public static LayoutTopBarFirstLevelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutTopBarFirstLevelBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the layout id passed here being the layout this binding class belongs to.
    return (LayoutTopBarFirstLevelBinding)bind(component, view, R.layout.layout_top_bar_first_level);
  }

  @NonNull
  public static LayoutTopBarFirstLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutTopBarFirstLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutTopBarFirstLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (LayoutTopBarFirstLevelBinding)inflateInternal(inflater, R.layout.layout_top_bar_first_level, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutTopBarFirstLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the inflated view has no parent and gets no layout
    // params from one, so the caller must add it to a hierarchy.
    return (LayoutTopBarFirstLevelBinding)inflateInternal(inflater, R.layout.layout_top_bar_first_level, null, false, component);
  }
}
