/*
 * Gives typed access to the views of the layout_snackbar layout. The inflate overloads create it
 * from a LayoutInflater, and the bind overloads attach to an existing view. Every overload ends in
 * a ViewDataBinding call given this layout's id. The close and messageTextView fields hold the two
 * views with ids, which LayoutSnackbarBindingImpl passes in through the protected constructor.
 */
package com.alvenia.libs.widgets.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvenia.libs.widgets.R;

public abstract class LayoutSnackbarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView messageTextView;

  protected LayoutSnackbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView close, TextView messageTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.messageTextView = messageTextView;
  }

  @NonNull
  public static LayoutSnackbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and goes through the overload that inflates with no parent and
    // without attaching, so the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutSnackbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is null nothing is attached, whatever attachToRoot says.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSnackbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutSnackbarBinding>inflateInternal(inflater, R.layout.layout_snackbar, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutSnackbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutSnackbarBinding>inflateInternal(inflater, R.layout.layout_snackbar, null, false, component);
  }

  public static LayoutSnackbarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSnackbarBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the base bind is given this layout's id, so the binding it returns is
    // for layout_snackbar.
    return (LayoutSnackbarBinding)bind(component, view, R.layout.layout_snackbar);
  }
}
