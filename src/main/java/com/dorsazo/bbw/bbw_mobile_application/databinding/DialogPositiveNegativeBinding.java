package com.dorsazo.bbw.bbw_mobile_application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsazo.bbw.bbw_mobile_application.R;

/**
 * Typed view references for dialog_positive_negative, written from what the positive/negative dialog and the screens
 * that show it read of it.
 */
public abstract class DialogPositiveNegativeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final TextView dialogMessage;

  @NonNull
  public final Button dialogBtnPositive;

  @NonNull
  public final Button dialogBtnNegative;

  protected DialogPositiveNegativeBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView closeBtn,
      TextView dialogMessage, Button dialogBtnPositive, Button dialogBtnNegative) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeBtn = closeBtn;
    this.dialogMessage = dialogMessage;
    this.dialogBtnPositive = dialogBtnPositive;
    this.dialogBtnNegative = dialogBtnNegative;
  }

  @NonNull
  public static DialogPositiveNegativeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<DialogPositiveNegativeBinding>inflateInternal(inflater, R.layout.dialog_positive_negative, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogPositiveNegativeBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<DialogPositiveNegativeBinding>inflateInternal(inflater, R.layout.dialog_positive_negative, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static DialogPositiveNegativeBinding bind(@NonNull View view) {
    return (DialogPositiveNegativeBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.dialog_positive_negative);
  }
}
