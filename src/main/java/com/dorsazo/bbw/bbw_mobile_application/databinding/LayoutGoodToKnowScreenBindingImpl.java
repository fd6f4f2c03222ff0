/*
 * Connects the good-to-know screen layout to the two text views held by its abstract parent. The
 * public constructor has mapBindings walk the inflated tree and fill a three-slot array. Slot 0 is
 * the root LinearLayout, and slots 1 and 2 are the views whose ids sViewsWithIds lists. The
 * private constructor hands those slots to the parent in the parent's parameter order. The layout
 * declares no variables or expressions, so the only state is one dirty flag: invalidateAll sets it
 * and requests a rebind, and executeBindings clears it.
 */
package com.dorsazo.bbw.bbw_mobile_application.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorsazo.bbw.bbw_mobile_application.R;

public class LayoutGoodToKnowScreenBindingImpl extends LayoutGoodToKnowScreenBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The numbers are array slots, not view ids: mapBindings puts the titleSection view at
        // bindings[1] and the bodySection view at bindings[2].
        sViewsWithIds.put(R.id.titleSection, 1);
        sViewsWithIds.put(R.id.bodySection, 2);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public LayoutGoodToKnowScreenBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 3 covers slot 0 for the root plus the two mapped ids, so the count must stay above
        // every slot number in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutGoodToKnowScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
        boolean variableSet = true;
        return variableSet;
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
