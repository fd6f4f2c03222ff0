/*
 * Exposes the views of the activity_pdp_layout layout as public final fields of a ViewDataBinding,
 * so callers reach each view directly instead of looking it up by ID. The protected constructor
 * only stores views it is handed already resolved. The static inflate and bind methods are the
 * entry points. The non-deprecated overloads fill in DataBindingUtil.getDefaultComponent() and
 * forward to the deprecated overloads, which pass R.layout.activity_pdp_layout to
 * ViewDataBinding's inflateInternal or bind and return the result typed as this class.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsazo.bbw.bbw_mobile_application.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.alvenia.libs.formui.button.LBAFormButton;
import com.alvenia.libs.widgets.drawee.LBAAnimatedDraweeView;
import com.alvenia.libs.widgets.rating.LBARatingBar;

/**
 * Abstract, so an instance comes from the static factories rather than from new; every field is
 * final and is set once in the constructor.
 */
public abstract class ActivityPdpLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final RelativeLayout bottomPaginationContainer;

  @NonNull
  public final TextView breadcrumbs;

  @NonNull
  public final ImageView btnAddQty;

  @NonNull
  public final LBAFormButton btnAddToBag;

  @NonNull
  public final ImageView btnCloseBtn;

  @NonNull
  public final LBAFormButton btnGetNow;

  @NonNull
  public final ImageView btnLessQty;

  @NonNull
  public final TextView btnQty;

  @NonNull
  public final LBAFormButton btnShare;

  @NonNull
  public final LinearLayout buttonContainer;

  @NonNull
  public final CollapsingToolbarLayout collapsingHeader;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final View dividerReview;

  @NonNull
  public final TextView formName;

  @NonNull
  public final View paginationDivider;

  @NonNull
  public final LinearLayout priceContainer;

  @NonNull
  public final LinearLayout productBVReviewsList;

  @NonNull
  public final TextView productDetails;

  @NonNull
  public final LinearLayout productDetailsContainer;

  @NonNull
  public final LBAAnimatedDraweeView productImage;

  @NonNull
  public final RelativeLayout productImageContainer;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView productPrice;

  /**
   * productRating and productRatingBV share the LBARatingBar type, so only their position in the
   * constructor's parameter list tells them apart.
   */
  @NonNull
  public final LBARatingBar productRating;

  @NonNull
  public final LBARatingBar productRatingBV;

  @NonNull
  public final TextView productSalePrice;

  @NonNull
  public final TextView productSize;

  @NonNull
  public final TextView productStatus;

  @NonNull
  public final TextView promoText;

  @NonNull
  public final LinearLayout ratingContainer;

  @NonNull
  public final TextView ratingNumber;

  @NonNull
  public final TextView reviewLink;

  @NonNull
  public final RelativeLayout reviewsContainer;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView txtBVAvgRating;

  @NonNull
  public final TextView txtBVHeader;

  @NonNull
  public final TextView txtPaginationLast;

  @NonNull
  public final TextView txtPaginationNext;

  @NonNull
  public final TextView txtPaginationReviewCount;

  @NonNull
  public final ImageView wishBadgeImage;

  @NonNull
  public final ImageView wishListImage;

  /**
   * Most parameters share a type (about twenty are TextView), so a caller that passes two views in
   * swapped order still compiles and silently wires the wrong view to a field. The argument order
   * must match the parameter order exactly.
   */
  protected ActivityPdpLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, RelativeLayout bottomPaginationContainer, TextView breadcrumbs,
      ImageView btnAddQty, LBAFormButton btnAddToBag, ImageView btnCloseBtn, LBAFormButton btnGetNow,
      ImageView btnLessQty, TextView btnQty, LBAFormButton btnShare, LinearLayout buttonContainer,
      CollapsingToolbarLayout collapsingHeader, CoordinatorLayout coordinatorLayout, View divider,
      View dividerReview, TextView formName, View paginationDivider, LinearLayout priceContainer,
      LinearLayout productBVReviewsList, TextView productDetails,
      LinearLayout productDetailsContainer, LBAAnimatedDraweeView productImage,
      RelativeLayout productImageContainer, TextView productName, TextView productPrice,
      LBARatingBar productRating, LBARatingBar productRatingBV, TextView productSalePrice,
      TextView productSize, TextView productStatus, TextView promoText, LinearLayout ratingContainer,
      TextView ratingNumber, TextView reviewLink, RelativeLayout reviewsContainer,
      NestedScrollView scrollView, TextView txtBVAvgRating, TextView txtBVHeader,
      TextView txtPaginationLast, TextView txtPaginationNext, TextView txtPaginationReviewCount,
      ImageView wishBadgeImage, ImageView wishListImage) {
    // The base constructor must run first; it receives the binding component, the root view and
    // the count of observed local fields that the base class tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.bottomPaginationContainer = bottomPaginationContainer;
    this.breadcrumbs = breadcrumbs;
    this.btnAddQty = btnAddQty;
    this.btnAddToBag = btnAddToBag;
    this.btnCloseBtn = btnCloseBtn;
    this.btnGetNow = btnGetNow;
    this.btnLessQty = btnLessQty;
    this.btnQty = btnQty;
    this.btnShare = btnShare;
    this.buttonContainer = buttonContainer;
    this.collapsingHeader = collapsingHeader;
    this.coordinatorLayout = coordinatorLayout;
    this.divider = divider;
    this.dividerReview = dividerReview;
    this.formName = formName;
    this.paginationDivider = paginationDivider;
    this.priceContainer = priceContainer;
    this.productBVReviewsList = productBVReviewsList;
    this.productDetails = productDetails;
    this.productDetailsContainer = productDetailsContainer;
    this.productImage = productImage;
    this.productImageContainer = productImageContainer;
    this.productName = productName;
    this.productPrice = productPrice;
    this.productRating = productRating;
    this.productRatingBV = productRatingBV;
    this.productSalePrice = productSalePrice;
    this.productSize = productSize;
    this.productStatus = productStatus;
    this.promoText = promoText;
    this.ratingContainer = ratingContainer;
    this.ratingNumber = ratingNumber;
    this.reviewLink = reviewLink;
    this.reviewsContainer = reviewsContainer;
    this.scrollView = scrollView;
    this.txtBVAvgRating = txtBVAvgRating;
    this.txtBVHeader = txtBVHeader;
    this.txtPaginationLast = txtPaginationLast;
    this.txtPaginationNext = txtPaginationNext;
    this.txtPaginationReviewCount = txtPaginationReviewCount;
    this.wishBadgeImage = wishBadgeImage;
    this.wishListImage = wishListImage;
  }

  @NonNull
  public static ActivityPdpLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Typical use from a list or fragment: inflate(inflater, parent, false) resolves the root's
    // layout params against parent but leaves adding the view to the caller.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPdpLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, LayoutInflater cannot resolve the layout params declared on the layout's
    // root element, so they are dropped; suited to a root passed to setContentView.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPdpLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Hard-codes a null parent and attachToRoot false, matching the one-argument inflate above.
    return ViewDataBinding.<ActivityPdpLayoutBinding>inflateInternal(inflater, R.layout.activity_pdp_layout, null, false, component);
  }

  @NonNull
  @Deprecated
  public static ActivityPdpLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated hierarchy is added to root as part of inflation, so the
    // caller must not add it again.
    return ViewDataBinding.<ActivityPdpLayoutBinding>inflateInternal(inflater, R.layout.activity_pdp_layout, root, attachToRoot, component);
  }

  public static ActivityPdpLayoutBinding bind(@NonNull View view) {
    // Used when the layout is already inflated, for example by setContentView; the binding is
    // built over the existing view tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPdpLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns the general ViewDataBinding type; the cast narrows it to this layout's
    // binding, and the layout ID tells the base class which binding to build.
    return (ActivityPdpLayoutBinding)bind(component, view, R.layout.activity_pdp_layout);
  }
}
