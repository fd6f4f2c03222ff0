/*
 * Declares the typed view holder for the forgot-password layout, with one final field per bound
 * view or included binding, filled once by the protected constructor. Static factories either
 * inflate R.layout.activity_forgot_password or bind a view that is already inflated. Each factory
 * without a component argument forwards to its deprecated twin with DataBindingUtil's default
 * component, and those twins do the inflating or binding through ViewDataBinding.
 */
package com.dorsazo.bbw.bbw_mobile_application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsazo.bbw.bbw_mobile_application.R;
import com.alvenia.libs.formui.button.LBAFormButton;
import com.alvenia.libs.formui.edittext.LBAFormEditText;

/**
 * ActivityForgotPasswordBindingImpl supplies the concrete constructor that casts the mapped views
 * into these fields.
 */
public abstract class ActivityForgotPasswordBinding extends ViewDataBinding {
  @NonNull
  public final TextView desc;

  @NonNull
  public final LBAFormEditText emailField;

  /**
   * ginghamView and layoutHighLevel hold the bindings of included layouts, not plain views.
   */
  @NonNull
  public final LayoutGinghamHeaderBinding ginghamView;

  @NonNull
  public final TextView heading;

  @NonNull
  public final LayoutHighLevelErrorBinding layoutHighLevel;

  @NonNull
  public final ConstraintLayout linearLayout;

  @NonNull
  public final ConstraintLayout relativeLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final LBAFormButton sendLink;

  @NonNull
  public final TextView title;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks. The views arrive
   * already cast, and the final fields never change afterwards.
   */
  protected ActivityForgotPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView desc, LBAFormEditText emailField, LayoutGinghamHeaderBinding ginghamView,
      TextView heading, LayoutHighLevelErrorBinding layoutHighLevel, ConstraintLayout linearLayout,
      ConstraintLayout relativeLayout, ScrollView scrollView, LBAFormButton sendLink,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.desc = desc;
    this.emailField = emailField;
    this.ginghamView = ginghamView;
    this.heading = heading;
    this.layoutHighLevel = layoutHighLevel;
    this.linearLayout = linearLayout;
    this.relativeLayout = relativeLayout;
    this.scrollView = scrollView;
    this.sendLink = sendLink;
    this.title = title;
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated hierarchy is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityForgotPasswordBinding>inflateInternal(inflater, R.layout.activity_forgot_password, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // No parent and no attachment, so the caller must place the returned root view itself.
    return ViewDataBinding.<ActivityForgotPasswordBinding>inflateInternal(inflater, R.layout.activity_forgot_password, null, false, bindingComponent);
  }

  public static ActivityForgotPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityForgotPasswordBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast assumes the view was inflated from activity_forgot_password.
    return (ActivityForgotPasswordBinding)bind(bindingComponent, view, R.layout.activity_forgot_password);
  }
}
