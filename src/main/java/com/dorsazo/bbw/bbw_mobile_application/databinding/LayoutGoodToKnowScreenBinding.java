/*
 * Abstract binding for layout_good_to_know_screen that holds its two TextViews, bodySection and
 * titleSection, for a subclass to fill. Every static factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id, and the overloads
 * without a component use DataBindingUtil.getDefaultComponent.
 */
package com.dorsazo.bbw.bbw_mobile_application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsazo.bbw.bbw_mobile_application.R;

public abstract class LayoutGoodToKnowScreenBinding extends ViewDataBinding {

  @NonNull
  public final TextView bodySection;

  @NonNull
  public final TextView titleSection;

  /**
   * Receives both TextViews from the subclass in body-then-title order; swapping the arguments
   * would swap the fields.
   */
  protected LayoutGoodToKnowScreenBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView bodySection, TextView titleSection) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bodySection = bodySection;
    this.titleSection = titleSection;
  }

  @NonNull
  public static LayoutGoodToKnowScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutGoodToKnowScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<LayoutGoodToKnowScreenBinding>inflateInternal(inflater, R.layout.layout_good_to_know_screen, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static LayoutGoodToKnowScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutGoodToKnowScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<LayoutGoodToKnowScreenBinding>inflateInternal(inflater, R.layout.layout_good_to_know_screen, null, false, bindingComponent);
  }

  /**
   * Binds a view already inflated from this layout, in place of inflating a new one.
   */
  public static LayoutGoodToKnowScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutGoodToKnowScreenBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (LayoutGoodToKnowScreenBinding)bind(bindingComponent, view, R.layout.layout_good_to_know_screen);
  }
}
