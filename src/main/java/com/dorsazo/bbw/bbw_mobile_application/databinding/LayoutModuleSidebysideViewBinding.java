/*
 * Holds typed references to the views of the side-by-side module layout. These include text views
 * for the headings, body and two calls to action; LBAFormButton for the third call to action;
 * LBAAnimatedDraweeView for the body link; LBAUILoaderView for loading; and several containers and
 * dividers. playPauseLayout is the binding of an included layout rather than a plain view, so its
 * own views are reached through it. All inflate overloads end in ViewDataBinding.inflateInternal
 * with R.layout.layout_module_sidebyside_view, and bind goes through ViewDataBinding.bind with the
 * same id. Overloads without a component fall back to DataBindingUtil.getDefaultComponent(). The
 * constructor only stores the references it receives.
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

public abstract class LayoutModuleSidebysideViewBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout blackContainer;

  @NonNull
  public final TextView body;

  @NonNull
  public final TextView cta1;

  @NonNull
  public final TextView cta2;

  /**
   * Unlike cta1 and cta2, which are TextViews, this call to action is an LBAFormButton, so code
   * that handles all three must treat it by its own type.
   */
  @NonNull
  public final LBAFormButton cta3;

  @NonNull
  public final FrameLayout headAndBodyDivider;

  @NonNull
  public final TextView headLineTextOne;

  @NonNull
  public final TextView headLineTextTwo;

  @NonNull
  public final FrameLayout loadContainer;

  @NonNull
  public final LBAAnimatedDraweeView moduleBodyLink;

  @NonNull
  public final FrameLayout moduleBodyLinkHolder;

  @NonNull
  public final View moduleDivider;

  /**
   * The loader view and loadContainer are typed fields like the rest. Nothing in this class shows
   * or hides them, so their state is set by code outside this binding.
   */
  @NonNull
  public final LBAUILoaderView moduleLoaderView;

  /**
   * This field holds the nested binding object for the included play/pause layout, not a View. Its
   * own fields give access to that layout's views and its root.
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

  protected LayoutModuleSidebysideViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout blackContainer, TextView body, TextView cta1, TextView cta2,
      LBAFormButton cta3, FrameLayout headAndBodyDivider, TextView headLineTextOne,
      TextView headLineTextTwo, FrameLayout loadContainer, LBAAnimatedDraweeView moduleBodyLink,
      FrameLayout moduleBodyLinkHolder, View moduleDivider, LBAUILoaderView moduleLoaderView,
      LayoutPlayPauseAreaBinding playPauseLayout, TextView subHeadText,
      LinearLayout textBoxContainer, TextView textHead, RelativeLayout viewContainer) {
    // The local field count goes to ViewDataBinding, which uses it to size its table of observable
    // fields tracked through onFieldChange.
    super(_bindingComponent, _root, _localFieldCount);
    this.blackContainer = blackContainer;
    this.body = body;
    this.cta1 = cta1;
    this.cta2 = cta2;
    this.cta3 = cta3;
    this.headAndBodyDivider = headAndBodyDivider;
    this.headLineTextOne = headLineTextOne;
    this.headLineTextTwo = headLineTextTwo;
    this.loadContainer = loadContainer;
    this.moduleBodyLink = moduleBodyLink;
    this.moduleBodyLinkHolder = moduleBodyLinkHolder;
    this.moduleDivider = moduleDivider;
    this.moduleLoaderView = moduleLoaderView;
    this.playPauseLayout = playPauseLayout;
    this.subHeadText = subHeadText;
    this.textBoxContainer = textBoxContainer;
    this.textHead = textHead;
    this.viewContainer = viewContainer;
  }

  @NonNull
  public static LayoutModuleSidebysideViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component. With attachToRoot false, root only supplies layout
    // parameters and the returned view is not attached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutModuleSidebysideViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root has no parent layout parameters until the
    // caller adds it to a hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutModuleSidebysideViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The layout id passed here decides which layout is inflated and which binding class
    // inflateInternal returns, so it must stay layout_module_sidebyside_view for the return type
    // to hold.
    return ViewDataBinding.<LayoutModuleSidebysideViewBinding>inflateInternal(inflater, R.layout.layout_module_sidebyside_view, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static LayoutModuleSidebysideViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<LayoutModuleSidebysideViewBinding>inflateInternal(inflater, R.layout.layout_module_sidebyside_view, null, false, bindingComponent);
  }

  public static LayoutModuleSidebysideViewBinding bind(@NonNull View view) {
    // Attaches a binding to a view that is already inflated from this layout, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutModuleSidebysideViewBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast depends on the view having come from layout_module_sidebyside_view, because the
    // layout id passed here selects the binding class that bind creates.
    return (LayoutModuleSidebysideViewBinding)bind(bindingComponent, view, R.layout.layout_module_sidebyside_view);
  }
}
