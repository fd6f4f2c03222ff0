/*
 * Declares the four view fields of the deal header layout and the static methods that inflate it
 * or attach to an existing view. Every path passes R.layout.layout_deal_header to ViewDataBinding,
 * which creates the concrete binding whose constructor stores the views here; no bindable
 * variables exist, so the binding only gives typed access to views.
 */
package com.dorsazo.bbw.bbw_mobile_application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsazo.bbw.bbw_mobile_application.R;

public abstract class LayoutDealHeaderBinding extends ViewDataBinding {
  @NonNull
  public final View endLine;

  @NonNull
  public final ConstraintLayout headerContainer;

  @NonNull
  public final View lineOne;

  @NonNull
  public final TextView txtHeader;

  /**
   * Views arrive in alphabetical field order, not layout order; the concrete subclass picks them
   * from its slot array.
   */
  protected LayoutDealHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View endLine, ConstraintLayout headerContainer, View lineOne, TextView txtHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.endLine = endLine;
    this.headerContainer = headerContainer;
    this.lineOne = lineOne;
    this.txtHeader = txtHeader;
  }

  /**
   * root supplies layout parameters and becomes the parent only when attachToRoot is true.
   */
  @NonNull
  public static LayoutDealHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutDealHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutDealHeaderBinding>inflateInternal(inflater, R.layout.layout_deal_header, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attaching, through the component overload below.
   */
  @NonNull
  public static LayoutDealHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutDealHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutDealHeaderBinding>inflateInternal(inflater, R.layout.layout_deal_header, null, false, component);
  }

  /**
   * Wraps a view already inflated from layout_deal_header, using the default component.
   */
  public static LayoutDealHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutDealHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutDealHeaderBinding)bind(component, view, R.layout.layout_deal_header);
  }
}
