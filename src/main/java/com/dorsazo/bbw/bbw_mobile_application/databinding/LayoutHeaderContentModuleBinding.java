/*
 * Gives typed access to the header content module layout and the static entry points that create
 * its binding. The convenience bind and inflate overloads fetch DataBindingUtil's default
 * component and delegate to the deprecated forms. Those pass R.layout.layout_header_content_module
 * to ViewDataBinding's bind or inflateInternal and cast the result to this type. The concrete
 * subclass fills txtHeading once through the protected constructor.
 */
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

public abstract class LayoutHeaderContentModuleBinding extends ViewDataBinding {
  @NonNull
  public final TextView txtHeading;

  protected LayoutHeaderContentModuleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView txtHeading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.txtHeading = txtHeading;
  }

  /**
   * Wraps a view that was already inflated from this layout instead of inflating a new one, and
   * uses the default component.
   */
  public static LayoutHeaderContentModuleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutHeaderContentModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutHeaderContentModuleBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutHeaderContentModuleBinding)bind(component, view, R.layout.layout_header_content_module);
  }

  @Deprecated
  @NonNull
  public static LayoutHeaderContentModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (LayoutHeaderContentModuleBinding)inflateInternal(inflater, R.layout.layout_header_content_module, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutHeaderContentModuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutHeaderContentModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the returned view is not added anywhere and
    // the caller must attach it.
    return (LayoutHeaderContentModuleBinding)inflateInternal(inflater, R.layout.layout_header_content_module, null, false, component);
  }
}
