/*
 * Base type for the carousel module layout. It holds typed references to its horizontal focus-snap
 * recycler view, the headline, strap, label and body texts, three call-to-action controls, an
 * image description block, a loader and its container, two dividers, and an outer container. A
 * concrete subclass fills every reference once through the protected constructor. Instances come
 * from the inflate overloads, which build the tree from layout_module_carousel, or from bind,
 * which wraps a tree already inflated from it. The overloads lacking a component argument pass
 * DataBindingUtil's default component to the ones that take it.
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

import com.alvenia.libs.formui.button.LBAFormButton;
import com.alvenia.libs.viewgroup.recyclerview.LBAFocusSnapRecyclerView;
import com.alvenia.libs.widgets.loader.LBAUILoaderView;

public abstract class LayoutModuleCarouselBinding extends ViewDataBinding {
  @NonNull
  public final TextView body;

  /**
   * As in the block image module, the first call to action is an LBAFormButton and the other two
   * are TextViews.
   */
  @NonNull
  public final LBAFormButton cta1;

  @NonNull
  public final TextView cta2;

  @NonNull
  public final TextView cta3;

  /**
   * Typed as a RelativeLayout, so it can hold child views, unlike moduleDivider, which is a plain
   * View.
   */
  @NonNull
  public final RelativeLayout headAndBodyDivider;

  @NonNull
  public final TextView headLineTextOne;

  @NonNull
  public final TextView headLineTextTwo;

  @NonNull
  public final LBAFocusSnapRecyclerView horizontalRecyclerView;

  @NonNull
  public final TextView imageCTA;

  @NonNull
  public final TextView imageDescription;

  @NonNull
  public final LinearLayout imageDescriptionContainer;

  @NonNull
  public final TextView imageTitle;

  @NonNull
  public final TextView label;

  @NonNull
  public final FrameLayout loadContainer;

  @NonNull
  public final View moduleDivider;

  @NonNull
  public final LBAUILoaderView moduleLoaderView;

  @NonNull
  public final TextView strap;

  @NonNull
  public final LinearLayout textBoxContainer;

  @NonNull
  public final RelativeLayout viewContainer;

  /**
   * Parameters follow the field names in sorted order. Same-typed arguments such as the many
   * TextViews compile in any order, so a swap would silently bind the wrong view.
   */
  protected LayoutModuleCarouselBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView body, LBAFormButton cta1, TextView cta2, TextView cta3,
      RelativeLayout headAndBodyDivider, TextView headLineTextOne, TextView headLineTextTwo,
      LBAFocusSnapRecyclerView horizontalRecyclerView, TextView imageCTA, TextView imageDescription,
      LinearLayout imageDescriptionContainer, TextView imageTitle, TextView label,
      FrameLayout loadContainer, View moduleDivider, LBAUILoaderView moduleLoaderView,
      TextView strap, LinearLayout textBoxContainer, RelativeLayout viewContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.body = body;
    this.cta1 = cta1;
    this.cta2 = cta2;
    this.cta3 = cta3;
    this.headAndBodyDivider = headAndBodyDivider;
    this.headLineTextOne = headLineTextOne;
    this.headLineTextTwo = headLineTextTwo;
    this.horizontalRecyclerView = horizontalRecyclerView;
    this.imageCTA = imageCTA;
    this.imageDescription = imageDescription;
    this.imageDescriptionContainer = imageDescriptionContainer;
    this.imageTitle = imageTitle;
    this.label = label;
    this.loadContainer = loadContainer;
    this.moduleDivider = moduleDivider;
    this.moduleLoaderView = moduleLoaderView;
    this.strap = strap;
    this.textBoxContainer = textBoxContainer;
    this.viewContainer = viewContainer;
  }

  @NonNull
  public static LayoutModuleCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and keeps the caller's parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutModuleCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutModuleCarouselBinding>inflateInternal(inflater, com.dorsazo.bbw.bbw_mobile_application.R.layout.layout_module_carousel, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutModuleCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutModuleCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and false, returning a detached tree.
    return ViewDataBinding.<LayoutModuleCarouselBinding>inflateInternal(inflater, com.dorsazo.bbw.bbw_mobile_application.R.layout.layout_module_carousel, null, false, component);
  }

  public static LayoutModuleCarouselBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutModuleCarouselBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds the view against this layout id and casts the result.
    return (LayoutModuleCarouselBinding)bind(component, view, com.dorsazo.bbw.bbw_mobile_application.R.layout.layout_module_carousel);
  }
}
