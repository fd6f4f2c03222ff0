/*
 * Declares the typed view handle for the benefit screen layout: one final field per view or nested
 * binding, plus a bindable view model slot. Every static inflate and bind method funnels into
 * ViewDataBinding.inflateInternal or bind with the activity_benefitscreen layout id, which picks
 * the concrete subclass. That subclass fills the fields through the protected constructor and
 * implements setViewModelListener to schedule a rebind.
 */
package com.dorsazo.bbw.bbw_mobile_application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsazo.bbw.bbw_mobile_application.R;
import com.dorsazo.bbw.bbw_mobile_application.feature.splash.viewmodel.BenefitsShowcaseViewModel;
import com.alvenia.libs.formui.button.LBAFormButton;
import com.alvenia.libs.formui.edittext.LBAFormEditText;
import com.alvenia.libs.widgets.drawee.LBAAnimatedDraweeView;

public abstract class ActivityBenefitscreenBinding extends ViewDataBinding {

  @NonNull
  public final LBAAnimatedDraweeView appBenefits;

  @NonNull
  public final ConstraintLayout appBenefitsView;

  @NonNull
  public final TextView benefitDesc;

  @NonNull
  public final LBAFormButton btnNext;

  @NonNull
  public final TextView descGetStarted;

  /**
   * Binding of the nested gingham header layout rather than a plain view; it keeps its own
   * bindings and pending state.
   */
  @NonNull
  public final LayoutGinghamHeaderBinding ginghamView;

  @NonNull
  public final TextView headlineTextView;

  @NonNull
  public final LBAFormEditText inputEmail;

  @NonNull
  public final TextView privacyPolicyLink;

  /**
   * Set only through setViewModelListener and left null until then, so the getter can return null.
   */
  @Bindable
  protected BenefitsShowcaseViewModel mViewModelListener;

  /**
   * Only the concrete binding calls this, passing views already located in the inflated tree; the
   * local field count tells the base class how many observable slots to track.
   */
  protected ActivityBenefitscreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LBAAnimatedDraweeView appBenefits, ConstraintLayout appBenefitsView, TextView benefitDesc,
      LBAFormButton btnNext, TextView descGetStarted,
      LayoutGinghamHeaderBinding ginghamView, TextView headlineTextView,
      LBAFormEditText inputEmail,
      TextView privacyPolicyLink) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBenefits = appBenefits;
    this.appBenefitsView = appBenefitsView;
    this.benefitDesc = benefitDesc;
    this.btnNext = btnNext;
    this.descGetStarted = descGetStarted;
    this.ginghamView = ginghamView;
    this.headlineTextView = headlineTextView;
    this.inputEmail = inputEmail;
    this.privacyPolicyLink = privacyPolicyLink;
  }

  /**
   * Delegates with the process-wide default binding component from DataBindingUtil.
   */
  @NonNull
  public static ActivityBenefitscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent, so the root is neither attached nor given parent layout params.
   */
  @NonNull
  public static ActivityBenefitscreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view already inflated from activity_benefitscreen, using the default component.
   */
  public static ActivityBenefitscreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  public BenefitsShowcaseViewModel getViewModelListener() {
    return mViewModelListener;
  }

  /**
   * Implemented by the concrete binding, which stores the view model, marks it dirty and requests
   * a rebind.
   */
  public abstract void setViewModelListener(@Nullable BenefitsShowcaseViewModel viewModelListener);

  @Deprecated
  @NonNull
  public static ActivityBenefitscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_benefitscreen, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityBenefitscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_benefitscreen, null, false, component);
  }

  @Deprecated
  public static ActivityBenefitscreenBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityBenefitscreenBinding)bind(component, view, R.layout.activity_benefitscreen);
  }
}
