/*
 * Concrete binding for the email notification screen. It pushes the screen title into the included
 * top bar and keeps that bar's back button and store icon hidden. mDirtyFlags records three
 * things: a toolbar change, a title change and a full rebind. setScreenTitle and invalidateAll set
 * those bits and schedule a pass. executeBindings takes a snapshot of the bits, applies only the
 * toolbar setters they select, then runs the toolbar's own pending bindings.
 */
package com.dorsazo.bbw.bbw_mobile_application.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityEmailNotificationScreenBindingImpl extends ActivityEmailNotificationScreenBinding {
  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final android.util.SparseIntArray sViewsWithIds;

  static {
    // Nine slots. Slot 0, the root ConstraintLayout, hosts the top bar include, whose binding goes
    // to slot 1. Slots 2 to 8 are found by id and cast in the constructor's argument order.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
    sIncludes.setIncludes(0, 
        new String[] {"layout_top_bar_second_level"},
        new int[] {1},
        new int[] {com.dorsazo.bbw.bbw_mobile_application.R.layout.layout_top_bar_second_level});
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(com.dorsazo.bbw.bbw_mobile_application.R.id.brandBackground, 2);
    sViewsWithIds.put(com.dorsazo.bbw.bbw_mobile_application.R.id.headingText, 3);
    sViewsWithIds.put(com.dorsazo.bbw.bbw_mobile_application.R.id.bodyText, 4);
    sViewsWithIds.put(com.dorsazo.bbw.bbw_mobile_application.R.id.enterEmail, 5);
    sViewsWithIds.put(com.dorsazo.bbw.bbw_mobile_application.R.id.infoIcon, 6);
    sViewsWithIds.put(com.dorsazo.bbw.bbw_mobile_application.R.id.btnSubmit, 7);
    sViewsWithIds.put(com.dorsazo.bbw.bbw_mobile_application.R.id.privacyPolicyLink, 8);
  }

  // dirty flag: 0x1 toolbar, 0x2 screen title, 0x4 full rebind
  private  long mDirtyFlags = 0xffffffffffffffffL;
  public ActivityEmailNotificationScreenBindingImpl(
      @Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings returns the nine-entry array the private constructor unpacks.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private ActivityEmailNotificationScreenBindingImpl(
      androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One observed local field: field 0 is the toolbar binding, the only case in onFieldChange.
    super(bindingComponent, root, 1
        , (android.widget.TextView) bindings[4]
        , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
        , (com.alvenia.libs.formui.button.LBAFormButton) bindings[7]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (com.alvenia.libs.formui.edittext.LBAFormEditText) bindings[5]
        , (android.widget.TextView) bindings[3]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.TextView) bindings[8]
        , (com.dorsazo.bbw.bbw_mobile_application.databinding.LayoutTopBarSecondLevelBinding) bindings[1]
        );
    // The root's tag is cleared, as its only role was to let mapBindings locate it.
    this.constraintView.setTag(null);
    // Links the toolbar binding so its changes reach onToolbarChanged.
    setContainedBinding(this.toolbar);
    setRootTag(root);
    // Starts with the full-rebind bit so the constant toolbar setup runs on the first pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replacing the flags with 0x4 covers the title bit too, because the title check at 0x6
        // includes 0x4.
        mDirtyFlags = 0x4L;
    }
    toolbar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Pending work in the toolbar counts as pending here, even when this binding's own flags are
    // 0.
    if (toolbar.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 22 is the id this binding uses for the screen title, the same one passed to
    // notifyPropertyChanged. Any other id returns false, so the caller knows it was not handled.
    if (22 == variableId) {
      setScreenTitle((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setScreenTitle(@Nullable String ScreenTitle) {
    // Order: store the value, mark bit 0x2, notify property observers, then schedule a pass that
    // will read the stored value.
    this.mScreenTitle = ScreenTitle;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(22);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onToolbarChanged((com.dorsazo.bbw.bbw_mobile_application.databinding.LayoutTopBarSecondLevelBinding) object, fieldId);
    }
    return false;
  }

  private boolean onToolbarChanged(LayoutTopBarSecondLevelBinding Toolbar, int fieldId) {
    // Only a whole-object change of the toolbar (fieldId 0) sets bit 0x1. In executeBindings that
    // bit selects no setter; the pass only runs the toolbar's own bindings.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    toolbar.setLifecycleOwner(lifecycleOwner);
  }

  @SuppressWarnings("unchecked")
  @Override
  protected void executeBindings() {
    // The flags are copied and cleared under the lock, and the pass then works on the copy. A
    // setter called mid-pass sets a fresh bit for the next pass instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    java.lang.String screenTitle = mScreenTitle;

    // The back button and store icon are hidden only on a full rebind, because nothing else
    // changes them.
    if ((dirtyFlags & 0x4L) != 0) {
        this.toolbar.setBackButtonVisible(false);
        this.toolbar.setStoreIconVisible(false);
    }
    // 0x6 is 0x2 | 0x4. After setScreenTitle alone, the flags are 0x2: 0x2 & 0x4 is 0, so the
    // hiding step is skipped, while 0x2 & 0x6 is not 0, so the title is pushed.
    if ((dirtyFlags & 0x6L) != 0) {
        this.toolbar.setScreenTitle(screenTitle);
    }
    // Runs the toolbar's pending bindings now, so the values just set appear in the same pass.
    executeBindingsOn(toolbar);
  }
}
