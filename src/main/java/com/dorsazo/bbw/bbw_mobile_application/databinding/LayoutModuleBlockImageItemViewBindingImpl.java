/*
 * Binds the block image module layout, including a nested play/pause binding, and declares no
 * variables of its own. The static tables tell mapBindings that the view in slot 1 hosts the
 * included layout, whose binding goes in slot 2, and which ids map to slots 3 through 21. The
 * private constructor hands the resulting 22 entries to the parent type and registers the nested
 * binding. Dirty state is split between mDirtyFlags and the nested binding: invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each act on this binding and then
 * forward to playPauseLayout, and onFieldChange raises flag 0 when the nested binding reports a
 * change.
 */
package com.dorsazo.bbw.bbw_mobile_application.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorsazo.bbw.bbw_mobile_application.R;

public class LayoutModuleBlockImageItemViewBindingImpl extends LayoutModuleBlockImageItemViewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 22 matches the length of the bindings array, and slot 0 is the root LinearLayout.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(22);
        // Index 1 is the view that contains the include, and the nested binding for
        // layout_play_pause_area is stored at index 2.
        sIncludes.setIncludes(1, 
            new String[] {"layout_play_pause_area"},
            new int[] {2},
            new int[] {com.dorsazo.bbw.bbw_mobile_application.R.layout.layout_play_pause_area});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.headerGingham, 3);
        sViewsWithIds.put(R.id.module_body_link, 4);
        sViewsWithIds.put(R.id.exoPlayerContainer, 5);
        sViewsWithIds.put(R.id.serviceImageScrim, 6);
        sViewsWithIds.put(R.id.textBoxContainer, 7);
        sViewsWithIds.put(R.id.text_head, 8);
        sViewsWithIds.put(R.id.headLineTextOne, 9);
        sViewsWithIds.put(R.id.headLineTextTwo, 10);
        sViewsWithIds.put(R.id.body, 11);
        sViewsWithIds.put(R.id.subHeadText, 12);
        sViewsWithIds.put(R.id.cta_1, 13);
        sViewsWithIds.put(R.id.cta_2, 14);
        sViewsWithIds.put(R.id.cta_3, 15);
        sViewsWithIds.put(R.id.reveal_scratch_view, 16);
        sViewsWithIds.put(R.id.overlay_view, 17);
        sViewsWithIds.put(R.id.overlay_tap_view, 18);
        sViewsWithIds.put(R.id.loadContainer, 19);
        sViewsWithIds.put(R.id.moduleLoaderView, 20);
        sViewsWithIds.put(R.id.moduleDivider, 21);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutModuleBlockImageItemViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private LayoutModuleBlockImageItemViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field 0 for observing playPauseLayout, which
        // onFieldChange dispatches on.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[11]
            , (android.widget.FrameLayout) bindings[1]
            , (com.alvenia.libs.formui.button.LBAFormButton) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.FrameLayout) bindings[19]
            , (com.alvenia.libs.widgets.drawee.LBAAnimatedDraweeView) bindings[4]
            , (android.view.View) bindings[21]
            , (com.alvenia.libs.widgets.loader.LBAUILoaderView) bindings[20]
            , (com.alvenia.libs.widgets.drawee.LBAAnimatedDraweeView) bindings[18]
            , (com.alvenia.libs.widgets.drawee.LBAAnimatedDraweeView) bindings[17]
            , (com.dorsazo.bbw.bbw_mobile_application.databinding.LayoutPlayPauseAreaBinding) bindings[2]
            , (com.dorsazo.bbw.bbw_mobile_application.revealanimation.widgets.ScratchImageView) bindings[16]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        // contentHolder is the include's parent at slot 1, so its tag is cleared just like the
        // root's.
        this.contentHolder.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes this binding the container of the nested one.
        setContainedBinding(this.playPauseLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets flag 1, leaving flag 0 for changes reported by playPauseLayout.
                mDirtyFlags = 0x2L;
        }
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
        // Pending work in the nested binding also counts, so a change there alone makes this
        // binding report pending.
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
        // Gives the nested binding the same owner as this one.
        playPauseLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onPlayPauseChanged((com.dorsazo.bbw.bbw_mobile_application.databinding.LayoutPlayPauseAreaBinding) object, fieldId);
        }
        return false;
    }
    private boolean onPlayPauseChanged(com.dorsazo.bbw.bbw_mobile_application.databinding.LayoutPlayPauseAreaBinding PlayPauseChanged, int fieldId) {
        // Only field id 0 marks this binding dirty; any other id returns false and changes
        // nothing.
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
            // Flags are cleared before the nested pass, so a change reported during that pass
            // marks this binding dirty again instead of being lost.
            mDirtyFlags = 0;
        }
        // Runs the nested binding's pending work as part of this pass.
        executeBindingsOn(playPauseLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): playPauseLayout
        flag 1 (0x2L): null
    flag mapping end*/
}
