/*
 * Concrete binding for the wallet screen, which nests three included layouts (top bar, my-card
 * module, middle nav bar) beside plain views. It keeps no variables of its own. Invalidation,
 * pending checks, the lifecycle owner and rebinding all fan out to the three child bindings. A
 * whole-object change reported by a child sets one bit in mDirtyFlags. The constructor runs
 * mapBindings first, then registers the children and tags the root before the first invalidateAll.
 */
package com.dorsazo.bbw.bbw_mobile_application.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.dorsazo.bbw.bbw_mobile_application.R;
import com.google.android.material.appbar.AppBarLayout;
import com.alvenia.libs.viewgroup.viewpager.LBACustomViewPager;
import com.alvenia.libs.widgets.drawee.LBAAnimatedDraweeView;

public class FragmentWalletLayoutBindingImpl extends FragmentWalletLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine slots: 0 is the coordinator root, 1 the inner constraint layout, 2 to 4 the
        // includes, and 5 to 8 the views located by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // The view at index 0 hosts the top-bar include, whose binding lands in slot 4; the name,
        // slot and layout arrays are parallel.
        sIncludes.setIncludes(0, 
            new String[] {"layout_top_bar_first_level"},
            new int[] {4},
            new int[] {R.layout.layout_top_bar_first_level});
        // The view at index 1 hosts two includes: the my-card module goes to slot 2 and the middle
        // nav bar to slot 3.
        sIncludes.setIncludes(1, 
            new String[] {"layout_module_my_card", "layout_middle_nav_bar"},
            new int[] {2, 3},
            new int[] {R.layout.layout_module_my_card,
                R.layout.layout_middle_nav_bar});
        sViewsWithIds = new SparseIntArray();
        // Ids map to slots 5 to 8, which the constructor casts to the matching field types.
        sViewsWithIds.put(R.id.appBarLayout, 5);
        sViewsWithIds.put(R.id.brandMoment, 6);
        sViewsWithIds.put(R.id.brandBackground, 7);
        sViewsWithIds.put(R.id.fragmentPager, 8);
    }
    /**
     * Inner container held only by this class and not exposed through the parent type.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    public FragmentWalletLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentWalletLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields, one per include, numbered as in onFieldChange: 0 middle nav bar, 1
        // my card, 2 top bar.
        super(bindingComponent, root, 3
            , (AppBarLayout) bindings[5]
            , (LBAAnimatedDraweeView) bindings[7]
            , (RelativeLayout) bindings[6]
            , (CoordinatorLayout) bindings[0]
            , (LBACustomViewPager) bindings[8]
            , (LayoutTopBarFirstLevelBinding) bindings[4]
            , (LayoutMiddleNavBarBinding) bindings[3]
            , (LayoutModuleMyCardBinding) bindings[2]
            );
        this.coordinatorLayout.setTag(null);
        // Marks each include as contained in this binding, so a rebind a child requests is routed
        // through this parent.
        setContainedBinding(this.incAppToolbar);
        this.rootLayout = (ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        setContainedBinding(this.middleNavBar);
        setContainedBinding(this.myCardView);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 3 alone marks a full invalidation; the child bits stay clear because each
                // child is invalidated directly below.
                mDirtyFlags = 0x8L;
        }
        // Children are invalidated before requestRebind, so their pending work is flushed in the
        // same pass by executeBindingsOn.
        myCardView.invalidateAll();
        middleNavBar.invalidateAll();
        incAppToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Children are asked only when this binding's own flags are zero. For example, flags 0
        // with a pending top bar still returns true.
        if (myCardView.hasPendingBindings()) {
            return true;
        }
        if (middleNavBar.hasPendingBindings()) {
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
            // No variables exist, so every id is reported as set and nothing is stored.
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Gives the children the same owner so their observers follow this screen's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        myCardView.setLifecycleOwner(lifecycleOwner);
        middleNavBar.setLifecycleOwner(lifecycleOwner);
        incAppToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a local field id to its handler; any other id returns false, which requests no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeMiddleNavBar((LayoutMiddleNavBarBinding) object, fieldId);
            case 1 :
                return onChangeMyCardView((LayoutModuleMyCardBinding) object, fieldId);
            case 2 :
                return onChangeIncAppToolbar((LayoutTopBarFirstLevelBinding) object, fieldId);
        }
        return false;
    }
    // field id 0 stands for a change of all properties
    private boolean onChangeMiddleNavBar(LayoutMiddleNavBarBinding MiddleNavBar, int fieldId) {
        // Only a whole-object change (fieldId 0) sets bit 0x1 and returns true; any other property
        // id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMyCardView(LayoutModuleMyCardBinding MyCardView, int fieldId) {
        // Same rule for the my-card module, setting bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncAppToolbar(LayoutTopBarFirstLevelBinding IncAppToolbar, int fieldId) {
        // Same rule for the top bar, setting bit 0x4.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears every bit at once, because the work below is the same whichever bit was set.
            mDirtyFlags = 0;
        }
        // Runs each child's pending bindings now in a fixed order, so one pass leaves all three
        // consistent.
        executeBindingsOn(this.myCardView);
        executeBindingsOn(this.middleNavBar);
        executeBindingsOn(this.incAppToolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): middleNavBar
        flag 1 (0x2L): myCardView
        flag 2 (0x4L): incAppToolbar
        flag 3 (0x8L): invalidate all
    */
}
