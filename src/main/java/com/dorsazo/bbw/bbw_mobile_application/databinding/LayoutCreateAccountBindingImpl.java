/*
 * Binds the create-account layout's views to typed fields and wires in one included error layout,
 * whose pending work it forwards. The static tables map each view id, and the include slot, to a
 * position in the array that mapBindings fills from the inflated tree; the private constructor
 * casts those positions into the superclass fields. mDirtyFlags records pending work:
 * invalidateAll sets it and also invalidates the included binding, a change event from the
 * included binding sets bit 0x1, and executeBindings clears the flags and then runs the included
 * binding's own bindings. No layout variables are stored, so a pass makes no view updates of its
 * own.
 */
package com.dorsazo.bbw.bbw_mobile_application.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorsazo.bbw.bbw_mobile_application.R;

public class LayoutCreateAccountBindingImpl extends LayoutCreateAccountBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized to 18, the same slot count passed to mapBindings, so every binding index used
        // below falls inside it.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        // Slot 0, the root RelativeLayout, holds one include of layout_high_level_error whose
        // binding goes into slot 1, so mapBindings creates a child binding there rather than a
        // plain view.
        sIncludes.setIncludes(0, 
            new String[] {"layout_high_level_error"},
            new int[] {1},
            new int[] {com.dorsazo.bbw.bbw_mobile_application.R.layout.layout_high_level_error});
        // Slots 2 through 17 locate the remaining views by id; each value is the array slot the
        // constructor later casts into a field, e.g. edtEmail lands in slot 4 and becomes the
        // first form edit text argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.createAccTxtSubhead, 2);
        sViewsWithIds.put(R.id.createAccountTxtBodyCopy, 3);
        sViewsWithIds.put(R.id.edtEmail, 4);
        sViewsWithIds.put(R.id.linkDifferentEmailAddress, 5);
        sViewsWithIds.put(R.id.edtPassword, 6);
        sViewsWithIds.put(R.id.passwordRequirementLayout, 7);
        sViewsWithIds.put(R.id.pwdReqAtLeastEight, 8);
        sViewsWithIds.put(R.id.pwdTxtReqAtLeastEight, 9);
        sViewsWithIds.put(R.id.pwdReqOneNumber, 10);
        sViewsWithIds.put(R.id.pwdTxtReqOneNumber, 11);
        sViewsWithIds.put(R.id.pwdReqOneUpperCase, 12);
        sViewsWithIds.put(R.id.pwdTxtReqOneUpperCase, 13);
        sViewsWithIds.put(R.id.pwdReqOneLowerCase, 14);
        sViewsWithIds.put(R.id.pwdTxtReqOneLowerCase, 15);
        sViewsWithIds.put(R.id.pwdReqNoSpaces, 16);
        sViewsWithIds.put(R.id.pwdTxtReqNoSpaces, 17);
    }
    /**
     * Bit 0x1 marks a change reported by the included error binding and bit 0x2 marks a full
     * invalidation; the initial -1 (all bits set) lasts only until the constructor calls
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;
    public LayoutCreateAccountBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and returns an 18-slot array ordered by the static
        // tables, which the private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private LayoutCreateAccountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: the included binding is local field id 0, the id
        // onFieldChange dispatches on.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.alvenia.libs.formui.edittext.LBAFormEditText) bindings[4]
            , (com.alvenia.libs.formui.edittext.LBAFormEditText) bindings[6]
            , (com.dorsazo.bbw.bbw_mobile_application.databinding.LayoutHighLevelErrorBinding) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            );
        // Clearing the tag on the root container removes the layout marker once its views have
        // been mapped.
        this.createAccountView.setTag(null);
        // Registers the included binding as a child of this one, so its rebinds are coordinated
        // through this binding.
        setContainedBinding(this.layoutHighLevel);
        // Tags the root view with this binding so later lookups on the same view find this
        // instance.
        setRootTag(root);
        // Marks everything dirty and schedules the first bind pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed, so only the full-invalidation bit remains.
                mDirtyFlags = 0x2L;
        }
        // The included layout is invalidated too, so a full refresh reaches both bindings.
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
        // Pending work in the included binding counts as pending here even when this binding's own
        // flags are zero.
        if (layoutHighLevel.hasPendingBindings()) {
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
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so the included layout follows the same lifecycle.
        layoutHighLevel.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the only local field, the included binding, so its change
                // events are routed here.
                return onChangeLayoutHighLevel((com.dorsazo.bbw.bbw_mobile_application.databinding.LayoutHighLevelErrorBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutHighLevel(com.dorsazo.bbw.bbw_mobile_application.databinding.LayoutHighLevelErrorBinding LayoutHighLevel, int fieldId) {
        switch (fieldId) {
            // 0 is the id for a change of the whole included binding
            case 0: {
                synchronized(this) {
                        // ORed in so an already-set full-invalidation bit is kept; returning true
                        // tells the caller a rebind is needed.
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
            // Flags are cleared under the lock before binding, so a change arriving during the
            // pass sets them again instead of being lost.
            mDirtyFlags = 0;
        }
        // Runs the included binding's pending bindings as part of this pass; that is the only work
        // the pass does.
        executeBindingsOn(layoutHighLevel);
    }
}
