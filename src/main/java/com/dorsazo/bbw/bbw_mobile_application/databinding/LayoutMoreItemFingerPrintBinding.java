/*
 * Abstract data-binding base for the fingerprint row of the more menu, built from
 * layout_more_item_finger_print. It holds final references to an icon, two guidelines, the row
 * container, a section-break view and a nested LayoutToggleSwitchLabelBinding for the included
 * toggle. It also holds the same two bindable variables as the plain item row. The static inflate
 * and bind factories fill in DataBindingUtil's default component when none is given and pass the
 * layout id to ViewDataBinding. The subclass implements the setters and the binding logic.
 */
package com.dorsazo.bbw.bbw_mobile_application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsazo.bbw.bbw_mobile_application.R;
import com.dorsazo.bbw.bbw_mobile_application.api.navigationmenu.model.LBASubMenuItem;
import com.dorsazo.bbw.bbw_mobile_application.feature.more.viewmodel.MoreFragmentViewModel;
import com.alvenia.libs.widgets.drawee.LBAAnimatedDraweeView;

/**
 * Callers reach views through the final fields and set data through the abstract setters; the
 * getters return whatever those setters stored.
 */
public abstract class LayoutMoreItemFingerPrintBinding extends ViewDataBinding {
  @NonNull
  public final LBAAnimatedDraweeView fingerPrintIcon;

  /**
   * A child binding rather than a plain view, because the layout includes another layout. This
   * field gives access to that layout's own binding and views.
   */
  @NonNull
  public final LayoutToggleSwitchLabelBinding fingerPrintToggle;

  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final ConstraintLayout moreItemHolder;

  @NonNull
  public final View sectionBreak;

  /**
   * Exposed through getEventListener and stored by the subclass setter.
   */
  @Bindable
  protected MoreFragmentViewModel mEventListener;

  @Bindable
  protected LBASubMenuItem mSubMenuItem;

  /**
   * The arguments arrive in the order the subclass pulls them from its bindings array, and each is
   * stored once in a final field.
   */
  protected LayoutMoreItemFingerPrintBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LBAAnimatedDraweeView fingerPrintIcon, LayoutToggleSwitchLabelBinding fingerPrintToggle,
      Guideline guidelineLeft, Guideline guidelineRight, ConstraintLayout moreItemHolder,
      View sectionBreak) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fingerPrintIcon = fingerPrintIcon;
    this.fingerPrintToggle = fingerPrintToggle;
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.moreItemHolder = moreItemHolder;
    this.sectionBreak = sectionBreak;
  }

  public abstract void setEventListener(@Nullable MoreFragmentViewModel eventListener);

  @Nullable
  public MoreFragmentViewModel getEventListener() {
    return mEventListener;
  }

  public abstract void setSubMenuItem(@Nullable LBASubMenuItem subMenuItem);

  @Nullable
  public LBASubMenuItem getSubMenuItem() {
    return mSubMenuItem;
  }

  /**
   * Overload without a component. attachToRoot decides whether the new row is added to root or
   * root only supplies layout parameters.
   */
  @NonNull
  public static LayoutMoreItemFingerPrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMoreItemFingerPrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutMoreItemFingerPrintBinding>inflateInternal(inflater, R.layout.layout_more_item_finger_print, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutMoreItemFingerPrintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMoreItemFingerPrintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutMoreItemFingerPrintBinding>inflateInternal(inflater, R.layout.layout_more_item_finger_print, null, false, component);
  }

  /**
   * Wraps a view already inflated from layout_more_item_finger_print, using the default component
   * instead of inflating anew.
   */
  public static LayoutMoreItemFingerPrintBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutMoreItemFingerPrintBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutMoreItemFingerPrintBinding)bind(component, view, R.layout.layout_more_item_finger_print);
  }
}
