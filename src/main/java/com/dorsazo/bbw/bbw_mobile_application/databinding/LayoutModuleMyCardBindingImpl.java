package com.dorsazo.bbw.bbw_mobile_application.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.dorsazo.bbw.bbw_mobile_application.R;

/** The layout has no variables or expressions, so this binding only maps its views. */
public class LayoutModuleMyCardBindingImpl extends LayoutModuleMyCardBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The rewards loading state is a layout included in the root (index 0); it lands in slot 11.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0,
            new String[] {"layout_rewards_my_card_loading_state"},
            new int[] {11},
            new int[] {R.layout.layout_rewards_my_card_loading_state});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topHolder, 1);
        sViewsWithIds.put(R.id.bottomHolder, 2);
        sViewsWithIds.put(R.id.barcode, 3);
        sViewsWithIds.put(R.id.barcodeDescription, 4);
        sViewsWithIds.put(R.id.barcodeText, 5);
        sViewsWithIds.put(R.id.barcodeVeil, 6);
        sViewsWithIds.put(R.id.myEarnedCount, 7);
        sViewsWithIds.put(R.id.myEarnedText, 8);
        sViewsWithIds.put(R.id.nextRewardText, 9);
        sViewsWithIds.put(R.id.rewardsInfoContent, 10);
        sViewsWithIds.put(R.id.youHaveText, 12);
        sViewsWithIds.put(R.id.myCardCollapseExpand, 13);
        sViewsWithIds.put(R.id.myCardText, 14);
    }
    private long mDirtyFlags = -1L;

    public LayoutModuleMyCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private LayoutModuleMyCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[1]
            , (FrameLayout) bindings[2]
            , (ImageView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (View) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (LinearLayout) bindings[10]
            , (LayoutRewardsMyCardLoadingStateBinding) bindings[11]
            , (TextView) bindings[12]
            , (ImageView) bindings[13]
            , (TextView) bindings[14]
            );
        ((View) bindings[0]).setTag(null);
        setContainedBinding(this.rewardsLoadingStateContainer);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        rewardsLoadingStateContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) return true;
        }
        return rewardsLoadingStateContainer.hasPendingBindings();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        rewardsLoadingStateContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(rewardsLoadingStateContainer);
    }
}
