/*
 * Gives typed access to the rewards wallet layout: a refresh container and the list it wraps. All
 * static inflate and bind overloads resolve to R.layout.fragment_wallet_rewards_layout through the
 * base class, so callers receive this abstract type. A subclass fills both final fields through
 * the protected constructor after walking the inflated tree.
 */
package com.dorsazo.bbw.bbw_mobile_application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsazo.bbw.bbw_mobile_application.R;
import com.alvenia.libs.viewgroup.swiperefresh.LBARefreshLayout;

public abstract class FragmentWalletRewardsLayoutBinding extends ViewDataBinding {
  /**
   * Final and set once in the constructor, so the binding keeps this list view for its whole life.
   */
  @NonNull
  public final RecyclerView rewardsRecyclerView;

  @NonNull
  public final LBARefreshLayout rewardsRefreshView;

  /**
   * _localFieldCount goes straight to the base class, which sizes its table of observed fields
   * from it.
   */
  protected FragmentWalletRewardsLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rewardsRecyclerView, LBARefreshLayout rewardsRefreshView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rewardsRecyclerView = rewardsRecyclerView;
    this.rewardsRefreshView = rewardsRefreshView;
  }

  @NonNull
  public static FragmentWalletRewardsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Falls back to the process-wide default component, null unless one was installed through
    // DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWalletRewardsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the root comes back detached.
    return ViewDataBinding.<FragmentWalletRewardsLayoutBinding>inflateInternal(inflater, R.layout.fragment_wallet_rewards_layout, null, false, component);
  }

  @NonNull
  public static FragmentWalletRewardsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach flag, defaulting only the component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWalletRewardsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWalletRewardsLayoutBinding>inflateInternal(inflater, R.layout.fragment_wallet_rewards_layout, root, attachToRoot, component);
  }

  public static FragmentWalletRewardsLayoutBinding bind(@NonNull View view) {
    // The view has to be the root inflated from this layout for the result to be this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWalletRewardsLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the layout id mapping to this class.
    return (FragmentWalletRewardsLayoutBinding)bind(component, view, R.layout.fragment_wallet_rewards_layout);
  }
}
