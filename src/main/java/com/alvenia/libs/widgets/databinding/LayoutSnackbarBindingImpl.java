/*
 * Concrete binding for layout_snackbar, with no variables or observed fields. The public
 * constructor maps the view tree once into a three-slot array and passes the close icon and
 * message text to the base class; slot 0 is the root RelativeLayout. The dirty-flag methods only
 * track whether a rebind is pending, and executeBindings just clears the flag.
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

public class LayoutSnackbarBindingImpl extends LayoutSnackbarBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // The numbers are indexes into the bindings array read by the private constructor, and the
    // size 3 given to mapBindings must exceed the largest one.
    sViewsWithIds.put(R.id.close, 1);
    sViewsWithIds.put(R.id.message_text_view, 2);
  }

  // views
  @NonNull
  private final RelativeLayout mboundView0;

  /**
   * Starts as -1 (all bits set) and is then set to 1 by invalidateAll in the constructor, so
   * hasPendingBindings reports true until executeBindings runs.
   */
  private long mDirtyFlags = -1L;

  public LayoutSnackbarBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private LayoutSnackbarBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (TextView) bindings[2]
        );

    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);

    setRootTag(root);
    // Marks the binding dirty and asks for a rebind, which later calls executeBindings to clear
    // the flag.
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
