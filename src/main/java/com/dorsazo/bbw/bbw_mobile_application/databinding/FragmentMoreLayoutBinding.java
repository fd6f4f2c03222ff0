/*
 * Holds typed references to the views of the fragment_more_layout layout, set once by the
 * constructor, and the included top bar's binding. It also carries two bindable values: a nullable
 * test-build flag and the screen's view model. The getters return whatever the subclass setter
 * last stored, or null before any set. The setters are abstract so the subclass can mark its dirty
 * bits and schedule a rebind. The static bind and inflate overloads fill in the default data
 * binding component and cast the base class's result for R.layout.fragment_more_layout to this
 * type.
 */
package com.dorsazo.bbw.bbw_mobile_application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dorsazo.bbw.bbw_mobile_application.R;
import com.dorsazo.bbw.bbw_mobile_application.feature.more.viewmodel.MoreFragmentViewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public abstract class FragmentMoreLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingHeader;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final RecyclerView moreRecyclerView;

  @NonNull
  public final ConstraintLayout parentView;

  @NonNull
  public final TextView qaToolsEntry;

  /**
   * The included top bar is held as its own binding, not as a view.
   */
  @NonNull
  public final LayoutTopBarFirstLevelBinding topBrandedBar;

  /**
   * Boxed so it can be null; the subclass treats null as false, which hides the QA entry.
   */
  @Bindable
  protected Boolean mIsTestBuild;

  /**
   * Null until set; while it is null the subclass gives the list no adapter and ignores clicks on
   * the QA entry.
   */
  @Bindable
  protected MoreFragmentViewModel mViewmodel;

  protected FragmentMoreLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, CollapsingToolbarLayout collapsingHeader,
      CoordinatorLayout coordinatorLayout, RecyclerView moreRecyclerView,
      ConstraintLayout parentView, TextView qaToolsEntry,
      LayoutTopBarFirstLevelBinding topBrandedBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.collapsingHeader = collapsingHeader;
    this.coordinatorLayout = coordinatorLayout;
    this.moreRecyclerView = moreRecyclerView;
    this.parentView = parentView;
    this.qaToolsEntry = qaToolsEntry;
    this.topBrandedBar = topBrandedBar;
  }

  /**
   * Forwards with DataBindingUtil's default component; the cast assumes the view came from
   * fragment_more_layout.
   */
  public static FragmentMoreLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMoreLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Reads the stored field as it is, with no rebind involved.
   */
  @Nullable
  public Boolean getIsTestBuild() {
    return mIsTestBuild;
  }

  /**
   * Implementations store the value in mIsTestBuild, so getIsTestBuild returns it, and then
   * request a rebind.
   */
  public abstract void setIsTestBuild(@Nullable Boolean isTestBuild);

  @Nullable
  public MoreFragmentViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * Implementations store into mViewmodel and schedule a rebind so the list adapter and the click
   * target follow the new model.
   */
  public abstract void setViewmodel(@Nullable MoreFragmentViewModel viewmodel);

  @Deprecated
  public static FragmentMoreLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMoreLayoutBinding)bind(component, view, R.layout.fragment_more_layout);
  }

  @Deprecated
  @NonNull
  public static FragmentMoreLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (FragmentMoreLayoutBinding)inflateInternal(inflater, R.layout.fragment_more_layout, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMoreLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMoreLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attach, so the caller must add the returned root itself.
    return (FragmentMoreLayoutBinding)inflateInternal(inflater, R.layout.fragment_more_layout, null, false, component);
  }
}
