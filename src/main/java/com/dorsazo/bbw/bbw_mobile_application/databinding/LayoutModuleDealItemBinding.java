/*
 * Declares typed handles for the deal item layout's four views and the bindable moduleItem
 * variable. It also provides inflate and bind entry points that resolve to
 * R.layout.layout_module_deal_item. getModuleItem returns the stored field directly. Writes must
 * go through the abstract setModuleItem, so the concrete subclass can mark itself dirty and
 * schedule a rebind.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsazo.bbw.bbw_mobile_application.R;
import com.dorsazo.bbw.bbw_mobile_application.api.module.model.LBAModuleItem;

public abstract class LayoutModuleDealItemBinding extends ViewDataBinding {
  /**
   * Protected so the subclass setter can assign it; null is allowed and means no item is shown.
   */
  @Bindable
  protected LBAModuleItem mModuleItem;

  @NonNull
  public final ConstraintLayout dealItem;

  @NonNull
  public final ImageView imgRewardDetailsLink;

  @NonNull
  public final TextView txtHeadline;

  @NonNull
  public final TextView txtStatus;

  protected LayoutModuleDealItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout dealItem, ImageView imgRewardDetailsLink, TextView txtHeadline,
      TextView txtStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dealItem = dealItem;
    this.imgRewardDetailsLink = imgRewardDetailsLink;
    this.txtHeadline = txtHeadline;
    this.txtStatus = txtStatus;
  }

  /**
   * Abstract so the subclass can set its own dirty bit; writing mModuleItem directly would store
   * the item without triggering a rebind.
   */
  public abstract void setModuleItem(@Nullable LBAModuleItem moduleItem);

  @Nullable
  public LBAModuleItem getModuleItem() {
    return mModuleItem;
  }

  @NonNull
  public static LayoutModuleDealItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and inflates with no parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutModuleDealItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutModuleDealItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflate paths reach inflateInternal with the deal item layout id; the other path passes
    // a null parent.
    return ViewDataBinding.<LayoutModuleDealItemBinding>inflateInternal(inflater, R.layout.layout_module_deal_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutModuleDealItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutModuleDealItemBinding>inflateInternal(inflater, R.layout.layout_module_deal_item, null, false, component);
  }

  public static LayoutModuleDealItemBinding bind(@NonNull View view) {
    // Looks up the binding by this layout's id with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutModuleDealItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the general binding type returned by the base bind.
    return (LayoutModuleDealItemBinding)bind(component, view, R.layout.layout_module_deal_item);
  }
}
