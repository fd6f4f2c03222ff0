/*
 * Concrete binding for the toolbar screen. A 4-entry slot array from mapBindings holds the root
 * LinearLayout, the shared toolbar include and two id'd views, and the constructor unpacks it. The
 * layout declares no variables. Dirty bit 0x1 records changes reported by the toolbar include, and
 * 0x2 marks a full invalidation. invalidateAll, hasPendingBindings, executeBindings and
 * setLifecycleOwner each handle their own state and then forward to the include.
 */
package com.dorsazo.bbw.bbw_mobile_application.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorsazo.bbw.bbw_mobile_application.R;

public class ActivityToolbarViewBindingImpl extends ActivityToolbarViewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 4 slots: 0 is the root LinearLayout, 1 is the toolbar include binding, 2 is scrollView
        // and 3 is content_view.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        // The include sits inside the root at slot 0, and its binding goes to slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_shared_view"},
            new int[] {1},
            new int[] {R.layout.toolbar_shared_view});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 2);
        sViewsWithIds.put(R.id.content_view, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ActivityToolbarViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityToolbarViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, local field 0, for incAppToolbar.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[3]
            , (com.dorsazo.bbw.bbw_mobile_application.databinding.ToolbarSharedViewBinding) bindings[1]
            , (android.widget.ScrollView) bindings[2]
            );
        // Registers the include so its change reports arrive in onFieldChange.
        setContainedBinding(this.incAppToolbar);
        // The root has no id, so it is kept privately; its tag is cleared once it has been
        // located.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Called last, once incAppToolbar is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the full-refresh bit, which covers any pending 0x1.
                mDirtyFlags = 0x2L;
        }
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
        // Asked only when this binding's own mask is already 0.
        if (incAppToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so any id is accepted and ignored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncAppToolbar((com.dorsazo.bbw.bbw_mobile_application.databinding.ToolbarSharedViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncAppToolbar(com.dorsazo.bbw.bbw_mobile_application.databinding.ToolbarSharedViewBinding IncAppToolbar, int fieldId) {
        // field id 0 marks a change of the whole included binding
        if (fieldId == 0) {
            synchronized(this) {
                    // OR preserves a pending full-refresh bit.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The mask is not read, because no view here depends on a flag; the pass only drives
            // the include.
            mDirtyFlags = 0;
        }
        executeBindingsOn(incAppToolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): incAppToolbar
        flag 1 (0x2L): null
    flag mapping end*/
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include shares this binding's lifecycle owner.
        incAppToolbar.setLifecycleOwner(lifecycleOwner);
    }
}
