package com.dorsazo.bbw.bbw_mobile_application.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base for dialog_info, as the info dialog names it: the close button and the message. The data-binder
 * mapper builds it as {@link databinding.DialogInfoBinding}.
 */
public abstract class DialogInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView infoDialogText;

  protected DialogInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnClose, TextView infoDialogText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.infoDialogText = infoDialogText;
  }
}
