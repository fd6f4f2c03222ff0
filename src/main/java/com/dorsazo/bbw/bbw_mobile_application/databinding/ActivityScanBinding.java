/*
 * Gives typed access to the nine views of the activity_scan layout through a ViewDataBinding,
 * including a SurfaceView and a flash ImageView inside nested ConstraintLayouts. The protected
 * constructor only stores views it is handed already resolved. The inflate and bind factories are
 * the entry points. The non-deprecated ones insert DataBindingUtil.getDefaultComponent() and
 * forward to the deprecated overloads, which pass R.layout.activity_scan to ViewDataBinding's
 * inflateInternal or bind.
 */
package com.dorsazo.bbw.bbw_mobile_application.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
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

public abstract class ActivityScanBinding extends ViewDataBinding {
  @NonNull
  public final TextView barcodeMessage;

  /**
   * A SurfaceView, unlike the other fields, whose drawing surface is created and destroyed
   * separately from the view itself.
   */
  @NonNull
  public final SurfaceView cameraView;

  @NonNull
  public final ConstraintLayout constraintBarCodeView;

  @NonNull
  public final ConstraintLayout constraintFlashIcon;

  @NonNull
  public final ConstraintLayout constraintView;

  @NonNull
  public final ImageView flashIcon;

  @NonNull
  public final ConstraintLayout layoutContainer;

  @NonNull
  public final View viewOne;

  @NonNull
  public final View viewTwo;

  /**
   * Four parameters are ConstraintLayout and two are plain View, so arguments in swapped order
   * still compile; the order must match the parameter list.
   */
  protected ActivityScanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView barcodeMessage, SurfaceView cameraView, ConstraintLayout constraintBarCodeView,
      ConstraintLayout constraintFlashIcon, ConstraintLayout constraintView, ImageView flashIcon,
      ConstraintLayout layoutContainer, View viewOne, View viewTwo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barcodeMessage = barcodeMessage;
    this.cameraView = cameraView;
    this.constraintBarCodeView = constraintBarCodeView;
    this.constraintFlashIcon = constraintFlashIcon;
    this.constraintView = constraintView;
    this.flashIcon = flashIcon;
    this.layoutContainer = layoutContainer;
    this.viewOne = viewOne;
    this.viewTwo = viewTwo;
  }

  @NonNull
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Resolves layout params against root; with attachToRoot false the caller adds the view
    // itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so layout params on the layout's root element are not resolved.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityScanBinding>inflateInternal(inflater, R.layout.activity_scan, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate overloads end here or in the overload above, each naming R.layout.activity_scan.
    return ViewDataBinding.<ActivityScanBinding>inflateInternal(inflater, R.layout.activity_scan, root, attachToRoot, component);
  }

  public static ActivityScanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityScanBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base ViewDataBinding result to this layout's binding type.
    return (ActivityScanBinding)bind(component, view, R.layout.activity_scan);
  }
}
