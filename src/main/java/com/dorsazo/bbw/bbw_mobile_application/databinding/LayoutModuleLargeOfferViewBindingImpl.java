package com.dorsazo.bbw.bbw_mobile_application.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.dorsazo.bbw.bbw_mobile_application.BR;
import com.dorsazo.bbw.bbw_mobile_application.R;

/**
 * The large offer module's binding: the layout has no variables, so it maps the views and its
 * play/pause include, and passes rebinds on to the include.
 */
public class LayoutModuleLargeOfferViewBindingImpl extends LayoutModuleLargeOfferViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(0,
            new String[] {"layout_play_pause_area"},
            new int[] {1},
            new int[] {R.layout.layout_play_pause_area});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.anchor, 2);
        sViewsWithIds.put(R.id.body, 3);
        sViewsWithIds.put(R.id.detailsCTA, 4);
        sViewsWithIds.put(R.id.headLineTextOne, 5);
        sViewsWithIds.put(R.id.headLineTextTwo, 6);
        sViewsWithIds.put(R.id.loadContainer, 7);
        sViewsWithIds.put(R.id.moduleBodyLink, 8);
        sViewsWithIds.put(R.id.moduleDivider, 9);
        sViewsWithIds.put(R.id.moduleLoaderView, 10);
        sViewsWithIds.put(R.id.shopCta, 11);
        sViewsWithIds.put(R.id.subHeadText, 12);
        sViewsWithIds.put(R.id.textBoxContainer, 13);
        sViewsWithIds.put(R.id.textHead, 14);
        sViewsWithIds.put(R.id.timeError, 15);
        sViewsWithIds.put(R.id.timerWhen, 16);
        sViewsWithIds.put(R.id.timerWhere, 17);
        sViewsWithIds.put(R.id.timingContainer, 18);
        sViewsWithIds.put(R.id.viewContainer, 19);
    }
    private long mDirtyFlags = -1L;

    public LayoutModuleLargeOfferViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private LayoutModuleLargeOfferViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.FrameLayout) bindings[7]
            , (com.alvenia.libs.widgets.drawee.LBAAnimatedDraweeView) bindings[8]
            , (android.view.View) bindings[9]
            , (com.alvenia.libs.widgets.loader.LBAUILoaderView) bindings[10]
            , (com.dorsazo.bbw.bbw_mobile_application.databinding.LayoutPlayPauseAreaBinding) bindings[1]
            , (com.alvenia.libs.formui.button.LBAFormButton) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[19]
            );
        ((View) bindings[0]).setTag(null);
        setContainedBinding(this.playPauseLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        return playPauseLayout.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        playPauseLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0 && fieldId == BR._all) {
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
            mDirtyFlags = 0;
        }
        executeBindingsOn(playPauseLayout);
    }
}
