/*
 * Holds typed references to the views of the my-rewards layout module and gives callers two ways
 * to get an instance: inflate R.layout.layout_module_my_rewards, or bind to a view already
 * inflated from it. The inflate and bind overloads without a component argument fetch
 * DataBindingUtil's default component and forward to the deprecated overloads, which call
 * ViewDataBinding's inflateInternal or bind. The protected constructor receives every view already
 * located and stores it in a final field, so the references never change after construction.
 * LayoutModuleMyRewardsBindingImpl decides which located view goes into which field.
 */
package com.dorsazo.bbw.bbw_mobile_application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsazo.bbw.bbw_mobile_application.R;
import com.dorsazo.bbw.bbw_mobile_application.feature.home.ui.tracker.MyRewardsTracker;
import com.alvenia.libs.widgets.loader.LBAUILoaderView;

/**
 * Abstract so the layout-specific subclass can supply the views; callers work against this type
 * and its public fields only.
 */
public abstract class LayoutModuleMyRewardsBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout archHolder;

  @NonNull
  public final ImageView badge;

  @NonNull
  public final TextView howRewardsWork;

  @NonNull
  public final TextView howRewardsWorkBody;

  @NonNull
  public final LBAUILoaderView loyaltyLoaderView;

  @NonNull
  public final LinearLayout myRewardsClickArea;

  @NonNull
  public final LinearLayout noRewardsContainer;

  @NonNull
  public final TextView oopsText;

  @NonNull
  public final TextView remainingDollar;

  /**
   * Typed as the app's MyRewardsTracker rather than a plain View, so callers can use its own
   * methods without a cast.
   */
  @NonNull
  public final MyRewardsTracker rewardsArches;

  @NonNull
  public final TextView rewardsCount;

  @NonNull
  public final RelativeLayout rewardsCountComponent;

  @NonNull
  public final LinearLayout rewardsCountContainer;

  @NonNull
  public final RelativeLayout rewardsErrorComponent;

  @NonNull
  public final RelativeLayout rewardsSectionContainer;

  @NonNull
  public final RelativeLayout rewardsSummaryContainer;

  @NonNull
  public final TextView rewardsText;

  @NonNull
  public final TextView spentText;

  @NonNull
  public final TextView startDollar;

  @NonNull
  public final LinearLayout tapRetryContainer;

  @NonNull
  public final TextView tapRetryText;

  @NonNull
  public final TextView targetDollar;

  @NonNull
  public final ImageView trackerHeart;

  @NonNull
  public final LBAUILoaderView trackerHeartLoader;

  @NonNull
  public final RelativeLayout trackerHeartLoaderView;

  @NonNull
  public final TextView trackerRewardsErrorMessage;

  @NonNull
  public final TextView untilText;

  @NonNull
  public final ImageView wishLoaderView;

  /**
   * Views arrive purely by position, so this parameter order must match the order in which the
   * subclass passes its casts; a swap of two views of the same type would compile and silently mix
   * up the fields. _localFieldCount goes to ViewDataBinding unchanged, and the Impl passes 0.
   */
  protected LayoutModuleMyRewardsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout archHolder, ImageView badge, TextView howRewardsWork,
      TextView howRewardsWorkBody, LBAUILoaderView loyaltyLoaderView,
      LinearLayout myRewardsClickArea, LinearLayout noRewardsContainer, TextView oopsText,
      TextView remainingDollar, MyRewardsTracker rewardsArches, TextView rewardsCount,
      RelativeLayout rewardsCountComponent, LinearLayout rewardsCountContainer,
      RelativeLayout rewardsErrorComponent, RelativeLayout rewardsSectionContainer,
      RelativeLayout rewardsSummaryContainer, TextView rewardsText, TextView spentText,
      TextView startDollar, LinearLayout tapRetryContainer, TextView tapRetryText,
      TextView targetDollar, ImageView trackerHeart, LBAUILoaderView trackerHeartLoader,
      RelativeLayout trackerHeartLoaderView, TextView trackerRewardsErrorMessage,
      TextView untilText, ImageView wishLoaderView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.archHolder = archHolder;
    this.badge = badge;
    this.howRewardsWork = howRewardsWork;
    this.howRewardsWorkBody = howRewardsWorkBody;
    this.loyaltyLoaderView = loyaltyLoaderView;
    this.myRewardsClickArea = myRewardsClickArea;
    this.noRewardsContainer = noRewardsContainer;
    this.oopsText = oopsText;
    this.remainingDollar = remainingDollar;
    this.rewardsArches = rewardsArches;
    this.rewardsCount = rewardsCount;
    this.rewardsCountComponent = rewardsCountComponent;
    this.rewardsCountContainer = rewardsCountContainer;
    this.rewardsErrorComponent = rewardsErrorComponent;
    this.rewardsSectionContainer = rewardsSectionContainer;
    this.rewardsSummaryContainer = rewardsSummaryContainer;
    this.rewardsText = rewardsText;
    this.spentText = spentText;
    this.startDollar = startDollar;
    this.tapRetryContainer = tapRetryContainer;
    this.tapRetryText = tapRetryText;
    this.targetDollar = targetDollar;
    this.trackerHeart = trackerHeart;
    this.trackerHeartLoader = trackerHeartLoader;
    this.trackerHeartLoaderView = trackerHeartLoaderView;
    this.trackerRewardsErrorMessage = trackerRewardsErrorMessage;
    this.untilText = untilText;
    this.wishLoaderView = wishLoaderView;
  }

  @NonNull
  public static LayoutModuleMyRewardsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and the caller must add getRoot() to a
    // hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutModuleMyRewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root the root element's layout params have no container to be resolved against,
    // and false keeps the view detached.
    return ViewDataBinding.<LayoutModuleMyRewardsBinding>inflateInternal(inflater, R.layout.layout_module_my_rewards, null, false, component);
  }

  @NonNull
  public static LayoutModuleMyRewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Prefer this overload inside an adapter or fragment, where root supplies layout params even
    // when attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutModuleMyRewardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root; when false, root only supplies
    // layout params.
    return ViewDataBinding.<LayoutModuleMyRewardsBinding>inflateInternal(inflater, R.layout.layout_module_my_rewards, root, attachToRoot, component);
  }

  public static LayoutModuleMyRewardsBinding bind(@NonNull View view) {
    // Use when the view was inflated elsewhere from layout_module_my_rewards; the view must come
    // from that layout for the cast below to hold.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutModuleMyRewardsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding class is built, and the cast assumes it maps to this
    // type.
    return (LayoutModuleMyRewardsBinding)bind(component, view, R.layout.layout_module_my_rewards);
  }
}
