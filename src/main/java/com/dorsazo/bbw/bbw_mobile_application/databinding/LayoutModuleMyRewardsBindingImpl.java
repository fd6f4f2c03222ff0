/*
 * Concrete binding for the my-rewards layout that only locates views and binds no data. A static
 * table maps each view id to a slot, and mapBindings fills an array of that many slots by walking
 * the inflated hierarchy. The private constructor then hands those slots to the parent's fields.
 * With no variables and no observed fields, the rebinding cycle comes down to one dirty flag:
 * invalidateAll sets it and calls requestRebind, executeBindings clears it, and hasPendingBindings
 * reports whether it is still set.
 */
package com.dorsazo.bbw.bbw_mobile_application.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorsazo.bbw.bbw_mobile_application.R;
import com.dorsazo.bbw.bbw_mobile_application.feature.home.ui.tracker.MyRewardsTracker;
import com.alvenia.libs.widgets.loader.LBAUILoaderView;

public class LayoutModuleMyRewardsBindingImpl extends LayoutModuleMyRewardsBinding  {

    /**
     * No included layouts are declared, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Each id maps to an array slot; index 0 is not in the table, and the constructor reads the
     * root LinearLayout from bindings[0].
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.myRewardsClickArea, 1);
        sViewsWithIds.put(R.id.rewardsSectionContainer, 2);
        sViewsWithIds.put(R.id.rewardsCountComponent, 3);
        sViewsWithIds.put(R.id.badge, 4);
        sViewsWithIds.put(R.id.rewardsCount, 5);
        sViewsWithIds.put(R.id.trackerHeartLoaderView, 6);
        sViewsWithIds.put(R.id.trackerHeartLoader, 7);
        sViewsWithIds.put(R.id.trackerHeart, 8);
        sViewsWithIds.put(R.id.noRewardsContainer, 9);
        sViewsWithIds.put(R.id.rewardsCountContainer, 10);
        sViewsWithIds.put(R.id.rewardsText, 11);
        sViewsWithIds.put(R.id.trackerRewardsErrorMessage, 12);
        sViewsWithIds.put(R.id.rewardsErrorComponent, 13);
        // The id is arch_holder while the field is archHolder; matching works by slot number, not
        // by name.
        sViewsWithIds.put(R.id.arch_holder, 14);
        sViewsWithIds.put(R.id.tapRetryContainer, 15);
        sViewsWithIds.put(R.id.oopsText, 16);
        sViewsWithIds.put(R.id.tapRetryText, 17);
        sViewsWithIds.put(R.id.wishLoaderView, 18);
        sViewsWithIds.put(R.id.loyaltyLoaderView, 19);
        sViewsWithIds.put(R.id.rewardsArches, 20);
        sViewsWithIds.put(R.id.rewardsSummaryContainer, 21);
        sViewsWithIds.put(R.id.remainingDollar, 22);
        sViewsWithIds.put(R.id.untilText, 23);
        sViewsWithIds.put(R.id.spentText, 24);
        sViewsWithIds.put(R.id.startDollar, 25);
        sViewsWithIds.put(R.id.targetDollar, 26);
        sViewsWithIds.put(R.id.howRewardsWorkBody, 27);
        sViewsWithIds.put(R.id.howRewardsWork, 28);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutModuleMyRewardsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 29 slots are the root at index 0 plus the 28 ids numbered 1 to 28; adding an id
        // means growing this size and the table together.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private LayoutModuleMyRewardsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 passed here means no observable fields are registered. The casts follow the
        // parent's parameter order, not slot order; for example, the first argument is slot 14,
        // which the table gives to arch_holder, so it becomes archHolder.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[27]
            , (com.alvenia.libs.widgets.loader.LBAUILoaderView) bindings[19]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[22]
            , (com.dorsazo.bbw.bbw_mobile_application.feature.home.ui.tracker.MyRewardsTracker) bindings[20]
            , (android.widget.TextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[26]
            , (android.widget.ImageView) bindings[8]
            , (com.alvenia.libs.widgets.loader.LBAUILoaderView) bindings[7]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[23]
            , (android.widget.ImageView) bindings[18]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's existing tag before setRootTag stores this binding on root, so a later
        // lookup on that view can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initializer has already set all bits by this point; this resets the flag to 1
        // and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The dirty flag is read and written only under this instance's lock, in every method here
        // that touches it.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero flag means an invalidation that executeBindings has not yet consumed.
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
        // There are no cases, so every change notification returns false and requests no rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is all this does, because there are no expressions to evaluate and no
        // views to update.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
