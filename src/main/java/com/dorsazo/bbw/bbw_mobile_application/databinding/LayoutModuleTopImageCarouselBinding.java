/*
 * Declares the view references of the top-image-carousel layout and the static entry points that
 * inflate or bind that layout. Each field is final and set once by the protected constructor,
 * which a concrete subclass calls with views it has already looked up; callers then read the
 * fields directly. The overloads without a component argument take the default component from
 * DataBindingUtil and delegate to the deprecated overloads, which call into ViewDataBinding with
 * R.layout.layout_module_top_image_carousel.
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
import androidx.recyclerview.widget.RecyclerView;

import com.dorsazo.bbw.bbw_mobile_application.R;
import com.alvenia.libs.formui.button.LBAFormButton;
import com.alvenia.libs.widgets.loader.LBAUILoaderView;

public abstract class LayoutModuleTopImageCarouselBinding extends ViewDataBinding {
  @NonNull
  public final TextView body;

  @NonNull
  public final LBAUILoaderView contentLoadingState;

  @NonNull
  public final LBAFormButton cta1;

  @NonNull
  public final TextView cta2;

  @NonNull
  public final TextView cta3;

  @NonNull
  public final LinearLayout dotView;

  @NonNull
  public final TextView headLineTextOne;

  @NonNull
  public final TextView headLineTextTwo;

  @NonNull
  public final RecyclerView horizontalRecyclerView;

  @NonNull
  public final RelativeLayout imagesContainer;

  @NonNull
  public final FrameLayout loadContainer;

  @NonNull
  public final View moduleDivider;

  @NonNull
  public final LBAUILoaderView moduleLoaderView;

  @NonNull
  public final TextView subHeadText;

  @NonNull
  public final LinearLayout textBoxContainer;

  @NonNull
  public final TextView textHead;

  @NonNull
  public final RelativeLayout viewContainer;

  /**
   * _localFieldCount is passed straight to ViewDataBinding as the number of observed fields; the
   * view arguments must arrive in the same order the subclass casts them, since each is stored
   * into the field of the matching position.
   */
  protected LayoutModuleTopImageCarouselBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView body, LBAUILoaderView contentLoadingState,
      LBAFormButton cta1, TextView cta2, TextView cta3, LinearLayout dotView,
      TextView headLineTextOne, TextView headLineTextTwo, RecyclerView horizontalRecyclerView,
      RelativeLayout imagesContainer, FrameLayout loadContainer, View moduleDivider,
      LBAUILoaderView moduleLoaderView, TextView subHeadText, LinearLayout textBoxContainer,
      TextView textHead, RelativeLayout viewContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.body = body;
    this.contentLoadingState = contentLoadingState;
    this.cta1 = cta1;
    this.cta2 = cta2;
    this.cta3 = cta3;
    this.dotView = dotView;
    this.headLineTextOne = headLineTextOne;
    this.headLineTextTwo = headLineTextTwo;
    this.horizontalRecyclerView = horizontalRecyclerView;
    this.imagesContainer = imagesContainer;
    this.loadContainer = loadContainer;
    this.moduleDivider = moduleDivider;
    this.moduleLoaderView = moduleLoaderView;
    this.subHeadText = subHeadText;
    this.textBoxContainer = textBoxContainer;
    this.textHead = textHead;
    this.viewContainer = viewContainer;
  }

  /**
   * Binds a view that was already inflated from this layout, using the default component; the
   * result is cast to this type, so the view must come from
   * R.layout.layout_module_top_image_carousel.
   */
  public static LayoutModuleTopImageCarouselBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutModuleTopImageCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is not
    // added to it; with true it is added.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutModuleTopImageCarouselBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects which binding class is built for the view, and the cast then narrows
    // the result to this type.
    return (LayoutModuleTopImageCarouselBinding)bind(component, view, R.layout.layout_module_top_image_carousel);
  }

  @Deprecated
  @NonNull
  public static LayoutModuleTopImageCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and builds its binding in one step, handing the
    // component to the binding.
    return ViewDataBinding.<LayoutModuleTopImageCarouselBinding>inflateInternal(inflater, R.layout.layout_module_top_image_carousel, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutModuleTopImageCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the layout is inflated detached and without layout parameters taken
    // from a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutModuleTopImageCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false attach make this the parent-less form of the four-argument overload
    // above.
    return ViewDataBinding.<LayoutModuleTopImageCarouselBinding>inflateInternal(inflater, R.layout.layout_module_top_image_carousel, null, false, component);
  }
}
