/*
 * Fills the two header texts of layout_offers_rewards_header from a RewardsOrOfferWrapper.
 * setRewardOrOffer stores the wrapper, sets dirty bit 0x1 and requests a rebind, and invalidateAll
 * sets bit 0x2. executeBindings rebuilds both strings whenever either bit is set. It reads the
 * offer flag and the last update time from the wrapper, picks the headline resource from the flag,
 * and formats the time through DateUtils into the last_updated_time string. The view slots are the
 * root ConstraintLayout at 0, headlineTextView at 1 and lastUpdateTime at 2.
 */
package com.dorsazo.bbw.bbw_mobile_application.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorsazo.bbw.bbw_mobile_application.R;

public class LayoutOffersRewardsHeaderBindingImpl extends LayoutOffersRewardsHeaderBinding  {

    /**
     * Null tables leave mapBindings with only tagged views to place in the three slots.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutOffersRewardsHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Requests three slots: the root container and the two text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutOffersRewardsHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.headlineTextView.setTag(null);
        this.lastUpdateTime.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The first bind runs even with no wrapper set, so the texts show the null-wrapper
        // defaults until a wrapper arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 falls under the 0x3 mask checked in executeBindings, so a full
                // invalidation rebuilds both texts just as a variable change does.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The all-ones initial value keeps this true until the first bind.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 21 is the id of the rewardOrOffer variable
        if (21 == variableId) {
            // Id 21 is this layout's only variable; the cast is unchecked.
            setRewardOrOffer((com.dorsazo.bbw.bbw_mobile_application.wallet.model.RewardsOrOfferWrapper) variable);
        }
        else {
            // Other ids are rejected with false and change nothing.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setRewardOrOffer(@Nullable com.dorsazo.bbw.bbw_mobile_application.wallet.model.RewardsOrOfferWrapper RewardOrOffer) {
        this.mRewardOrOffer = RewardOrOffer;
        synchronized(this) {
            // Bit 0x1 is in the 0x3 mask, so any new wrapper, including null, rebuilds both texts.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a change inside the wrapper does not refresh the
        // views until setRewardOrOffer or invalidateAll runs again.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and zeroed under the lock so a setter running during the bind
            // re-marks its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so both texts in this pass come from the same wrapper even if the field
        // changes meanwhile.
        com.dorsazo.bbw.bbw_mobile_application.wallet.model.RewardsOrOfferWrapper rewardOrOffer = mRewardOrOffer;
        java.lang.String lastUpdateTimeGetResourcesGetStringLastUpdatedTime = null;
        boolean rewardOrOfferIsOfferHeader = false;
        long rewardOrOfferGetLastUpdateTime = 0;
        java.lang.String formatToMmmDYyyyRewardOrOfferGetLastUpdateTime = null;
        java.lang.String formatToHMmAaaRewardOrOfferGetLastUpdateTime = null;
        java.lang.String rewardOrOfferIsOfferHeaderHeadlineTextViewGetResourcesGetStringLimitOneOfferPerTransactionNoRewardsText = null;

        // The 0x3 mask covers both the wrapper bit and the full-invalidation bit.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null wrapper, the flag stays false and the time stays 0, so the headline
                // uses no_rewards_text and the date text is whatever DateUtils produces for 0.
                if (rewardOrOffer != null) {
                    // read rewardOrOffer.isOfferHeader
                    rewardOrOfferIsOfferHeader = rewardOrOffer.isOfferHeader();
                    // read rewardOrOffer.getLastUpdateTime()
                    rewardOrOfferGetLastUpdateTime = rewardOrOffer.getLastUpdateTime();
                }


                // Records the branch taken in bit 0x8 for true or 0x4 for false; the text choice
                // itself is made by the conditional below.
                if ((dirtyFlags & 0x3L) != 0) {
                    if (rewardOrOfferIsOfferHeader) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }

                // For example, isOfferHeader() true selects limit_one_offer_per_transaction, and
                // false selects no_rewards_text.
                rewardOrOfferIsOfferHeaderHeadlineTextViewGetResourcesGetStringLimitOneOfferPerTransactionNoRewardsText = headlineTextView.getResources().getString(rewardOrOfferIsOfferHeader ? R.string.limit_one_offer_per_transaction : R.string.no_rewards_text);

                // read DateUtils.formatToHMmAaa(rewardOrOffer.getLastUpdateTime())
                formatToHMmAaaRewardOrOfferGetLastUpdateTime = com.dorsazo.bbw.bbw_mobile_application.common.utils.DateUtils.formatToHMmAaa(rewardOrOfferGetLastUpdateTime);
                // read DateUtils.formatToMmmDYyyy(rewardOrOffer.getLastUpdateTime(),false)
                formatToMmmDYyyyRewardOrOfferGetLastUpdateTime = com.dorsazo.bbw.bbw_mobile_application.common.utils.DateUtils.formatToMmmDYyyy(rewardOrOfferGetLastUpdateTime, false);

                // The date goes into the first format argument of last_updated_time and the time
                // into the second, so the resource's placeholders must follow that order.
                lastUpdateTimeGetResourcesGetStringLastUpdatedTime = lastUpdateTime.getResources().getString(R.string.last_updated_time, formatToMmmDYyyyRewardOrOfferGetLastUpdateTime, formatToHMmAaaRewardOrOfferGetLastUpdateTime);
        }
        // The texts are written only when a bit in the mask was set, so a bind without changes
        // leaves the views as they are.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headlineTextView, rewardOrOfferIsOfferHeaderHeadlineTextViewGetResourcesGetStringLimitOneOfferPerTransactionNoRewardsText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lastUpdateTime, lastUpdateTimeGetResourcesGetStringLastUpdatedTime);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): rewardOrOffer
        flag 1 (0x2L): null
        flag 2 (0x4L): rewardOrOffer.isOfferHeader false
        flag 3 (0x8L): rewardOrOffer.isOfferHeader true
    flag mapping end*/
}
