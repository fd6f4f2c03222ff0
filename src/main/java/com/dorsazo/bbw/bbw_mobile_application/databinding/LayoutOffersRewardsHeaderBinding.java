/*
 * Declares the binding type for layout_offers_rewards_header. It exposes the headlineTextView and
 * lastUpdateTime text views and a bindable RewardsOrOfferWrapper, and leaves setRewardOrOffer to
 * the concrete class. The inflate overloads that take no component pass
 * DataBindingUtil.getDefaultComponent() to the overloads that call inflateInternal with this
 * layout id. The bind overloads wrap a view that was already inflated from the layout.
 */
package com.dorsazo.bbw.bbw_mobile_application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsazo.bbw.bbw_mobile_application.R;
import com.dorsazo.bbw.bbw_mobile_application.wallet.model.RewardsOrOfferWrapper;

public abstract class LayoutOffersRewardsHeaderBinding extends ViewDataBinding {
  /**
   * Shows either the one-offer-per-transaction text or the no-rewards text, depending on the
   * wrapper's offer flag.
   */
  @NonNull
  public final TextView headlineTextView;

  /**
   * Shows the formatted date and time from the wrapper's last update time.
   */
  @NonNull
  public final TextView lastUpdateTime;

  /**
   * Set only through setRewardOrOffer; when it is null, the texts are built from a false offer
   * flag and a time of 0.
   */
  @Bindable
  protected RewardsOrOfferWrapper mRewardOrOffer;

  /**
   * The two text views arrive from the concrete class in slot order 1 and 2 of the mapped views.
   */
  protected LayoutOffersRewardsHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView headlineTextView, TextView lastUpdateTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headlineTextView = headlineTextView;
    this.lastUpdateTime = lastUpdateTime;
  }

  public abstract void setRewardOrOffer(@Nullable RewardsOrOfferWrapper rewardOrOffer);

  @Nullable
  public RewardsOrOfferWrapper getRewardOrOffer() {
    return mRewardOrOffer;
  }

  @NonNull
  public static LayoutOffersRewardsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The root argument only supplies layout parameters unless attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutOffersRewardsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutOffersRewardsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutOffersRewardsHeaderBinding>inflateInternal(inflater, R.layout.layout_offers_rewards_header, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutOffersRewardsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the caller must attach the returned root view itself.
    return ViewDataBinding.<LayoutOffersRewardsHeaderBinding>inflateInternal(inflater, R.layout.layout_offers_rewards_header, null, false, component);
  }

  public static LayoutOffersRewardsHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutOffersRewardsHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view's binding was made for layout_offers_rewards_header.
    return (LayoutOffersRewardsHeaderBinding)bind(component, view, R.layout.layout_offers_rewards_header);
  }
}
