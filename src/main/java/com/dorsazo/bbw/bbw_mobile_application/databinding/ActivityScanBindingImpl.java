/*
 * Concrete binding for activity_scan, built over an already inflated view tree. A static table
 * maps eight view IDs to array slots 1 to 8. mapBindings fills a nine-slot array with the root at
 * 0, and the private constructor casts each slot into its field. The layout declares no variables,
 * so executeBindings only clears the dirty flag that invalidateAll sets, and setVariable stores
 * nothing.
 */
package com.dorsazo.bbw.bbw_mobile_application.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorsazo.bbw.bbw_mobile_application.R;

public class ActivityScanBindingImpl extends ActivityScanBinding {

    /**
     * Null because the layout has no include tags to collect bindings from.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The index of each view ID is its slot in the bindings array; for example, R.id.flashIcon
        // at 3 becomes bindings[3], cast to ImageView and passed as flashIcon.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cameraView, 1);
        sViewsWithIds.put(R.id.constraintFlashIcon, 2);
        sViewsWithIds.put(R.id.flashIcon, 3);
        sViewsWithIds.put(R.id.constraintView, 4);
        sViewsWithIds.put(R.id.viewOne, 5);
        sViewsWithIds.put(R.id.viewTwo, 6);
        sViewsWithIds.put(R.id.constraintBarCodeView, 7);
        sViewsWithIds.put(R.id.barcodeMessage, 8);
    }

    public ActivityScanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight IDs plus the root at 0 give the array size of 9; the array is built before the
        // constructor chain runs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityScanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable local fields, hence 0. The root layoutContainer comes from bindings[0],
        // and a mismatched cast throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[8]
            , (android.view.SurfaceView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[6]
            );
        // Clears the root's layout tag and then stores this binding on the root view.
        this.layoutContainer.setTag(null);
        setRootTag(root);
        // Replaces the field's all-bits-set start value with 1 and schedules a pass.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing to write into the views, so a pass only clears the flags under the lock
            // shared with invalidateAll and hasPendingBindings.
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Stays true from invalidateAll until the next executeBindings pass.
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no fields are observed, so no change can request a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any ID without keeping the value, since the layout has no variables.
        boolean variableSet = true;
        return variableSet;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
