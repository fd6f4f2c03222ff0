/*
 * Binds a side-by-side module layout whose root is a LinearLayout and which embeds the play/pause
 * area as an included binding. The static tables tell mapBindings where each view lands in a
 * 19-slot array. The constructor casts those slots into the base class fields, clears two mapping
 * tags, links the included binding and marks everything for a first rebind. Later invalidation,
 * pending checks, the lifecycle owner and each rebind are passed on to the included binding, so it
 * stays in step with this one.
 */
package com.dorsazo.bbw.bbw_mobile_application.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorsazo.bbw.bbw_mobile_application.BR;

public class LayoutModuleSidebysideViewBindingImpl extends LayoutModuleSidebysideViewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 1 is the view that holds the include, and the included layout's binding goes into
        // slot 2; the size 19 must equal the count passed to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(1, 
            new String[] {"layout_play_pause_area"},
            new int[] {2},
            new int[] {com.dorsazo.bbw.bbw_mobile_application.R.layout.layout_play_pause_area});
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids map to slots 3 to 18, leaving slots 0 to 2 for the root, the include holder and the
        // include; adding a view means extending both tables and the casts below together.
        sViewsWithIds.put(com.dorsazo.bbw.bbw_mobile_application.R.id.viewContainer, 3);
        sViewsWithIds.put(com.dorsazo.bbw.bbw_mobile_application.R.id.module_body_link, 4);
        sViewsWithIds.put(com.dorsazo.bbw.bbw_mobile_application.R.id.blackContainer, 5);
        sViewsWithIds.put(com.dorsazo.bbw.bbw_mobile_application.R.id.textBoxContainer, 6);
        sViewsWithIds.put(com.dorsazo.bbw.bbw_mobile_application.R.id.text_head, 7);
        sViewsWithIds.put(com.dorsazo.bbw.bbw_mobile_application.R.id.headLineTextOne, 8);
        sViewsWithIds.put(com.dorsazo.bbw.bbw_mobile_application.R.id.headLineTextTwo, 9);
        sViewsWithIds.put(com.dorsazo.bbw.bbw_mobile_application.R.id.subHeadText, 10);
        sViewsWithIds.put(com.dorsazo.bbw.bbw_mobile_application.R.id.headAndBodyDivider, 11);
        sViewsWithIds.put(com.dorsazo.bbw.bbw_mobile_application.R.id.body, 12);
        sViewsWithIds.put(com.dorsazo.bbw.bbw_mobile_application.R.id.cta_1, 13);
        sViewsWithIds.put(com.dorsazo.bbw.bbw_mobile_application.R.id.cta_2, 14);
        sViewsWithIds.put(com.dorsazo.bbw.bbw_mobile_application.R.id.cta_3, 15);
        sViewsWithIds.put(com.dorsazo.bbw.bbw_mobile_application.R.id.loadContainer, 16);
        sViewsWithIds.put(com.dorsazo.bbw.bbw_mobile_application.R.id.moduleLoaderView, 17);
        sViewsWithIds.put(com.dorsazo.bbw.bbw_mobile_application.R.id.moduleDivider, 18);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public LayoutModuleSidebysideViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and fills a 19-entry array, from which the
        // private constructor takes each view by its slot number.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private LayoutModuleSidebysideViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observed field, the included binding, which
        // onFieldChange handles as id 0. Each cast must match the view type at its slot, or
        // construction throws ClassCastException.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (com.alvenia.libs.formui.button.LBAFormButton) bindings[15]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.FrameLayout) bindings[16]
            , (com.alvenia.libs.widgets.drawee.LBAAnimatedDraweeView) bindings[4]
            , (android.widget.FrameLayout) bindings[1]
            , (android.view.View) bindings[18]
            , (com.alvenia.libs.widgets.loader.LBAUILoaderView) bindings[17]
            , (com.dorsazo.bbw.bbw_mobile_application.databinding.LayoutPlayPauseAreaBinding) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.RelativeLayout) bindings[3]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The root at slot 0 and the include holder at slot 1 were found through their tags during
        // mapping; the tags are cleared once the views are held in fields.
        this.rootLayout.setTag(null);
        this.moduleBodyLinkHolder.setTag(null);
        setContainedBinding(this.playPauseLayout);
        setRootTag(root);
        // Replaces the initial all-ones value with 0x2 and queues the first bind, so nothing needs
        // to be set for the views to be bound.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 (0x2) stands for a full rebind; the lock orders this write with the read
                // in hasPendingBindings and the clear in executeBindings.
                mDirtyFlags = 0x2L;
        }
        // The included binding keeps its own flags, so it must be invalidated separately or it
        // would keep its old state.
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
        // Pending work in the include counts too, so the result is false only when both bindings
        // are flushed.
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
        // Passed down so the included binding observes under the same lifecycle.
        playPauseLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the included binding; any other id has no observed field and returns
        // false, which asks for no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangePlayPauseLayout((com.dorsazo.bbw.bbw_mobile_application.databinding.LayoutPlayPauseAreaBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePlayPauseLayout(com.dorsazo.bbw.bbw_mobile_application.databinding.LayoutPlayPauseAreaBinding PlayPauseLayout, int fieldId) {
        // Only a change of the whole include (BR._all) sets flag 0 and returns true; a change to
        // one property returns false.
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
            // Flags are cleared before the work, so a change marked while it runs sets them again
            // and is caught by the next rebind.
            mDirtyFlags = 0;
        }
        // With no variables there is nothing to write here; this only flushes the included
        // binding's pending bindings.
        executeBindingsOn(playPauseLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): playPauseLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
