/*
 * Gives typed access to the views of the lba_layout_notification_bar layout: the alert and close
 * images, the message text and the notificationBar container. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout's id, and each bind overload ends in the base
 * bind call. Callers therefore get an instance without naming the concrete class. The
 * default-component overloads pass DataBindingUtil's default component through.
 */
package com.alvenia.libs.widgets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvenia.libs.widgets.R;

public abstract class LbaLayoutNotificationBarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView alert;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView messageTextView;

  /**
   * Filled from slot 0 of the mapped bindings, so this field is the layout's root container rather
   * than a child view.
   */
  @NonNull
  public final RelativeLayout notificationBar;

  protected LbaLayoutNotificationBarBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView alert, ImageView close, TextView messageTextView,
      RelativeLayout notificationBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alert = alert;
    this.close = close;
    this.messageTextView = messageTextView;
    this.notificationBar = notificationBar;
  }

  @NonNull
  public static LbaLayoutNotificationBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LbaLayoutNotificationBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is null nothing is attached, whatever attachToRoot says.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LbaLayoutNotificationBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LbaLayoutNotificationBarBinding>inflateInternal(inflater, R.layout.lba_layout_notification_bar, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LbaLayoutNotificationBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a view
    // hierarchy itself.
    return ViewDataBinding.<LbaLayoutNotificationBarBinding>inflateInternal(inflater, R.layout.lba_layout_notification_bar, null, false, component);
  }

  public static LbaLayoutNotificationBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LbaLayoutNotificationBarBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the base bind is given this layout's id, so the binding it returns is
    // for lba_layout_notification_bar.
    return (LbaLayoutNotificationBarBinding)bind(component, view, R.layout.lba_layout_notification_bar);
  }
}
