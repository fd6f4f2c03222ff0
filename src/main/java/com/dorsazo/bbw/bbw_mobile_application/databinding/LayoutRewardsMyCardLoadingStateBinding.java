/*
 * Gives typed access to the rewards card's loading-state layout: a heart loader view, an error
 * message text and the RelativeLayout at its root. Callers get it from inflate or bind. All
 * inflate overloads end in ViewDataBinding.inflateInternal with
 * R.layout.layout_rewards_my_card_loading_state, using DataBindingUtil.getDefaultComponent when no
 * component is passed. bind works on a view already inflated from that layout. The protected
 * constructor stores the views a subclass passes, in the order heartLoaderView,
 * rewardsLoadingErrorMessage, rewardsLoadingState.
 */
package com.dorsazo.bbw.bbw_mobile_application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsazo.bbw.bbw_mobile_application.R;
import com.alvenia.libs.widgets.loader.LBAUILoaderView;

public abstract class LayoutRewardsMyCardLoadingStateBinding extends ViewDataBinding {
  @NonNull
  public final LBAUILoaderView heartLoaderView;

  @NonNull
  public final TextView rewardsLoadingErrorMessage;

  @NonNull
  public final RelativeLayout rewardsLoadingState;

  protected LayoutRewardsMyCardLoadingStateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LBAUILoaderView heartLoaderView, TextView rewardsLoadingErrorMessage,
      RelativeLayout rewardsLoadingState) {
    super(_bindingComponent, _root, _localFieldCount);
    this.heartLoaderView = heartLoaderView;
    this.rewardsLoadingErrorMessage = rewardsLoadingErrorMessage;
    this.rewardsLoadingState = rewardsLoadingState;
  }

  @NonNull
  public static LayoutRewardsMyCardLoadingStateBinding inflate(@NonNull LayoutInflater inflater) {
    return LayoutRewardsMyCardLoadingStateBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutRewardsMyCardLoadingStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root, attachToRoot decides whether the new view is added to it or only takes
    // its layout parameters.
    return LayoutRewardsMyCardLoadingStateBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutRewardsMyCardLoadingStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutRewardsMyCardLoadingStateBinding>inflateInternal(inflater, R.layout.layout_rewards_my_card_loading_state, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutRewardsMyCardLoadingStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is detached and must be added to a container by the
    // caller.
    return ViewDataBinding.<LayoutRewardsMyCardLoadingStateBinding>inflateInternal(inflater, R.layout.layout_rewards_my_card_loading_state, null, false, component);
  }

  public static LayoutRewardsMyCardLoadingStateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutRewardsMyCardLoadingStateBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Resolves the binding for view against the loading-state layout id and casts it to this type.
    return (LayoutRewardsMyCardLoadingStateBinding)bind(component, view, R.layout.layout_rewards_my_card_loading_state);
  }
}
