/*
 * Concrete binding for the deal item layout. It finds three views through layout tags and one by
 * id, and stores moduleItem through setModuleItem or setVariable. executeBindings renders the
 * item's lead-in text as HTML into txtHeadline and picks the status string by whether an item is
 * present. Dirty bits set by the setter or by invalidateAll are copied and cleared under the lock,
 * and then evaluated outside it.
 */
package com.dorsazo.bbw.bbw_mobile_application.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorsazo.bbw.bbw_mobile_application.R;

public class LayoutModuleDealItemBindingImpl extends LayoutModuleDealItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only imgRewardDetailsLink is found by id. Slots 0 to 2 come from tags on dealItem,
        // txtHeadline and txtStatus, which the constructor clears afterwards.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgRewardDetailsLink, 3);
    }

    public LayoutModuleDealItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root, 1 the headline, 2 the status and 3 the image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutModuleDealItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.dealItem.setTag(null);
        this.txtHeadline.setTag(null);
        this.txtStatus.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 is the full-rebind flag. executeBindings tests the mask 0x3, so either a
                // full rebind or a moduleItem change refreshes both texts.
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // 17 is the binding id of moduleItem
        if (17 == variableId) {
            setModuleItem((com.dorsazo.bbw.bbw_mobile_application.api.module.model.LBAModuleItem) variable);
        }
        else {
            // Unknown ids return false, so a caller can tell that the variable does not belong to
            // this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModuleItem(@Nullable com.dorsazo.bbw.bbw_mobile_application.api.module.model.LBAModuleItem ModuleItem) {
        // The field is written before the flag is set, so the next executeBindings, which reads
        // mModuleItem after taking the flags, sees the new item. notifyPropertyChanged(17) informs
        // observers of this binding, and requestRebind schedules the pass.
        this.mModuleItem = ModuleItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and then cleared, so a change arriving during evaluation sets
            // new bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dorsazo.bbw.bbw_mobile_application.api.module.model.LBAModuleItem moduleItem = mModuleItem;
        java.lang.String moduleItemTextLeadIn = null;
        boolean moduleItemNotNull = false;
        java.lang.CharSequence txtStatusAndroidStringLimitedTimeOnlyTxtStatusAndroidStringEmptyString = null;
        java.lang.CharSequence StringUtilsGetHtmlModuleItemTextLeadIn = null;

        // The mask 0x3 covers bit 0 (item changed) and bit 1 (full rebind); the all-ones start
        // value also passes, so the first pass always renders.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves the lead-in null, and that null is what goes to
                // StringUtils.getHtml.
                if (moduleItem != null) {
                    moduleItemTextLeadIn = moduleItem.getTextLeadIn();
                }


                StringUtilsGetHtmlModuleItemTextLeadIn = com.dorsazo.bbw.bbw_mobile_application.common.utils.StringUtils.getHtml(moduleItemTextLeadIn);
                moduleItemNotNull = (moduleItem) != (null);
            if((dirtyFlags & 0x3L) != 0) {
                if(moduleItemNotNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // status text: "limited time only" when an item is set, otherwise empty
                txtStatusAndroidStringLimitedTimeOnlyTxtStatusAndroidStringEmptyString = ((moduleItemNotNull) ? (txtStatus.getResources().getString(R.string.deal_limited_time_only)) : (txtStatus.getResources().getString(R.string.empty_string)));
        }
        // The same mask guards the view writes, so views are written only when the values were
        // just computed; otherwise the locals are still null.
        if ((dirtyFlags & 0x3L) != 0) {

            // Both texts are set in the same pass, so headline and status always reflect the same
            // item.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtHeadline, StringUtilsGetHtmlModuleItemTextLeadIn);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtStatus, txtStatusAndroidStringLimitedTimeOnlyTxtStatusAndroidStringEmptyString);
        }
    }
    // bit 0 (0x1L): moduleItem changed; bit 1 (0x2L): full rebind requested;
    // bits 2 and 3 (0x4L, 0x8L): moduleItem is null / not null
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
