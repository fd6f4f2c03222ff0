/*
 * Declares the typed view handle for the account creation layout, holding final references to its
 * form fields, containers and nested layout bindings along with a bindable screen title. The
 * concrete subclass locates the views and passes them to the protected constructor. The static
 * inflate and bind methods resolve that subclass through ViewDataBinding using the
 * activity_create_account layout id. Callers set the title through setScreenTitle, whose effect
 * the subclass defines.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsazo.bbw.bbw_mobile_application.R;
import com.alvenia.libs.formui.button.LBAFormButton;
import com.alvenia.libs.formui.edittext.LBACustomDatePickerEditText;
import com.alvenia.libs.formui.edittext.LBAFormEditText;

public abstract class ActivityCreateAccountBinding extends ViewDataBinding {

  @NonNull
  public final LBAFormButton btnNext;

  @NonNull
  public final ConstraintLayout constraintView;

  /**
   * Birthday uses the date picker variant of the form edit text rather than LBAFormEditText.
   */
  @NonNull
  public final LBACustomDatePickerEditText edtBirthday;

  @NonNull
  public final LBAFormEditText edtFirstName;

  @NonNull
  public final LBAFormEditText edtLastName;

  @NonNull
  public final LBAFormEditText edtPhoneNumber;

  @NonNull
  public final LBAFormEditText edtZip;

  @NonNull
  public final ConstraintLayout fingerPrintContainer;

  /**
   * Fields typed as binding classes, such as this one, layoutCompleteProfile and toolbar, hold the
   * bindings of nested layouts rather than plain views.
   */
  @NonNull
  public final LayoutGinghamHeaderBinding ginghamView;

  @NonNull
  public final LayoutCompleteProfileBinding layoutCompleteProfile;

  @NonNull
  public final LayoutCreateAccountBinding layoutCreateAccount;

  @NonNull
  public final ConstraintLayout layoutRectangle;

  @NonNull
  public final LayoutTermsConditionsBinding layoutTermsConditions;

  @NonNull
  public final LayoutToggleSwitchLabelBinding layoutToggle;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final LayoutTopBarSecondLevelBinding toolbar;

  @NonNull
  public final TextView txtBirthdayText;

  @NonNull
  public final TextView txtHeadLine;

  @NonNull
  public final TextView txtPhoneBody;

  /**
   * Typed only as View, so callers get no subclass methods without a cast.
   */
  @NonNull
  public final View view;

  /**
   * Null until setScreenTitle is called; getScreenTitle returns whatever was last stored here.
   */
  @Bindable
  protected String mScreenTitle;

  /**
   * The parameter order must match the concrete subclass's call exactly, since several parameters
   * share a type and a swap would still compile.
   */
  protected ActivityCreateAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LBAFormButton btnNext, ConstraintLayout constraintView,
      LBACustomDatePickerEditText edtBirthday, LBAFormEditText edtFirstName,
      LBAFormEditText edtLastName, LBAFormEditText edtPhoneNumber, LBAFormEditText edtZip,
      ConstraintLayout fingerPrintContainer, LayoutGinghamHeaderBinding ginghamView,
      LayoutCompleteProfileBinding layoutCompleteProfile,
      LayoutCreateAccountBinding layoutCreateAccount, ConstraintLayout layoutRectangle,
      LayoutTermsConditionsBinding layoutTermsConditions,
      LayoutToggleSwitchLabelBinding layoutToggle, ScrollView scrollView,
      LayoutTopBarSecondLevelBinding toolbar, TextView txtBirthdayText, TextView txtHeadLine,
      TextView txtPhoneBody, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.constraintView = constraintView;
    this.edtBirthday = edtBirthday;
    this.edtFirstName = edtFirstName;
    this.edtLastName = edtLastName;
    this.edtPhoneNumber = edtPhoneNumber;
    this.edtZip = edtZip;
    this.fingerPrintContainer = fingerPrintContainer;
    this.ginghamView = ginghamView;
    this.layoutCompleteProfile = layoutCompleteProfile;
    this.layoutCreateAccount = layoutCreateAccount;
    this.layoutRectangle = layoutRectangle;
    this.layoutTermsConditions = layoutTermsConditions;
    this.layoutToggle = layoutToggle;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.txtBirthdayText = txtBirthdayText;
    this.txtHeadLine = txtHeadLine;
    this.txtPhoneBody = txtPhoneBody;
    this.view = view;
  }

  /**
   * Delegates with DataBindingUtil's default component; root may be null, and attachToRoot only
   * matters when it is not.
   */
  @NonNull
  public static ActivityCreateAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCreateAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, leaving the caller to add the root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityCreateAccountBinding bind(@NonNull View view) {
    // Binds a view already inflated from activity_create_account, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  public String getScreenTitle() {
    return mScreenTitle;
  }

  /**
   * Abstract, so how the title reaches the views is decided by the concrete subclass.
   */
  public abstract void setScreenTitle(@Nullable String screenTitle);

  @Deprecated
  @NonNull
  public static ActivityCreateAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or in the two-argument form below, with the layout id fixing
    // which concrete binding is built.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_create_account, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityCreateAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_create_account, null, false, component);
  }

  @Deprecated
  public static ActivityCreateAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from this layout; the base bind resolves the subclass by the
    // layout id.
    return (ActivityCreateAccountBinding)bind(component, view, R.layout.activity_create_account);
  }
}
