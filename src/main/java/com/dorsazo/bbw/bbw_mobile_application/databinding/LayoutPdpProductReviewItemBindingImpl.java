/*
 * Fills the review-item binding from an inflated view tree and then has nothing further to bind.
 * mapBindings uses sViewsWithIds to collect the root and thirteen id-tagged views into a 14-slot
 * array. The private constructor casts each slot to its widget type and hands them to the
 * superclass in its declared order. The root LinearLayout is kept separately in mboundView0. After
 * that, invalidateAll and executeBindings only set and clear mDirtyFlags, since there are no
 * variables or observed fields.
 */
package com.dorsazo.bbw.bbw_mobile_application.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorsazo.bbw.bbw_mobile_application.R;
import com.alvenia.libs.widgets.rating.LBARatingBar;

public class LayoutPdpProductReviewItemBindingImpl extends LayoutPdpProductReviewItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers are indexes into the array mapBindings fills, with slot 0 reserved for the
        // root. For example, R.id.yes_number goes to slot 11, which the constructor casts to
        // TextView and passes as the yesNumber argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.productRating, 1);
        sViewsWithIds.put(R.id.ratingNumber, 2);
        sViewsWithIds.put(R.id.reviewTitle, 3);
        sViewsWithIds.put(R.id.reviewComment, 4);
        sViewsWithIds.put(R.id.txtRatingDate, 5);
        sViewsWithIds.put(R.id.dummyReviewTitle, 6);
        sViewsWithIds.put(R.id.badgeIcon, 7);
        sViewsWithIds.put(R.id.txtUserName, 8);
        sViewsWithIds.put(R.id.txtUserLocation, 9);
        sViewsWithIds.put(R.id.yes_text, 10);
        sViewsWithIds.put(R.id.yes_number, 11);
        sViewsWithIds.put(R.id.no_text, 12);
        sViewsWithIds.put(R.id.no_number, 13);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public LayoutPdpProductReviewItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private LayoutPdpProductReviewItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[7]
            , (TextView) bindings[6]
            , (TextView) bindings[13]
            , (TextView) bindings[12]
            , (LBARatingBar) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[5]
            , (TextView) bindings[9]
            , (TextView) bindings[8]
            , (TextView) bindings[11]
            , (TextView) bindings[10]
            );
        // The root is not among the superclass fields, so it is kept here. Its tag is cleared
        // before setRootTag records this binding on the same view.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears every pending bit; with no binding expressions there is nothing to apply to
            // the views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
