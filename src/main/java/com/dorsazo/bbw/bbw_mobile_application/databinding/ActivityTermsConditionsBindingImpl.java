/*
 * Concrete binding for the terms screen. Two static tables assign each id, and the two includes
 * (the toolbar inside slot 1, the gingham header inside slot 2), to slots of a 14-entry array that
 * the constructor unpacks. Dirty bit 0x1 tracks gingham header changes, 0x2 tracks toolbar
 * changes, and 0x4 marks a full invalidation. executeBindings does its one piece of its own work
 * under 0x4: it sets the toolbar title and hides the toolbar's back button and store icon, then
 * pushes pending bindings into both includes. invalidateAll, hasPendingBindings and
 * setLifecycleOwner likewise forward to both includes.
 */
package com.dorsazo.bbw.bbw_mobile_application.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorsazo.bbw.bbw_mobile_application.R;

public class ActivityTermsConditionsBindingImpl extends ActivityTermsConditionsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 14 slots: 0 is the root, 1 and 2 are the containers holding the includes, 3 and 4 are
        // the include bindings, and 5 to 13 are the id'd views.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        // The toolbar include lives in the LinearLayout at slot 1, and its binding goes to slot 3.
        sIncludes.setIncludes(1, 
            new String[] {"layout_top_bar_second_level"},
            new int[] {3},
            new int[] {R.layout.layout_top_bar_second_level});
        // The gingham header include lives in the RelativeLayout at slot 2, and its binding goes
        // to slot 4.
        sIncludes.setIncludes(2, 
            new String[] {"layout_gingham_header"},
            new int[] {4},
            new int[] {R.layout.layout_gingham_header});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 5);
        sViewsWithIds.put(R.id.collapsingHeader, 6);
        sViewsWithIds.put(R.id.scroll_view, 7);
        sViewsWithIds.put(R.id.termsNConditionsWebView, 8);
        sViewsWithIds.put(R.id.buttonLayout, 9);
        sViewsWithIds.put(R.id.btnAgree, 10);
        sViewsWithIds.put(R.id.btnDisagree, 11);
        sViewsWithIds.put(R.id.loadContainer, 12);
        sViewsWithIds.put(R.id.loaderView, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout innerLinearLayout;
    /**
     * Slots 1 and 2 are missing from the id table, so these containers are held privately here
     * rather than in public superclass fields.
     */
    @NonNull
    private final android.widget.RelativeLayout innerRelativeLayout;

    public ActivityTermsConditionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills all 14 slots before the private constructor reads them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityTermsConditionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: local field 0 is ginghamView and 1 is toolbar, matching the
        // routing in onFieldChange.
        super(bindingComponent, root, 2
            , (com.google.android.material.appbar.AppBarLayout) bindings[5]
            , (com.alvenia.libs.formui.button.LBAFormButton) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[9]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[6]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (com.dorsazo.bbw.bbw_mobile_application.databinding.LayoutGinghamHeaderBinding) bindings[4]
            , (android.widget.FrameLayout) bindings[12]
            , (com.alvenia.libs.widgets.loader.LBAUILoaderView) bindings[13]
            , (androidx.core.widget.NestedScrollView) bindings[7]
            , (com.dorsazo.bbw.bbw_mobile_application.common.view.CustomWebView) bindings[8]
            , (com.dorsazo.bbw.bbw_mobile_application.databinding.LayoutTopBarSecondLevelBinding) bindings[3]
            );
        // Clears the tag mapBindings used to find the root CoordinatorLayout; the two containers
        // below are treated the same way.
        this.coordinatorLayout.setTag(null);
        setContainedBinding(this.ginghamView);
        // Assigned after super returns, because these fields belong to this class rather than the
        // superclass.
        this.innerLinearLayout = (android.widget.LinearLayout) bindings[1];
        this.innerLinearLayout.setTag(null);
        this.innerRelativeLayout = (android.widget.RelativeLayout) bindings[2];
        this.innerRelativeLayout.setTag(null);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Must follow every assignment, since invalidateAll calls into toolbar and ginghamView.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidation bit that executeBindings tests before reapplying
                // the toolbar setup.
                mDirtyFlags = 0x4L;
        }
        toolbar.invalidateAll();
        ginghamView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The toolbar is asked before the header; the first pending binding found returns true.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (ginghamView.hasPendingBindings()) {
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
        // Local field ids follow the registration slots: 0 is the header and 1 is the toolbar; any
        // other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeGinghamView((com.dorsazo.bbw.bbw_mobile_application.databinding.LayoutGinghamHeaderBinding) object, fieldId);
            case 1 :
                return onChangeToolbar((com.dorsazo.bbw.bbw_mobile_application.databinding.LayoutTopBarSecondLevelBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeGinghamView(com.dorsazo.bbw.bbw_mobile_application.databinding.LayoutGinghamHeaderBinding GinghamView, int fieldId) {
        // field id 0 marks a change of the whole included binding
        if (fieldId == 0) {
            synchronized(this) {
                    // OR keeps the other bits, so a pending full refresh or toolbar change
                    // survives.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(com.dorsazo.bbw.bbw_mobile_application.databinding.LayoutTopBarSecondLevelBinding Toolbar, int fieldId) {
        // field id 0 marks a change of the whole included binding
        if (fieldId == 0) {
            synchronized(this) {
                    // Sets only the toolbar bit, so this alone does not rerun the title and
                    // visibility setup.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes a snapshot under the lock and then clears, so a change reported during the pass
        // sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after invalidateAll the mask is 0x4, so the setup runs. If only the toolbar
        // later reports a change, the mask is 0x2; 0x2 & 0x4 is 0, so the setup is skipped while
        // the toolbar still rebinds below.
        if ((dirtyFlags & 0x4L) != 0) {
            // The title comes from the resources of the root view's context on each full pass.
            toolbar.setScreenTitle(getRoot().getResources().getString(R.string.terms_and_conditions));
            this.toolbar.setBackButtonVisible(false);
            this.toolbar.setStoreIconVisible(false);
        }
        // Runs after the setters above, so the values just set on the toolbar apply in this same
        // pass.
        executeBindingsOn(toolbar);
        executeBindingsOn(ginghamView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ginghamView
        flag 1 (0x2L): toolbar
        flag 2 (0x4L): null
    flag mapping end*/
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Both includes get the same owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        ginghamView.setLifecycleOwner(lifecycleOwner);
    }
}
