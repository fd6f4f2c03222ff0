package com.dorsazo.bbw.bbw_mobile_application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.alvenia.libs.formui.toggle.LBAToggleSwitch;
import com.dorsazo.bbw.bbw_mobile_application.R;

/**
 * Typed view references for layout_toggle_switch_label, written from what the layouts that include it and the screens
 * read of it.
 */
public abstract class LayoutToggleSwitchLabelBinding extends ViewDataBinding {
  @NonNull
  public final TextView toggleLabel;

  @NonNull
  public final LBAToggleSwitch toggleSwitch;

  protected LayoutToggleSwitchLabelBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView toggleLabel,
      LBAToggleSwitch toggleSwitch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toggleLabel = toggleLabel;
    this.toggleSwitch = toggleSwitch;
  }

  @Nullable
  protected String mMoreMenuText;

  /** The more menu's row names the switch through this variable; the label shows it. */
  public void setMoreMenuText(@Nullable String moreMenuText) {
    mMoreMenuText = moreMenuText;
    toggleLabel.setText(moreMenuText);
  }

  @Nullable
  public String getMoreMenuText() {
    return mMoreMenuText;
  }

  @NonNull
  public static LayoutToggleSwitchLabelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return ViewDataBinding.<LayoutToggleSwitchLabelBinding>inflateInternal(inflater, R.layout.layout_toggle_switch_label, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutToggleSwitchLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<LayoutToggleSwitchLabelBinding>inflateInternal(inflater, R.layout.layout_toggle_switch_label, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static LayoutToggleSwitchLabelBinding bind(@NonNull View view) {
    return (LayoutToggleSwitchLabelBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.layout_toggle_switch_label);
  }
}
