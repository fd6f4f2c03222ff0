/*
 * Fills the top-image binding's views from an inflated tree whose root also holds the included
 * play/pause area, and runs that include's bindings alongside its own. mapBindings uses the
 * include table and id table to fill a 15-entry array; the constructor casts the slots into the
 * base class fields, links the include and marks everything for a first rebind. Invalidation,
 * pending checks, the lifecycle owner and each rebind are passed to the included binding, while
 * whole-include changes arrive through onFieldChange as local field 0.
 */
package com.dorsazo.bbw.bbw_mobile_application.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorsazo.bbw.bbw_mobile_application.BR;

public class LayoutModuleTopImageViewBindingImpl extends LayoutModuleTopImageViewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        // The include sits directly under the root (slot 0) and its binding lands in slot 1; 15
        // counts the root, the include and the 13 mapped ids.
        sIncludes.setIncludes(0, 
            new String[] {"layout_play_pause_area"},
            new int[] {1},
            new int[] {com.dorsazo.bbw.bbw_mobile_application.R.layout.layout_play_pause_area});
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids fill slots 2 to 14 in order; each slot number must agree with the cast at that
        // position in the constructor.
        sViewsWithIds.put(com.dorsazo.bbw.bbw_mobile_application.R.id.module_body_link, 2);
        sViewsWithIds.put(com.dorsazo.bbw.bbw_mobile_application.R.id.textBoxContainer, 3);
        sViewsWithIds.put(com.dorsazo.bbw.bbw_mobile_application.R.id.text_head, 4);
        sViewsWithIds.put(com.dorsazo.bbw.bbw_mobile_application.R.id.headLineTextOne, 5);
        sViewsWithIds.put(com.dorsazo.bbw.bbw_mobile_application.R.id.headLineTextTwo, 6);
        sViewsWithIds.put(com.dorsazo.bbw.bbw_mobile_application.R.id.body, 7);
        sViewsWithIds.put(com.dorsazo.bbw.bbw_mobile_application.R.id.subHeadText, 8);
        sViewsWithIds.put(com.dorsazo.bbw.bbw_mobile_application.R.id.cta1, 9);
        sViewsWithIds.put(com.dorsazo.bbw.bbw_mobile_application.R.id.cta2, 10);
        sViewsWithIds.put(com.dorsazo.bbw.bbw_mobile_application.R.id.cta3, 11);
        sViewsWithIds.put(com.dorsazo.bbw.bbw_mobile_application.R.id.loadContainer, 12);
        sViewsWithIds.put(com.dorsazo.bbw.bbw_mobile_application.R.id.moduleLoaderView, 13);
        sViewsWithIds.put(com.dorsazo.bbw.bbw_mobile_application.R.id.moduleDivider, 14);
    }

    public LayoutModuleTopImageViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private LayoutModuleTopImageViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Field count 1 reserves observed field id 0 for the included binding handled in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[7]
            , (com.alvenia.libs.formui.button.LBAFormButton) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.FrameLayout) bindings[12]
            , (com.alvenia.libs.widgets.drawee.LBAAnimatedDraweeView) bindings[2]
            , (android.view.View) bindings[14]
            , (com.alvenia.libs.widgets.loader.LBAUILoaderView) bindings[13]
            , (com.dorsazo.bbw.bbw_mobile_application.databinding.LayoutPlayPauseAreaBinding) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[0]
            );
        // Makes this binding the include's container, so a rebind the include requests is
        // forwarded here.
        setContainedBinding(this.playPauseLayout);
        // Clears the tag that was used to find the root during mapping.
        this.viewContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind flag; 0x1 is kept for whole-include changes.
                mDirtyFlags = 0x2L;
        }
        // The include's flags are separate, so it is invalidated too, or it would skip its next
        // rebind.
        playPauseLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The include's pending state counts, so this is false only when both bindings are
        // flushed.
        if (playPauseLayout.hasPendingBindings()) {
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
        // Passed on so the include observes under the same lifecycle.
        playPauseLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Id 0 is the include; other ids return false and request nothing.
        switch (localFieldId) {
            case 0 :
                return onChangePlayPauseLayout((com.dorsazo.bbw.bbw_mobile_application.databinding.LayoutPlayPauseAreaBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePlayPauseLayout(com.dorsazo.bbw.bbw_mobile_application.databinding.LayoutPlayPauseAreaBinding PlayPauseLayout, int fieldId) {
        // Only BR._all, a change of the whole include, sets 0x1 and returns true; single-property
        // changes return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared first, so changes made during the run are kept for the next rebind.
            mDirtyFlags = 0;
        }
        // No variables are bound here; the work is flushing the include's pending bindings.
        executeBindingsOn(playPauseLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): playPauseLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
