/*
 * Declares the typed view fields and the listener variable for the my-account screen layout, plus
 * static factories that inflate or bind that layout. Each factory ends in ViewDataBinding's
 * inflateInternal or bind with R.layout.activity_my_account, and the result is cast to this type.
 * A subclass supplies setListener and the rebinding logic. Views from included layouts are exposed
 * as their own binding types rather than as raw views.
 */
package com.dorsazo.bbw.bbw_mobile_application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsazo.bbw.bbw_mobile_application.R;
import com.dorsazo.bbw.bbw_mobile_application.common.app.BaseActivity;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.alvenia.libs.formui.button.LBAFormButton;
import com.alvenia.libs.formui.edittext.LBACustomDatePickerEditText;
import com.alvenia.libs.formui.edittext.LBAFormEditText;

/**
 * All view fields are public final and assigned once in the constructor, so they keep pointing at
 * the same views for the binding's lifetime.
 */
public abstract class ActivityMyAccountBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final LBAFormButton btnUpdate;

  @NonNull
  public final CollapsingToolbarLayout collapsingHeader;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final LBACustomDatePickerEditText edtBirthday;

  @NonNull
  public final LBAFormEditText edtEmail;

  @NonNull
  public final LBAFormEditText edtFirstName;

  @NonNull
  public final LBAFormEditText edtLastName;

  @NonNull
  public final LBAFormEditText edtPhoneNumber;

  @NonNull
  public final LBAFormEditText edtZip;

  /**
   * Included layouts appear as binding objects, so callers reach their views and variables through
   * these fields.
   */
  @NonNull
  public final LayoutHighLevelErrorBinding highLevelMessage;

  @NonNull
  public final LayoutModuleMyCardBinding myCardView;

  @NonNull
  public final TextView privacyPolicyLink;

  @NonNull
  public final LayoutTapToRetryBinding retryView;

  @NonNull
  public final LayoutTopBarSecondLevelBinding topBrandedBar;

  @NonNull
  public final TextView txtChangePassword;

  @NonNull
  public final LinearLayout userInfoView;

  @Bindable
  protected BaseActivity mListener;

  /**
   * _localFieldCount tells the base class how many observed fields the subclass tracks. The
   * remaining arguments are the views the subclass pulled from its slot array, in the order
   * declared here.
   */
  protected ActivityMyAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, LBAFormButton btnUpdate, CollapsingToolbarLayout collapsingHeader,
      CoordinatorLayout coordinatorLayout, LBACustomDatePickerEditText edtBirthday,
      LBAFormEditText edtEmail, LBAFormEditText edtFirstName, LBAFormEditText edtLastName,
      LBAFormEditText edtPhoneNumber, LBAFormEditText edtZip, LayoutHighLevelErrorBinding highLevelMessage,
      LayoutModuleMyCardBinding myCardView, TextView privacyPolicyLink,
      LayoutTapToRetryBinding retryView, LayoutTopBarSecondLevelBinding topBrandedBar,
      TextView txtChangePassword, LinearLayout userInfoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.btnUpdate = btnUpdate;
    this.collapsingHeader = collapsingHeader;
    this.coordinatorLayout = coordinatorLayout;
    this.edtBirthday = edtBirthday;
    this.edtEmail = edtEmail;
    this.edtFirstName = edtFirstName;
    this.edtLastName = edtLastName;
    this.edtPhoneNumber = edtPhoneNumber;
    this.edtZip = edtZip;
    this.highLevelMessage = highLevelMessage;
    this.myCardView = myCardView;
    this.privacyPolicyLink = privacyPolicyLink;
    this.retryView = retryView;
    this.topBrandedBar = topBrandedBar;
    this.txtChangePassword = txtChangePassword;
    this.userInfoView = userInfoView;
  }

  /**
   * Deprecated form that takes an explicit binding component. With attachToRoot false, the
   * inflated view is not added to root.
   */
  @Deprecated
  @NonNull
  public static ActivityMyAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMyAccountBinding>inflateInternal(inflater, R.layout.activity_my_account, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component set through DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, through the deprecated component overload
   * below.
   */
  @NonNull
  public static ActivityMyAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMyAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMyAccountBinding>inflateInternal(inflater, R.layout.activity_my_account, null, false, component);
  }

  /**
   * The subclass stores the value in mListener, sets its listener dirty bit and requests a rebind.
   */
  public abstract void setListener(@Nullable BaseActivity Listener);

  @Nullable
  public BaseActivity getListener() {
    return mListener;
  }

  @Deprecated
  public static ActivityMyAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated. The layout id tells the base class which binding to
    // build for that view.
    return (ActivityMyAccountBinding)bind(component, view, R.layout.activity_my_account);
  }

  public static ActivityMyAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
