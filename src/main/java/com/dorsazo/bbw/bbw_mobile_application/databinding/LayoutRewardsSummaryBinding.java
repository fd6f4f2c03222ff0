/*
 * Holds non-null references to the five text views of the rewards summary layout. The inflate
 * overloads substitute DataBindingUtil.getDefaultComponent when no component is passed, and all
 * reach ViewDataBinding.inflateInternal with R.layout.layout_rewards_summary. bind resolves a
 * binding for a view already inflated from that layout. The protected constructor only stores what
 * a subclass passes, so the views reach their fields by argument order.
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

public abstract class LayoutRewardsSummaryBinding extends ViewDataBinding {
  @NonNull
  public final TextView rewardsCount;

  @NonNull
  public final TextView rewardsText;

  @NonNull
  public final TextView rewardsUntilAmount;

  @NonNull
  public final TextView rewardsUntilText;

  @NonNull
  public final TextView youHaveText;

  /**
   * Arguments arrive in the order rewardsCount, rewardsText, rewardsUntilAmount, rewardsUntilText,
   * youHaveText. All are TextView, so a subclass call with the views in the wrong order still
   * compiles.
   */
  protected LayoutRewardsSummaryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView rewardsCount, TextView rewardsText, TextView rewardsUntilAmount,
      TextView rewardsUntilText, TextView youHaveText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rewardsCount = rewardsCount;
    this.rewardsText = rewardsText;
    this.rewardsUntilAmount = rewardsUntilAmount;
    this.rewardsUntilText = rewardsUntilText;
    this.youHaveText = youHaveText;
  }

  @NonNull
  public static LayoutRewardsSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return LayoutRewardsSummaryBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutRewardsSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When root is non-null and attachToRoot is false, root only supplies layout parameters and
    // the view is not added to it.
    return LayoutRewardsSummaryBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutRewardsSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutRewardsSummaryBinding>inflateInternal(inflater, R.layout.layout_rewards_summary, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutRewardsSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutRewardsSummaryBinding>inflateInternal(inflater, R.layout.layout_rewards_summary, null, false, component);
  }

  public static LayoutRewardsSummaryBinding bind(@NonNull View view) {
    // Passes the default component to the two-argument bind, which casts the resolved binding to
    // this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutRewardsSummaryBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutRewardsSummaryBinding)bind(component, view, R.layout.layout_rewards_summary);
  }
}
