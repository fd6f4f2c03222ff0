/*
 * Exposes the views of the gift card entry layout as final fields. It also holds two included
 * bindings: a top bar and a high-level error panel. An EnterGiftCardViewModel variable is reached
 * through setViewModel and getViewModel. The static inflate and bind overloads all end in
 * inflateInternal or bind, against R.layout.activity_enter_gc_screen. The shorter overloads supply
 * DataBindingUtil's default component.
 */
package com.dorsazo.bbw.bbw_mobile_application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsazo.bbw.bbw_mobile_application.feature.wallet.giftcards.viewmodel.EnterGiftCardViewModel;
import com.alvenia.libs.formui.button.LBAFormButton;
import com.alvenia.libs.formui.edittext.LBAFormEditText;

/**
 * Abstract; setViewModel is left to a concrete subclass.
 */
public abstract class ActivityEnterGcScreenBinding extends ViewDataBinding {
  @NonNull
  public final LBAFormButton addWallet;

  @NonNull
  public final TextView enterGCDesc;

  @NonNull
  public final TextView enterGCTitle;

  /**
   * A binding, not a view: the error panel is an included layout with its own variables.
   */
  @NonNull
  public final LayoutHighLevelErrorBinding giftCardError;

  @NonNull
  public final ImageView giftCardIcon;

  /**
   * The card number and PIN use the same form edit text type as separate fields, so each keeps its
   * own input state.
   */
  @NonNull
  public final LBAFormEditText giftCardNumber;

  @NonNull
  public final LBAFormEditText giftCardPin;

  /**
   * The first-level top bar binding, the same included layout type used by the details screen.
   */
  @NonNull
  public final LayoutTopBarFirstLevelBinding incAppToolbar;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Bindable backing field for the view model, returned by getViewModel and written through the
   * subclass's setViewModel.
   */
  @Bindable
  protected EnterGiftCardViewModel mViewModel;

  /**
   * Each parameter is assigned once to its final field. _localFieldCount goes to ViewDataBinding,
   * which sizes its observed-field tracking from it.
   */
  protected ActivityEnterGcScreenBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LBAFormButton addWallet, TextView enterGCDesc, TextView enterGCTitle,
      LayoutHighLevelErrorBinding giftCardError, ImageView giftCardIcon,
      LBAFormEditText giftCardNumber, LBAFormEditText giftCardPin,
      LayoutTopBarFirstLevelBinding incAppToolbar, ScrollView scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addWallet = addWallet;
    this.enterGCDesc = enterGCDesc;
    this.enterGCTitle = enterGCTitle;
    this.giftCardError = giftCardError;
    this.giftCardIcon = giftCardIcon;
    this.giftCardNumber = giftCardNumber;
    this.giftCardPin = giftCardPin;
    this.incAppToolbar = incAppToolbar;
    this.scrollView = scrollView;
  }

  /**
   * Setting the field directly would not mark the binding dirty, so callers must go through this
   * method.
   */
  public abstract void setViewModel(@Nullable EnterGiftCardViewModel viewModel);

  @Nullable
  public EnterGiftCardViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityEnterGcScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent is optional; attachToRoot decides, as in LayoutInflater, whether the inflated
    // view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityEnterGcScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, through the component overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEnterGcScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_enter_gc_screen and returns the binding created
    // for that layout.
    return ViewDataBinding.<ActivityEnterGcScreenBinding>inflateInternal(inflater, com.dorsazo.bbw.bbw_mobile_application.R.layout.activity_enter_gc_screen, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityEnterGcScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityEnterGcScreenBinding>inflateInternal(inflater, com.dorsazo.bbw.bbw_mobile_application.R.layout.activity_enter_gc_screen, null, false, component);
  }

  public static ActivityEnterGcScreenBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEnterGcScreenBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from the gift card entry layout.
    return (ActivityEnterGcScreenBinding)bind(component, view, com.dorsazo.bbw.bbw_mobile_application.R.layout.activity_enter_gc_screen);
  }
}
