/*
 * Declares the handles for the gift card footer layout's two views and four bindable variables: a
 * content description, two nullable Boolean flags and a WalletGCViewModel. It also provides
 * inflate and bind entry points for R.layout.layout_module_gc_footer_view. Each variable has a
 * plain getter over its protected field and an abstract setter, so the concrete subclass decides
 * how a change is flagged and rebound. Callers should set values through the setters, not the
 * fields.
 */
package com.dorsazo.bbw.bbw_mobile_application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsazo.bbw.bbw_mobile_application.R;
import com.dorsazo.bbw.bbw_mobile_application.feature.wallet.giftcards.viewmodel.WalletGCViewModel;
import com.alvenia.libs.formui.button.LBAFormButton;

public abstract class LayoutModuleGcFooterViewBinding extends ViewDataBinding {
  @NonNull
  public final LBAFormButton addGCBtn;

  @NonNull
  public final TextView shopGiftCard;

  /**
   * Nullable string that the layout can use; the getter returns it unchanged.
   */
  @Bindable
  protected String mContentDescription;

  /**
   * A boxed Boolean, so null is a third state distinct from false. Code that unboxes the getter's
   * result must handle null.
   */
  @Bindable
  protected Boolean mIsGiftCardAvailable;

  /**
   * Also a boxed Boolean that may be null, read back unchanged by getIsLoyaltyApp.
   */
  @Bindable
  protected Boolean mIsLoyaltyApp;

  /**
   * The view model the layout expressions can read; it is null until setViewModel is called.
   */
  @Bindable
  protected WalletGCViewModel mViewModel;

  protected LayoutModuleGcFooterViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LBAFormButton addGCBtn, TextView shopGiftCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addGCBtn = addGCBtn;
    this.shopGiftCard = shopGiftCard;
  }

  /**
   * Each setter is abstract, so a subclass can mark its own dirty bit and request a rebind;
   * assigning the field directly would skip that.
   */
  public abstract void setContentDescription(@Nullable String contentDescription);

  @Nullable
  public String getContentDescription() {
    return mContentDescription;
  }

  public abstract void setIsGiftCardAvailable(@Nullable Boolean isGiftCardAvailable);

  @Nullable
  public Boolean getIsGiftCardAvailable() {
    return mIsGiftCardAvailable;
  }

  public abstract void setIsLoyaltyApp(@Nullable Boolean isLoyaltyApp);

  @Nullable
  public Boolean getIsLoyaltyApp() {
    return mIsLoyaltyApp;
  }

  public abstract void setViewModel(@Nullable WalletGCViewModel viewModel);

  @Nullable
  public WalletGCViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutModuleGcFooterViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes the default component and inflates with no parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutModuleGcFooterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutModuleGcFooterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the inflated view is added to root.
    return ViewDataBinding.<LayoutModuleGcFooterViewBinding>inflateInternal(inflater, R.layout.layout_module_gc_footer_view, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutModuleGcFooterViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutModuleGcFooterViewBinding>inflateInternal(inflater, R.layout.layout_module_gc_footer_view, null, false, component);
  }

  public static LayoutModuleGcFooterViewBinding bind(@NonNull View view) {
    // The view must have been inflated from this layout, because the lookup uses its layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutModuleGcFooterViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast narrows the general binding type returned by the base bind.
    return (LayoutModuleGcFooterViewBinding)bind(component, view, R.layout.layout_module_gc_footer_view);
  }
}
