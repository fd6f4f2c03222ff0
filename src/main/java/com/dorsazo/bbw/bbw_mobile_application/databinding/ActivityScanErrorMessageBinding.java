/*
 * Binds the six views of the activity_scan_error_message layout, including a retry LBAFormButton
 * and several TextViews, to public final fields of a ViewDataBinding. Only the protected
 * constructor, which stores the resolved views, and the static factories are defined here. The
 * non-deprecated inflate and bind overloads add DataBindingUtil.getDefaultComponent() and forward
 * to the deprecated ones, which hand R.layout.activity_scan_error_message to ViewDataBinding's
 * inflateInternal or bind.
 */
package com.dorsazo.bbw.bbw_mobile_application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsazo.bbw.bbw_mobile_application.R;
import com.alvenia.libs.formui.button.LBAFormButton;

public abstract class ActivityScanErrorMessageBinding extends ViewDataBinding {
  @NonNull
  public final TextView bodyText;

  @NonNull
  public final LBAFormButton btnRetry;

  @NonNull
  public final ImageView errorIcon;

  @NonNull
  public final TextView headingText;

  @NonNull
  public final TextView linkMessage;

  /**
   * Despite its name, this field is typed ConstraintLayout, and callers must treat it as one.
   */
  @NonNull
  public final ConstraintLayout relativeLayout2;

  /**
   * bodyText, headingText and linkMessage are all TextView, so swapping their arguments compiles
   * yet binds the wrong views; the order must follow the parameters.
   */
  protected ActivityScanErrorMessageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView bodyText, LBAFormButton btnRetry, ImageView errorIcon,
      TextView headingText, TextView linkMessage, ConstraintLayout relativeLayout2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bodyText = bodyText;
    this.btnRetry = btnRetry;
    this.errorIcon = errorIcon;
    this.headingText = headingText;
    this.linkMessage = linkMessage;
    this.relativeLayout2 = relativeLayout2;
  }

  @NonNull
  public static ActivityScanErrorMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the result is not added to root, though root still supplies the
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityScanErrorMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so layout params declared on the layout's root element are dropped.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityScanErrorMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityScanErrorMessageBinding>inflateInternal(inflater, R.layout.activity_scan_error_message, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ActivityScanErrorMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated views are added to root during inflation.
    return ViewDataBinding.<ActivityScanErrorMessageBinding>inflateInternal(inflater, R.layout.activity_scan_error_message, root, attachToRoot, component);
  }

  public static ActivityScanErrorMessageBinding bind(@NonNull View view) {
    // For a view tree already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityScanErrorMessageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind is typed as ViewDataBinding, so the cast narrows it to this binding.
    return (ActivityScanErrorMessageBinding)bind(component, view, R.layout.activity_scan_error_message);
  }
}
