/*
 * Concrete onboarding binding: it finds six child views by id and takes the root by its position,
 * passes all seven to the parent, and runs a binding pass with nothing to apply. The constructor
 * calls invalidateAll, which sets the single dirty flag. executeBindings clears it, after which
 * hasPendingBindings reports false until invalidateAll runs again.
 */
package com.dorsazo.bbw.bbw_mobile_application.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorsazo.bbw.bbw_mobile_application.R;

public class OnboardingViewBindingImpl extends OnboardingViewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots start at 1 because slot 0 of the array that mapBindings returns is the root. The
        // count of 7 passed below is the six mapped ids plus that root.
        sViewsWithIds.put(R.id.up_arrow, 1);
        sViewsWithIds.put(R.id.message_holder, 2);
        sViewsWithIds.put(R.id.onboard_message, 3);
        sViewsWithIds.put(R.id.btn_got_it, 4);
        sViewsWithIds.put(R.id.never_show_link, 5);
        sViewsWithIds.put(R.id.down_arrow, 6);
    }
    // bit mask of bindings that still need to be applied
    private long mDirtyFlags = 0xffffffffffffffffL;

    public OnboardingViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private OnboardingViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.alvenia.libs.formui.button.LBAFormButton) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            );
        // The root is also onboardingScrim, so no separate root field is kept. Its plain tag is
        // cleared before setRootTag records this binding on it.
        this.onboardingScrim.setTag(null);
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
            // There are no variables to set, so every id returns true and nothing changes.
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
