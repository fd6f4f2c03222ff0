/*
 * Binds the location-prompt layout, whose only bound content is the included second-level top bar.
 * On a full refresh, executeBindings gives the top bar a fixed title from resources, hides its
 * back and store buttons, and then flushes the include. There are no variables; the dirty mask
 * records a full refresh (0x2) or a whole-object change of the top bar (0x1).
 */
package com.dorsazo.bbw.bbw_mobile_application.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorsazo.bbw.bbw_mobile_application.R;

public class ActivityGeopromptBindingImpl extends ActivityGeopromptBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine slots. The top bar include inside the slot 1 container lands in slot 2, and the
        // views that have only an id take slots 3 to 8.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, 
            new String[] {"layout_top_bar_second_level"},
            new int[] {2},
            new int[] {com.dorsazo.bbw.bbw_mobile_application.R.layout.layout_top_bar_second_level});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.gingham_strip, 3);
        sViewsWithIds.put(R.id.geo_locator_pin_circle, 4);
        sViewsWithIds.put(R.id.headline_text_view, 5);
        sViewsWithIds.put(R.id.geo_prompt_body_text, 6);
        sViewsWithIds.put(R.id.privacyPolicyLink, 7);
        sViewsWithIds.put(R.id.btn_continue, 8);
    }
    // views
    @NonNull
    private final android.widget.ScrollView scrollRoot;
    @NonNull
    private final android.widget.LinearLayout linearContainer;

    public ActivityGeopromptBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the 9-slot array in one walk.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityGeopromptBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed slot, slot 0, for the top bar include.
        super(bindingComponent, root, 1
            , (com.alvenia.libs.formui.button.LBAFormButton) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (com.dorsazo.bbw.bbw_mobile_application.databinding.LayoutTopBarSecondLevelBinding) bindings[2]
            );
        // The root scroll view and the inner linear container are held only here, as private
        // fields, and their mapping tags are cleared.
        this.scrollRoot = (android.widget.ScrollView) bindings[0];
        this.scrollRoot.setTag(null);
        this.linearContainer = (android.widget.LinearLayout) bindings[1];
        this.linearContainer.setTag(null);
        setContainedBinding(this.topBrandedBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit that executeBindings tests, so it alone makes the top bar
                // setup run.
                mDirtyFlags = 0x2L;
        }
        topBrandedBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (topBrandedBar.hasPendingBindings()) {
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
        topBrandedBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTopBrandedBar((com.dorsazo.bbw.bbw_mobile_application.databinding.LayoutTopBarSecondLevelBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTopBrandedBar(com.dorsazo.bbw.bbw_mobile_application.databinding.LayoutTopBarSecondLevelBinding TopBrandedBar, int fieldId) {
        // Only a whole-object change sets 0x1. No branch of executeBindings tests this bit, but
        // the include still rebinds through executeBindingsOn.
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
        long dirtyFlags = 0;
        // Takes and clears the mask under the lock, so changes that arrive mid-pass are kept for
        // the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Because only 0x2 is tested, the title and visibility are set on construction and after
        // invalidateAll, not when the top bar alone changes.
        if ((dirtyFlags & 0x2L) != 0) {

            this.topBrandedBar.setScreenTitle(getRoot().getResources().getString(com.dorsazo.bbw.bbw_mobile_application.R.string.heading_text_bbw_location_prompt));
            this.topBrandedBar.setBackButtonVisible(false);
            this.topBrandedBar.setStoreIconVisible(false);
        }
        // Runs after the include has received its values, so the title and visibility just set are
        // applied in this same pass.
        executeBindingsOn(topBrandedBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): topBrandedBar
        flag 1 (0x2L): null
    flag mapping end*/
}
