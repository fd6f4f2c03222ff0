/*
 * Holds typed references to the views of the fragment_home_layout layout so callers can use them
 * without looking them up by id. The fields are set once by the constructor from views a subclass
 * has already located. The included top bar is exposed as its own binding rather than as a view.
 * The static factories either inflate the layout or attach to an existing root view, fill in
 * DataBindingUtil's default component when none is given, and cast the base class's result to this
 * type.
 */
package com.dorsazo.bbw.bbw_mobile_application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsazo.bbw.bbw_mobile_application.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.alvenia.libs.viewgroup.swiperefresh.LBARefreshLayout;

public abstract class FragmentHomeLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingHeader;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final RecyclerView homeModuleRecyclerView;

  @NonNull
  public final LBARefreshLayout homeRefreshView;

  /**
   * The top bar is held as its own binding, so its views and bindings are reached through this
   * object rather than directly.
   */
  @NonNull
  public final LayoutTopBarFirstLevelBinding topBrandedBar;

  /**
   * _localFieldCount is the number of observable slots the subclass watches; it goes straight to
   * ViewDataBinding along with the root.
   */
  protected FragmentHomeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, CollapsingToolbarLayout collapsingHeader,
      CoordinatorLayout coordinatorLayout, RecyclerView homeModuleRecyclerView,
      LBARefreshLayout homeRefreshView, LayoutTopBarFirstLevelBinding topBrandedBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.collapsingHeader = collapsingHeader;
    this.coordinatorLayout = coordinatorLayout;
    this.homeModuleRecyclerView = homeModuleRecyclerView;
    this.homeRefreshView = homeRefreshView;
    this.topBrandedBar = topBrandedBar;
  }

  /**
   * Fills in DataBindingUtil's default component, then defers to the two-argument bind, which
   * looks the view up against R.layout.fragment_home_layout.
   */
  public static FragmentHomeLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Pass root so the layout's root gets layout params from that parent; attachToRoot then decides
   * whether it is also added to it.
   */
  @NonNull
  public static FragmentHomeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the binding the base class returns for this view was made for
   * fragment_home_layout.
   */
  @Deprecated
  public static FragmentHomeLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentHomeLayoutBinding)bind(component, view, R.layout.fragment_home_layout);
  }

  @Deprecated
  @NonNull
  public static FragmentHomeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentHomeLayoutBinding)inflateInternal(inflater, R.layout.fragment_home_layout, root, attachToRoot, component);
  }

  /**
   * With no parent, LayoutInflater applies no parent layout params and attaches nothing, so the
   * caller must add the returned root itself.
   */
  @NonNull
  public static FragmentHomeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (FragmentHomeLayoutBinding)inflateInternal(inflater, R.layout.fragment_home_layout, null, false, component);
  }
}
