/*
 * Concrete first-level top bar binding: it finds the layout's views by id, passes them to the
 * parent constructor, and then runs a binding pass that has nothing to apply. sViewsWithIds gives
 * each view a slot number, mapBindings fills an array by those slots, and the private constructor
 * unpacks that array by index. The dirty-flag word uses a single flag. invalidateAll sets it and
 * executeBindings clears it, so hasPendingBindings is true only between those two calls.
 */
package com.dorsazo.bbw.bbw_mobile_application.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorsazo.bbw.bbw_mobile_application.R;

public class LayoutTopBarFirstLevelBindingImpl extends LayoutTopBarFirstLevelBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the array that mapBindings returns. Slot 0 is reserved
        // for the root view, which is why numbering starts at 1 and the size passed below is 10.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appHomeBack, 1);
        sViewsWithIds.put(R.id.txtHeading, 2);
        sViewsWithIds.put(R.id.imgHeading, 3);
        sViewsWithIds.put(R.id.rightSideHolder, 4);
        sViewsWithIds.put(R.id.bagHolder, 5);
        sViewsWithIds.put(R.id.appAddToBagIcon, 6);
        sViewsWithIds.put(R.id.bagCount, 7);
        sViewsWithIds.put(R.id.appStoresIcon, 8);
        sViewsWithIds.put(R.id.closeIcon, 9);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // bit mask of bindings that still need to be applied
    private long mDirtyFlags = 0xffffffffffffffffL;

    public LayoutTopBarFirstLevelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private LayoutTopBarFirstLevelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // The root is kept in its own field because no parent field covers it. Its plain tag is
        // cleared, and setRootTag then records this binding on root.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with the single flag 0x1 and
        // schedules a rebind.
        invalidateAll();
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
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            // This binding has no variables, so any id is accepted and nothing is stored. Callers
            // get true even for ids that no setter handles.
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
