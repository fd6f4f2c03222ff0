package com.dorsazo.bbw.bbw_mobile_application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsazo.bbw.bbw_mobile_application.R;

/**
 * Typed view references for toolbar_shared_view, written from what the layouts that include it and the screens
 * read of it.
 */
public abstract class ToolbarSharedViewBinding extends ViewDataBinding {
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView appHomeBack;

  @NonNull
  public final ImageView appStoresIcon;

  @NonNull
  public final ImageView moduleBack;

  @NonNull
  public final ImageView moduleClose;

  @NonNull
  public final TextView moduleTitle;

  @NonNull
  public final TextView txtHeading;

  protected ToolbarSharedViewBinding(Object _bindingComponent, View _root, int _localFieldCount, Toolbar toolbar, ImageView appHomeBack, ImageView appStoresIcon, ImageView moduleBack, ImageView moduleClose, TextView moduleTitle, TextView txtHeading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.appHomeBack = appHomeBack;
    this.appStoresIcon = appStoresIcon;
    this.moduleBack = moduleBack;
    this.moduleClose = moduleClose;
    this.moduleTitle = moduleTitle;
    this.txtHeading = txtHeading;
  }

  @NonNull
  public static ToolbarSharedViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<ToolbarSharedViewBinding>inflateInternal(inflater, R.layout.toolbar_shared_view, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ToolbarSharedViewBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ToolbarSharedViewBinding>inflateInternal(inflater, R.layout.toolbar_shared_view, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static ToolbarSharedViewBinding bind(@NonNull View view) {
    return (ToolbarSharedViewBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.toolbar_shared_view);
  }
}
