/*
 * Provides typed access to the middle navigation bar layout, whose one exposed view is the
 * walletMiddleTabsHost TabLayout, and the static ways to obtain its binding. Each overload that
 * omits a component fetches DataBindingUtil's default one and calls a deprecated overload. That
 * overload passes R.layout.layout_middle_nav_bar to ViewDataBinding's bind or inflateInternal and
 * casts the result to this type.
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
import com.google.android.material.tabs.TabLayout;

public abstract class LayoutMiddleNavBarBinding extends ViewDataBinding {
  @NonNull
  public final TabLayout walletMiddleTabsHost;

  protected LayoutMiddleNavBarBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TabLayout walletMiddleTabsHost) {
    super(_bindingComponent, _root, _localFieldCount);
    this.walletMiddleTabsHost = walletMiddleTabsHost;
  }

  public static LayoutMiddleNavBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutMiddleNavBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutMiddleNavBarBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id ties the lookup to layout_middle_nav_bar. The cast assumes the binding
    // returned for this view was created from that layout.
    return (LayoutMiddleNavBarBinding)bind(component, view, R.layout.layout_middle_nav_bar);
  }

  @Deprecated
  @NonNull
  public static LayoutMiddleNavBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (LayoutMiddleNavBarBinding)inflateInternal(inflater, R.layout.layout_middle_nav_bar, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutMiddleNavBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the view comes back unattached and without parent-derived layout
    // parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutMiddleNavBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (LayoutMiddleNavBarBinding)inflateInternal(inflater, R.layout.layout_middle_nav_bar, null, false, component);
  }
}
