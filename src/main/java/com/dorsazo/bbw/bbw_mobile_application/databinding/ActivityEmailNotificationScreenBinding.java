/*
 * Exposes the views of the email notification layout as final fields, plus the binding of its
 * included second-level top bar. It also holds a bindable screen title that a subclass must set.
 * The static inflate and bind overloads all end in inflateInternal or bind, against
 * R.layout.activity_email_notification_screen. The overloads without a component fill in
 * DataBindingUtil's default component.
 */
package com.dorsazo.bbw.bbw_mobile_application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.alvenia.libs.formui.button.LBAFormButton;
import com.alvenia.libs.formui.edittext.LBAFormEditText;

/**
 * Abstract so that the concrete class can supply dirty-flag tracking and setScreenTitle; callers
 * use only this type.
 */
public abstract class ActivityEmailNotificationScreenBinding extends ViewDataBinding {
  @NonNull
  public final TextView bodyText;

  @NonNull
  public final SimpleDraweeView brandBackground;

  @NonNull
  public final LBAFormButton btnSubmit;

  @NonNull
  public final ConstraintLayout constraintView;

  @NonNull
  public final LBAFormEditText enterEmail;

  @NonNull
  public final TextView headingText;

  @NonNull
  public final ImageView infoIcon;

  @NonNull
  public final TextView privacyPolicyLink;

  /**
   * The include's own binding rather than a view, so its variables, such as the title, can be set
   * through it.
   */
  @NonNull
  public final LayoutTopBarSecondLevelBinding toolbar;

  /**
   * Backing value for the title. It is read by getScreenTitle and written only by the subclass's
   * setScreenTitle, which also marks it dirty.
   */
  @Bindable
  protected String mScreenTitle;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks; the implementation
   * passes 1, for the toolbar binding.
   */
  protected ActivityEmailNotificationScreenBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView bodyText, SimpleDraweeView brandBackground,
      LBAFormButton btnSubmit, ConstraintLayout constraintView, LBAFormEditText enterEmail,
      TextView headingText, ImageView infoIcon, TextView privacyPolicyLink,
      LayoutTopBarSecondLevelBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bodyText = bodyText;
    this.brandBackground = brandBackground;
    this.btnSubmit = btnSubmit;
    this.constraintView = constraintView;
    this.enterEmail = enterEmail;
    this.headingText = headingText;
    this.infoIcon = infoIcon;
    this.privacyPolicyLink = privacyPolicyLink;
    this.toolbar = toolbar;
  }

  /**
   * Implementations must store the value, mark it dirty and request a rebind; a plain field write
   * would not refresh the view.
   */
  public abstract void setScreenTitle(@Nullable String screenTitle);

  @Nullable
  public String getScreenTitle() {
    return mScreenTitle;
  }

  @NonNull
  public static ActivityEmailNotificationScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates under an optional parent. attachToRoot follows LayoutInflater: when it is true, the
    // new view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityEmailNotificationScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, and not attached; the call ends in the overload that passes null and false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEmailNotificationScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityEmailNotificationScreenBinding>inflateInternal(inflater, com.dorsazo.bbw.bbw_mobile_application.R.layout.activity_email_notification_screen, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityEmailNotificationScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityEmailNotificationScreenBinding>inflateInternal(inflater, com.dorsazo.bbw.bbw_mobile_application.R.layout.activity_email_notification_screen, null, false, component);
  }

  /**
   * For a view that is already inflated. The cast in the overload below assumes the view came from
   * this same layout.
   */
  public static ActivityEmailNotificationScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEmailNotificationScreenBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityEmailNotificationScreenBinding)bind(component, view, com.dorsazo.bbw.bbw_mobile_application.R.layout.activity_email_notification_screen);
  }
}
