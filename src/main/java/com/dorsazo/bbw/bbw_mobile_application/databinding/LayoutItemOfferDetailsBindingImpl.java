/*
 * Binds the offer details layout, whose root is a NestedScrollView. mapBindings walks the inflated
 * tree into a 25-slot array: slot 0 holds the root, and slots 1 to 24 hold the views whose ids
 * sViewsWithIds maps to those numbers. The private constructor casts each slot to its widget type
 * and passes it to the parent in the parent's parameter order. The layout declares no variables,
 * so the binding state is one dirty flag that invalidateAll sets and executeBindings clears
 * without touching any view.
 */
package com.dorsazo.bbw.bbw_mobile_application.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorsazo.bbw.bbw_mobile_application.R;
import com.alvenia.libs.formui.button.LBAFormButton;
import com.alvenia.libs.widgets.drawee.LBAAnimatedDraweeView;

public class LayoutItemOfferDetailsBindingImpl extends LayoutItemOfferDetailsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers run from 1 to 24 in the order listed. Each must be unique and below the
        // array size given to mapBindings.
        sViewsWithIds.put(R.id.offerImage, 1);
        sViewsWithIds.put(R.id.txtOfferExpiry, 2);
        sViewsWithIds.put(R.id.txtDealDescription, 3);
        sViewsWithIds.put(R.id.inStoreContainer, 4);
        sViewsWithIds.put(R.id.inStoreIcon, 5);
        sViewsWithIds.put(R.id.howToHeader, 6);
        sViewsWithIds.put(R.id.barcodeContent, 7);
        sViewsWithIds.put(R.id.offerDescription, 8);
        sViewsWithIds.put(R.id.barcode, 9);
        sViewsWithIds.put(R.id.barcodeText, 10);
        sViewsWithIds.put(R.id.inAppContainer, 11);
        sViewsWithIds.put(R.id.inAppIcon, 12);
        sViewsWithIds.put(R.id.headerInApp, 13);
        sViewsWithIds.put(R.id.inAppDescription, 14);
        sViewsWithIds.put(R.id.offerCta, 15);
        sViewsWithIds.put(R.id.onlineContainer, 16);
        sViewsWithIds.put(R.id.onlineIcon, 17);
        sViewsWithIds.put(R.id.onlineHeader, 18);
        sViewsWithIds.put(R.id.onlineDescription, 19);
        sViewsWithIds.put(R.id.webCode, 20);
        sViewsWithIds.put(R.id.btnContainer, 21);
        sViewsWithIds.put(R.id.btnCopyCode, 22);
        sViewsWithIds.put(R.id.tNnHeader, 23);
        sViewsWithIds.put(R.id.termsNConditionsText, 24);
    }
    @NonNull
    private final NestedScrollView mboundView0;

    public LayoutItemOfferDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 covers the 24 mapped ids plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private LayoutItemOfferDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are ordered by the parent's parameters, not by slot. For example, the first
        // argument, barcode, comes from slot 9 because sViewsWithIds maps R.id.barcode to 9, and
        // offerImage, from slot 1, is the fifteenth.
        super(bindingComponent, root, 0
            , (ImageView) bindings[9]
            , (LinearLayout) bindings[7]
            , (TextView) bindings[10]
            , (LinearLayout) bindings[21]
            , (LBAFormButton) bindings[22]
            , (TextView) bindings[13]
            , (TextView) bindings[6]
            , (LinearLayout) bindings[11]
            , (TextView) bindings[14]
            , (ImageView) bindings[12]
            , (LinearLayout) bindings[4]
            , (ImageView) bindings[5]
            , (TextView) bindings[15]
            , (TextView) bindings[8]
            , (LBAAnimatedDraweeView) bindings[1]
            , (LinearLayout) bindings[16]
            , (TextView) bindings[19]
            , (TextView) bindings[18]
            , (ImageView) bindings[17]
            , (TextView) bindings[23]
            , (TextView) bindings[24]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[20]
            );
        // The parent exposes no field for the root, so it is held here and used only to clear its
        // tag.
        this.mboundView0 = (NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This call runs after field initializers, so it replaces the all-ones start value with 1
        // and schedules the first binding pass.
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
        // Returns true for any id and stores nothing, since the layout declares no variables.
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
            // No expressions are bound, so running the bindings only marks them done. After this,
            // hasPendingBindings reports false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
