/*
 * Declares the view fields of the deal detail item layout and the static entry points that inflate
 * it or attach to an existing view. Each inflate or bind call hands
 * R.layout.layout_deal_detail_item to ViewDataBinding, which builds the concrete binding and
 * passes the found views to the protected constructor, where they are stored in final fields. The
 * overloads without a component argument fall back to DataBindingUtil's default component.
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
import com.alvenia.libs.formui.button.LBAFormButton;
import com.alvenia.libs.widgets.drawee.LBAAnimatedDraweeView;

/**
 * No bindable variables are declared, so callers only read the view references.
 */
public abstract class LayoutDealDetailItemBinding extends ViewDataBinding {
  @NonNull
  public final LBAFormButton button;

  @NonNull
  public final ConstraintLayout buttonView;

  @NonNull
  public final ConstraintLayout dealDetailText;

  @NonNull
  public final LBAAnimatedDraweeView dealImage;

  @NonNull
  public final ConstraintLayout dealView;

  @NonNull
  public final TextView expires;

  @NonNull
  public final TextView termsBody;

  @NonNull
  public final TextView termsTitle;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final View view4;

  /**
   * _localFieldCount is forwarded so the superclass can size its table of observed fields; the
   * concrete subclass passes 0.
   */
  protected LayoutDealDetailItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LBAFormButton button, ConstraintLayout buttonView, ConstraintLayout dealDetailText,
      LBAAnimatedDraweeView dealImage, ConstraintLayout dealView, TextView expires,
      TextView termsBody, TextView termsTitle, TextView textView3, View view4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.buttonView = buttonView;
    this.dealDetailText = dealDetailText;
    this.dealImage = dealImage;
    this.dealView = dealView;
    this.expires = expires;
    this.termsBody = termsBody;
    this.termsTitle = termsTitle;
    this.textView3 = textView3;
    this.view4 = view4;
  }

  /**
   * root supplies layout parameters and, when attachToRoot is true, becomes the parent of the
   * inflated view.
   */
  @NonNull
  public static LayoutDealDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutDealDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or in the no-parent variant below, both keyed to the same
    // layout resource.
    return ViewDataBinding.<LayoutDealDetailItemBinding>inflateInternal(inflater, R.layout.layout_deal_detail_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attaching, via the component overload below.
   */
  @NonNull
  public static LayoutDealDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutDealDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument inflate with a null root and attachToRoot false.
    return ViewDataBinding.<LayoutDealDetailItemBinding>inflateInternal(inflater, R.layout.layout_deal_detail_item, null, false, component);
  }

  /**
   * Wraps a view already inflated from layout_deal_detail_item in this binding type.
   */
  public static LayoutDealDetailItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutDealDetailItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the layout id selects this binding class.
    return (LayoutDealDetailItemBinding)bind(component, view, R.layout.layout_deal_detail_item);
  }
}
