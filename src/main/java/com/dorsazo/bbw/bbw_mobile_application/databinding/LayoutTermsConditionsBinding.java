package com.dorsazo.bbw.bbw_mobile_application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsazo.bbw.bbw_mobile_application.R;

/**
 * Typed view references for layout_terms_conditions, written from what the layouts that include it and the screens
 * read of it.
 */
public abstract class LayoutTermsConditionsBinding extends ViewDataBinding {
  @NonNull
  public final TextView termsText;

  @NonNull
  public final TextView tvTermsBody;

  @NonNull
  public final CheckBox cbTerms;

  protected LayoutTermsConditionsBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView termsText,
      TextView tvTermsBody, CheckBox cbTerms) {
    super(_bindingComponent, _root, _localFieldCount);
    this.termsText = termsText;
    this.tvTermsBody = tvTermsBody;
    this.cbTerms = cbTerms;
  }

  @NonNull
  public static LayoutTermsConditionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<LayoutTermsConditionsBinding>inflateInternal(inflater, R.layout.layout_terms_conditions, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutTermsConditionsBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<LayoutTermsConditionsBinding>inflateInternal(inflater, R.layout.layout_terms_conditions, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutTermsConditionsBinding bind(@NonNull View view) {
    return (LayoutTermsConditionsBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_terms_conditions);
  }
}
