/*
 * Declares the toolbar screen's binding: a FrameLayout, a ScrollView and the included shared
 * toolbar binding, all final and set once by the protected constructor. The bind and inflate
 * overloads that take no component forward DataBindingUtil's default component to the deprecated
 * overloads. Those bind or inflate R.layout.activity_toolbar_view and cast the result to this
 * type.
 */
package com.dorsazo.bbw.bbw_mobile_application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsazo.bbw.bbw_mobile_application.R;

public abstract class ActivityToolbarViewBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout contentView;

  /**
   * The included toolbar layout, held as its own binding object.
   */
  @NonNull
  public final ToolbarSharedViewBinding incAppToolbar;

  @NonNull
  public final ScrollView scrollView;

  protected ActivityToolbarViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout contentView, ToolbarSharedViewBinding incAppToolbar, ScrollView scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentView = contentView;
    this.incAppToolbar = incAppToolbar;
    this.scrollView = scrollView;
  }

  @NonNull
  public static ActivityToolbarViewBinding bind(@NonNull View view) {
    // The view must be the root of an activity_toolbar_view layout, since that id is what the
    // deprecated overload binds against.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityToolbarViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityToolbarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityToolbarViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityToolbarViewBinding)bind(component, view, R.layout.activity_toolbar_view);
  }

  @Deprecated
  @NonNull
  public static ActivityToolbarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_toolbar_view and binds the new tree in one step.
    return (ActivityToolbarViewBinding)inflateInternal(inflater, R.layout.activity_toolbar_view, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityToolbarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and attachToRoot false.
    return (ActivityToolbarViewBinding)inflateInternal(inflater, R.layout.activity_toolbar_view, null, false, component);
  }
}
