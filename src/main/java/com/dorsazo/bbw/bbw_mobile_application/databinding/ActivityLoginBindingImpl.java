/*
 * Binds the login screen's view tree to typed fields and pushes three variables (back-button
 * visibility, listener and screen title) into the included top bar. Each setter records a dirty
 * bit in mDirtyFlags and schedules a rebind. executeBindings later takes a snapshot of those bits
 * and applies only the values whose bits are set. The four included layouts are kept as child
 * bindings: invalidation, pending checks, lifecycle owner and execution are all forwarded to each
 * of them. Changes that a child reports arrive through onFieldChange and mark this binding dirty
 * as well.
 */
package com.dorsazo.bbw.bbw_mobile_application.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.dorsazo.bbw.bbw_mobile_application.R;

public class ActivityLoginBindingImpl extends ActivityLoginBinding {

    @Nullable
    private static final IncludedLayouts INCLUDES;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Records which included layouts sit inside which parent view. The view at binding index 1
        // holds three includes stored at indexes 3 to 5, and the view at index 2 holds one include
        // at index 6. 19 is the total slot count, the same array size that mapBindings fills.
        INCLUDES = new IncludedLayouts(19);
        INCLUDES.setIncludes(1, 
            new String[] {"layout_top_bar_second_level", "layout_gingham_header", "layout_high_level_error"},
            new int[] {3, 4, 5},
            new int[] {com.dorsazo.bbw.bbw_mobile_application.R.layout.layout_top_bar_second_level,
                com.dorsazo.bbw.bbw_mobile_application.R.layout.layout_gingham_header,
                com.dorsazo.bbw.bbw_mobile_application.R.layout.layout_high_level_error});
        INCLUDES.setIncludes(2, 
            new String[] {"layout_toggle_switch_label"},
            new int[] {6},
            new int[] {com.dorsazo.bbw.bbw_mobile_application.R.layout.layout_toggle_switch_label});
        // Views found by resource id rather than by tag take slots 7 to 18. Together with indexes
        // 0 to 6 they fill the 19-entry array that the private constructor reads from.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guidelineStart, 7);
        sViewsWithIds.put(R.id.guidelineEnd, 8);
        sViewsWithIds.put(R.id.headlineTextView, 9);
        sViewsWithIds.put(R.id.subheadTextView, 10);
        sViewsWithIds.put(R.id.loginBodyTextView, 11);
        sViewsWithIds.put(R.id.inputEmail, 12);
        sViewsWithIds.put(R.id.linkDifferentEmailAddress, 13);
        sViewsWithIds.put(R.id.inputPassword, 14);
        sViewsWithIds.put(R.id.linkForgotPassword, 15);
        sViewsWithIds.put(R.id.privacyPolicyLink, 16);
        sViewsWithIds.put(R.id.btnLogin, 17);
        sViewsWithIds.put(R.id.labelVersion, 18);
    }
    // bits 0x1-0x8: included bindings changed, 0x10-0x40: variables, 0x80: full rebind
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root view once and fills a 19-element array. The private constructor
     * then casts that array slot by slot into the typed fields.
     */
    public ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, INCLUDES, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of locally observed fields, one per included binding, matching
        // localFieldId cases 0 to 3 in onFieldChange. Slot 0 is the root ScrollView.
        super(bindingComponent, root, 4
            , (com.alvenia.libs.formui.button.LBAFormButton) bindings[17]
            , (android.widget.LinearLayout) bindings[2]
            , (com.dorsazo.bbw.bbw_mobile_application.databinding.LayoutGinghamHeaderBinding) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (com.dorsazo.bbw.bbw_mobile_application.common.view.TextViewClipDrawable) bindings[9]
            , (com.alvenia.libs.formui.edittext.LBAFormEditText) bindings[12]
            , (com.alvenia.libs.formui.edittext.LBAFormEditText) bindings[14]
            , (android.widget.TextView) bindings[18]
            , (com.dorsazo.bbw.bbw_mobile_application.databinding.LayoutHighLevelErrorBinding) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[16]
            , (android.widget.ScrollView) bindings[0]
            , (android.widget.TextView) bindings[10]
            , (com.dorsazo.bbw.bbw_mobile_application.databinding.LayoutToggleSwitchLabelBinding) bindings[6]
            , (com.dorsazo.bbw.bbw_mobile_application.databinding.LayoutTopBarSecondLevelBinding) bindings[3]
            );
        // Views located through layout tags have those tags cleared once mapped. Included bindings
        // are instead registered as contained children, so their rebind requests go through this
        // binding.
        this.fingerPrintLayout.setTag(null);
        setContainedBinding(this.ginghamView);
        setContainedBinding(this.layoutHighLevel);
        this.parentLayout.setTag(null);
        this.scrollView.setTag(null);
        setContainedBinding(this.toggleFingerPrintLayout);
        setContainedBinding(this.toolbar);
        // Tagging the root with this binding lets DataBindingUtil find this instance from the view
        // later.
        setRootTag(root);
        // The initial -1 flag value is replaced here by the single full-rebind bit, so the first
        // pass pushes every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because the full-rebind bit 0x80 alone satisfies every
                // mask tested in executeBindings. Any pending variable bits would be redundant.
                mDirtyFlags = 128L;
        }
        toolbar.invalidateAll();
        ginghamView.invalidateAll();
        layoutHighLevel.invalidateAll();
        toggleFingerPrintLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks this binding's own bits under the lock, then each included binding in turn. It
        // returns true at the first pending one and false only when all five are clean.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        if (ginghamView.hasPendingBindings()) {
            return true;
        }
        if (layoutHighLevel.hasPendingBindings()) {
            return true;
        }
        if (toggleFingerPrintLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches on variable id: 2, 16 and 22 go to the matching setter, and any other id
        // returns false with no side effect. A value of the wrong type throws ClassCastException
        // from the cast; null passes through.
        boolean variableSet = true;
        if (2 == variableId) {
            setBackButtonVisible((Boolean) variable);
        }
        else if (16 == variableId) {
            setListener((com.dorsazo.bbw.bbw_mobile_application.common.app.BaseActivity) variable);
        }
        else if (22 == variableId) {
            setScreenTitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBackButtonVisible(@Nullable Boolean BackButtonVisible) {
        // Each setter stores the value, sets its own bit under the lock, notifies the property
        // under the same id setVariable uses, and then schedules a rebind. executeBindings reads
        // the field only after clearing the flags, so the last value stored before it runs is the
        // one applied.
        this.mBackButtonVisible = BackButtonVisible;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.dorsazo.bbw.bbw_mobile_application.common.app.BaseActivity Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setScreenTitle(@Nullable String ScreenTitle) {
        this.mScreenTitle = ScreenTitle;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwards the owner to all four included bindings, so their lifecycle-aware observation
        // follows the same owner as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
        ginghamView.setLifecycleOwner(lifecycleOwner);
        layoutHighLevel.setLifecycleOwner(lifecycleOwner);
        toggleFingerPrintLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId identifies which included binding raised the change: 0 high-level error, 1
        // gingham header, 2 toolbar, 3 toggle switch. Unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutHighLevel((com.dorsazo.bbw.bbw_mobile_application.databinding.LayoutHighLevelErrorBinding) object, fieldId);
            case 1 :
                return onChangeGinghamView((com.dorsazo.bbw.bbw_mobile_application.databinding.LayoutGinghamHeaderBinding) object, fieldId);
            case 2 :
                return onChangeToolbar((com.dorsazo.bbw.bbw_mobile_application.databinding.LayoutTopBarSecondLevelBinding) object, fieldId);
            case 3 :
                return onChangeToggleFingerPrintLayout((com.dorsazo.bbw.bbw_mobile_application.databinding.LayoutToggleSwitchLabelBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutHighLevel(com.dorsazo.bbw.bbw_mobile_application.databinding.LayoutHighLevelErrorBinding LayoutHighLevel, int fieldId) {
        // Only fieldId 0 marks this binding dirty; any other id returns false. The bits 0x1 to 0x8
        // are not tested in executeBindings, but they keep hasPendingBindings true until the next
        // pass zeroes them.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeGinghamView(com.dorsazo.bbw.bbw_mobile_application.databinding.LayoutGinghamHeaderBinding GinghamView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(com.dorsazo.bbw.bbw_mobile_application.databinding.LayoutTopBarSecondLevelBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToggleFingerPrintLayout(com.dorsazo.bbw.bbw_mobile_application.databinding.LayoutToggleSwitchLabelBinding ToggleFingerPrintLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and zeroes the flags under the lock. A setter that runs during this pass then
        // sets a fresh bit and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean backButtonVisible = mBackButtonVisible;
        com.dorsazo.bbw.bbw_mobile_application.common.app.BaseActivity listener = mListener;
        java.lang.String screenTitle = mScreenTitle;

        // Each mask pairs one variable bit with the full-rebind bit 0x80: 0xc0 is title, 0x90 is
        // back button and 0xa0 is listener. Example: after only setScreenTitle, dirtyFlags is
        // 0x40, so only the title is pushed. After invalidateAll it is 0x80, and all four toolbar
        // setters run.
        if ((dirtyFlags & 0xc0L) != 0) {
            this.toolbar.setScreenTitle(screenTitle);
        }
        if ((dirtyFlags & 0x90L) != 0) {
            this.toolbar.setBackButtonVisible(backButtonVisible);
        }
        // The store icon is a constant false, so it is pushed only on a full rebind.
        if ((dirtyFlags & 0x80L) != 0) {
            this.toolbar.setStoreIconVisible(Boolean.FALSE);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            this.toolbar.setListener(listener);
        }
        // Included bindings are executed every time, whatever bits were set, so the values pushed
        // into the toolbar above take effect in this same pass.
        executeBindingsOn(toolbar);
        executeBindingsOn(ginghamView);
        executeBindingsOn(layoutHighLevel);
        executeBindingsOn(toggleFingerPrintLayout);
    }

}
