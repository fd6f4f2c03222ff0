/*
 * Base type for the block image module layout. It holds typed references to its headline and body
 * texts, three call-to-action controls, image and overlay drawee views, a scratch-to-reveal view,
 * a player container, loader views, and the binding of an included play/pause area. A concrete
 * subclass supplies every reference through the protected constructor, which only stores them.
 * Callers obtain an instance through the inflate overloads, which build the view tree from
 * layout_module_block_image_item_view, or through bind, which wraps a view already inflated from
 * it. Overloads without a component fetch DataBindingUtil's default component and forward it.
 */
package com.dorsazo.bbw.bbw_mobile_application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsazo.bbw.bbw_mobile_application.revealanimation.widgets.ScratchImageView;
import com.alvenia.libs.formui.button.LBAFormButton;
import com.alvenia.libs.widgets.drawee.LBAAnimatedDraweeView;
import com.alvenia.libs.widgets.loader.LBAUILoaderView;

public abstract class LayoutModuleBlockImageItemViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView body;

  @NonNull
  public final FrameLayout contentHolder;

  /**
   * The first call to action is an LBAFormButton while the second and third are plain TextViews,
   * so code that styles all three cannot treat them as one type.
   */
  @NonNull
  public final LBAFormButton cta1;

  @NonNull
  public final TextView cta2;

  @NonNull
  public final TextView cta3;

  @NonNull
  public final FrameLayout exoPlayerContainer;

  @NonNull
  public final TextView headLineTextOne;

  @NonNull
  public final TextView headLineTextTwo;

  @NonNull
  public final ImageView headerGingham;

  @NonNull
  public final FrameLayout loadContainer;

  @NonNull
  public final LBAAnimatedDraweeView moduleBodyLink;

  @NonNull
  public final View moduleDivider;

  @NonNull
  public final LBAUILoaderView moduleLoaderView;

  @NonNull
  public final LBAAnimatedDraweeView overlayTapView;

  @NonNull
  public final LBAAnimatedDraweeView overlayView;

  /**
   * Holds the included play/pause layout's own binding rather than a view. In
   * LayoutModuleBlockImageItemViewBindingImpl this binding sits inside contentHolder and is
   * invalidated, observed and executed together with this binding.
   */
  @NonNull
  public final LayoutPlayPauseAreaBinding playPauseLayout;

  @NonNull
  public final ScratchImageView revealScratchView;

  @NonNull
  public final FrameLayout serviceImageScrim;

  @NonNull
  public final TextView subHeadText;

  @NonNull
  public final LinearLayout textBoxContainer;

  @NonNull
  public final TextView textHead;

  /**
   * Parameters arrive sorted by field name, and a subclass must pass them in exactly this order.
   * Swapping two of the same type, such as the TextViews, would still compile but would bind the
   * wrong views.
   */
  protected LayoutModuleBlockImageItemViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView body, FrameLayout contentHolder, LBAFormButton cta1,
      TextView cta2, TextView cta3, FrameLayout exoPlayerContainer, TextView headLineTextOne,
      TextView headLineTextTwo, ImageView headerGingham, FrameLayout loadContainer,
      LBAAnimatedDraweeView moduleBodyLink, View moduleDivider, LBAUILoaderView moduleLoaderView,
      LBAAnimatedDraweeView overlayTapView, LBAAnimatedDraweeView overlayView,
      LayoutPlayPauseAreaBinding playPauseLayout, ScratchImageView revealScratchView,
      FrameLayout serviceImageScrim, TextView subHeadText, LinearLayout textBoxContainer,
      TextView textHead) {
    super(_bindingComponent, _root, _localFieldCount);
    this.body = body;
    this.contentHolder = contentHolder;
    this.cta1 = cta1;
    this.cta2 = cta2;
    this.cta3 = cta3;
    this.exoPlayerContainer = exoPlayerContainer;
    this.headLineTextOne = headLineTextOne;
    this.headLineTextTwo = headLineTextTwo;
    this.headerGingham = headerGingham;
    this.loadContainer = loadContainer;
    this.moduleBodyLink = moduleBodyLink;
    this.moduleDivider = moduleDivider;
    this.moduleLoaderView = moduleLoaderView;
    this.overlayTapView = overlayTapView;
    this.overlayView = overlayView;
    this.playPauseLayout = playPauseLayout;
    this.revealScratchView = revealScratchView;
    this.serviceImageScrim = serviceImageScrim;
    this.subHeadText = subHeadText;
    this.textBoxContainer = textBoxContainer;
    this.textHead = textHead;
  }

  @NonNull
  public static LayoutModuleBlockImageItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, then inflates under root and attaches only if attachToRoot is
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutModuleBlockImageItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutModuleBlockImageItemViewBinding>inflateInternal(inflater, com.dorsazo.bbw.bbw_mobile_application.R.layout.layout_module_block_image_item_view, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutModuleBlockImageItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutModuleBlockImageItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the new tree detached.
    return ViewDataBinding.<LayoutModuleBlockImageItemViewBinding>inflateInternal(inflater, com.dorsazo.bbw.bbw_mobile_application.R.layout.layout_module_block_image_item_view, null, false, component);
  }

  public static LayoutModuleBlockImageItemViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutModuleBlockImageItemViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up the binding for this layout id and casts it to this type.
    return (LayoutModuleBlockImageItemViewBinding)bind(component, view, com.dorsazo.bbw.bbw_mobile_application.R.layout.layout_module_block_image_item_view);
  }
}
