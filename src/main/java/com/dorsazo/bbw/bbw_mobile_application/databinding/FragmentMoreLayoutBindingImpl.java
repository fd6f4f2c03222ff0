/*
 * Implements the More-screen binding. It tracks the test-build flag, the view model and the view
 * model's observable adapter in a dirty-flag mask, and each executeBindings applies only what
 * changed. Setters and field-change callbacks set bits and request a rebind. executeBindings
 * snapshots and clears the mask, re-reads the adapter field and re-registers it as local slot 1.
 * It then sets the list adapter and the QA entry's visibility and click listener, and last runs
 * the included top bar. Clicks on the QA entry come back through _internalCallbackOnClick and are
 * forwarded to the current view model.
 */
package com.dorsazo.bbw.bbw_mobile_application.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.dorsazo.bbw.bbw_mobile_application.R;

public class FragmentMoreLayoutBindingImpl extends FragmentMoreLayoutBinding implements com.dorsazo.bbw.bbw_mobile_application.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot 0 is the root ConstraintLayout, 1 the QA entry, 2 the LinearLayout holding the include,
    // 3 the list and 4 the top bar binding; slots 5 to 7 are the views looked up by id.
    sIncludes = new ViewDataBinding.IncludedLayouts(8);
    sIncludes.setIncludes(2, 
            new String[] {"layout_top_bar_first_level"},
            new int[] {4},
            new int[] {R.layout.layout_top_bar_first_level});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.coordinatorLayout, 5);
    sViewsWithIds.put(R.id.appBarLayout, 6);
    sViewsWithIds.put(R.id.collapsingHeader, 7);
  }
  @NonNull
  private final LinearLayout containerLayout;
  /**
   * Built once in the constructor with this binding as its target and source id 1; it is attached
   * to qaToolsEntry only on passes where bit 0x10 is set.
   */
  @Nullable
  private final android.view.View.OnClickListener mCallback2;
  /**
   * Bits: 0x1 top bar changed, 0x2 adapter field changed, 0x4 test-build flag set, 0x8 view model
   * set, 0x10 invalidate all. Starting at -1 leaves every bit set until the first pass.
   */
  private long mDirtyFlags = -1L;

  public FragmentMoreLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private FragmentMoreLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Two local observable slots: 0 for the top bar binding and 1 for the view model's adapter
    // field.
    super(bindingComponent, root, 2
      , (com.google.android.material.appbar.AppBarLayout) bindings[6]
      , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[7]
      , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[5]
      , (androidx.recyclerview.widget.RecyclerView) bindings[3]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
      , (android.widget.TextView) bindings[1]
      , (com.dorsazo.bbw.bbw_mobile_application.databinding.LayoutTopBarFirstLevelBinding) bindings[4]
      );
    // Views found by binding tag, slots 0 to 3, get their tags cleared; the coordinator, app bar
    // and header, which are found by id, do not.
    this.containerLayout = (android.widget.LinearLayout) bindings[2];
    this.containerLayout.setTag(null);
    this.moreRecyclerView.setTag(null);
    this.parentView.setTag(null);
    this.qaToolsEntry.setTag(null);
    setContainedBinding(this.topBrandedBar);
    setRootTag(root);
    // listeners
    mCallback2 = new com.dorsazo.bbw.bbw_mobile_application.generated.callback.OnClickListener(this, 1);
    // Runs after mCallback2 is assigned, so the 0x10 bit it sets can attach the listener on the
    // first pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the mask with 0x10 alone. Every mask tested in executeBindings (0x14, 0x1a,
        // 0x10) contains 0x10, so the next pass reapplies everything.
        mDirtyFlags = 0x10L;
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
    // Pending work in the top bar counts even when this mask is clear.
    if (topBrandedBar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
        // 15 selects the test-build flag and 32 the view model, the same ids their setters pass to
        // notifyPropertyChanged. Any other id returns false so the caller knows it was not
        // handled.
        if (15 == variableId) {
            setIsTestBuild((Boolean) variable);
        }
        else if (32 == variableId) {
            setViewmodel((com.dorsazo.bbw.bbw_mobile_application.feature.more.viewmodel.MoreFragmentViewModel) variable);
        }
        else {
            variableSet = false;
        }
    return variableSet;
  }

  @Override
  public void setIsTestBuild(@Nullable Boolean IsTestBuild) {
    this.mIsTestBuild = IsTestBuild;
    synchronized(this) {
        // Bit 0x4 makes the next pass recompute the QA entry's visibility; requestRebind schedules
        // that pass.
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(15);
    super.requestRebind();
  }
  @Override
  public void setViewmodel(@Nullable com.dorsazo.bbw.bbw_mobile_application.feature.more.viewmodel.MoreFragmentViewModel Viewmodel) {
    this.mViewmodel = Viewmodel;
    synchronized(this) {
        // Bit 0x8 is inside mask 0x1a, so the next pass re-reads adapterEvent from the new model
        // and moves the slot 1 registration onto it.
        mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(32);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The top bar gets the same lifecycle owner as this binding.
    topBrandedBar.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId matches the slot numbers: 0 is the contained top bar and 1 is the adapter field
    // registered in executeBindings.
    switch (localFieldId) {
      case 0 :
        return onChangeTopBrandedBar((com.dorsazo.bbw.bbw_mobile_application.databinding.LayoutTopBarFirstLevelBinding) object, fieldId);
      case 1 :
        return onChangeViewmodelAdapterEvent((androidx.databinding.ObservableField<com.dorsazo.bbw.bbw_mobile_application.feature.more.adapter.MoreAdapter>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeTopBrandedBar(com.dorsazo.bbw.bbw_mobile_application.databinding.LayoutTopBarFirstLevelBinding TopBrandedBar, int fieldId) {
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
  private boolean onChangeViewmodelAdapterEvent(androidx.databinding.ObservableField<com.dorsazo.bbw.bbw_mobile_application.feature.more.adapter.MoreAdapter> ViewmodelAdapterEvent, int fieldId) {
    switch (fieldId) {
      // Only field id 0 counts; it sets 0x2 so the next pass reads the field's new adapter and
      // sets it on the list.
      case 0: {
        synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // The mask is copied and cleared under the lock, so changes made during this pass land in
        // the cleared mask and trigger another pass.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    java.lang.Boolean isTestBuild = mIsTestBuild;
    com.dorsazo.bbw.bbw_mobile_application.feature.more.viewmodel.MoreFragmentViewModel viewmodel = mViewmodel;
    int viewmodelIsTestBuildViewVISIBLEViewGONE = 0;
    com.dorsazo.bbw.bbw_mobile_application.feature.more.adapter.MoreAdapter viewmodelAdapterEventGet = null;
    androidx.databinding.ObservableField<com.dorsazo.bbw.bbw_mobile_application.feature.more.adapter.MoreAdapter> viewmodelAdapterEvent = null;
    boolean viewmodelIsTestBuildSafeUnbox = false;

    // 0x14 is the invalidate-all or test-build bit, and the flag comes from the binding's own
    // isTestBuild, not from the view model. Example: after setIsTestBuild(null) the mask is 0x4,
    // 0x4 & 0x14 is nonzero, safeUnbox gives false, and the QA entry gets View.GONE.
    if ((dirtyFlags & 0x14L) != 0) {



                // read isTestBuild != null ? isTestBuild : false
                viewmodelIsTestBuildSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(isTestBuild);
            if((dirtyFlags & 0x14L) != 0) {
                if(viewmodelIsTestBuildSafeUnbox) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read isTestBuild ? View.VISIBLE : View.GONE
                viewmodelIsTestBuildViewVISIBLEViewGONE = ((viewmodelIsTestBuildSafeUnbox) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // read viewmodel.adapterEvent.get()
        if ((dirtyFlags & 0x1aL) != 0) {

            // 0x1a covers invalidate-all, view-model and adapter-field changes. With a null view
            // model the field stays null, updateRegistration(1, null) drops any earlier listener,
            // and the list's adapter is set to null.
            if (viewmodel != null) {
                // read viewmodel.adapterEvent
                viewmodelAdapterEvent = viewmodel.getAdapterEvent();
            }
            // Registering on every such pass keeps slot 1 watching whichever field the current
            // view model returns.
            updateRegistration(1, viewmodelAdapterEvent);


            if (viewmodelAdapterEvent != null) {
                // read viewmodel.adapterEvent.get()
                viewmodelAdapterEventGet = viewmodelAdapterEvent.get();
            }
        }
    if ((dirtyFlags & 0x1aL) != 0) {

            this.moreRecyclerView.setAdapter(viewmodelAdapterEventGet);
        }
        // Set only on invalidate-all passes, since the listener object never changes.
        if ((dirtyFlags & 0x10L) != 0) {

            this.qaToolsEntry.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            this.qaToolsEntry.setVisibility(viewmodelIsTestBuildViewVISIBLEViewGONE);
        }
        // Runs the top bar's pending bindings within this same pass.
        executeBindingsOn(topBrandedBar);
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.dorsazo.bbw.bbw_mobile_application.feature.more.viewmodel.MoreFragmentViewModel viewmodel = mViewmodel;
        boolean viewmodelJavaLangObjectNull = false;



        // The view model is read at click time, so a later setViewmodel takes effect without a
        // rebind; with none set the click does nothing. The sourceId and the view are not used.
        viewmodelJavaLangObjectNull = (viewmodel) != (null);
        if (viewmodelJavaLangObjectNull) {


            viewmodel.onMenuItemClicked(com.dorsazo.bbw.bbw_mobile_application.feature.more.viewmodel.MoreFragmentViewModel.ObserveMoreMenuItem.OPEN_QA_TOOLS);
        }
    }
}
