/*
 * Holds typed references to the seven views of the rewards item layout, which are two images and
 * five text views, and provides the static ways to obtain a binding for that layout. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with R.layout.layout_module_rewards_item, and
 * both bind overloads end in ViewDataBinding.bind with the same layout. Overloads without a
 * component pass DataBindingUtil.getDefaultComponent(). The constructor only stores the views;
 * filling them is left to a subclass's executeBindings.
 */
package com.dorsazo.bbw.bbw_mobile_application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsazo.bbw.bbw_mobile_application.R;

public abstract class LayoutModuleRewardsItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgRewardDetailsLink;

  @NonNull
  public final ImageView rewardIcon;

  @NonNull
  public final TextView txtHeadline;

  @NonNull
  public final TextView txtIntro;

  @NonNull
  public final TextView txtRewardText;

  @NonNull
  public final TextView txtStatus;

  @NonNull
  public final TextView txtSummary;

  /**
   * The views are passed in already found by a subclass. The local field count goes to
   * ViewDataBinding, which uses it to size its table of tracked observable fields.
   */
  protected LayoutModuleRewardsItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgRewardDetailsLink, ImageView rewardIcon, TextView txtHeadline, TextView txtIntro,
      TextView txtRewardText, TextView txtStatus, TextView txtSummary) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgRewardDetailsLink = imgRewardDetailsLink;
    this.rewardIcon = rewardIcon;
    this.txtHeadline = txtHeadline;
    this.txtIntro = txtIntro;
    this.txtRewardText = txtRewardText;
    this.txtStatus = txtStatus;
    this.txtSummary = txtSummary;
  }

  @NonNull
  public static LayoutModuleRewardsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. With attachToRoot false, root is used only for its
    // layout parameters and the returned view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutModuleRewardsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller must add the returned root view to a
    // hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutModuleRewardsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The layout id tells inflateInternal which layout to inflate, and through it which generated
    // binding class is created and returned.
    return ViewDataBinding.<LayoutModuleRewardsItemBinding>inflateInternal(inflater, R.layout.layout_module_rewards_item, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static LayoutModuleRewardsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<LayoutModuleRewardsItemBinding>inflateInternal(inflater, R.layout.layout_module_rewards_item, null, false, bindingComponent);
  }

  public static LayoutModuleRewardsItemBinding bind(@NonNull View view) {
    // Binds to a view that has already been inflated from this layout, and does not inflate
    // anything new.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutModuleRewardsItemBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast depends on the view having been inflated from layout_module_rewards_item, because
    // the layout id passed here selects which binding class is created.
    return (LayoutModuleRewardsItemBinding)bind(bindingComponent, view, R.layout.layout_module_rewards_item);
  }
}
