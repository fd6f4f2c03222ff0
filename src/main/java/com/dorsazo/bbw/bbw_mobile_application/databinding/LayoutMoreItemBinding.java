/*
 * Abstract data-binding base for the layout_more_item row of the more menu. It keeps final
 * references to six inflated views and holds two bindable variables: an event-listener view model
 * and a sub-menu item. Callers get an instance through the static inflate or bind factories. The
 * overloads without a component pass DataBindingUtil's default component on, and the overloads
 * that take a component hand the layout id to ViewDataBinding.inflateInternal or bind. A concrete
 * subclass implements the two setters and decides how the variables reach the views.
 */
package com.dorsazo.bbw.bbw_mobile_application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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
 * The views arrive already resolved through the constructor, so these fields are final and set
 * once. The getters only return the protected fields that the subclass setters assign.
 */
public abstract class LayoutMoreItemBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guidelineLeft;

  @NonNull
  public final Guideline guidelineRight;

  @NonNull
  public final LBAAnimatedDraweeView moreIcon;

  @NonNull
  public final ConstraintLayout moreItemHolder;

  @NonNull
  public final TextView moreMenuText;

  @NonNull
  public final View sectionBreak;

  /**
   * Read through getEventListener and written by the subclass setter, so it stays null until
   * setEventListener is called.
   */
  @Bindable
  protected MoreFragmentViewModel mEventListener;

  @Bindable
  protected LBASubMenuItem mSubMenuItem;

  /**
   * _localFieldCount goes straight to ViewDataBinding. Each view argument is stored once in its
   * final field.
   */
  protected LayoutMoreItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guidelineLeft, Guideline guidelineRight, LBAAnimatedDraweeView moreIcon,
      ConstraintLayout moreItemHolder, TextView moreMenuText, View sectionBreak) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guidelineLeft = guidelineLeft;
    this.guidelineRight = guidelineRight;
    this.moreIcon = moreIcon;
    this.moreItemHolder = moreItemHolder;
    this.moreMenuText = moreMenuText;
    this.sectionBreak = sectionBreak;
  }

  /**
   * Abstract, so the effect of a new listener on the views depends on the concrete subclass.
   */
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
   * With attachToRoot true the inflated row is added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static LayoutMoreItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMoreItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutMoreItemBinding>inflateInternal(inflater, R.layout.layout_more_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutMoreItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMoreItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutMoreItemBinding>inflateInternal(inflater, R.layout.layout_more_item, null, false, component);
  }

  /**
   * Binds a view already inflated from layout_more_item instead of inflating a new one, using the
   * default component, and casts the result to this type.
   */
  public static LayoutMoreItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutMoreItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutMoreItemBinding)bind(component, view, R.layout.layout_more_item);
  }
}
