/*
 * Keeps the three text views of the messaging layout in step with a gift card balance, a last
 * update timestamp and a view model, using a bit set of dirty flags. Each setter stores its value,
 * sets its own bit, notifies listeners and asks for a rebind. executeBindings later takes and
 * clears those bits under the lock and rewrites only the views whose mask matches. Bit 0x8 means a
 * full refresh; invalidateAll sets it, and the constructor calls invalidateAll once the views are
 * mapped. Clicks on the link view come back through _internalCallbackOnClick, which reads the view
 * model current at click time.
 */
package com.dorsazo.bbw.bbw_mobile_application.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dorsazo.bbw.bbw_mobile_application.R;

public class LayoutCommonContentMessagingBindingImpl extends LayoutCommonContentMessagingBinding implements com.dorsazo.bbw.bbw_mobile_application.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public LayoutCommonContentMessagingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots are mapped and no includes or id table are passed. Slot 0 is the root
        // ConstraintLayout and slots 1 to 3 are the text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutCommonContentMessagingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local fields are observed. Slot 2 feeds the link view and slot 1 the message view, so
        // the slot order differs from the field order in the parent class.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        this.ContextMessageLink.setTag(null);
        this.contextMessage.setTag(null);
        this.lastUpdateTime.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // One listener object with source id 1 is created here and reused for every click. It is
        // attached to the link only during a full refresh.
        mCallback1 = new com.dorsazo.bbw.bbw_mobile_application.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags instead of ORing into them. 0x8 alone is enough because
                // every mask in executeBindings includes it, so all the views are recomputed.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own bits are checked, because it contains no child bindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 27, 29 and 30 are the same ids each setter passes to notifyPropertyChanged. Any
        // other id returns false, so a caller can tell the variable was not taken. A value of the
        // wrong type fails at the cast with ClassCastException.
        if (27 == variableId) {
            setTotalGiftCardBal((java.lang.Double) variable);
        }
        else if (29 == variableId) {
            setViewLastUpdateTime((java.lang.Long) variable);
        }
        else if (30 == variableId) {
            setViewModel((com.dorsazo.bbw.bbw_mobile_application.feature.wallet.giftcards.viewmodel.WalletGCViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTotalGiftCardBal(@Nullable java.lang.Double TotalGiftCardBal) {
        this.mTotalGiftCardBal = TotalGiftCardBal;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The flag is set before notifying, so a rebind started by a listener already sees this
        // value as dirty.
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    public void setViewLastUpdateTime(@Nullable java.lang.Long ViewLastUpdateTime) {
        this.mViewLastUpdateTime = ViewLastUpdateTime;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.dorsazo.bbw.bbw_mobile_application.feature.wallet.giftcards.viewmodel.WalletGCViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 matches no mask in executeBindings, so a new view model changes no view
            // directly. It only matters when the link is clicked.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is zero, so no observable field is registered and this always
        // reports no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a setter running during this pass
        // sets fresh bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Double totalGiftCardBal = mTotalGiftCardBal;
        java.lang.Long viewLastUpdateTime = mViewLastUpdateTime;
        java.lang.String stringFormatContextMessageTotalGiftCardBal = null;
        int viewLastUpdateTimeMboundView3AndroidViewViewGONEViewVISIBLE = 0;
        java.lang.String androidxDatabindingEmptyStr = null;

        // 0x9 is the balance bit plus the full-refresh bit. For example, after setTotalGiftCardBal
        // alone dirtyFlags is 0x1, so this block and the message text update run, but the time
        // blocks (mask 0xa) do not.
        if ((dirtyFlags & 0x9L) != 0) {
                // read @string/gift_card_total_shop_text
                stringFormatContextMessageTotalGiftCardBal = contextMessage.getResources().getString(R.string.gift_card_total_shop_text, totalGiftCardBal);
        }
        if ((dirtyFlags & 0xaL) != 0) {
                // safeUnbox turns a null Long into 0. An unset time is therefore formatted from 0
                // and then fails the greater-than-zero test below.
                long viewLastUpdateTimeUnboxed = androidx.databinding.ViewDataBinding.safeUnbox(viewLastUpdateTime);
                // read DateUtils.formatToHMmAaa(viewLastUpdateTime)
                java.lang.String viewLastUpdateTimeFormatToHMmAaa = com.dorsazo.bbw.bbw_mobile_application.common.utils.DateUtils.formatToHMmAaa(viewLastUpdateTimeUnboxed);
                // read DateUtils.formatToMmmDYyyy(viewLastUpdateTime, false)
                java.lang.String viewLastUpdateTimeFormatToMmmDYyyy = com.dorsazo.bbw.bbw_mobile_application.common.utils.DateUtils.formatToMmmDYyyy(viewLastUpdateTimeUnboxed, false);
                // read (viewLastUpdateTime) > 0
                boolean viewLastUpdateTimeJavaLangLongLongBoxed03 = (viewLastUpdateTimeUnboxed) > (0L);
            if((dirtyFlags & 0xaL) != 0) {
                if(viewLastUpdateTimeJavaLangLongLongBoxed03) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // read @string/last_updated_time
                androidxDatabindingEmptyStr = lastUpdateTime.getResources().getString(R.string.last_updated_time, viewLastUpdateTimeFormatToMmmDYyyy, viewLastUpdateTimeFormatToHMmAaa);
                // read (viewLastUpdateTime) > (0L) ? View.VISIBLE : View.GONE
                viewLastUpdateTimeMboundView3AndroidViewViewGONEViewVISIBLE = (viewLastUpdateTimeJavaLangLongLongBoxed03) ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Runs only on a full refresh, so the listener is attached once per invalidateAll and
            // not on every value change.
            this.ContextMessageLink.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contextMessage, stringFormatContextMessageTotalGiftCardBal);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lastUpdateTime, androidxDatabindingEmptyStr);
            // A time of 0 or less hides the view with GONE, which also removes its space. A
            // positive time shows the view with the formatted date and hour text.
            this.lastUpdateTime.setVisibility(viewLastUpdateTimeMboundView3AndroidViewViewGONEViewVISIBLE);
        }
    }
    /**
     * Only one callback (id 1) is created, so sourceId is not inspected. The view model is copied
     * to a local once, so the null test and the call use the same reference even if setViewModel
     * runs in between.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.dorsazo.bbw.bbw_mobile_application.feature.wallet.giftcards.viewmodel.WalletGCViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            // If no view model has been set, the click does nothing.
            viewModel.openWebViewLink();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): totalGiftCardBal
        flag 1 (0x2L): viewLastUpdateTime
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): viewLastUpdateTime > 0 is false
        flag 5 (0x20L): viewLastUpdateTime > 0 is true
    flag mapping end*/
}
