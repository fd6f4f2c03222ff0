/*
 * Connects the store details layout's views to ActivityStoreDetailsBinding's fields in one lookup
 * over the inflated tree, then keeps a dirty flag that only tells whether a rebind is pending. The
 * public constructor collects views into a 13-slot array and the private one casts each slot to
 * its field type. executeBindings only clears the flag, so text and clicks on these views are left
 * entirely to callers.
 */
package com.dorsazo.bbw.bbw_mobile_application.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorsazo.bbw.bbw_mobile_application.R;
import com.alvenia.libs.formui.button.LBAFormButton;

public class ActivityStoreDetailsBindingImpl extends ActivityStoreDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Ids get slots 1 to 12 in this order; slot 0 is the root LinearLayout, which is placed by
        // its tag.
        sViewsWithIds.put(R.id.btnBack, 1);
        sViewsWithIds.put(R.id.btnClose, 2);
        sViewsWithIds.put(R.id.txtHeader, 3);
        sViewsWithIds.put(R.id.txtStoreName, 4);
        sViewsWithIds.put(R.id.txtStoreTypeAndDistance, 5);
        sViewsWithIds.put(R.id.txtStreetAddress, 6);
        sViewsWithIds.put(R.id.txtState, 7);
        sViewsWithIds.put(R.id.txtMarketingMsg, 8);
        sViewsWithIds.put(R.id.txtHoursHeader, 9);
        sViewsWithIds.put(R.id.txtHours, 10);
        sViewsWithIds.put(R.id.btnCall, 11);
        sViewsWithIds.put(R.id.btnMap, 12);
    }

    public ActivityStoreDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: the root plus twelve mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityStoreDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the base constructor's alphabetical order, so slot numbers jump; for
        // example btnCall from slot 11 comes second and txtStreetAddress from slot 6 comes last.
        // Changing an id's slot above means changing its cast here as well.
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[1]
            , (LBAFormButton) bindings[11]
            , (RelativeLayout) bindings[2]
            , (LBAFormButton) bindings[12]
            , (LinearLayout) bindings[0]
            , (TextView) bindings[3]
            , (TextView) bindings[10]
            , (TextView) bindings[9]
            , (TextView) bindings[8]
            , (TextView) bindings[7]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            );
        // Removes the root's binding tag, then setRootTag stores this binding on the root so bind
        // on that view returns it.
        this.parentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Field initializers ran before this constructor, so this replaces the all-ones
                // start value; nonzero means pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flag is read under the same monitor that writes it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id without storing anything, since no variable fields exist.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag completes the pass; no view is updated.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
