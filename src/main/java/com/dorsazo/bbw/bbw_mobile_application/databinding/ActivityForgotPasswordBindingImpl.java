/*
 * Maps the inflated forgot-password layout into the binding's typed fields and keeps its two
 * included layouts, the gingham header and the high-level error block, in step with it. No
 * variables or expressions are bound here: executeBindings only clears the dirty mask and flushes
 * the includes. Change notifications from either include set a bit in the mask, and
 * hasPendingBindings reports that mask together with the includes' own state.
 */
package com.dorsazo.bbw.bbw_mobile_application.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorsazo.bbw.bbw_mobile_application.R;

public class ActivityForgotPasswordBindingImpl extends ActivityForgotPasswordBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten slots. The include inside the slot 1 container lands in slot 3, the one inside slot
        // 2 lands in slot 4, and the views that have only an id fill slots 5 to 9.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1, 
            new String[] {"layout_gingham_header"},
            new int[] {3},
            new int[] {com.dorsazo.bbw.bbw_mobile_application.R.layout.layout_gingham_header});
        sIncludes.setIncludes(2, 
            new String[] {"layout_high_level_error"},
            new int[] {4},
            new int[] {com.dorsazo.bbw.bbw_mobile_application.R.layout.layout_high_level_error});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.heading, 5);
        sViewsWithIds.put(R.id.title, 6);
        sViewsWithIds.put(R.id.desc, 7);
        sViewsWithIds.put(R.id.email_field, 8);
        sViewsWithIds.put(R.id.send_link, 9);
    }

    public ActivityForgotPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the 10-slot array in one walk of the hierarchy.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityForgotPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observed slots: 0 for layoutHighLevel and 1 for ginghamView, matching onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[7]
            , (com.alvenia.libs.formui.edittext.LBAFormEditText) bindings[8]
            , (com.dorsazo.bbw.bbw_mobile_application.databinding.LayoutGinghamHeaderBinding) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (com.dorsazo.bbw.bbw_mobile_application.databinding.LayoutHighLevelErrorBinding) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.ScrollView) bindings[0]
            , (com.alvenia.libs.formui.button.LBAFormButton) bindings[9]
            , (android.widget.TextView) bindings[6]
            );
        // Includes are registered as contained bindings, and the tags mapBindings used on the
        // containers are cleared.
        setContainedBinding(this.ginghamView);
        setContainedBinding(this.layoutHighLevel);
        this.linearLayout.setTag(null);
        this.relativeLayout.setTag(null);
        this.scrollView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 marks a full refresh. No branch tests it, but it keeps hasPendingBindings
                // true until the next executeBindings clears the mask.
                mDirtyFlags = 0x4L;
        }
        ginghamView.invalidateAll();
        layoutHighLevel.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checks its own mask first, then each include.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (ginghamView.hasPendingBindings()) {
            return true;
        }
        if (layoutHighLevel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Nothing is stored, and every id reports true.
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        ginghamView.setLifecycleOwner(lifecycleOwner);
        layoutHighLevel.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true asks for a rebind; unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutHighLevel((com.dorsazo.bbw.bbw_mobile_application.databinding.LayoutHighLevelErrorBinding) object, fieldId);
            case 1 :
                return onChangeGinghamView((com.dorsazo.bbw.bbw_mobile_application.databinding.LayoutGinghamHeaderBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeGinghamView(com.dorsazo.bbw.bbw_mobile_application.databinding.LayoutGinghamHeaderBinding GinghamView, int fieldId) {
        // Only a whole-object change (fieldId 0) of the header counts.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutHighLevel(com.dorsazo.bbw.bbw_mobile_application.databinding.LayoutHighLevelErrorBinding LayoutHighLevel, int fieldId) {
        // Only a whole-object change (fieldId 0) of the error include counts.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // With nothing of its own to update, the binding just clears the mask under the lock
        // before the includes run their pending bindings.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(ginghamView);
        executeBindingsOn(layoutHighLevel);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutHighLevel
        flag 1 (0x2L): ginghamView
        flag 2 (0x4L): null
    flag mapping end*/
}
