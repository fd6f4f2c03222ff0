/*
 * Declares typed fields for the store list screen and static factories that inflate
 * R.layout.activity_store_layout or wrap a view already inflated from it. The fields cover an app
 * bar with a collapsing header inside a CoordinatorLayout, a NestedScrollView, a RecyclerView, two
 * LBAFormButton and two LBAFormEditText controls, several ImageViews and TextViews, and the
 * binding of an included retry layout. Each factory without a component fills in the default
 * component and forwards to a deprecated overload, which calls inflateInternal or the base bind
 * with this layout id and casts the result to this class. All 23 fields are final and set once in
 * the protected constructor, which a subclass calls with the views it looked up.
 */
package com.dorsazo.bbw.bbw_mobile_application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsazo.bbw.bbw_mobile_application.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.alvenia.libs.formui.button.LBAFormButton;
import com.alvenia.libs.formui.edittext.LBAFormEditText;

public abstract class ActivityStoreLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayoutTwo;

  /**
   * An ImageView rather than a button widget, so click handling is attached to the image itself.
   */
  @NonNull
  public final ImageView btnCloseList;

  @NonNull
  public final CollapsingToolbarLayout collapseHeader;

  @NonNull
  public final CoordinatorLayout coordinatorLayoutTwo;

  @NonNull
  public final LBAFormButton enableGPSButton;

  @NonNull
  public final LBAFormButton findStoreButton;

  @NonNull
  public final ImageView imgSearch;

  @NonNull
  public final NestedScrollView landingHolder;

  @NonNull
  public final LinearLayout listHeader;

  @NonNull
  public final TextView locationMessaging;

  @NonNull
  public final ImageView locationServiceIcon;

  @NonNull
  public final TextView locationSubHead;

  /**
   * Holds the included layout's own binding instead of a View, so the retry layout's views are
   * reached through retryView's fields and its root through getRoot.
   */
  @NonNull
  public final LayoutTapToRetryBinding retryView;

  @NonNull
  public final TextView storeDesc;

  @NonNull
  public final ImageView storeIcon;

  /**
   * Only the RecyclerView widget is held here; the adapter and layout manager have to be set by
   * the caller.
   */
  @NonNull
  public final RecyclerView storeList;

  @NonNull
  public final TextView storeMessaging;

  @NonNull
  public final TextView storeSubHead;

  @NonNull
  public final TextView storeTitle;

  /**
   * This and zipSearchField are separate LBAFormEditText fields, so text typed into one is not
   * seen through the other.
   */
  @NonNull
  public final LBAFormEditText storeZip;

  @NonNull
  public final TextView txtSubHead;

  @NonNull
  public final TextView txtUseLocationLink;

  @NonNull
  public final LBAFormEditText zipSearchField;

  /**
   * Parameters are in alphabetical order of field name, and the subclass must keep that order
   * because many neighbours share a type, such as the TextViews and the two LBAFormButton
   * controls, and a swap would still compile. retryView is a binding, not a View, so the caller
   * has to build it for the included layout before calling this constructor. _localFieldCount goes
   * to the base class for observed-field tracking.
   */
  protected ActivityStoreLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayoutTwo, ImageView btnCloseList, CollapsingToolbarLayout collapseHeader,
      CoordinatorLayout coordinatorLayoutTwo, LBAFormButton enableGPSButton,
      LBAFormButton findStoreButton, ImageView imgSearch, NestedScrollView landingHolder,
      LinearLayout listHeader, TextView locationMessaging, ImageView locationServiceIcon,
      TextView locationSubHead, LayoutTapToRetryBinding retryView, TextView storeDesc,
      ImageView storeIcon, RecyclerView storeList, TextView storeMessaging, TextView storeSubHead,
      TextView storeTitle, LBAFormEditText storeZip, TextView txtSubHead,
      TextView txtUseLocationLink, LBAFormEditText zipSearchField) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayoutTwo = appBarLayoutTwo;
    this.btnCloseList = btnCloseList;
    this.collapseHeader = collapseHeader;
    this.coordinatorLayoutTwo = coordinatorLayoutTwo;
    this.enableGPSButton = enableGPSButton;
    this.findStoreButton = findStoreButton;
    this.imgSearch = imgSearch;
    this.landingHolder = landingHolder;
    this.listHeader = listHeader;
    this.locationMessaging = locationMessaging;
    this.locationServiceIcon = locationServiceIcon;
    this.locationSubHead = locationSubHead;
    this.retryView = retryView;
    this.storeDesc = storeDesc;
    this.storeIcon = storeIcon;
    this.storeList = storeList;
    this.storeMessaging = storeMessaging;
    this.storeSubHead = storeSubHead;
    this.storeTitle = storeTitle;
    this.storeZip = storeZip;
    this.txtSubHead = txtSubHead;
    this.txtUseLocationLink = txtUseLocationLink;
    this.zipSearchField = zipSearchField;
  }

  @NonNull
  public static ActivityStoreLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and forwards to the deprecated four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStoreLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters; with true, the inflated view
    // is added to root.
    return ViewDataBinding.<ActivityStoreLayoutBinding>inflateInternal(inflater, R.layout.activity_store_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityStoreLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and ends up inflating with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStoreLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give an unattached root view without parent layout parameters.
    return ViewDataBinding.<ActivityStoreLayoutBinding>inflateInternal(inflater, R.layout.activity_store_layout, null, false, component);
  }

  public static ActivityStoreLayoutBinding bind(@NonNull View view) {
    // Wraps an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStoreLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the base bind confirm that the view came from activity_store_layout
    // before the cast to this class.
    return (ActivityStoreLayoutBinding)bind(component, view, R.layout.activity_store_layout);
  }
}
