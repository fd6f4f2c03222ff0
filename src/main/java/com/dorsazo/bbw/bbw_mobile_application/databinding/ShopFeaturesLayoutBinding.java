package com.dorsazo.bbw.bbw_mobile_application.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsazo.bbw.bbw_mobile_application.R;

/**
 * The binding of shop_features_layout, the shop features bar that the wish list includes. Nothing reads a view of it
 * and the layout has no variables, so the binding maps only its root. The data-binder mapper builds it as
 * {@link databinding.ShopFeaturesLayoutBinding}.
 */
public class ShopFeaturesLayoutBinding extends ViewDataBinding {
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = null;
  }

  public ShopFeaturesLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, null, sViewsWithIds));
  }

  private ShopFeaturesLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @NonNull
  public static ShopFeaturesLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<ShopFeaturesLayoutBinding>inflateInternal(inflater, R.layout.shop_features_layout, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ShopFeaturesLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<ShopFeaturesLayoutBinding>inflateInternal(inflater, R.layout.shop_features_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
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
