/*
 * Binds the store screen's layout. Two static tables give each view id, and the one included
 * tap-to-retry layout, a slot in the array that mapBindings fills. The private constructor then
 * casts those slots into the superclass's fields. The layout declares no variables, and its only
 * observed state is the included retry binding, tracked by bit 0x1 of a dirty mask; bit 0x2 means
 * a full invalidation. invalidateAll, hasPendingBindings, executeBindings and setLifecycleOwner
 * each handle their own state and then forward to the retry binding, so the include refreshes in
 * step with this binding.
 */
package com.dorsazo.bbw.bbw_mobile_application.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorsazo.bbw.bbw_mobile_application.R;

public class ActivityStoreLayoutBindingImpl extends ActivityStoreLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 23 slots: slot 0 is the root, slot 1 is the included binding, and slots 2 to 22 are the
        // id'd views below. The count must equal the 23 passed to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(23);
        // The include sits inside the view at slot 0, and its binding object, built from
        // layout_tap_to_retry, goes into slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"layout_tap_to_retry"},
            new int[] {1},
            new int[] {R.layout.layout_tap_to_retry});
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id maps to the slot the constructor later reads; for example, appBarLayoutTwo lands
        // in bindings[2] and is cast to AppBarLayout.
        sViewsWithIds.put(R.id.appBarLayoutTwo, 2);
        sViewsWithIds.put(R.id.collapseHeader, 3);
        sViewsWithIds.put(R.id.btnCloseList, 4);
        sViewsWithIds.put(R.id.listHeader, 5);
        sViewsWithIds.put(R.id.txtSubHead, 6);
        sViewsWithIds.put(R.id.zipSearchField, 7);
        sViewsWithIds.put(R.id.imgSearch, 8);
        sViewsWithIds.put(R.id.txtUseLocationLink, 9);
        sViewsWithIds.put(R.id.storeList, 10);
        sViewsWithIds.put(R.id.landingHolder, 11);
        sViewsWithIds.put(R.id.storeTitle, 12);
        sViewsWithIds.put(R.id.storeDesc, 13);
        sViewsWithIds.put(R.id.storeIcon, 14);
        sViewsWithIds.put(R.id.storeSubHead, 15);
        sViewsWithIds.put(R.id.storeMessaging, 16);
        sViewsWithIds.put(R.id.storeZip, 17);
        sViewsWithIds.put(R.id.findStoreButton, 18);
        sViewsWithIds.put(R.id.locationServiceIcon, 19);
        sViewsWithIds.put(R.id.locationSubHead, 20);
        sViewsWithIds.put(R.id.locationMessaging, 21);
        sViewsWithIds.put(R.id.enableGPSButton, 22);
    }

    public ActivityStoreLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills the 23-entry array that the private
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ActivityStoreLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The literal 1 reserves one observable field, used for retryView as local field id 0 in
        // onFieldChange. Arguments follow the superclass constructor's order, not slot order, so a
        // wrong slot shows up as a ClassCastException here.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[3]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (com.alvenia.libs.formui.button.LBAFormButton) bindings[22]
            , (com.alvenia.libs.formui.button.LBAFormButton) bindings[18]
            , (android.widget.ImageView) bindings[8]
            , (androidx.core.widget.NestedScrollView) bindings[11]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[21]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (com.dorsazo.bbw.bbw_mobile_application.databinding.LayoutTapToRetryBinding) bindings[1]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[12]
            , (com.alvenia.libs.formui.edittext.LBAFormEditText) bindings[17]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (com.alvenia.libs.formui.edittext.LBAFormEditText) bindings[7]
            );
        // Clears the tag that mapBindings used to locate the root view in slot 0.
        this.coordinatorLayoutTwo.setTag(null);
        // Registers the retry binding so its change reports arrive in onFieldChange as local field
        // 0.
        setContainedBinding(this.retryView);
        // Stores this binding on the root view, so later bind calls on that view can find it.
        setRootTag(root);
        // Must come after every field is assigned, because invalidateAll touches retryView.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: the full-refresh bit 0x2 covers any pending 0x1 change.
                mDirtyFlags = 0x2L;
        }
        // The included binding is invalidated too, so its own views rebind.
        retryView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The own mask is checked first, under the lock; the child is asked only when this binding
        // has nothing pending.
        if (retryView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so the id and value are ignored and true is returned
        // for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists; any other id falls through to false.
        switch (localFieldId) {
            case 0 :
                return onChangeRetryView((com.dorsazo.bbw.bbw_mobile_application.databinding.LayoutTapToRetryBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRetryView(com.dorsazo.bbw.bbw_mobile_application.databinding.LayoutTapToRetryBinding RetryView, int fieldId) {
        // field id 0 marks a change of the whole included binding
        if (fieldId == 0) {
            synchronized(this) {
                    // OR keeps a pending full-refresh bit 0x2 intact.
                    mDirtyFlags |= 0x1L;
            }
            // True tells the framework that this change needs a rebind.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The mask is cleared without being read, because no view in this layout depends on a
            // flag; all the work is delegated.
            mDirtyFlags = 0;
        }
        // Runs the retry binding's pending bindings in the same pass.
        executeBindingsOn(retryView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): retryView
        flag 1 (0x2L): null
    flag mapping end*/
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passed to the include so it uses the same lifecycle owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        retryView.setLifecycleOwner(lifecycleOwner);
    }
}
