/*
 * Concrete binding for the rewards layout: it locates each view once and hands it to the parent
 * constructor. A static table maps view ids to array slots, and the public constructor runs
 * mapBindings over the root to fill a 44-slot array. The private constructor then casts each slot
 * to its view type, keeps slot 0 as the root ScrollView and marks everything dirty. Because the
 * class declares no variables or observable fields, a rebind only clears the dirty flag.
 */
package com.dorsazo.bbw.bbw_mobile_application.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorsazo.bbw.bbw_mobile_application.R;

public class ActivityHowRewardsWorkViewBindingImpl extends ActivityHowRewardsWorkViewBinding {

    /**
     * Stays null because this binding declares no included layouts, so mapBindings has no nested
     * bindings to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its index in the bindings array. Indices run from 1 to 43, with slot 0
     * left for the root, which is why mapBindings is asked for 44 slots. Adding a view means
     * giving it a unique index here, raising that count and passing the new slot to the parent
     * constructor.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(R.id.rewardsTextContainer, 2);
        sViewsWithIds.put(R.id.contentArea, 3);
        sViewsWithIds.put(R.id.rewardIcon, 4);
        sViewsWithIds.put(R.id.timingCopy, 5);
        sViewsWithIds.put(R.id.title, 6);
        sViewsWithIds.put(R.id.titleCopy, 7);
        sViewsWithIds.put(R.id.setupText, 8);
        sViewsWithIds.put(R.id.firstSeparatorView, 9);
        sViewsWithIds.put(R.id.oneTextView, 10);
        sViewsWithIds.put(R.id.earnText, 11);
        sViewsWithIds.put(R.id.earnTextView, 12);
        sViewsWithIds.put(R.id.earnInStoreSubHead, 13);
        sViewsWithIds.put(R.id.earnInStoreText, 14);
        sViewsWithIds.put(R.id.earnOnlineSubHead, 15);
        sViewsWithIds.put(R.id.earnOnlineText, 16);
        sViewsWithIds.put(R.id.infoImageView, 17);
        sViewsWithIds.put(R.id.secondSeparatorView, 18);
        sViewsWithIds.put(R.id.twoTextView, 19);
        sViewsWithIds.put(R.id.redeemText, 20);
        // The view id is get_closer while the field it fills is getCloser; the link between them
        // is slot 21, not the name.
        sViewsWithIds.put(R.id.get_closer, 21);
        sViewsWithIds.put(R.id.storesIcon, 22);
        sViewsWithIds.put(R.id.storeSubHead, 23);
        sViewsWithIds.put(R.id.redeemTextView, 24);
        sViewsWithIds.put(R.id.wishListImage, 25);
        sViewsWithIds.put(R.id.wishListSubHead, 26);
        sViewsWithIds.put(R.id.wishListBodyText, 27);
        sViewsWithIds.put(R.id.thirdSeparatorView, 28);
        sViewsWithIds.put(R.id.thirdTextView, 29);
        sViewsWithIds.put(R.id.enjoyText, 30);
        sViewsWithIds.put(R.id.enjoyBodyText, 31);
        sViewsWithIds.put(R.id.enjoyImageView, 32);
        sViewsWithIds.put(R.id.button, 33);
        sViewsWithIds.put(R.id.finePrintText, 34);
        sViewsWithIds.put(R.id.viewSeparator, 35);
        sViewsWithIds.put(R.id.goodToKnowView, 36);
        sViewsWithIds.put(R.id.goodToKnowTitle, 37);
        sViewsWithIds.put(R.id.goodToKnowSubHead, 38);
        sViewsWithIds.put(R.id.goodToKnowBody, 39);
        sViewsWithIds.put(R.id.sectionView, 40);
        sViewsWithIds.put(R.id.txtHeader, 41);
        sViewsWithIds.put(R.id.txtContent, 42);
        sViewsWithIds.put(R.id.finePrintTextView, 43);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    /**
     * mapBindings walks the tree under root once and returns the slot array that the private
     * constructor unpacks.
     */
    public ActivityHowRewardsWorkViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 44, sIncludes, sViewsWithIds));
    }
    /**
     * Worked example: R.id.button was put at slot 33, so bindings[33] is cast to LBAFormButton and
     * passed first, landing in the button field. The 0 before it means no observable fields are
     * tracked.
     */
    private ActivityHowRewardsWorkViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.alvenia.libs.formui.button.LBAFormButton) bindings[33]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[31]
            , (com.alvenia.libs.widgets.drawee.LBAAnimatedDraweeView) bindings[32]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[43]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[37]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.ImageView) bindings[1]
            , (com.alvenia.libs.widgets.drawee.LBAAnimatedDraweeView) bindings[17]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[24]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[40]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[23]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.RelativeLayout) bindings[28]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[41]
            , (android.view.View) bindings[35]
            , (android.widget.TextView) bindings[27]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.TextView) bindings[26]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the plain tag on the root before setRootTag below associates the root with this
        // binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so executeBindings runs once after
        // construction.
        invalidateAll();
    }

    /**
     * Sets the single dirty bit this binding uses. requestRebind is called after the synchronized
     * block, so the rebind is scheduled without holding the instance lock.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true from construction until executeBindings runs, because the flag field starts
     * with all bits set and invalidateAll sets bit 0.
     */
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
            return variableSet;
    }

    /**
     * With no observable fields registered, nothing can report a change, so this always answers
     * that no rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * There is nothing to push to the views, so a rebind only resets the dirty flags.
     * hasPendingBindings then returns false until invalidateAll runs again.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
