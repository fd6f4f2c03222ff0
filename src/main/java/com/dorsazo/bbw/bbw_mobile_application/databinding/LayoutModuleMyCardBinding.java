package com.dorsazo.bbw.bbw_mobile_application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsazo.bbw.bbw_mobile_application.R;

/**
 * Typed view references for layout_module_my_card, written from what the layouts that include it and the screens
 * read of it.
 */
public abstract class LayoutModuleMyCardBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout topHolder;

  @NonNull
  public final FrameLayout bottomHolder;

  @NonNull
  public final ImageView barcode;

  @NonNull
  public final TextView barcodeDescription;

  @NonNull
  public final TextView barcodeText;

  @NonNull
  public final View barcodeVeil;

  @NonNull
  public final TextView myEarnedCount;

  @NonNull
  public final TextView myEarnedText;

  @NonNull
  public final TextView nextRewardText;

  @NonNull
  public final LinearLayout rewardsInfoContent;

  @NonNull
  public final LayoutRewardsMyCardLoadingStateBinding rewardsLoadingStateContainer;

  @NonNull
  public final TextView youHaveText;

  @NonNull
  public final ImageView myCardCollapseExpand;

  @NonNull
  public final TextView myCardText;

  protected LayoutModuleMyCardBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout topHolder, FrameLayout bottomHolder, ImageView barcode, TextView barcodeDescription, TextView barcodeText, View barcodeVeil, TextView myEarnedCount, TextView myEarnedText, TextView nextRewardText, LinearLayout rewardsInfoContent, LayoutRewardsMyCardLoadingStateBinding rewardsLoadingStateContainer, TextView youHaveText, ImageView myCardCollapseExpand, TextView myCardText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topHolder = topHolder;
    this.bottomHolder = bottomHolder;
    this.barcode = barcode;
    this.barcodeDescription = barcodeDescription;
    this.barcodeText = barcodeText;
    this.barcodeVeil = barcodeVeil;
    this.myEarnedCount = myEarnedCount;
    this.myEarnedText = myEarnedText;
    this.nextRewardText = nextRewardText;
    this.rewardsInfoContent = rewardsInfoContent;
    this.rewardsLoadingStateContainer = rewardsLoadingStateContainer;
    this.youHaveText = youHaveText;
    this.myCardCollapseExpand = myCardCollapseExpand;
    this.myCardText = myCardText;
  }

  @NonNull
  public static LayoutModuleMyCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<LayoutModuleMyCardBinding>inflateInternal(inflater, R.layout.layout_module_my_card, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutModuleMyCardBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<LayoutModuleMyCardBinding>inflateInternal(inflater, R.layout.layout_module_my_card, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutModuleMyCardBinding bind(@NonNull View view) {
    return (LayoutModuleMyCardBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_module_my_card);
  }
}
