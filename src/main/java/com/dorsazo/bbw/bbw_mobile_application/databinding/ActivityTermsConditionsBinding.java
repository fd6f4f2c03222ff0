/*
 * Declares the terms-and-conditions screen binding: public final references to its views and to
 * two included bindings, the toolbar and the gingham header. The protected constructor sets them
 * once, called by a concrete subclass after mapping the layout. The bind and inflate overloads
 * that take no component fetch DataBindingUtil's default component and forward to the deprecated
 * overloads. Those do the work through bind(component, view, layout) or inflateInternal with
 * R.layout.activity_terms_conditions, then cast the result to this type.
 */
package com.dorsazo.bbw.bbw_mobile_application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsazo.bbw.bbw_mobile_application.R;
import com.dorsazo.bbw.bbw_mobile_application.common.view.CustomWebView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.alvenia.libs.formui.button.LBAFormButton;
import com.alvenia.libs.widgets.loader.LBAUILoaderView;

public abstract class ActivityTermsConditionsBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final LBAFormButton btnAgree;

  @NonNull
  public final TextView btnDisagree;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingHeader;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * Included layouts are exposed as their own binding objects, so callers reach the inner views
   * through them.
   */
  @NonNull
  public final LayoutGinghamHeaderBinding ginghamView;

  @NonNull
  public final FrameLayout loadContainer;

  @NonNull
  public final LBAUILoaderView loaderView;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * The terms content view, typed as the app's CustomWebView.
   */
  @NonNull
  public final CustomWebView termsNConditionsWebView;

  @NonNull
  public final LayoutTopBarSecondLevelBinding toolbar;

  /**
   * _localFieldCount is the number of observable slots the subclass needs; the shown subclass
   * passes 2, one per included binding.
   */
  protected ActivityTermsConditionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, LBAFormButton btnAgree, TextView btnDisagree,
      LinearLayout buttonLayout, CollapsingToolbarLayout collapsingHeader,
      CoordinatorLayout coordinatorLayout, LayoutGinghamHeaderBinding ginghamView,
      FrameLayout loadContainer, LBAUILoaderView loaderView, NestedScrollView scrollView,
      CustomWebView termsNConditionsWebView, LayoutTopBarSecondLevelBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.btnAgree = btnAgree;
    this.btnDisagree = btnDisagree;
    this.buttonLayout = buttonLayout;
    this.collapsingHeader = collapsingHeader;
    this.coordinatorLayout = coordinatorLayout;
    this.ginghamView = ginghamView;
    this.loadContainer = loadContainer;
    this.loaderView = loaderView;
    this.scrollView = scrollView;
    this.termsNConditionsWebView = termsNConditionsWebView;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityTermsConditionsBinding bind(@NonNull View view) {
    // The view must be the root of an activity_terms_conditions layout, because that layout id is
    // what the deprecated overload passes to the base bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTermsConditionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, through the last overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTermsConditionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies the parent, and attachToRoot decides whether the inflated tree is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTermsConditionsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind builds the binding for R.layout.activity_terms_conditions, and the result is
    // cast to this type.
    return (ActivityTermsConditionsBinding)bind(component, view, R.layout.activity_terms_conditions);
  }

  @Deprecated
  @NonNull
  public static ActivityTermsConditionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_terms_conditions and binds the new tree in one
    // step.
    return (ActivityTermsConditionsBinding)inflateInternal(inflater, R.layout.activity_terms_conditions, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityTermsConditionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and attachToRoot false, so the caller must
    // place the returned root itself.
    return (ActivityTermsConditionsBinding)inflateInternal(inflater, R.layout.activity_terms_conditions, null, false, component);
  }
}
