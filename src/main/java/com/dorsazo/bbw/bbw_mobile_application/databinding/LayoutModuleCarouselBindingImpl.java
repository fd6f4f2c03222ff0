/*
 * Binds the carousel module layout to typed view fields. The static table assigns 18 view ids to
 * slots 1 to 18 of the array that mapBindings fills from the view tree, and slot 0 receives the
 * root. The private constructor casts each slot into the matching field of the parent binding. The
 * layout declares no variables and watches no fields, so a rebind does nothing but clear
 * mDirtyFlags. invalidateAll, hasPendingBindings and executeBindings share that flag word under
 * the instance lock.
 */
package com.dorsazo.bbw.bbw_mobile_application.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorsazo.bbw.bbw_mobile_application.R;

public class LayoutModuleCarouselBindingImpl extends LayoutModuleCarouselBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers here are positions in the bindings array; slot 0 is kept for the root view,
        // which is why mapBindings is asked for 19 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textBoxContainer, 1);
        sViewsWithIds.put(R.id.label, 2);
        sViewsWithIds.put(R.id.headLineTextOne, 3);
        sViewsWithIds.put(R.id.headLineTextTwo, 4);
        sViewsWithIds.put(R.id.body, 5);
        sViewsWithIds.put(R.id.headAndBodyDivider, 6);
        sViewsWithIds.put(R.id.strap, 7);
        sViewsWithIds.put(R.id.cta_1, 8);
        sViewsWithIds.put(R.id.cta_2, 9);
        sViewsWithIds.put(R.id.cta_3, 10);
        sViewsWithIds.put(R.id.horizontalRecyclerView, 11);
        sViewsWithIds.put(R.id.imageDescriptionContainer, 12);
        sViewsWithIds.put(R.id.imageTitle, 13);
        sViewsWithIds.put(R.id.imageDescription, 14);
        sViewsWithIds.put(R.id.imageCTA, 15);
        sViewsWithIds.put(R.id.loadContainer, 16);
        sViewsWithIds.put(R.id.moduleLoaderView, 17);
        sViewsWithIds.put(R.id.moduleDivider, 18);
    }

    public LayoutModuleCarouselBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree before the private constructor runs, so the typed array
        // already exists when super needs the casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private LayoutModuleCarouselBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields, so onFieldChange is never called with an
        // id to handle. The casts must follow the parent constructor's parameter order; for
        // example, bindings[5] (body) comes first and bindings[0] (the root RelativeLayout) comes
        // last as viewContainer.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (com.alvenia.libs.formui.button.LBAFormButton) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (com.alvenia.libs.viewgroup.recyclerview.LBAFocusSnapRecyclerView) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[2]
            , (android.widget.FrameLayout) bindings[16]
            , (android.view.View) bindings[18]
            , (com.alvenia.libs.widgets.loader.LBAUILoaderView) bindings[17]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            );
        // mapBindings has already read the layout tag off the root container, so it is cleared
        // here. setRootTag then marks the root with this binding so a later bind on the same view
        // can find it.
        this.viewContainer.setTag(null);
        setRootTag(root);
        // Sets the full-rebind flag and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag this layout uses, so plain assignment loses nothing.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones start value.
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
            // With no expressions to evaluate, a rebind only consumes the dirty state, so
            // hasPendingBindings reports false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // bit 0 (0x1L): full rebind requested
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
