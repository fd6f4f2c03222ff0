/*
 * Concrete binding for the fingerprint row. It copies a sub-menu item's text into the included
 * toggle binding and shows or hides the section-break view from the item's flag. Bits in
 * mDirtyFlags mark what changed: 0x1 when the included binding reports a change, 0x4 for a new
 * sub-menu item and 0x8 for a full invalidation. executeBindings snapshots and clears the bits,
 * refreshes the row views when 0x4 or 0x8 is set, and then always runs the included binding's
 * pending work. Invalidation, the lifecycle owner and pending-binding checks are forwarded to the
 * included binding so the two stay in step.
 */
package com.dorsazo.bbw.bbw_mobile_application.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorsazo.bbw.bbw_mobile_application.R;

public class LayoutMoreItemFingerPrintBindingImpl extends LayoutMoreItemFingerPrintBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The root in slot 0 includes layout_toggle_switch_label, and that layout's binding lands
        // in slot 2 of the six-slot array.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toggle_switch_label"},
            new int[] {2},
            new int[] {R.layout.layout_toggle_switch_label});
        sViewsWithIds = new android.util.SparseIntArray();
        // Views without expressions take slots 3 to 5. Slots 0 and 1 are the root container and
        // the section break, found by their tags.
        sViewsWithIds.put(R.id.fingerPrintIcon, 3);
        sViewsWithIds.put(R.id.guideline_left, 4);
        sViewsWithIds.put(R.id.guideline_right, 5);
    }
    // status
    // 동적인 컨텐츠 변화를 확인하기 위해서 사용된다.
    private long mDirtyFlags = -1L;
    // end status


    public LayoutMoreItemFingerPrintBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LayoutMoreItemFingerPrintBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field 0 for the included toggle binding, which
        // onFieldChange handles.
        super(bindingComponent, root, 1
            , (com.alvenia.libs.widgets.drawee.LBAAnimatedDraweeView) bindings[3]
            , (com.dorsazo.bbw.bbw_mobile_application.databinding.LayoutToggleSwitchLabelBinding) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[1]
            );
        this.moreItemHolder.setTag(null);
        this.sectionBreak.setTag(null);
        setRootTag(root);
        // Links the included toggle as a child binding of this one. invalidateAll below then
        // invalidates both.
        setContainedBinding(this.fingerPrintToggle);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 7: eventListener, 26: subMenuItem
        if (7 == variableId) {
            setEventListener((com.dorsazo.bbw.bbw_mobile_application.feature.more.viewmodel.MoreFragmentViewModel) variable);
        }
        else if (26 == variableId) {
            setSubMenuItem((com.dorsazo.bbw.bbw_mobile_application.api.navigationmenu.model.LBASubMenuItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the value: no dirty bit, notification or rebind follows, and executeBindings
     * never reads mEventListener, so changing it leaves the views as they are.
     */
    public void setEventListener(@Nullable com.dorsazo.bbw.bbw_mobile_application.feature.more.viewmodel.MoreFragmentViewModel EventListener) {
        this.mEventListener = EventListener;
    }
    /**
     * For flags 0x4, 0x4 & 0xc = 0x4, so the next pass re-reads the item's text and section break.
     */
    public void setSubMenuItem(@Nullable com.dorsazo.bbw.bbw_mobile_application.api.navigationmenu.model.LBASubMenuItem SubMenuItem) {
        this.mSubMenuItem = SubMenuItem;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFingerPrintToggle((com.dorsazo.bbw.bbw_mobile_application.databinding.LayoutToggleSwitchLabelBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Any field id other than 0 is ignored and reported as no change.
     */
    private boolean onChangeFingerPrintToggle(com.dorsazo.bbw.bbw_mobile_application.databinding.LayoutToggleSwitchLabelBinding FingerPrintToggle, int fieldId) {
        switch (fieldId) {
            // 0: the whole included binding changed
            case 0: {
                synchronized(this) {
                        // Bit 0x1 is outside the 0xc mask, so this change alone refreshes no row
                        // view. The pass still flushes the toggle's own bindings at its end.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // subMenuItem
        com.dorsazo.bbw.bbw_mobile_application.api.navigationmenu.model.LBASubMenuItem subMenuItem = mSubMenuItem;
        // subMenuItem.text
        java.lang.String subMenuItemText = null;
        // todayMenuText
        java.lang.String todayMenuText = null;
        // subMenuItem.sectionBreak ? View.VISIBLE : View.GONE
        int subMenuItemSectionBreakViewVISIBLEViewGONE = 0;
        // subMenuItem.sectionBreak
        boolean subMenuItemSectionBreak = false;

        // A null item leaves the text null and sectionBreak false, so the toggle gets a null label
        // and the divider is GONE. Unlike the plain item row, there is no fallback string here.
        if ((dirtyFlags & 0xcL) != 0) {



                if (subMenuItem != null) {
                    // read subMenuItem.sectionBreak
                    subMenuItemSectionBreak = subMenuItem.getSectionBreak();
                    // read subMenuItem.text
                    subMenuItemText = subMenuItem.getText();
                }
            // The 0x10/0x20 bits only record the branch taken in the local copy; nothing later
            // reads them.
            if((dirtyFlags & 0xcL) != 0) {
                if(subMenuItemSectionBreak) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read subMenuItem.sectionBreak ? View.VISIBLE : View.GONE
                subMenuItemSectionBreakViewVISIBLEViewGONE = ((subMenuItemSectionBreak) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        if ((dirtyFlags & 0xcL) != 0) {
                // todayMenuText
                todayMenuText = subMenuItemText;
        }
        // batch finished
        if ((dirtyFlags & 0xcL) != 0) {

            // The label lives in the included layout, so the text goes to that binding's variable
            // instead of to a view here.
            this.fingerPrintToggle.setMoreMenuText(todayMenuText);
            this.sectionBreak.setVisibility(subMenuItemSectionBreakViewVISIBLEViewGONE);
        }
        // Sits outside the mask checks, so the included binding's pending work is flushed on every
        // pass, including a pass triggered only by bit 0x1.
        executeBindingsOn(fingerPrintToggle);
    }
    /**
     * Passes the same owner to the included toggle so both bindings share one lifecycle owner.
     */
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.fingerPrintToggle.setLifecycleOwner(lifecycleOwner);
    }
        /**
         * Pending work in the included toggle also counts, so a caller waiting until no bindings
         * are pending waits for the child too.
         */
        public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (fingerPrintToggle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Replaces any pending bits with 0x8, which lies inside the 0xc mask, and invalidates the
     * toggle so both bindings rebuild on the next pass.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        fingerPrintToggle.invalidateAll();
        requestRebind();
    }
}
