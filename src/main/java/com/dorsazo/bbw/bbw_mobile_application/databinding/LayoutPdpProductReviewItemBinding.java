/*
 * Holds typed, non-null references to the views of the review-item layout so callers reach them
 * without findViewById. Callers get it from inflate or bind. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.layout_pdp_product_review_item, and those without
 * a component argument fall back to DataBindingUtil.getDefaultComponent. bind wraps a view already
 * inflated from that layout. The protected constructor only stores each view it is handed, so a
 * subclass decides which view fills which field.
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
import com.alvenia.libs.widgets.rating.LBARatingBar;

public abstract class LayoutPdpProductReviewItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView badgeIcon;

  @NonNull
  public final TextView dummyReviewTitle;

  @NonNull
  public final TextView noNumber;

  @NonNull
  public final TextView noText;

  @NonNull
  public final LBARatingBar productRating;

  @NonNull
  public final TextView ratingNumber;

  @NonNull
  public final TextView reviewComment;

  @NonNull
  public final TextView reviewTitle;

  @NonNull
  public final TextView txtRatingDate;

  @NonNull
  public final TextView txtUserLocation;

  @NonNull
  public final TextView txtUserName;

  @NonNull
  public final TextView yesNumber;

  @NonNull
  public final TextView yesText;

  /**
   * Stores the views in parameter order, so the subclass must pass them in exactly this order;
   * swapping two TextView arguments would still compile but point the fields at the wrong views.
   */
  protected LayoutPdpProductReviewItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView badgeIcon, TextView dummyReviewTitle, TextView noNumber,
      TextView noText, LBARatingBar productRating, TextView ratingNumber, TextView reviewComment,
      TextView reviewTitle, TextView txtRatingDate, TextView txtUserLocation, TextView txtUserName,
      TextView yesNumber, TextView yesText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.badgeIcon = badgeIcon;
    this.dummyReviewTitle = dummyReviewTitle;
    this.noNumber = noNumber;
    this.noText = noText;
    this.productRating = productRating;
    this.ratingNumber = ratingNumber;
    this.reviewComment = reviewComment;
    this.reviewTitle = reviewTitle;
    this.txtRatingDate = txtRatingDate;
    this.txtUserLocation = txtUserLocation;
    this.txtUserName = txtUserName;
    this.yesNumber = yesNumber;
    this.yesText = yesText;
  }

  @NonNull
  public static LayoutPdpProductReviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return LayoutPdpProductReviewItemBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutPdpProductReviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The view is attached to root only when attachToRoot is true; with a non-null root and false,
    // root only supplies layout parameters, as with LayoutInflater.
    return LayoutPdpProductReviewItemBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutPdpProductReviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutPdpProductReviewItemBinding>inflateInternal(inflater, R.layout.layout_pdp_product_review_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutPdpProductReviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned binding's root is detached and has no parent
    // layout parameters until the caller adds it somewhere.
    return ViewDataBinding.<LayoutPdpProductReviewItemBinding>inflateInternal(inflater, R.layout.layout_pdp_product_review_item, null, false, component);
  }

  public static LayoutPdpProductReviewItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutPdpProductReviewItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Resolves the binding for view against the review-item layout id and casts the result to this
    // type.
    return (LayoutPdpProductReviewItemBinding)bind(component, view, R.layout.layout_pdp_product_review_item);
  }
}
