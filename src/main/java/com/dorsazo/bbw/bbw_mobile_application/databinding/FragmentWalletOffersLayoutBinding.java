/*
 * Gives typed access to the offers wallet layout: a refresh container and the list inside it. All
 * static inflate and bind overloads resolve to R.layout.fragment_wallet_offers_layout through the
 * base class and return this abstract type. The protected constructor receives both views from a
 * subclass after the inflated tree has been walked.
 */
package com.dorsazo.bbw.bbw_mobile_application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsazo.bbw.bbw_mobile_application.R;
import com.alvenia.libs.viewgroup.swiperefresh.LBARefreshLayout;

public abstract class FragmentWalletOffersLayoutBinding extends ViewDataBinding {
  /**
   * Final and set once in the constructor, so a binding keeps the same list view throughout.
   */
  @NonNull
  public final RecyclerView offersRecyclerView;

  @NonNull
  public final LBARefreshLayout offersRefreshView;

  /**
   * _localFieldCount goes straight to the base class, which sizes its table of observed fields
   * from it.
   */
  protected FragmentWalletOffersLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView offersRecyclerView, LBARefreshLayout offersRefreshView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.offersRecyclerView = offersRecyclerView;
    this.offersRefreshView = offersRefreshView;
  }

  @NonNull
  public static FragmentWalletOffersLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Falls back to the process-wide default component, null unless one was installed through
    // DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWalletOffersLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false, so the root comes back detached.
    return ViewDataBinding.<FragmentWalletOffersLayoutBinding>inflateInternal(inflater, R.layout.fragment_wallet_offers_layout, null, false, component);
  }

  @NonNull
  public static FragmentWalletOffersLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach flag, defaulting only the component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWalletOffersLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWalletOffersLayoutBinding>inflateInternal(inflater, R.layout.fragment_wallet_offers_layout, root, attachToRoot, component);
  }

  public static FragmentWalletOffersLayoutBinding bind(@NonNull View view) {
    // The view must be the root inflated from this layout for the lookup to give this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWalletOffersLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the layout id mapping to this class.
    return (FragmentWalletOffersLayoutBinding)bind(component, view, R.layout.fragment_wallet_offers_layout);
  }
}
