/*
 * Concrete binding for the countdown layout, which also owns the binding of an included play/pause
 * layout. The static tables put the include in slot 2, under the container in slot 1, and 16 other
 * ids in slots 3 to 18; the constructor casts them into the parent fields and registers the child
 * binding. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each forward
 * to the child, so both rebind together. When the child reports a change, onFieldChange sets bit
 * 0. No variables exist, so a rebind clears the flags and runs only the child's pending bindings.
 */
package com.dorsazo.bbw.bbw_mobile_application.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorsazo.bbw.bbw_mobile_application.R;

public class LayoutModuleCountdownTimerViewBindingImpl extends LayoutModuleCountdownTimerViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized to the same 19 slots as the bindings array. setIncludes(1, ...) states that the
        // view in slot 1 (viewContainer) holds the include tagged layout_play_pause_area, whose
        // binding goes to slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(1, 
            new String[] {"layout_play_pause_area"},
            new int[] {2},
            new int[] {R.layout.layout_play_pause_area});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.moduleBodyLink, 3);
        sViewsWithIds.put(R.id.serviceImageScrim, 4);
        sViewsWithIds.put(R.id.textContainer, 5);
        sViewsWithIds.put(R.id.leadInText, 6);
        sViewsWithIds.put(R.id.timeContainer, 7);
        sViewsWithIds.put(R.id.timerHours, 8);
        sViewsWithIds.put(R.id.timerLabelHours, 9);
        sViewsWithIds.put(R.id.timeHoursSeparator, 10);
        sViewsWithIds.put(R.id.timerMinutes, 11);
        sViewsWithIds.put(R.id.timeMinutesSeparator, 12);
        sViewsWithIds.put(R.id.timeLabelMinutes, 13);
        sViewsWithIds.put(R.id.timerSeconds, 14);
        sViewsWithIds.put(R.id.timerLabelSeconds, 15);
        sViewsWithIds.put(R.id.loadContainer, 16);
        sViewsWithIds.put(R.id.moduleLoaderView, 17);
        sViewsWithIds.put(R.id.moduleDivider, 18);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutModuleCountdownTimerViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 19 slots are: 0 is the root, 1 is the container, 2 is the include, and 3 to 18 are
        // the ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private LayoutModuleCountdownTimerViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares one observed local field, the included binding, which later appears as
        // local field id 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[6]
            , (android.widget.FrameLayout) bindings[16]
            , (com.alvenia.libs.widgets.drawee.LBAAnimatedDraweeView) bindings[3]
            , (android.view.View) bindings[18]
            , (com.alvenia.libs.widgets.loader.LBAUILoaderView) bindings[17]
            , (com.dorsazo.bbw.bbw_mobile_application.databinding.LayoutPlayPauseAreaBinding) bindings[2]
            , (android.view.View) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.RelativeLayout) bindings[1]
            );
        // Slot 0 is the root LinearLayout; the parent class has no field for it, so it is kept
        // privately here.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the child as local field 0, so that property changes inside it reach
        // onFieldChange.
        setContainedBinding(this.playPauseLayout);
        this.viewContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 is the full-rebind flag. The child is invalidated too, so its views
                // refresh in the same pass.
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
        // Work queued only in the included layout still counts as pending, so a caller checking
        // this binding does not skip the child.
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
        // The child receives the same owner, so any lifecycle-aware observation inside it follows
        // this binding's lifecycle.
        playPauseLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the included binding, is observed. Any other id returns false,
        // meaning no rebind is requested.
        switch (localFieldId) {
            case 0 :
                return onChangePlayPauseLayout((com.dorsazo.bbw.bbw_mobile_application.databinding.LayoutPlayPauseAreaBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePlayPauseLayout(com.dorsazo.bbw.bbw_mobile_application.databinding.LayoutPlayPauseAreaBinding PlayPauseLayout, int fieldId) {
        // field id 0 means "all properties changed"
        if (fieldId == 0) {
            // Setting bit 0 under the lock and returning true tells the base class that a rebind
            // is needed. Other property ids from the child return false, because the child rebinds
            // its own views.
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
            // Flags are cleared before the child executes, so a change arriving during that pass
            // sets a fresh bit instead of being wiped.
            mDirtyFlags = 0;
        }
        executeBindingsOn(playPauseLayout);
    }
    // bit 0 (0x1L): playPauseLayout changed; bit 1 (0x2L): full rebind requested
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
