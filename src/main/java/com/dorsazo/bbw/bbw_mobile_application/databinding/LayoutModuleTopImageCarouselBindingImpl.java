/*
 * Fills the carousel binding's view fields from an inflated tree and supplies rebind hooks that
 * have nothing to bind, because the layout declares no variables and no includes. The static id
 * table maps each view id to a slot in a 17-entry array that mapBindings fills. The constructor
 * casts the slots into the base class fields and queues one rebind, and each later rebind just
 * clears the single flag.
 */
package com.dorsazo.bbw.bbw_mobile_application.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class LayoutModuleTopImageCarouselBindingImpl extends LayoutModuleTopImageCarouselBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings needs only the id table.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids take slots 1 to 16 and slot 0 is the root, which is why the array size passed to
        // mapBindings is 17.
        sViewsWithIds.put(com.dorsazo.bbw.bbw_mobile_application.R.id.imagesContainer, 1);
        sViewsWithIds.put(com.dorsazo.bbw.bbw_mobile_application.R.id.horizontalRecyclerView, 2);
        sViewsWithIds.put(com.dorsazo.bbw.bbw_mobile_application.R.id.dotView, 3);
        sViewsWithIds.put(com.dorsazo.bbw.bbw_mobile_application.R.id.textBoxContainer, 4);
        sViewsWithIds.put(com.dorsazo.bbw.bbw_mobile_application.R.id.text_head, 5);
        sViewsWithIds.put(com.dorsazo.bbw.bbw_mobile_application.R.id.headLineTextOne, 6);
        sViewsWithIds.put(com.dorsazo.bbw.bbw_mobile_application.R.id.headLineTextTwo, 7);
        sViewsWithIds.put(com.dorsazo.bbw.bbw_mobile_application.R.id.body, 8);
        sViewsWithIds.put(com.dorsazo.bbw.bbw_mobile_application.R.id.subHeadText, 9);
        sViewsWithIds.put(com.dorsazo.bbw.bbw_mobile_application.R.id.cta1, 10);
        sViewsWithIds.put(com.dorsazo.bbw.bbw_mobile_application.R.id.cta2, 11);
        sViewsWithIds.put(com.dorsazo.bbw.bbw_mobile_application.R.id.cta3, 12);
        sViewsWithIds.put(com.dorsazo.bbw.bbw_mobile_application.R.id.loadContainer, 13);
        sViewsWithIds.put(com.dorsazo.bbw.bbw_mobile_application.R.id.moduleLoaderView, 14);
        sViewsWithIds.put(com.dorsazo.bbw.bbw_mobile_application.R.id.contentLoadingState, 15);
        sViewsWithIds.put(com.dorsazo.bbw.bbw_mobile_application.R.id.moduleDivider, 16);
    }

    public LayoutModuleTopImageCarouselBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private LayoutModuleTopImageCarouselBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, so onFieldChange has no field to
        // handle.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[8]
            , (com.alvenia.libs.widgets.loader.LBAUILoaderView) bindings[15]
            , (com.alvenia.libs.formui.button.LBAFormButton) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[13]
            , (android.view.View) bindings[16]
            , (com.alvenia.libs.widgets.loader.LBAUILoaderView) bindings[14]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[0]
            );
        // The root is the viewContainer RelativeLayout at slot 0; its mapping tag is cleared once
        // the views are held in fields.
        this.viewContainer.setTag(null);
        setRootTag(root);
        // Replaces the initial all-ones value with the single flag and queues the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0 (0x1) is the one full-rebind flag and the only bit set after
                // construction.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction or invalidateAll until executeBindings clears the flags.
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
        // With no observed fields every change reports false, so no rebind is ever requested from
        // here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No views depend on variables, so clearing the flags is all a rebind does.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
