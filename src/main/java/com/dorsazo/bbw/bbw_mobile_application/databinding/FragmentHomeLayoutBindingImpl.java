/*
 * Implements the home-layout binding for a layout with no variables of its own, so its only job is
 * to keep the included top bar in step. The constructor resolves the layout's views into a
 * seven-slot array and hands them to the parent constructor. A dirty-flag mask records pending
 * work: 0x1 means the top bar changed and 0x2 means everything is invalid. Invalidation, lifecycle
 * ownership and pending checks all pass through to the top bar, and executeBindings clears the
 * mask before running the top bar's bindings.
 */
package com.dorsazo.bbw.bbw_mobile_application.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.dorsazo.bbw.bbw_mobile_application.R;

public class FragmentHomeLayoutBindingImpl extends FragmentHomeLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot 0 is the root and slot 1 the LinearLayout holding the include; the top bar's binding
    // goes in slot 2, and slots 3 to 6 are the views looked up by id below.
    sIncludes = new ViewDataBinding.IncludedLayouts(7);
    sIncludes.setIncludes(1, 
            new String[] {"layout_top_bar_first_level"},
            new int[] {2},
            new int[] {R.layout.layout_top_bar_first_level});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.appBarLayout, 3);
    sViewsWithIds.put(R.id.collapsingHeader, 4);
    sViewsWithIds.put(R.id.homeRefreshView, 5);
    sViewsWithIds.put(R.id.homeModuleRecyclerView, 6);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView1;
  /**
   * Every bit starts set, so the binding reports pending work until the first executeBindings
   * clears it.
   */
  private long mDirtyFlags = -1L;

  public FragmentHomeLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private FragmentHomeLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local observable slot, index 0, which onFieldChange uses for the contained top bar
    // binding.
    super(bindingComponent, root, 1
      , (com.google.android.material.appbar.AppBarLayout) bindings[3]
      , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[4]
      , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
      , (androidx.recyclerview.widget.RecyclerView) bindings[6]
      , (com.alvenia.libs.viewgroup.swiperefresh.LBARefreshLayout) bindings[5]
      , (com.dorsazo.bbw.bbw_mobile_application.databinding.LayoutTopBarFirstLevelBinding) bindings[2]
      );
    // Only the views found by binding tag, slots 0 and 1, have their tags cleared; the views
    // mapped by id keep theirs.
    this.coordinatorLayout.setTag(null);
    this.mboundView1 = (android.widget.LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    // Ties the top bar to this binding as its container.
    setContainedBinding(this.topBrandedBar);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the invalidate-all bit; the top bar is invalidated too, so both rebind on the
        // next pass.
        mDirtyFlags = 0x2L;
    }
    topBrandedBar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the included binding counts even when this binding's own mask is clear.
    if (topBrandedBar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // This layout declares no variables, so the id and value are ignored and true is returned.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    topBrandedBar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeTopBrandedBar((com.dorsazo.bbw.bbw_mobile_application.databinding.LayoutTopBarFirstLevelBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeTopBrandedBar(com.dorsazo.bbw.bbw_mobile_application.databinding.LayoutTopBarFirstLevelBinding TopBrandedBar, int fieldId) {
    // Only field id 0 sets the top bar bit 0x1; any other id reports no change.
    switch (fieldId) {
      case 0: {
        synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // The mask is cleared before the top bar runs, so a change that arrives during that pass
        // sets it again instead of being lost.
        mDirtyFlags = 0;
    }
    executeBindingsOn(topBrandedBar);
  }
}
