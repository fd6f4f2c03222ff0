/*
 * Binds the wishlist fragment's layout: it maps the layout's views into the base class fields and
 * wires the get-started button to the view model's scan action. It also passes invalidation,
 * lifecycle and rebinding down to the two included bindings, the top bar and the shop features
 * bar. Shared state is a dirty-flag bitmask guarded by this object's monitor. Setters and child
 * changes set bits, and executeBindings takes and clears them under the lock, then applies the
 * work its bits call for. Clicks arrive through one callback, source id 1, which reads the current
 * view model at click time.
 */
package com.dorsazo.bbw.bbw_mobile_application.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dorsazo.bbw.bbw_mobile_application.R;

public class FragmentWishlistLayoutBindingImpl extends FragmentWishlistLayoutBinding implements com.dorsazo.bbw.bbw_mobile_application.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to the 29 binding slots mapBindings fills. Slot 1, held as mboundView0, hosts the
        // top bar layout in slot 4. Slot 2, wishListLayout, hosts the shop features layout in slot
        // 5.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(29);
        sIncludes.setIncludes(1, 
            new String[] {"layout_top_bar_first_level"},
            new int[] {4},
            new int[] {com.dorsazo.bbw.bbw_mobile_application.R.layout.layout_top_bar_first_level});
        sIncludes.setIncludes(2, 
            new String[] {"shop_features_layout"},
            new int[] {5},
            new int[] {com.dorsazo.bbw.bbw_mobile_application.R.layout.shop_features_layout});
        // Views with an id but no binding expression take slots 6 to 28. Slots 0 to 3 are the
        // tagged views (topView, mboundView0, wishListLayout, btnGetStarted), and slots 4 and 5
        // are the includes.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.dorsazo.bbw.bbw_mobile_application.R.id.coordinatorLayout, 6);
        sViewsWithIds.put(com.dorsazo.bbw.bbw_mobile_application.R.id.appBarLayout, 7);
        sViewsWithIds.put(com.dorsazo.bbw.bbw_mobile_application.R.id.collapsingHeader, 8);
        sViewsWithIds.put(com.dorsazo.bbw.bbw_mobile_application.R.id.wishRefreshView, 9);
        sViewsWithIds.put(com.dorsazo.bbw.bbw_mobile_application.R.id.wishModuleRecyclerView, 10);
        sViewsWithIds.put(com.dorsazo.bbw.bbw_mobile_application.R.id.emptyListHolder, 11);
        sViewsWithIds.put(com.dorsazo.bbw.bbw_mobile_application.R.id.linearLayout7, 12);
        sViewsWithIds.put(com.dorsazo.bbw.bbw_mobile_application.R.id.headLineTextOne, 13);
        sViewsWithIds.put(com.dorsazo.bbw.bbw_mobile_application.R.id.headLineTextTwo, 14);
        sViewsWithIds.put(com.dorsazo.bbw.bbw_mobile_application.R.id.headAndBodyDivider, 15);
        sViewsWithIds.put(com.dorsazo.bbw.bbw_mobile_application.R.id.imgBarcodeIcon, 16);
        sViewsWithIds.put(com.dorsazo.bbw.bbw_mobile_application.R.id.stepOne, 17);
        sViewsWithIds.put(com.dorsazo.bbw.bbw_mobile_application.R.id.stepOneBody, 18);
        sViewsWithIds.put(com.dorsazo.bbw.bbw_mobile_application.R.id.imgHeartIcon, 19);
        sViewsWithIds.put(com.dorsazo.bbw.bbw_mobile_application.R.id.stepTwo, 20);
        sViewsWithIds.put(com.dorsazo.bbw.bbw_mobile_application.R.id.stepTwoBody, 21);
        sViewsWithIds.put(com.dorsazo.bbw.bbw_mobile_application.R.id.viewLine, 22);
        sViewsWithIds.put(com.dorsazo.bbw.bbw_mobile_application.R.id.loadContainer, 23);
        sViewsWithIds.put(com.dorsazo.bbw.bbw_mobile_application.R.id.wishLoaderView, 24);
        sViewsWithIds.put(com.dorsazo.bbw.bbw_mobile_application.R.id.tapRetryContainer, 25);
        sViewsWithIds.put(com.dorsazo.bbw.bbw_mobile_application.R.id.tapRetryTitle, 26);
        sViewsWithIds.put(com.dorsazo.bbw.bbw_mobile_application.R.id.tapRetryText, 27);
        sViewsWithIds.put(com.dorsazo.bbw.bbw_mobile_application.R.id.wishRetry, 28);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public FragmentWishlistLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and returns a 29-element array built from sIncludes and
        // sViewsWithIds. The private constructor then casts its entries by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private FragmentWishlistLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the local field count: field 0 is the top bar and field 1 is shop features,
        // matching the cases in onFieldChange. The casts must follow the base constructor's
        // parameter order, or a view lands in the wrong field or the cast fails.
        super(bindingComponent, root, 2
            , (com.google.android.material.appbar.AppBarLayout) bindings[7]
            , (com.alvenia.libs.formui.button.LBAFormButton) bindings[3]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[8]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[6]
            , (androidx.core.widget.NestedScrollView) bindings[11]
            , (android.view.View) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.FrameLayout) bindings[23]
            , (com.dorsazo.bbw.bbw_mobile_application.databinding.ShopFeaturesLayoutBinding) bindings[5]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[26]
            , (com.dorsazo.bbw.bbw_mobile_application.databinding.LayoutTopBarFirstLevelBinding) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            , (android.view.View) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.alvenia.libs.widgets.loader.LBAUILoaderView) bindings[24]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (com.alvenia.libs.viewgroup.swiperefresh.LBARefreshLayout) bindings[9]
            , (android.widget.ImageView) bindings[28]
            );
        // Clears the tags that marked these views for lookup during mapBindings.
        this.btnGetStarted.setTag(null);
        // The base class exposes no field for slot 1, so this class keeps it privately.
        this.mboundView0 = (android.widget.LinearLayout) bindings[1];
        this.mboundView0.setTag(null);
        // Registers both included bindings as children of this binding.
        setContainedBinding(this.shopFeaturesBar);
        setContainedBinding(this.topBrandedBar);
        this.topView.setTag(null);
        this.wishListLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.dorsazo.bbw.bbw_mobile_application.generated.callback.OnClickListener(this, 1);
        // Sets flag 0x8 and schedules the first bind, which attaches the button listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x8 is the only bit executeBindings tests, so this is
                // what triggers the one-time button setup.
                mDirtyFlags = 0x8L;
        }
        // The children are invalidated too, so they rebind together with this binding.
        topBrandedBar.invalidateAll();
        shopFeaturesBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if this binding's own flags are non-zero or either child still has work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (topBrandedBar.hasPendingBindings()) {
            return true;
        }
        if (shopFeaturesBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 32, the id setViewmodel notifies, is accepted. Any other id returns false and
        // changes nothing.
        if (32 == variableId) {
            setViewmodel((com.dorsazo.bbw.bbw_mobile_application.feature.wishlist.viewmodel.WishListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.dorsazo.bbw.bbw_mobile_application.feature.wishlist.viewmodel.WishListViewModel Viewmodel) {
        // Stored before the flag is set. Because the click handler reads mViewmodel when clicked,
        // the new value takes effect at once; null is allowed and makes clicks do nothing.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passed on so both included bindings observe the same owner.
        super.setLifecycleOwner(lifecycleOwner);
        topBrandedBar.setLifecycleOwner(lifecycleOwner);
        shopFeaturesBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A true result makes the base request a rebind. An unknown localFieldId returns false.
        switch (localFieldId) {
            case 0 :
                return onTopBarChanged((com.dorsazo.bbw.bbw_mobile_application.databinding.LayoutTopBarFirstLevelBinding) object, fieldId);
            case 1 :
                return onShopFeaturesChanged((com.dorsazo.bbw.bbw_mobile_application.databinding.ShopFeaturesLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onTopBarChanged(com.dorsazo.bbw.bbw_mobile_application.databinding.LayoutTopBarFirstLevelBinding TopBarFirstLevel, int fieldId) {
        // Only fieldId 0, a change to the whole object, marks the top bar dirty. Other property
        // ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onShopFeaturesChanged(com.dorsazo.bbw.bbw_mobile_application.databinding.ShopFeaturesLayoutBinding ShopFeatures, int fieldId) {
        // Same rule as the top bar, but it sets bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewmodel
        com.dorsazo.bbw.bbw_mobile_application.feature.wishlist.viewmodel.WishListViewModel viewmodel = mViewmodel;
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;



        // A click that arrives before setViewmodel, or after the view model is set to null, is
        // dropped.
        viewmodelJavaLangObjectNull = (viewmodel) != (null);
        if (viewmodelJavaLangObjectNull) {


            viewmodel.onScanClicked();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen under the lock. A setter call made during binding then sets
        // fresh bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // After construction the flags are 0x8, so the listener and content description are set
        // once. A later setViewmodel sets only 0x4, so this block is skipped and the listener
        // stays in place.
        if ((dirtyFlags & 0x8L) != 0) {

            this.btnGetStarted.setOnClickListener(mCallback1);
            // The description text comes from the button_get_started string resource.
            com.dorsazo.bbw.bbw_mobile_application.common.utils.BindingAdapterUtilsKt.setContentDescription(this.btnGetStarted, this.btnGetStarted.getResources().getString(R.string.button_get_started), true);
        }
        // The children are bound after this binding's own views.
        executeBindingsOn(topBrandedBar);
        executeBindingsOn(shopFeaturesBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): topBrandedBar
        flag 1 (0x2L): shopFeaturesBar
        flag 2 (0x4L): viewmodel
        flag 3 (0x8L): null
    flag mapping end*/
}
