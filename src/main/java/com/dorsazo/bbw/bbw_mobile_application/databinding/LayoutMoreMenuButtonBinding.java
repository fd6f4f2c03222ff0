/*
 * Abstract data-binding base for the more menu's button layout, layout_more_menu_button. It holds
 * one final reference to a logout form button plus a bindable event-listener view model. The
 * static inflate and bind factories use DataBindingUtil's default component when none is given and
 * pass the layout id to ViewDataBinding. A subclass implements setEventListener.
 */
package com.dorsazo.bbw.bbw_mobile_application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsazo.bbw.bbw_mobile_application.R;
import com.dorsazo.bbw.bbw_mobile_application.feature.more.viewmodel.MoreFragmentViewModel;
import com.alvenia.libs.formui.button.LBAFormButton;

/**
 * The button is reached through btnLogout, and the listener is set through the abstract setter.
 */
public abstract class LayoutMoreMenuButtonBinding extends ViewDataBinding {
  @NonNull
  public final LBAFormButton btnLogout;

  /**
   * Exposed through getEventListener and written by the subclass setter, so it stays null until
   * that setter runs.
   */
  @Bindable
  protected MoreFragmentViewModel mEventListener;

  /**
   * _localFieldCount goes straight to ViewDataBinding, and the button arrives already resolved
   * from the subclass.
   */
  protected LayoutMoreMenuButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LBAFormButton btnLogout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogout = btnLogout;
  }

  /**
   * Abstract, so how a new listener reaches the button depends on the concrete subclass.
   */
  public abstract void setEventListener(@Nullable MoreFragmentViewModel eventListener);

  @Nullable
  public MoreFragmentViewModel getEventListener() {
    return mEventListener;
  }

  /**
   * attachToRoot decides whether the inflated button layout is added to root or root only supplies
   * layout parameters.
   */
  @NonNull
  public static LayoutMoreMenuButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMoreMenuButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutMoreMenuButtonBinding>inflateInternal(inflater, R.layout.layout_more_menu_button, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutMoreMenuButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMoreMenuButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutMoreMenuButtonBinding>inflateInternal(inflater, R.layout.layout_more_menu_button, null, false, component);
  }

  /**
   * Wraps a view already inflated from layout_more_menu_button, using the default component
   * instead of inflating anew.
   */
  public static LayoutMoreMenuButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutMoreMenuButtonBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutMoreMenuButtonBinding)bind(component, view, R.layout.layout_more_menu_button);
  }
}
