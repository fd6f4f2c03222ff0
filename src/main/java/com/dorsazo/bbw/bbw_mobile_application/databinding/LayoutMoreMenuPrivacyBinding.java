/*
 * Declares the binding type for layout_more_menu_privacy. It exposes the txtStoreName TextView and
 * a bindable MoreFragmentViewModel event listener, and leaves setEventListener to the concrete
 * class. The factory overloads without a component pass DataBindingUtil.getDefaultComponent() to
 * the overloads that take one, which call inflateInternal with this layout id. The bind methods
 * wrap a view that has already been inflated.
 */
package com.dorsazo.bbw.bbw_mobile_application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsazo.bbw.bbw_mobile_application.R;
import com.dorsazo.bbw.bbw_mobile_application.feature.more.viewmodel.MoreFragmentViewModel;

public abstract class LayoutMoreMenuPrivacyBinding extends ViewDataBinding {
  @NonNull
  public final TextView txtStoreName;

  /**
   * Written by the concrete setEventListener, which also raises a property change for it; read
   * back by getEventListener and by the click handling.
   */
  @Bindable
  protected MoreFragmentViewModel mEventListener;

  /**
   * _localFieldCount is the number of observable fields the binding tracks, which is zero for the
   * concrete class.
   */
  protected LayoutMoreMenuPrivacyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView txtStoreName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtStoreName = txtStoreName;
  }

  public abstract void setEventListener(@Nullable MoreFragmentViewModel eventListener);

  @Nullable
  public MoreFragmentViewModel getEventListener() {
    return mEventListener;
  }

  @NonNull
  public static LayoutMoreMenuPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters for the inflated view,
    // following LayoutInflater rules.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutMoreMenuPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutMoreMenuPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutMoreMenuPrivacyBinding>inflateInternal(inflater, R.layout.layout_more_menu_privacy, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutMoreMenuPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root view to
    // a hierarchy itself.
    return ViewDataBinding.<LayoutMoreMenuPrivacyBinding>inflateInternal(inflater, R.layout.layout_more_menu_privacy, null, false, component);
  }

  public static LayoutMoreMenuPrivacyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutMoreMenuPrivacyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from layout_more_menu_privacy; a binding for another layout
    // would fail here.
    return (LayoutMoreMenuPrivacyBinding)bind(component, view, R.layout.layout_more_menu_privacy);
  }
}
