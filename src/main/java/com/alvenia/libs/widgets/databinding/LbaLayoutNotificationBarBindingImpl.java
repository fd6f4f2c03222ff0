/*
 * Concrete binding for lba_layout_notification_bar, with no variables. The public constructor maps
 * the tree into a four-slot array, using sViewsWithIds for slots 1 to 3, while slot 0 is the root.
 * It then hands the views to the base class in that class's parameter order. hasPendingBindings,
 * invalidateAll and executeBindings share mDirtyFlags under the instance lock, and executeBindings
 * only clears it.
 */
package com.alvenia.libs.widgets.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alvenia.libs.widgets.R;

public class LbaLayoutNotificationBarBindingImpl extends LbaLayoutNotificationBarBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slots must match the casts in the private constructor (1 alert, 2 close, 3 message text);
    // reordering one without the other would cast the wrong view.
    sViewsWithIds.put(R.id.alert, 1);
    sViewsWithIds.put(R.id.close, 2);
    sViewsWithIds.put(R.id.message_text_view, 3);
  }

  private long mDirtyFlags = -1L;

  public LbaLayoutNotificationBarBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private LbaLayoutNotificationBarBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The root from slot 0 goes last because the base constructor takes notificationBar after the
    // other three views.
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (ImageView) bindings[2]
        , (TextView) bindings[3]
        , (RelativeLayout) bindings[0]
        );

    this.notificationBar.setTag(null);

    setRootTag(root);
    // Sets the dirty flag to 1 and asks for a rebind, so hasPendingBindings stays true until
    // executeBindings runs.
    invalidateAll();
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
    return true;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  protected boolean onFieldChange(int mLocalFieldId, Object object, int fieldId) {
    return false;
  }

}
