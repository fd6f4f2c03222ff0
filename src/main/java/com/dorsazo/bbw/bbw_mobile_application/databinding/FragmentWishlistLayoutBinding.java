/*
 * Holds typed references to the views of the fragment_wishlist_layout layout and to the
 * WishListViewModel bound to it. Two of its fields, shopFeaturesBar and topBrandedBar, hold other
 * binding objects rather than views. The static inflate and bind overloads end in
 * ViewDataBinding's inflateInternal or bind with the fragment_wishlist_layout id, and use
 * DataBindingUtil's default component when none is passed. setViewmodel is left to a subclass that
 * stores the model in mViewmodel and updates the views; this type itself only keeps what its
 * constructor is given.
 */
package com.dorsazo.bbw.bbw_mobile_application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsazo.bbw.bbw_mobile_application.R;
import com.dorsazo.bbw.bbw_mobile_application.feature.wishlist.viewmodel.WishListViewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.alvenia.libs.formui.button.LBAFormButton;
import com.alvenia.libs.viewgroup.swiperefresh.LBARefreshLayout;
import com.alvenia.libs.widgets.loader.LBAUILoaderView;

public abstract class FragmentWishlistLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final LBAFormButton btnGetStarted;

  @NonNull
  public final CollapsingToolbarLayout collapsingHeader;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final NestedScrollView emptyListHolder;

  @NonNull
  public final View headAndBodyDivider;

  @NonNull
  public final TextView headLineTextOne;

  @NonNull
  public final TextView headLineTextTwo;

  @NonNull
  public final ImageView imgBarcodeIcon;

  @NonNull
  public final ImageView imgHeartIcon;

  @NonNull
  public final ConstraintLayout linearLayout7;

  @NonNull
  public final FrameLayout loadContainer;

  /**
   * A binding object, not a view: its views are reached through its own fields and its root view
   * through getRoot.
   */
  @NonNull
  public final ShopFeaturesLayoutBinding shopFeaturesBar;

  @NonNull
  public final TextView stepOne;

  @NonNull
  public final TextView stepOneBody;

  @NonNull
  public final TextView stepTwo;

  @NonNull
  public final TextView stepTwoBody;

  @NonNull
  public final ConstraintLayout tapRetryContainer;

  @NonNull
  public final TextView tapRetryText;

  @NonNull
  public final TextView tapRetryTitle;

  /**
   * Also a binding object rather than a view, used the same way as shopFeaturesBar.
   */
  @NonNull
  public final LayoutTopBarFirstLevelBinding topBrandedBar;

  @NonNull
  public final LinearLayout topView;

  @NonNull
  public final View viewLine;

  @NonNull
  public final ConstraintLayout wishListLayout;

  @NonNull
  public final LBAUILoaderView wishLoaderView;

  @NonNull
  public final RecyclerView wishModuleRecyclerView;

  @NonNull
  public final LBARefreshLayout wishRefreshView;

  @NonNull
  public final ImageView wishRetry;

  /**
   * Stays null until setViewmodel is called. The lowercase "model" in the name carries into the
   * accessors getViewmodel and setViewmodel, which differ from the getViewModel and setViewModel
   * spelling in the web view binding.
   */
  @Bindable
  protected WishListViewModel mViewmodel;

  protected FragmentWishlistLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, LBAFormButton btnGetStarted,
      CollapsingToolbarLayout collapsingHeader, CoordinatorLayout coordinatorLayout,
      NestedScrollView emptyListHolder, View headAndBodyDivider, TextView headLineTextOne,
      TextView headLineTextTwo, ImageView imgBarcodeIcon, ImageView imgHeartIcon,
      ConstraintLayout linearLayout7, FrameLayout loadContainer,
      ShopFeaturesLayoutBinding shopFeaturesBar, TextView stepOne, TextView stepOneBody,
      TextView stepTwo, TextView stepTwoBody, ConstraintLayout tapRetryContainer,
      TextView tapRetryText, TextView tapRetryTitle, LayoutTopBarFirstLevelBinding topBrandedBar,
      LinearLayout topView, View viewLine, ConstraintLayout wishListLayout,
      LBAUILoaderView wishLoaderView, RecyclerView wishModuleRecyclerView,
      LBARefreshLayout wishRefreshView, ImageView wishRetry) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.btnGetStarted = btnGetStarted;
    this.collapsingHeader = collapsingHeader;
    this.coordinatorLayout = coordinatorLayout;
    this.emptyListHolder = emptyListHolder;
    this.headAndBodyDivider = headAndBodyDivider;
    this.headLineTextOne = headLineTextOne;
    this.headLineTextTwo = headLineTextTwo;
    this.imgBarcodeIcon = imgBarcodeIcon;
    this.imgHeartIcon = imgHeartIcon;
    this.linearLayout7 = linearLayout7;
    this.loadContainer = loadContainer;
    this.shopFeaturesBar = shopFeaturesBar;
    this.stepOne = stepOne;
    this.stepOneBody = stepOneBody;
    this.stepTwo = stepTwo;
    this.stepTwoBody = stepTwoBody;
    this.tapRetryContainer = tapRetryContainer;
    this.tapRetryText = tapRetryText;
    this.tapRetryTitle = tapRetryTitle;
    this.topBrandedBar = topBrandedBar;
    this.topView = topView;
    this.viewLine = viewLine;
    this.wishListLayout = wishListLayout;
    this.wishLoaderView = wishLoaderView;
    this.wishModuleRecyclerView = wishModuleRecyclerView;
    this.wishRefreshView = wishRefreshView;
    this.wishRetry = wishRetry;
  }

  /**
   * Implementations store the model in mViewmodel and schedule a rebind; null is accepted.
   */
  public abstract void setViewmodel(@Nullable WishListViewModel viewmodel);

  @Nullable
  public WishListViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * Produces a hierarchy that is not attached: it delegates to the component overload, which
   * passes a null parent and attachToRoot false.
   */
  @NonNull
  public static FragmentWishlistLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentWishlistLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * The other inflate overloads end here; when root is given it supplies layout params, and
   * attachToRoot true adds the inflated hierarchy to root.
   */
  @NonNull
  @Deprecated
  public static FragmentWishlistLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWishlistLayoutBinding>inflateInternal(inflater, R.layout.fragment_wishlist_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentWishlistLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentWishlistLayoutBinding>inflateInternal(inflater, R.layout.fragment_wishlist_layout, null, false, component);
  }

  /**
   * Wraps an existing view, using the fragment_wishlist_layout id to choose the binding, so the
   * view should be that layout's root.
   */
  public static FragmentWishlistLayoutBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWishlistLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentWishlistLayoutBinding)bind(component, view, R.layout.fragment_wishlist_layout);
  }
}
