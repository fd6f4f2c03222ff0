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

/**
 * Typed view references for layout_tap_to_retry, written from what the layouts that include it and the screens
 * read of it.
 */
public abstract class LayoutTapToRetryBinding extends ViewDataBinding {
  @NonNull
  public final TextView tapToRetryText;

  protected LayoutTapToRetryBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tapToRetryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tapToRetryText = tapToRetryText;
  }

  @NonNull
  public static LayoutTapToRetryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<LayoutTapToRetryBinding>inflateInternal(inflater, R.layout.layout_tap_to_retry, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutTapToRetryBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<LayoutTapToRetryBinding>inflateInternal(inflater, R.layout.layout_tap_to_retry, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutTapToRetryBinding bind(@NonNull View view) {
    return (LayoutTapToRetryBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_tap_to_retry);
  }
}
