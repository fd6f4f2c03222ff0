/*
 * Describes the second-level top bar: the same nine view references as the first-level bar, plus
 * five bindable values that drive it. These are a back-button content description, back-button and
 * store-icon visibility flags, a screen title and a BaseActivity listener. Each value sits in a
 * protected field with a public getter. Its setter is abstract, so the concrete binding can mark
 * the value dirty and schedule a rebind when it changes. All static bind and inflate overloads
 * route to the base class with R.layout.layout_top_bar_second_level, filling in DataBindingUtil's
 * default component when none is given.
 */
package com.dorsazo.bbw.bbw_mobile_application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsazo.bbw.bbw_mobile_application.R;
import com.dorsazo.bbw.bbw_mobile_application.common.app.BaseActivity;

public abstract class LayoutTopBarSecondLevelBinding extends ViewDataBinding {
  @NonNull
  public final ImageView appAddToBagIcon;

  @NonNull
  public final FrameLayout appHomeBack;

  @NonNull
  public final LinearLayout appStoresIcon;

  @NonNull
  public final TextView bagCount;

  @NonNull
  public final RelativeLayout bagHolder;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ImageView imgHeading;

  @NonNull
  public final LinearLayout rightSideHolder;

  @NonNull
  public final TextView txtHeading;

  /**
   * The five m-prefixed fields are meant to be written through the abstract setters. Assigning one
   * directly skips the change notification and the rebind, so the views would keep their old
   * state.
   */
  @Bindable
  protected String mBackButtonContentDescription;

  /**
   * Boxed so it can be null. The concrete binding unboxes null as false, which hides the back
   * button.
   */
  @Bindable
  protected Boolean mBackButtonVisible;

  /**
   * Clicks call back into this activity, so the back and store buttons do nothing until it is set.
   */
  @Bindable
  protected BaseActivity mListener;

  @Bindable
  protected String mScreenTitle;

  /**
   * Null behaves like false here too, so the store icon is hidden.
   */
  @Bindable
  protected Boolean mStoreIconVisible;

  protected LayoutTopBarSecondLevelBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView appAddToBagIcon, FrameLayout appHomeBack,
      LinearLayout appStoresIcon, TextView bagCount, RelativeLayout bagHolder, ImageView closeIcon,
      ImageView imgHeading, LinearLayout rightSideHolder, TextView txtHeading) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appAddToBagIcon = appAddToBagIcon;
    this.appHomeBack = appHomeBack;
    this.appStoresIcon = appStoresIcon;
    this.bagCount = bagCount;
    this.bagHolder = bagHolder;
    this.closeIcon = closeIcon;
    this.imgHeading = imgHeading;
    this.rightSideHolder = rightSideHolder;
    this.txtHeading = txtHeading;
  }

  @Nullable
  public String getBackButtonContentDescription() {
    return mBackButtonContentDescription;
  }

  public abstract void setBackButtonContentDescription(@Nullable String backButtonContentDescription);

  @Nullable
  public Boolean getBackButtonVisible() {
    return mBackButtonVisible;
  }

  public abstract void setBackButtonVisible(@Nullable Boolean backButtonVisible);

  @Nullable
  public BaseActivity getListener() {
    return mListener;
  }

  public abstract void setListener(@Nullable BaseActivity listener);

  @Nullable
  public String getScreenTitle() {
    return mScreenTitle;
  }

  public abstract void setScreenTitle(@Nullable String screenTitle);

  @Nullable
  public Boolean getStoreIconVisible() {
    return mStoreIconVisible;
  }

  public abstract void setStoreIconVisible(@Nullable Boolean storeIconVisible);

  public static LayoutTopBarSecondLevelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutTopBarSecondLevelBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LayoutTopBarSecondLevelBinding)bind(component, view, R.layout.layout_top_bar_second_level);
  }

  @NonNull
  public static LayoutTopBarSecondLevelBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the overload that takes a component, which inflates with no parent and does not
    // attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutTopBarSecondLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutTopBarSecondLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (LayoutTopBarSecondLevelBinding)inflateInternal(inflater, R.layout.layout_top_bar_second_level, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutTopBarSecondLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (LayoutTopBarSecondLevelBinding)inflateInternal(inflater, R.layout.layout_top_bar_second_level, null, false, component);
  }
}
