/*
 * Binds the details screen layout to a binding object. It has no variables of its own; it only
 * keeps two included bindings in step: the first-level top bar and the card module. mapBindings
 * fills a 12-slot array using the two static tables, and the private constructor casts each slot
 * into a superclass field. Changes reported by either child set a bit in mDirtyFlags.
 * executeBindings clears those bits and runs the children's pending bindings. invalidateAll,
 * hasPendingBindings and setLifecycleOwner each reach both children as well as this binding.
 */
package com.dorsazo.bbw.bbw_mobile_application.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityDetailsViewBindingImpl extends ActivityDetailsViewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The table is sized to the 12 binding slots. setIncludes(1, …) says the view in slot 1
        // (the CoordinatorLayout) hosts layout_top_bar_first_level, whose binding goes to slot 4.
        // Likewise slot 2 (the FrameLayout) hosts the card module, bound into slot 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(1, 
            new String[] {"layout_top_bar_first_level"},
            new int[] {4},
            new int[] {com.dorsazo.bbw.bbw_mobile_application.R.layout.layout_top_bar_first_level});
        sIncludes.setIncludes(2, 
            new String[] {"layout_module_my_card"},
            new int[] {3},
            new int[] {com.dorsazo.bbw.bbw_mobile_application.R.layout.layout_module_my_card});
        // Views located by id rather than by binding tag get slots 5 to 11. For example,
        // R.id.pager maps to 10, and the constructor casts bindings[10] to ViewPager. Changing a
        // slot here without changing the matching cast would hand the wrong view to a field.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dorsazo.bbw.bbw_mobile_application.R.id.tabDots, 5);
        sViewsWithIds.put(com.dorsazo.bbw.bbw_mobile_application.R.id.rightTapView, 6);
        sViewsWithIds.put(com.dorsazo.bbw.bbw_mobile_application.R.id.leftTapView, 7);
        sViewsWithIds.put(com.dorsazo.bbw.bbw_mobile_application.R.id.appBarLayout, 8);
        sViewsWithIds.put(com.dorsazo.bbw.bbw_mobile_application.R.id.collapsingCard, 9);
        sViewsWithIds.put(com.dorsazo.bbw.bbw_mobile_application.R.id.pager, 10);
        sViewsWithIds.put(com.dorsazo.bbw.bbw_mobile_application.R.id.dividerView, 11);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityDetailsViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns an array of 12 entries, indexed as the
        // two static tables above describe.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityDetailsViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed local fields: field 0 is the card binding and field 1 is
        // the toolbar binding, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.google.android.material.appbar.AppBarLayout) bindings[8]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[9]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1]
            , (android.view.View) bindings[11]
            , (com.dorsazo.bbw.bbw_mobile_application.databinding.LayoutTopBarFirstLevelBinding) bindings[4]
            , (android.view.View) bindings[7]
            , (android.widget.FrameLayout) bindings[2]
            , (com.dorsazo.bbw.bbw_mobile_application.databinding.LayoutModuleMyCardBinding) bindings[3]
            , (androidx.viewpager.widget.ViewPager) bindings[10]
            , (android.view.View) bindings[6]
            , (com.google.android.material.tabs.TabLayout) bindings[5]
            );
        // The tags were only needed so mapBindings could find these views; clearing them leaves
        // the views' tag slot free.
        this.coordinatorLayout.setTag(null);
        // Registering the child binding links it to this one, so its changes arrive through
        // onFieldChange and it follows this binding's lifecycle.
        setContainedBinding(this.incAppToolbar);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.myCardHolder.setTag(null);
        setContainedBinding(this.myCardView);
        // Stores this binding on the root view, so a later bind or lookup on that view finds the
        // same object instead of mapping it again.
        setRootTag(root);
        // Sets the full-rebind bit, so the first pass runs executeBindings even before anything
        // has changed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigning 0x4 rather than OR-ing it drops the per-child bits, because a full rebind
        // covers them. The children are invalidated too, and requestRebind then schedules
        // executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        myCardView.invalidateAll();
        incAppToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are read under the lock; the children are asked outside it. The result is true
        // if any of the three has work pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (myCardView.hasPendingBindings()) {
            return true;
        }
        if (incAppToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The localFieldId values 0 and 1 are the positions given by the local field count passed
        // to super. Any other id is ignored and returns false.
        switch (localFieldId) {
            case 0 :
                return onMyCardChanged((com.dorsazo.bbw.bbw_mobile_application.databinding.LayoutModuleMyCardBinding) object, fieldId);
            case 1 :
                return onIncAppToolbarChanged((com.dorsazo.bbw.bbw_mobile_application.databinding.LayoutTopBarFirstLevelBinding) object, fieldId);
        }
        return false;
    }
    private boolean onMyCardChanged(com.dorsazo.bbw.bbw_mobile_application.databinding.LayoutModuleMyCardBinding MyCard, int fieldId) {
        // fieldId 0 is the data binding id for a change of the whole object (BR._all). Only that
        // case sets the card bit; returning true tells the framework a rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onIncAppToolbarChanged(com.dorsazo.bbw.bbw_mobile_application.databinding.LayoutTopBarFirstLevelBinding IncAppToolbar, int fieldId) {
        // Same rule as the card handler, but it sets the toolbar bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is forwarded so that LiveData observed inside either included layout updates
        // with this screen's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        myCardView.setLifecycleOwner(lifecycleOwner);
        incAppToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no expressions of its own, this pass only clears the bits and pushes the work
            // down to the children. The card is run before the toolbar.
            mDirtyFlags = 0;
        }
        executeBindingsOn(myCardView);
        executeBindingsOn(incAppToolbar);
    }
    // dirty flag: 0x1 my card, 0x2 toolbar, 0x4 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
