/*
 * Declares the binding for the messaging layout: three text views held as final fields, three
 * bindable values (a gift card balance, a last update time as a Long, and a wallet gift card view
 * model), and static factories that inflate or bind the layout. The setters are abstract, so the
 * concrete subclass decides how each value marks views for refresh, while the getters only return
 * the stored field. Callers get an instance from inflate or bind, set the values, and the views
 * update on the next binding pass.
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

/**
 * The views are fixed at construction; only the three m-prefixed values change later, and only
 * through the subclass setters.
 */
public abstract class LayoutCommonContentMessagingBinding extends ViewDataBinding {
  @NonNull
  public final TextView ContextMessageLink;

  @NonNull
  public final TextView contextMessage;

  @NonNull
  public final TextView lastUpdateTime;

  @Bindable
  protected Double mTotalGiftCardBal;

  @Bindable
  protected Long mViewLastUpdateTime;

  @Bindable
  protected WalletGCViewModel mViewModel;

  /**
   * Each view argument is stored as passed. The three parameters are all TextViews, so swapping
   * their order in a caller compiles but attaches the wrong view to a field.
   */
  protected LayoutCommonContentMessagingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView ContextMessageLink, TextView contextMessage,
      TextView lastUpdateTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ContextMessageLink = ContextMessageLink;
    this.contextMessage = contextMessage;
    this.lastUpdateTime = lastUpdateTime;
  }

  public abstract void setTotalGiftCardBal(@Nullable Double totalGiftCardBal);

  @Nullable
  public Double getTotalGiftCardBal() {
    return mTotalGiftCardBal;
  }

  public abstract void setViewLastUpdateTime(@Nullable Long viewLastUpdateTime);

  @Nullable
  public Long getViewLastUpdateTime() {
    return mViewLastUpdateTime;
  }

  public abstract void setViewModel(@Nullable WalletGCViewModel viewModel);

  @Nullable
  public WalletGCViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutCommonContentMessagingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so callers without their own binding component get the same
    // result as the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutCommonContentMessagingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutCommonContentMessagingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and false, so the view is detached and the caller attaches the
    // root itself.
    return ViewDataBinding.<LayoutCommonContentMessagingBinding>inflateInternal(inflater, R.layout.layout_common_content_messaging, null, false, component);
  }

  @Deprecated
  @NonNull
  public static LayoutCommonContentMessagingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutCommonContentMessagingBinding>inflateInternal(inflater, R.layout.layout_common_content_messaging, root, attachToRoot, component);
  }

  public static LayoutCommonContentMessagingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCommonContentMessagingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for an already inflated view by this layout's id and casts it to this
    // type.
    return (LayoutCommonContentMessagingBinding)ViewDataBinding.bind(component, view, R.layout.layout_common_content_messaging);
  }
}
