/*
 * Connects CommonWebViewModel state to the web view screen. Two observable Boolean fields drive
 * the loader and the tap-to-retry container, and three views forward clicks to the model's
 * tapToRetryClick. setViewModel, the two onChange handlers and invalidateAll record changes as
 * bits in mDirtyFlags and request a rebind. executeBindings later takes the bits and clears them
 * under the lock, then updates only the views whose bits were set. The click callbacks are created
 * once in the constructor and attached during the first binding pass. They read the current
 * mViewModel at click time, so replacing the model needs no new listeners.
 */
package com.dorsazo.bbw.bbw_mobile_application.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorsazo.bbw.bbw_mobile_application.R;

public class FragmentWebViewBindingImpl extends FragmentWebViewBinding implements com.dorsazo.bbw.bbw_mobile_application.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.webViewHolder, 6);
        sViewsWithIds.put(R.id.progressBar, 7);
        sViewsWithIds.put(R.id.navBar, 8);
        sViewsWithIds.put(R.id.zeroPercentGuide, 9);
        sViewsWithIds.put(R.id.twentyPercentGuide, 10);
        sViewsWithIds.put(R.id.eightyPercentGuide, 11);
        sViewsWithIds.put(R.id.btn_back, 12);
        sViewsWithIds.put(R.id.btn_next, 13);
        sViewsWithIds.put(R.id.btn_share, 14);
    }
    // dirty bits: 0x1 displayLoading, 0x2 displayTapToRetry, 0x4 viewModel, 0x8 click listeners
    private long mDirtyFlags = -1L;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    public FragmentWebViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the hierarchy under root and fills a 15-element array whose indices
        // are the slot numbers used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentWebViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable fields watched: slot 0 for displayLoading and slot 1 for
        // displayTapToRetry. Each array index must match the slot of the view it is cast to, or
        // the wrong view is stored or the cast fails.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (com.alvenia.libs.widgets.progress.LBAProgressBar) bindings[7]
            , (androidx.constraintlayout.widget.Group) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (com.alvenia.libs.viewgroup.swiperefresh.LBARefreshLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[6]
            , (com.alvenia.libs.widgets.loader.LBAUILoaderView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            );
        // Clears the tags on the views in slots 0 to 5 once mapping is done; setRootTag then ties
        // the root to this binding.
        this.tapRetryContainer.setTag(null);
        this.tapRetryText.setTag(null);
        this.tapRetryTitle.setTag(null);
        this.webRefreshView.setTag(null);
        this.webViewLoader.setTag(null);
        this.wishRetry.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.dorsazo.bbw.bbw_mobile_application.generated.callback.OnClickListener(this, 3);
        mCallback1 = new com.dorsazo.bbw.bbw_mobile_application.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.dorsazo.bbw.bbw_mobile_application.generated.callback.OnClickListener(this, 2);
        // Forces the first binding pass, and that pass also attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only bit 0x8 still refreshes everything, because both masks used in
                // executeBindings include it: 0x8 & 0xd = 0x8 and 0x8 & 0xe = 0x8, so both fields
                // are re-read and the listeners are set again.
                mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, including the initial -1L, counts as a pending binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than 30, telling the caller that this layout does not
        // declare that variable.
        boolean variableSet = true;
        // 30 is the generated id of the viewModel variable
        if (30 == variableId) {
            setViewModel((com.dorsazo.bbw.bbw_mobile_application.feature.shop.viewmodel.CommonWebViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.dorsazo.bbw.bbw_mobile_application.feature.shop.viewmodel.CommonWebViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 matches both masks 0xd and 0xe, so the next pass re-reads both fields from
            // the new model and moves the registrations to them.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings, 0 for
        // displayLoading and 1 for displayTapToRetry; any other slot returns false and causes no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDisplayLoading((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelDisplayTapToRetry((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDisplayLoading(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelDisplayLoading, int fieldId) {
        // fieldId 0 is the id ObservableField uses when its value is set; other ids are ignored
        // and return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDisplayTapToRetry(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelDisplayTapToRetry, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock, so a change that arrives during this
        // pass sets fresh bits and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelDisplayTapToRetryViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelDisplayLoading = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelDisplayLoading = false;
        com.dorsazo.bbw.bbw_mobile_application.feature.shop.viewmodel.CommonWebViewModel viewModel = mViewModel;
        boolean viewModelDisplayTapToRetryGet = false;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelDisplayTapToRetry = null;

        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd covers displayLoading, viewModel and listeners. For example, if only
            // displayTapToRetry changed, the flags are 0x2, 0x2 & 0xd = 0, and the loader is left
            // alone.
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.displayLoading
                    viewModelDisplayLoading = viewModel.displayLoading();
                }
                // Moves the slot-0 listener to the current observable, dropping the old one when
                // the model changed; with a null model nothing stays registered and the value
                // unboxes to false.
                updateRegistration(0, viewModelDisplayLoading);

                // read viewModel.displayLoading.get()
                androidxDatabindingViewDataBindingSafeUnboxViewModelDisplayLoading = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDisplayLoading != null ? viewModelDisplayLoading.get() : null);
            }
            // 0xe covers displayTapToRetry, viewModel and listeners; as before, a null model or a
            // null value ends as false.
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.displayTapToRetry
                    viewModelDisplayTapToRetry = viewModel.displayTapToRetry();
                }
                updateRegistration(1, viewModelDisplayTapToRetry);

                // read viewModel.displayTapToRetry.get()
                viewModelDisplayTapToRetryGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelDisplayTapToRetry != null ? viewModelDisplayTapToRetry.get() : null);

                if((dirtyFlags & 0xeL) != 0) {
                    if(viewModelDisplayTapToRetryGet) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.displayTapToRetry.get()) ? View.VISIBLE : View.GONE
                viewModelDisplayTapToRetryViewVISIBLEViewGONE = ((viewModelDisplayTapToRetryGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // loadConfig receives the unboxed loading flag and a content-description string that
            // is read from resources on each pass.
            com.dorsazo.bbw.bbw_mobile_application.common.utils.BindingAdapterUtilsKt.loadConfig(this.webViewLoader, androidxDatabindingViewDataBindingSafeUnboxViewModelDisplayLoading, this.webViewLoader.getResources().getString(R.string.loading_text_content_description));
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // true gives VISIBLE; false, a null value or a null model gives GONE, which also
            // removes the container from layout.
            this.tapRetryContainer.setVisibility(viewModelDisplayTapToRetryViewVISIBLEViewGONE);
        }
        // Only bit 0x8 reaches this branch, so listeners are attached when invalidateAll runs;
        // setViewModel does not reattach them because each callback reads mViewModel when clicked.
        if ((dirtyFlags & 0x8L) != 0) {

            this.tapRetryText.setOnClickListener(mCallback2);
            this.tapRetryTitle.setOnClickListener(mCallback1);
            this.wishRetry.setOnClickListener(mCallback3);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.dorsazo.bbw.bbw_mobile_application.feature.shop.viewmodel.CommonWebViewModel viewModel = mViewModel;

        // All three source ids lead to tapToRetryClick; with a null model the click does nothing,
        // and ids outside 1 to 3 are ignored.
        switch(sourceId) {
            case 1: {
                if ((viewModel) != (null)) {
                    viewModel.tapToRetryClick();
                }
                break;
            }
            case 2: {
                if ((viewModel) != (null)) {
                    viewModel.tapToRetryClick();
                }
                break;
            }
            case 3: {
                if ((viewModel) != (null)) {
                    viewModel.tapToRetryClick();
                }
                break;
            }
        }
    }

}
