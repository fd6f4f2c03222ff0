/*
 * Concrete binding for the benefit screen that keeps views in step with a
 * BenefitsShowcaseViewModel. Setting the view model or any of its eight observed sources flips a
 * bit in mDirtyFlags and schedules a rebind. executeBindings then swaps the bits out and rereads
 * only the sources whose bits are set. It re-registers listeners on them and pushes the values
 * into binding adapters for the animated image, the next button and the email field. The gingham
 * header binding is carried along on every invalidate, lifecycle change, pending check and execute
 * pass, and next button clicks reach the view model's onClick through _internalCallbackOnClick.
 */
package com.dorsazo.bbw.bbw_mobile_application.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.dorsazo.bbw.bbw_mobile_application.R;
import com.dorsazo.bbw.bbw_mobile_application.api.appconfig.bbw.model.BBWImageConfig;
import com.dorsazo.bbw.bbw_mobile_application.common.utils.BindingAdapterUtilsKt;
import com.dorsazo.bbw.bbw_mobile_application.common.utils.EmailModelBaseObservable;
import com.dorsazo.bbw.bbw_mobile_application.common.utils.SingleLiveData;
import com.dorsazo.bbw.bbw_mobile_application.feature.splash.viewmodel.BenefitsShowcaseViewModel;

public class ActivityBenefitscreenBindingImpl extends ActivityBenefitscreenBinding implements com.dorsazo.bbw.bbw_mobile_application.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten slots in all, matching the count given to mapBindings; the view in slot 1, the
        // benefit ConstraintLayout, contains the gingham header include, whose binding is stored
        // in slot 5.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1, 
            new String[] {"layout_gingham_header"},
            new int[] {5},
            new int[] {com.dorsazo.bbw.bbw_mobile_application.R.layout.layout_gingham_header});
        // Views that have ids but no binding expressions get fixed slots 6 to 9 so the constructor
        // can hand them to the base class.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.headlineTextView, 6);
        sViewsWithIds.put(R.id.benefitDesc, 7);
        sViewsWithIds.put(R.id.descGetStarted, 8);
        sViewsWithIds.put(R.id.privacyPolicyLink, 9);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * Single click wrapper created once in the constructor; its source id 1 is not checked by
     * _internalCallbackOnClick because no other callback exists.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    // dirty flag bits, one per observed field plus 0x100 for the variable and 0x200 for a full rebind
    private long mDirtyFlags = -1L;

    public ActivityBenefitscreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns ten entries indexed as laid out by
        // sIncludes and sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityBenefitscreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 8 is the number of observable slots, matching local field ids 0 to 7 handled in
        // onFieldChange; each cast relies on the slot order fixed by the layout.
        super(bindingComponent, root, 8
            , (com.alvenia.libs.widgets.drawee.LBAAnimatedDraweeView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (com.alvenia.libs.formui.button.LBAFormButton) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (com.dorsazo.bbw.bbw_mobile_application.databinding.LayoutGinghamHeaderBinding) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (com.alvenia.libs.formui.edittext.LBAFormEditText) bindings[3]
            , (android.widget.TextView) bindings[9]
            );
        // Clears the binding tags the layout put on views with expressions, now that mapping no
        // longer needs them.
        this.appBenefits.setTag(null);
        this.appBenefitsView.setTag(null);
        this.btnNext.setTag(null);
        setContainedBinding(this.ginghamView);
        this.inputEmail.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.dorsazo.bbw.bbw_mobile_application.generated.callback.OnClickListener(this, 1);
        // Starts with a full rebind pending, so the first executeBindings reads every source and
        // attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed: 0x200 is part of every mask in executeBindings, so it
                // alone forces every branch to run.
                mDirtyFlags = 0x200L;
        }
        // The header is invalidated too, so the next pass also redraws it.
        ginghamView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including 0x2 from a header change, counts as pending; otherwise the
            // answer comes from the header binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (ginghamView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 31 is the same id setViewModelListener announces; any other id leaves the binding
        // untouched and returns false so the caller knows it was not accepted.
        if (31 == variableId) {
            setViewModelListener((com.dorsazo.bbw.bbw_mobile_application.feature.splash.viewmodel.BenefitsShowcaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModelListener(@Nullable com.dorsazo.bbw.bbw_mobile_application.feature.splash.viewmodel.BenefitsShowcaseViewModel ViewModelListener) {
        this.mViewModelListener = ViewModelListener;
        synchronized(this) {
            // 0x100 is in the mask of every source branch, so a new view model makes
            // executeBindings refetch every source from it.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed down so LiveData sources inside the header observe with the same owner; without
        // an owner, data binding does not observe LiveData.
        ginghamView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration or updateLiveDataRegistration;
        // returning true makes the base class request a rebind, and unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onInvalidEmailChange((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onGinghamViewChange((com.dorsazo.bbw.bbw_mobile_application.databinding.LayoutGinghamHeaderBinding) object, fieldId);
            case 2 :
                return onBenefitModelChange((com.dorsazo.bbw.bbw_mobile_application.common.utils.EmailModelBaseObservable) object, fieldId);
            case 3 :
                return onHideKeyBoardChange((com.dorsazo.bbw.bbw_mobile_application.common.utils.SingleLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onLoadingChange((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onEventActionDoneChange((com.dorsazo.bbw.bbw_mobile_application.common.utils.SingleLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onBackGroundImageChange((androidx.databinding.ObservableField<com.dorsazo.bbw.bbw_mobile_application.api.appconfig.bbw.model.BBWImageConfig>) object, fieldId);
            case 7 :
                return onLoadEnvironmentChange((com.dorsazo.bbw.bbw_mobile_application.common.utils.SingleLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onInvalidEmailChange(androidx.databinding.ObservableField<java.lang.Boolean> InvalidEmail, int fieldId) {
        // Only fieldId 0, a whole-object change, marks the bit; a notification for a single
        // property id returns false and causes no rebind. The seven handlers below follow the same
        // rule.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onGinghamViewChange(com.dorsazo.bbw.bbw_mobile_application.databinding.LayoutGinghamHeaderBinding GinghamView, int fieldId) {
        // 0x2 appears in no mask in executeBindings, so this bit only makes hasPendingBindings
        // report true until the next pass clears it.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onBenefitModelChange(com.dorsazo.bbw.bbw_mobile_application.common.utils.EmailModelBaseObservable BenefitModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onHideKeyBoardChange(com.dorsazo.bbw.bbw_mobile_application.common.utils.SingleLiveData<java.lang.Boolean> HideKeyBoard, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onLoadingChange(androidx.databinding.ObservableField<java.lang.Boolean> Loading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onEventActionDoneChange(com.dorsazo.bbw.bbw_mobile_application.common.utils.SingleLiveData<java.lang.Boolean> EventActionDone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onBackGroundImageChange(androidx.databinding.ObservableField<com.dorsazo.bbw.bbw_mobile_application.api.appconfig.bbw.model.BBWImageConfig> BackGroundImage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onLoadEnvironmentChange(com.dorsazo.bbw.bbw_mobile_application.common.utils.SingleLiveData<java.lang.Boolean> LoadEnvironment, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits are swapped out under the lock, so a change that arrives during binding sets
            // fresh bits and triggers another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BenefitsShowcaseViewModel viewModelListener = mViewModelListener;
        boolean LoadingGetValue = false;
        EmailModelBaseObservable BenefitModel = null;
        SingleLiveData<Boolean> EventActionDone = null;
        boolean inputEmailInvalidEmail = false;
        ObservableField<BBWImageConfig> BackGroundImage = null;
        SingleLiveData<Boolean> LoadEnvironment = null;
        SingleLiveData<Boolean> HideKeyBoard = null;

        // 0x3fd is every bit except 0x2, the header bit, so a header-only change skips all view
        // model reads.
        if ((dirtyFlags & 0x3fdL) != 0) {
            // Worked case: if only Loading changed, dirtyFlags is 0x10; 0x32d & 0x10 and 0x3c0 &
            // 0x10 are both 0, so only the 0x310 branch runs and only buttonLoadingState is called
            // below.
            if ((dirtyFlags & 0x32dL) != 0) {
                ObservableField<Boolean> InvalidEmail = null;
                // With no view model every source stays null; registering null drops the old
                // listener, and safeUnbox turns the null values into false.
                if (viewModelListener != null) {
                    InvalidEmail = viewModelListener.getInvalidEmail();
                    BenefitModel = viewModelListener.getBenefitModelBaseObservable();
                    HideKeyBoard = viewModelListener.getHideKeyBoard();
                    EventActionDone = viewModelListener.getEventActionDone();
                }
                // Registering again on each pass moves the listener when the view model hands back
                // a different object; LiveData sources use the lifecycle-aware registration.
                updateRegistration(0, InvalidEmail);
                updateRegistration(2, BenefitModel);
                updateLiveDataRegistration(3, HideKeyBoard);
                updateLiveDataRegistration(5, EventActionDone);
                // read viewModelListener.InvalidEmail.getValue()
                Boolean InvalidEmailGetValue = (InvalidEmail != null) ? InvalidEmail.get() : null;
                inputEmailInvalidEmail = ViewDataBinding.safeUnbox(InvalidEmailGetValue);
                if ((dirtyFlags & 0x308L) != 0 && HideKeyBoard != null) {
                    // read viewModelListener.HideKeyBoard.getValue()
                    HideKeyBoard.getValue();
                }
                if ((dirtyFlags & 0x320L) != 0 && EventActionDone != null) {
                    // read viewModelListener.EventActionDone.getValue()
                    EventActionDone.getValue();
                }
            }
            if ((dirtyFlags & 0x310L) != 0) {
                ObservableField<Boolean> Loading = null;
                if (viewModelListener != null) {
                    Loading = viewModelListener.getLoading();
                }
                updateRegistration(4, Loading);
                // read viewModelListener.Loading.getValue()
                LoadingGetValue = ViewDataBinding.safeUnbox((Loading != null) ? Loading.get() : null);
            }
            if ((dirtyFlags & 0x3c0L) != 0) {
                if (viewModelListener != null) {
                    BackGroundImage = viewModelListener.getBackGroundImage();
                    LoadEnvironment = viewModelListener.getLoadEnvironment();
                }
                updateRegistration(6, BackGroundImage);
                updateLiveDataRegistration(7, LoadEnvironment);
                if ((dirtyFlags & 0x340L) != 0 && BackGroundImage != null) {
                    // read viewModelListener.BackGroundImage.getValue()
                    BackGroundImage.get();
                }
                if ((dirtyFlags & 0x380L) != 0 && LoadEnvironment != null) {
                    // read viewModelListener.LoadEnvironment.getValue()
                    LoadEnvironment.getValue();
                }
            }
        }
        // The image adapter gets both the environment LiveData and the image field and runs when
        // either changed or the view model was replaced.
        if ((dirtyFlags & 0x3c0L) != 0) {
            BindingAdapterUtilsKt.loadAnimatedDrawerView(this.appBenefits, LoadEnvironment, BackGroundImage);
        }
        // The click listener never changes, so it is set only on a full rebind.
        if ((dirtyFlags & 0x200L) != 0) {
            this.btnNext.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x310L) != 0) {
            BindingAdapterUtilsKt.buttonLoadingState(this.btnNext, LoadingGetValue);
        }
        if ((dirtyFlags & 0x32dL) != 0) {
            // All four email-related sources go to one adapter call, so a change to any of them
            // reapplies all four.
            BindingAdapterUtilsKt.appEditText(this.inputEmail, EventActionDone, HideKeyBoard, BenefitModel, inputEmailInvalidEmail);
        }
        // The header binding is asked to run its own pending bindings on every pass, after this
        // binding's views.
        executeBindingsOn(ginghamView);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        boolean viewModelListenerJavaLangObjectNull = false;
        // With no view model set the click is ignored; sourceId and the clicked view are not used.
        com.dorsazo.bbw.bbw_mobile_application.feature.splash.viewmodel.BenefitsShowcaseViewModel viewModelListener = mViewModelListener;

        viewModelListenerJavaLangObjectNull = (viewModelListener) != (null);
        if (viewModelListenerJavaLangObjectNull) {
            viewModelListener.onClick();
        }
    }
}
