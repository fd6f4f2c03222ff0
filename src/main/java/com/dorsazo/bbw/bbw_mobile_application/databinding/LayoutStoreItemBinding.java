package com.dorsazo.bbw.bbw_mobile_application.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsazo.bbw.bbw_mobile_application.R;

/**
 * Typed view references for layout_store_item, written from what its users read of it: the store's name and its type and distance. The layout has no
 * variables, so the binding only maps its views. The data-binder mapper builds it as {@link databinding.LayoutStoreItemBinding}.
 */
public class LayoutStoreItemBinding extends ViewDataBinding {
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.txtStoreName, 1);
    sViewsWithIds.put(R.id.txtStoreTypeAndDistance, 2);
  }

  @NonNull
  public final TextView txtStoreName;

  @NonNull
  public final TextView txtStoreTypeAndDistance;

  public LayoutStoreItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private LayoutStoreItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.txtStoreName = (TextView) bindings[1];
    this.txtStoreTypeAndDistance = (TextView) bindings[2];
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @NonNull
  public static LayoutStoreItemBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<LayoutStoreItemBinding>inflateInternal(inflater, R.layout.layout_store_item, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutStoreItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<LayoutStoreItemBinding>inflateInternal(inflater, R.layout.layout_store_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Override
  public void invalidateAll() {
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
  }
}
