/*
 * Declares the typed view references and bindable variables for the customer-care screen's layout,
 * and leaves the variable setters abstract for a concrete subclass to implement. Every static
 * inflate and bind method resolves to the layout activity_customer_care. The shorter forms fill in
 * the default component and delegate to the deprecated forms, which call the base class's
 * inflateInternal or bind and cast the result. The getters return whatever the subclass setters
 * have stored in mListener and mViewModelListener.
 */
package com.dorsazo.bbw.bbw_mobile_application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsazo.bbw.bbw_mobile_application.R;
import com.dorsazo.bbw.bbw_mobile_application.common.app.BaseActivity;
import com.dorsazo.bbw.bbw_mobile_application.feature.more.viewmodel.CustomerCareVewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public abstract class ActivityCustomerCareBinding extends ViewDataBinding {
  @NonNull
  public final ImageView accessibilityIcon;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView careIcon;

  @NonNull
  public final CollapsingToolbarLayout collapsingHeader;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final TextView labelMailingMessaging;

  @NonNull
  public final TextView labelMessaging;

  @NonNull
  public final TextView labelPNAccessibility;

  @NonNull
  public final TextView labelPhoneNumber;

  @NonNull
  public final TextView labelTDD;

  @NonNull
  public final TextView labelTDDNumber;

  @NonNull
  public final TextView labelTitleAccessibility;

  @NonNull
  public final TextView labelTitleMailing;

  @NonNull
  public final TextView labelTitleOnline;

  @NonNull
  public final TextView labelVersion;

  @NonNull
  public final ImageView mailingIcon;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * The included top-bar layout is exposed as its own binding object rather than as a plain view.
   */
  @NonNull
  public final LayoutTopBarSecondLevelBinding topBrandedBar;

  @Bindable
  protected BaseActivity mListener;

  /**
   * Stored by the subclass's setViewModelListener and read back by getViewModelListener.
   */
  @Bindable
  protected CustomerCareVewModel mViewModelListener;

  /**
   * Takes every view that the subclass has already located and stores each one in a final field.
   * _localFieldCount tells the base class how many observed fields to track.
   */
  protected ActivityCustomerCareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView accessibilityIcon, AppBarLayout appBarLayout, ImageView careIcon,
      CollapsingToolbarLayout collapsingHeader, CoordinatorLayout coordinatorLayout, View divider1,
      View divider2, View divider3, Guideline guidelineLeft, Guideline guidelineRight,
      TextView labelMailingMessaging, TextView labelMessaging, TextView labelPNAccessibility,
      TextView labelPhoneNumber, TextView labelTDD, TextView labelTDDNumber,
      TextView labelTitleAccessibility, TextView labelTitleMailing, TextView labelTitleOnline,
      TextView labelVersion, ImageView mailingIcon, NestedScrollView scrollView,
      LayoutTopBarSecondLevelBinding topBrandedBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accessibilityIcon = accessibilityIcon;
    this.appBarLayout = appBarLayout;
    this.careIcon = careIcon;
    this.collapsingHeader = collapsingHeader;
    this.coordinatorLayout = coordinatorLayout;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.labelMailingMessaging = labelMailingMessaging;
    this.labelMessaging = labelMessaging;
    this.labelPNAccessibility = labelPNAccessibility;
    this.labelPhoneNumber = labelPhoneNumber;
    this.labelTDD = labelTDD;
    this.labelTDDNumber = labelTDDNumber;
    this.labelTitleAccessibility = labelTitleAccessibility;
    this.labelTitleMailing = labelTitleMailing;
    this.labelTitleOnline = labelTitleOnline;
    this.labelVersion = labelVersion;
    this.mailingIcon = mailingIcon;
    this.scrollView = scrollView;
    this.topBrandedBar = topBrandedBar;
  }

  public abstract void setListener(@Nullable BaseActivity listener);

  @Nullable
  public BaseActivity getListener() {
    return mListener;
  }

  public abstract void setViewModelListener(@Nullable CustomerCareVewModel viewModelListener);

  @Nullable
  public CustomerCareVewModel getViewModelListener() {
    return mViewModelListener;
  }

  /**
   * Inflates with no parent and the default component, going through the deprecated two-argument
   * form.
   */
  @NonNull
  public static ActivityCustomerCareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Resolves the default component and delegates to the deprecated four-argument form with the
   * same parent and attach flag.
   */
  @NonNull
  public static ActivityCustomerCareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Both deprecated forms hand the fixed layout id to inflateInternal. The two-argument form below
   * passes a null parent and attachToRoot false, so the new view is not added to any parent.
   */
  @Deprecated
  @NonNull
  public static ActivityCustomerCareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCustomerCareBinding>inflateInternal(inflater, R.layout.activity_customer_care, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityCustomerCareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCustomerCareBinding>inflateInternal(inflater, R.layout.activity_customer_care, null, false, component);
  }

  /**
   * Binds an already inflated view of this layout using the default component.
   */
  public static ActivityCustomerCareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCustomerCareBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind call receives the fixed layout id, and its result is cast to this type.
    return (ActivityCustomerCareBinding)bind(component, view, R.layout.activity_customer_care);
  }
}
