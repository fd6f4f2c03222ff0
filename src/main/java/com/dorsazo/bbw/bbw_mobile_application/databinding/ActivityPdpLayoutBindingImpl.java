/*
 * Concrete binding for activity_pdp_layout, built over an already inflated view tree. A static
 * table maps each view ID to a slot in an array. mapBindings fills that array by walking the tree,
 * and the private constructor casts each slot into the matching field of ActivityPdpLayoutBinding.
 * The layout declares no variables or expressions. The dirty-flag methods therefore only track
 * whether a rebind is pending, and executeBindings has nothing to write into the views.
 */
package com.dorsazo.bbw.bbw_mobile_application.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorsazo.bbw.bbw_mobile_application.R;

public class ActivityPdpLayoutBindingImpl extends ActivityPdpLayoutBinding {

    /**
     * Null means the layout has no include tags whose bindings need to be collected.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view resource ID to its index in the array returned by mapBindings. Index 0 is
     * left out because it holds the root view.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Worked example: R.id.productImage is stored at 13, so mapBindings places that view in
        // bindings[13], which the constructor casts to LBAAnimatedDraweeView and passes as
        // productImage.
        sViewsWithIds.put(R.id.appBarLayout, 1);
        sViewsWithIds.put(R.id.collapsingHeader, 2);
        sViewsWithIds.put(R.id.btnCloseBtn, 3);
        sViewsWithIds.put(R.id.scrollView, 4);
        sViewsWithIds.put(R.id.breadcrumbs, 5);
        sViewsWithIds.put(R.id.productName, 6);
        sViewsWithIds.put(R.id.formName, 7);
        sViewsWithIds.put(R.id.productImageContainer, 8);
        sViewsWithIds.put(R.id.ratingContainer, 9);
        sViewsWithIds.put(R.id.productRating, 10);
        sViewsWithIds.put(R.id.ratingNumber, 11);
        sViewsWithIds.put(R.id.reviewLink, 12);
        sViewsWithIds.put(R.id.productImage, 13);
        sViewsWithIds.put(R.id.wishListImage, 14);
        sViewsWithIds.put(R.id.wishBadgeImage, 15);
        sViewsWithIds.put(R.id.priceContainer, 16);
        sViewsWithIds.put(R.id.productPrice, 17);
        sViewsWithIds.put(R.id.productSalePrice, 18);
        sViewsWithIds.put(R.id.productStatus, 19);
        sViewsWithIds.put(R.id.promoText, 20);
        sViewsWithIds.put(R.id.productSize, 21);
        sViewsWithIds.put(R.id.btnGetNow, 22);
        sViewsWithIds.put(R.id.productDetails, 23);
        sViewsWithIds.put(R.id.buttonContainer, 24);
        sViewsWithIds.put(R.id.btnAddQty, 25);
        sViewsWithIds.put(R.id.btnQty, 26);
        sViewsWithIds.put(R.id.btnLessQty, 27);
        sViewsWithIds.put(R.id.btnAddToBag, 28);
        sViewsWithIds.put(R.id.productDetailsContainer, 29);
        sViewsWithIds.put(R.id.btnShare, 30);
        sViewsWithIds.put(R.id.divider, 31);
        sViewsWithIds.put(R.id.reviewsContainer, 32);
        sViewsWithIds.put(R.id.txtBVHeader, 33);
        sViewsWithIds.put(R.id.productRatingBV, 34);
        sViewsWithIds.put(R.id.txtBVAvgRating, 35);
        sViewsWithIds.put(R.id.divider_review, 36);
        sViewsWithIds.put(R.id.productBVReviewsList, 37);
        sViewsWithIds.put(R.id.bottomPaginationContainer, 38);
        sViewsWithIds.put(R.id.txtPaginationLast, 39);
        sViewsWithIds.put(R.id.txtPaginationReviewCount, 40);
        sViewsWithIds.put(R.id.txtPaginationNext, 41);
        // The highest index is 42, so the array needs 43 slots, counting the root at 0.
        sViewsWithIds.put(R.id.paginationDivider, 42);
    }

    public ActivityPdpLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array must exist before any super constructor runs, so it is computed here as an
        // argument to this(...) rather than inside a constructor body.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
    }
    private ActivityPdpLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable objects are watched. Each cast must match
        // the real class of the view in the layout, or a ClassCastException is thrown here.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[38]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[25]
            , (com.alvenia.libs.formui.button.LBAFormButton) bindings[28]
            , (android.widget.ImageView) bindings[3]
            , (com.alvenia.libs.formui.button.LBAFormButton) bindings[22]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.TextView) bindings[26]
            , (com.alvenia.libs.formui.button.LBAFormButton) bindings[30]
            , (android.widget.LinearLayout) bindings[24]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[2]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.view.View) bindings[31]
            , (android.view.View) bindings[36]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[42]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.TextView) bindings[23]
            , (android.widget.LinearLayout) bindings[29]
            , (com.alvenia.libs.widgets.drawee.LBAAnimatedDraweeView) bindings[13]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[17]
            , (com.alvenia.libs.widgets.rating.LBARatingBar) bindings[10]
            , (com.alvenia.libs.widgets.rating.LBARatingBar) bindings[34]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.RelativeLayout) bindings[32]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[40]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[14]
            );
        // Clears the tag on the root, bindings[0], which the root carried in the layout before
        // binding.
        this.coordinatorLayout.setTag(null);
        // Stores this binding on the root view so it can later be found from that view.
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings pass.
        invalidateAll();
    }

    /**
     * No expressions exist, so a pass only resets the flags; hasPendingBindings then reports
     * false.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags, which is read and written here, in executeBindings and in
        // hasPendingBindings. The field starts with all bits set, and the constructor's call to
        // invalidateAll replaces that with 1.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Asks the base class to run executeBindings later; until then mDirtyFlags stays at 1.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from invalidateAll until the next executeBindings clears the flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
