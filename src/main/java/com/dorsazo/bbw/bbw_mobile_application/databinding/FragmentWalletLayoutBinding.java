/*
 * Gives typed access to the wallet screen's views: an app bar, a brand area with an animated
 * image, the coordinator root, a pager, and bindings for three included layouts. All fields are
 * final and set once by the protected constructor, which a subclass calls after walking the
 * inflated tree. Every static inflate or bind overload resolves to R.layout.fragment_wallet_layout
 * through the base class. When no component is given, the default one comes from DataBindingUtil.
 */
package com.dorsazo.bbw.bbw_mobile_application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsazo.bbw.bbw_mobile_application.R;
import com.google.android.material.appbar.AppBarLayout;
import com.alvenia.libs.viewgroup.viewpager.LBACustomViewPager;
import com.alvenia.libs.widgets.drawee.LBAAnimatedDraweeView;

public abstract class FragmentWalletLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final LBAAnimatedDraweeView brandBackground;

  @NonNull
  public final RelativeLayout brandMoment;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * The pager is a plain view here; whatever it pages is attached elsewhere.
   */
  @NonNull
  public final LBACustomViewPager fragmentPager;

  /**
   * This and the two fields below are bindings of included layouts rather than raw views, so
   * callers reach the inner views through them.
   */
  @NonNull
  public final LayoutTopBarFirstLevelBinding incAppToolbar;

  @NonNull
  public final LayoutMiddleNavBarBinding middleNavBar;

  @NonNull
  public final LayoutModuleMyCardBinding myCardView;

  /**
   * _localFieldCount goes straight to the base class, which sizes its table of observed fields
   * from it.
   */
  protected FragmentWalletLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, LBAAnimatedDraweeView brandBackground,
      RelativeLayout brandMoment, CoordinatorLayout coordinatorLayout,
      LBACustomViewPager fragmentPager, LayoutTopBarFirstLevelBinding incAppToolbar,
      LayoutMiddleNavBarBinding middleNavBar, LayoutModuleMyCardBinding myCardView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.brandBackground = brandBackground;
    this.brandMoment = brandMoment;
    this.coordinatorLayout = coordinatorLayout;
    this.fragmentPager = fragmentPager;
    this.incAppToolbar = incAppToolbar;
    this.middleNavBar = middleNavBar;
    this.myCardView = myCardView;
  }

  @NonNull
  public static FragmentWalletLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Falls back to the process-wide default component, null unless one was installed through
    // DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWalletLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the root comes back detached.
    return ViewDataBinding.<FragmentWalletLayoutBinding>inflateInternal(inflater, R.layout.fragment_wallet_layout, null, false, component);
  }

  @NonNull
  public static FragmentWalletLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach flag, defaulting only the component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentWalletLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWalletLayoutBinding>inflateInternal(inflater, R.layout.fragment_wallet_layout, root, attachToRoot, component);
  }

  public static FragmentWalletLayoutBinding bind(@NonNull View view) {
    // The view must be the root inflated from this layout for the result to be this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWalletLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id mapping to this class.
    return (FragmentWalletLayoutBinding)bind(component, view, R.layout.fragment_wallet_layout);
  }
}
