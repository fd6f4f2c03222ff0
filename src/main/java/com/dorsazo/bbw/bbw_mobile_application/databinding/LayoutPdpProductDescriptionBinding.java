/*
 * Declares the binding type for layout_pdp_product_description. It exposes five views: two
 * RelativeLayout containers, a title TextView, a detail TextView and an expand ImageView. The
 * layout has no bindable variables, so callers read and change these views directly. The inflate
 * overloads that take no component pass DataBindingUtil.getDefaultComponent() to the overloads
 * that call inflateInternal with this layout id. The bind overloads wrap a view that was already
 * inflated from the layout.
 */
package com.dorsazo.bbw.bbw_mobile_application.databinding;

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

import com.dorsazo.bbw.bbw_mobile_application.R;

public abstract class LayoutPdpProductDescriptionBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout collapsableviewroot;

  @NonNull
  public final TextView detail;

  @NonNull
  public final ImageView expandIcon;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout titleHolder;

  /**
   * The views are assigned in the order the concrete class passes them, which must match this
   * parameter list.
   */
  protected LayoutPdpProductDescriptionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout collapsableviewroot, TextView detail,
      ImageView expandIcon, TextView title, RelativeLayout titleHolder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.collapsableviewroot = collapsableviewroot;
    this.detail = detail;
    this.expandIcon = expandIcon;
    this.title = title;
    this.titleHolder = titleHolder;
  }

  @NonNull
  public static LayoutPdpProductDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters for the inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutPdpProductDescriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutPdpProductDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here with the layout_pdp_product_description id.
    return ViewDataBinding.<LayoutPdpProductDescriptionBinding>inflateInternal(inflater, R.layout.layout_pdp_product_description, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutPdpProductDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The returned root has no parent until the caller attaches it.
    return ViewDataBinding.<LayoutPdpProductDescriptionBinding>inflateInternal(inflater, R.layout.layout_pdp_product_description, null, false, component);
  }

  public static LayoutPdpProductDescriptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutPdpProductDescriptionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast expects a view that was inflated from layout_pdp_product_description.
    return (LayoutPdpProductDescriptionBinding)bind(component, view, R.layout.layout_pdp_product_description);
  }
}
