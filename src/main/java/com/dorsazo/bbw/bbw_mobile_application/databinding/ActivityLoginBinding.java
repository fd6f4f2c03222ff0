/*
 * Describes the login screen's layout through typed references to its views, including four child
 * binding objects for nested layout sections. It also holds three bindable variables: back-button
 * visibility, the listening activity and the screen title. Static bind and inflate factories
 * resolve the activity_login layout through ViewDataBinding, with the plain overloads passing the
 * default component to the deprecated ones. Getters return the protected fields as they stand,
 * while storing values is left to a concrete subclass because the setters are abstract.
 */
package com.dorsazo.bbw.bbw_mobile_application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsazo.bbw.bbw_mobile_application.R;
import com.dorsazo.bbw.bbw_mobile_application.common.app.BaseActivity;
import com.dorsazo.bbw.bbw_mobile_application.common.view.TextViewClipDrawable;
import com.alvenia.libs.formui.button.LBAFormButton;
import com.alvenia.libs.formui.edittext.LBAFormEditText;

public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final LBAFormButton btnLogin;

  @NonNull
  public final LinearLayout fingerPrintLayout;

  /**
   * ginghamView, layoutHighLevel, toggleFingerPrintLayout and toolbar are binding objects, not
   * views; each exposes the fields of its own nested layout.
   */
  @NonNull
  public final LayoutGinghamHeaderBinding ginghamView;

  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final TextViewClipDrawable headlineTextView;

  @NonNull
  public final LBAFormEditText inputEmail;

  @NonNull
  public final LBAFormEditText inputPassword;

  @NonNull
  public final TextView labelVersion;

  @NonNull
  public final LayoutHighLevelErrorBinding layoutHighLevel;

  @NonNull
  public final TextView linkDifferentEmailAddress;

  @NonNull
  public final TextView linkForgotPassword;

  @NonNull
  public final TextView loginBodyTextView;

  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final TextView privacyPolicyLink;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView subheadTextView;

  @NonNull
  public final LayoutToggleSwitchLabelBinding toggleFingerPrintLayout;

  @NonNull
  public final LayoutTopBarSecondLevelBinding toolbar;

  @Bindable
  protected Boolean mBackButtonVisible;

  /**
   * Holds the activity given as listener; null until one is assigned.
   */
  @Bindable
  protected BaseActivity mListener;

  @Bindable
  protected String mScreenTitle;

  /**
   * The child bindings arrive already built, so the subclass must create them for the nested
   * sections before calling this constructor. Argument order must match the field list because
   * several parameters share a type.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LBAFormButton btnLogin, LinearLayout fingerPrintLayout, LayoutGinghamHeaderBinding ginghamView,
      Guideline guidelineEnd, Guideline guidelineStart, TextViewClipDrawable headlineTextView,
      LBAFormEditText inputEmail, LBAFormEditText inputPassword, TextView labelVersion,
      LayoutHighLevelErrorBinding layoutHighLevel, TextView linkDifferentEmailAddress,
      TextView linkForgotPassword, TextView loginBodyTextView, ConstraintLayout parentLayout,
      TextView privacyPolicyLink, ScrollView scrollView, TextView subheadTextView,
      LayoutToggleSwitchLabelBinding toggleFingerPrintLayout, LayoutTopBarSecondLevelBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
    this.fingerPrintLayout = fingerPrintLayout;
    this.ginghamView = ginghamView;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.headlineTextView = headlineTextView;
    this.inputEmail = inputEmail;
    this.inputPassword = inputPassword;
    this.labelVersion = labelVersion;
    this.layoutHighLevel = layoutHighLevel;
    this.linkDifferentEmailAddress = linkDifferentEmailAddress;
    this.linkForgotPassword = linkForgotPassword;
    this.loginBodyTextView = loginBodyTextView;
    this.parentLayout = parentLayout;
    this.privacyPolicyLink = privacyPolicyLink;
    this.scrollView = scrollView;
    this.subheadTextView = subheadTextView;
    this.toggleFingerPrintLayout = toggleFingerPrintLayout;
    this.toolbar = toolbar;
  }

  /**
   * Abstract, so the concrete subclass decides how a new value is stored and when the views
   * refresh; the getter below only reads mBackButtonVisible.
   */
  public abstract void setBackButtonVisible(@Nullable Boolean backButtonVisible);

  @Nullable
  public Boolean getBackButtonVisible() {
    return mBackButtonVisible;
  }

  /**
   * Takes a BaseActivity, so only activities derived from it can serve as the listener.
   */
  public abstract void setListener(@Nullable BaseActivity activity);

  @Nullable
  public BaseActivity getListener() {
    return mListener;
  }

  /**
   * getScreenTitle returns whatever mScreenTitle holds, which is null before any assignment.
   */
  public abstract void setScreenTitle(@Nullable String screenTitle);

  @Nullable
  public String getScreenTitle() {
    return mScreenTitle;
  }

  /**
   * Attaches to a view already inflated from activity_login, using the default component.
   */
  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }

  @Deprecated
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast relies on the layout id being activity_login, which makes the base class produce
    // this binding type.
    return (ActivityLoginBinding)inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the returned root is detached and the
    // caller must place it, for example with setContentView.
    return (ActivityLoginBinding)inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }
}
