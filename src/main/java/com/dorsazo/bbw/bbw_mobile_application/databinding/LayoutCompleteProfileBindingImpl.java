/*
 * Wires the profile-completion layout to an included error layout and has no data of its own to
 * bind. A static table tells view mapping that slot 1 is the include under the root and that slots
 * 2 and 3 are found by view id. The constructor then registers the include as a contained binding.
 * Invalidation, pending checks, the lifecycle owner and each binding pass are forwarded to the
 * include, and a change reported by the include sets bit 0x1.
 */
package com.dorsazo.bbw.bbw_mobile_application.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.dorsazo.bbw.bbw_mobile_application.R;

public class LayoutCompleteProfileBindingImpl extends LayoutCompleteProfileBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four slots in total: the root at 0, the include at 1, and the two text views at 2 and 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"layout_high_level_error"},
            new int[] {1},
            new int[] {R.layout.layout_high_level_error});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.completeProfileTxtSubhead, 2);
        sViewsWithIds.put(R.id.completeProfileTxtBodyCopy, 3);
    }

    public LayoutCompleteProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutCompleteProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is declared for the included binding, matching local field id 0 in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.dorsazo.bbw.bbw_mobile_application.databinding.LayoutHighLevelErrorBinding) bindings[1]
            );
        this.completeProfileView.setTag(null);
        // Registering the include as contained makes it rebind through this binding's pass
        // (executeBindingsOn below) instead of on its own.
        setContainedBinding(this.layoutHighLevel);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x2 and then invalidates the include too, so both bindings refresh on
                // the next pass.
                mDirtyFlags = 0x2L;
        }
        layoutHighLevel.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include counts as pending here even when this binding's own flags
        // are clear.
        if (layoutHighLevel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and returns true for every id and value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the include uses the same lifecycle owner for its own observers.
        layoutHighLevel.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutHighLevel((com.dorsazo.bbw.bbw_mobile_application.databinding.LayoutHighLevelErrorBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutHighLevel(com.dorsazo.bbw.bbw_mobile_application.databinding.LayoutHighLevelErrorBinding LayoutHighLevel, int fieldId) {
        // Only field id 0 sets bit 0x1 and reports a change; any other field id is ignored.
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
            // The flags are cleared without being read, because no view here depends on them; the
            // pass exists to run the include's bindings.
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutHighLevel);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutHighLevel
        flag 1 (0x2L): null
    flag mapping end*/
}
