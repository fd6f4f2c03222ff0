/*
 * Declares typed references to the views of the message screen, including two included layout
 * bindings, plus one bindable listener whose setter a subclass implements. The static inflate and
 * bind factories create or attach the binding for the message layout through ViewDataBinding. The
 * overloads without a component argument use DataBindingUtil's default component.
 */
package com.dorsazo.bbw.bbw_mobile_application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsazo.bbw.bbw_mobile_application.R;
import com.dorsazo.bbw.bbw_mobile_application.common.app.BaseActivity;
import com.alvenia.libs.formui.button.LBAFormButton;

public abstract class ActivityMessageBinding extends ViewDataBinding {
  @NonNull
  public final LBAFormButton btnOk;

  @NonNull
  public final LayoutGinghamHeaderBinding ginghamView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final LayoutTopBarSecondLevelBinding toolbar;

  @NonNull
  public final TextView tvHeading;

  @NonNull
  public final TextView txtBackToSignIn;

  @NonNull
  public final TextView txtErrorInfo;

  @NonNull
  public final TextView txtQuestion;

  /**
   * Holds the activity bound as the listener. It stays null until the subclass setter runs, and
   * getListener returns it as is.
   */
  @Bindable
  protected BaseActivity mListener;

  /**
   * Takes views already resolved and cast by the subclass. _localFieldCount is the number of
   * observed fields the base class tracks, and every reference is final once assigned.
   */
  protected ActivityMessageBinding(Object _bindingComponent, View _root, int _localFieldCount, LBAFormButton btnOk,
      LayoutGinghamHeaderBinding ginghamView, ScrollView scrollView, LayoutTopBarSecondLevelBinding toolbar,
      TextView tvHeading, TextView txtBackToSignIn, TextView txtErrorInfo, TextView txtQuestion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOk = btnOk;
    this.ginghamView = ginghamView;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.tvHeading = tvHeading;
    this.txtBackToSignIn = txtBackToSignIn;
    this.txtErrorInfo = txtErrorInfo;
    this.txtQuestion = txtQuestion;
  }

  /**
   * The subclass stores the listener, marks it dirty and schedules a rebind.
   */
  public abstract void setListener(@Nullable BaseActivity listener);

  @Nullable
  public BaseActivity getListener() {
    return mListener;
  }

  /**
   * These overloads only add the default component before delegating to the deprecated ones, which
   * call inflateInternal.
   */
  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityMessageBinding>inflateInternal(inflater, R.layout.activity_message, parent, attachToParent, component);
  }

  @Deprecated
  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityMessageBinding>inflateInternal(inflater, R.layout.activity_message, null, false, component);
  }

  /**
   * Binds an already inflated view. The cast assumes the view was built from the message layout.
   */
  public static ActivityMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMessageBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMessageBinding)bind(component, view, R.layout.activity_message);
  }
}
