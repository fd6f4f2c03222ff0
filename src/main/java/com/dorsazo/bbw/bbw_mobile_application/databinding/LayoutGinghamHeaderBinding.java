/*
 * Abstract binding for layout_gingham_header that exposes its single ImageView as ginghamView for
 * a subclass to supply. Every static factory ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with that layout id, and the overloads without a component use
 * DataBindingUtil.getDefaultComponent.
 */
package com.dorsazo.bbw.bbw_mobile_application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsazo.bbw.bbw_mobile_application.R;

public abstract class LayoutGinghamHeaderBinding extends ViewDataBinding {

  @NonNull
  public final ImageView ginghamView;

  /**
   * Stores the ImageView that the subclass found; _localFieldCount is the number of observed
   * fields the base class tracks.
   */
  protected LayoutGinghamHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ginghamView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ginghamView = ginghamView;
  }

  @NonNull
  public static LayoutGinghamHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutGinghamHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutGinghamHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<LayoutGinghamHeaderBinding>inflateInternal(inflater, R.layout.layout_gingham_header, null, false, bindingComponent);
  }

  /**
   * Binds a view already inflated from this layout, using the default component, in place of
   * inflating a new one.
   */
  public static LayoutGinghamHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutGinghamHeaderBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (LayoutGinghamHeaderBinding)bind(bindingComponent, view, R.layout.layout_gingham_header);
  }

  @Deprecated
  @NonNull
  public static LayoutGinghamHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<LayoutGinghamHeaderBinding>inflateInternal(inflater, R.layout.layout_gingham_header, root, attachToRoot, bindingComponent);
  }
}
