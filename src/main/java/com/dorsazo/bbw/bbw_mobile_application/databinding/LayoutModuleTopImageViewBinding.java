/*
 * Declares the view references of the top-image layout, including the binding of its embedded
 * play/pause area, plus static factories that inflate or bind that layout. The protected
 * constructor stores each reference once in a final field, and a concrete subclass supplies the
 * views after looking them up. The overloads without a component fetch DataBindingUtil's default
 * component and forward to the deprecated overloads that take one, which call ViewDataBinding with
 * R.layout.layout_module_top_image_view.
 */
package com.dorsazo.bbw.bbw_mobile_application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsazo.bbw.bbw_mobile_application.R;
import com.alvenia.libs.formui.button.LBAFormButton;
import com.alvenia.libs.widgets.drawee.LBAAnimatedDraweeView;
import com.alvenia.libs.widgets.loader.LBAUILoaderView;

public abstract class LayoutModuleTopImageViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView body;

  @NonNull
  public final LBAFormButton cta1;

  @NonNull
  public final TextView cta2;

  @NonNull
  public final TextView cta3;

  @NonNull
  public final TextView headLineTextOne;

  @NonNull
  public final TextView headLineTextTwo;

  @NonNull
  public final FrameLayout loadContainer;

  @NonNull
  public final LBAAnimatedDraweeView moduleBodyLink;

  @NonNull
  public final View moduleDivider;

  @NonNull
  public final LBAUILoaderView moduleLoaderView;

  /**
   * Unlike the other fields this is a binding, not a view: the included layout's views are reached
   * through its own fields, and the subclass invalidates and rebinds it together with this one.
   */
  @NonNull
  public final LayoutPlayPauseAreaBinding playPauseLayout;

  @NonNull
  public final TextView subHeadText;

  @NonNull
  public final LinearLayout textBoxContainer;

  @NonNull
  public final TextView textHead;

  @NonNull
  public final RelativeLayout viewContainer;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged; the subclass passes 1, reserving one
   * observed field for the included binding.
   */
  protected LayoutModuleTopImageViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView body, LBAFormButton cta1, TextView cta2, TextView cta3,
      TextView headLineTextOne, TextView headLineTextTwo, FrameLayout loadContainer,
      LBAAnimatedDraweeView moduleBodyLink, View moduleDivider, LBAUILoaderView moduleLoaderView,
      LayoutPlayPauseAreaBinding playPauseLayout, TextView subHeadText,
      LinearLayout textBoxContainer, TextView textHead, RelativeLayout viewContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.body = body;
    this.cta1 = cta1;
    this.cta2 = cta2;
    this.cta3 = cta3;
    this.headLineTextOne = headLineTextOne;
    this.headLineTextTwo = headLineTextTwo;
    this.loadContainer = loadContainer;
    this.moduleBodyLink = moduleBodyLink;
    this.moduleDivider = moduleDivider;
    this.moduleLoaderView = moduleLoaderView;
    this.playPauseLayout = playPauseLayout;
    this.subHeadText = subHeadText;
    this.textBoxContainer = textBoxContainer;
    this.textHead = textHead;
    this.viewContainer = viewContainer;
  }

  /**
   * Binds a view already inflated from this layout with the default component; the result is cast
   * to this type.
   */
  public static LayoutModuleTopImageViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutModuleTopImageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutModuleTopImageViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id makes the mapper build this layout's binding, which the cast then narrows to
    // this type.
    return (LayoutModuleTopImageViewBinding)bind(component, view, R.layout.layout_module_top_image_view);
  }

  @Deprecated
  @NonNull
  public static LayoutModuleTopImageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into or beside root and returns the binding built for
    // it.
    return ViewDataBinding.<LayoutModuleTopImageViewBinding>inflateInternal(inflater, R.layout.layout_module_top_image_view, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutModuleTopImageViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned tree is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutModuleTopImageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false attach match the parent-less overload above.
    return ViewDataBinding.<LayoutModuleTopImageViewBinding>inflateInternal(inflater, R.layout.layout_module_top_image_view, null, false, component);
  }
}
