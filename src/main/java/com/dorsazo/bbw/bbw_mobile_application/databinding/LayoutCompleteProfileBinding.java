/*
 * Exposes the binding for the profile-completion layout: two text views, the container
 * ConstraintLayout and a nested binding for an included error layout, all fixed at construction.
 * It declares no bindable values, so callers only read views through the fields. Instances come
 * from the inflate and bind factories, which all end in two ViewDataBinding calls keyed by this
 * layout's id.
 */
package com.dorsazo.bbw.bbw_mobile_application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsazo.bbw.bbw_mobile_application.R;

public abstract class LayoutCompleteProfileBinding extends ViewDataBinding {
  @NonNull
  public final TextView completeProfileTxtBodyCopy;

  @NonNull
  public final TextView completeProfileTxtSubhead;

  @NonNull
  public final ConstraintLayout completeProfileView;

  /**
   * This is a binding object, not a view; the included layout's own views and refresh state are
   * reached through it.
   */
  @NonNull
  public final LayoutHighLevelErrorBinding layoutHighLevel;

  /**
   * The two TextView parameters share a type, so the subclass must pass them in this order or
   * their fields are swapped with no compile error.
   */
  protected LayoutCompleteProfileBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView completeProfileTxtBodyCopy, TextView completeProfileTxtSubhead,
      ConstraintLayout completeProfileView, LayoutHighLevelErrorBinding layoutHighLevel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.completeProfileTxtBodyCopy = completeProfileTxtBodyCopy;
    this.completeProfileTxtSubhead = completeProfileTxtSubhead;
    this.completeProfileView = completeProfileView;
    this.layoutHighLevel = layoutHighLevel;
  }

  @NonNull
  public static LayoutCompleteProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; the deprecated overload below does the actual
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutCompleteProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutCompleteProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, leaving the caller to add the returned root.
    return ViewDataBinding.<LayoutCompleteProfileBinding>inflateInternal(inflater, R.layout.layout_complete_profile, null, false, component);
  }

  @Deprecated
  @NonNull
  public static LayoutCompleteProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutCompleteProfileBinding>inflateInternal(inflater, R.layout.layout_complete_profile, root, attachToRoot, component);
  }

  public static LayoutCompleteProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCompleteProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view tree already inflated from this layout and casts the result.
    return (LayoutCompleteProfileBinding)ViewDataBinding.bind(component, view, R.layout.layout_complete_profile);
  }
}
