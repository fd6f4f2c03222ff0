package com.dorsazo.bbw.bbw_mobile_application.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.alvenia.libs.formui.button.LBAFormButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsazo.bbw.bbw_mobile_application.R;

/**
 * Typed view references for layout_module_mosaic, written from what the mosaic module's view holder reads of it: the
 * image carousel and the text box with its lead-in, headlines, subhead, body and call to action. The layout has
 * no variables, so the binding only maps its views. The data-binder mapper builds it as {@link databinding.LayoutModuleMosaicBinding}.
 */
public class LayoutModuleMosaicBinding extends ViewDataBinding {
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.scrollHorizontalRecyclerView, 1);
    sViewsWithIds.put(R.id.textBoxContainer, 2);
    sViewsWithIds.put(R.id.textHead, 3);
    sViewsWithIds.put(R.id.headLineTextOne, 4);
    sViewsWithIds.put(R.id.headLineTextTwo, 5);
    sViewsWithIds.put(R.id.subHeadText, 6);
    sViewsWithIds.put(R.id.body, 7);
    sViewsWithIds.put(R.id.mosaicCTA, 8);
  }

  @NonNull
  public final RecyclerView scrollHorizontalRecyclerView;

  @NonNull
  public final LinearLayout textBoxContainer;

  @NonNull
  public final TextView textHead;

  @NonNull
  public final TextView headLineTextOne;

  @NonNull
  public final TextView headLineTextTwo;

  @NonNull
  public final TextView subHeadText;

  @NonNull
  public final TextView body;

  @NonNull
  public final LBAFormButton mosaicCTA;

  public LayoutModuleMosaicBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
  }

  private LayoutModuleMosaicBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.scrollHorizontalRecyclerView = (RecyclerView) bindings[1];
    this.textBoxContainer = (LinearLayout) bindings[2];
    this.textHead = (TextView) bindings[3];
    this.headLineTextOne = (TextView) bindings[4];
    this.headLineTextTwo = (TextView) bindings[5];
    this.subHeadText = (TextView) bindings[6];
    this.body = (TextView) bindings[7];
    this.mosaicCTA = (LBAFormButton) bindings[8];
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @NonNull
  public static LayoutModuleMosaicBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<LayoutModuleMosaicBinding>inflateInternal(inflater, R.layout.layout_module_mosaic, null, false, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutModuleMosaicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<LayoutModuleMosaicBinding>inflateInternal(inflater, R.layout.layout_module_mosaic, root, attachToRoot, DataBindingUtil.getDefaultComponent());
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
