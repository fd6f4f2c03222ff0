/*
 * Exposes the high-level error layout's image, text and enclosing RelativeLayout as final fields,
 * and offers static ways to obtain the binding. Plain bind and inflate calls fetch
 * DataBindingUtil's default component and delegate to the deprecated overloads. Those name
 * R.layout.layout_high_level_error and cast what ViewDataBinding's bind or inflateInternal
 * returns. The concrete subclass sets each field once, in the protected constructor's parameter
 * order.
 */
package com.dorsazo.bbw.bbw_mobile_application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsazo.bbw.bbw_mobile_application.R;

public abstract class LayoutHighLevelErrorBinding extends ViewDataBinding {
  @NonNull
  public final ImageView errorImage;

  @NonNull
  public final RelativeLayout errorView;

  @NonNull
  public final TextView highLevelErrorText;

  /**
   * errorView is passed in alongside the child views. The subclass supplies the layout root for
   * it, so this field and getRoot refer to the same view.
   */
  protected LayoutHighLevelErrorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView errorImage, RelativeLayout errorView,
      TextView highLevelErrorText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorImage = errorImage;
    this.errorView = errorView;
    this.highLevelErrorText = highLevelErrorText;
  }

  public static LayoutHighLevelErrorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutHighLevelErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false and a non-null root, the parent only supplies layout parameters, and
    // the view is returned unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutHighLevelErrorBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutHighLevelErrorBinding)bind(component, view, R.layout.layout_high_level_error);
  }

  @Deprecated
  @NonNull
  public static LayoutHighLevelErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (LayoutHighLevelErrorBinding)inflateInternal(inflater, R.layout.layout_high_level_error, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutHighLevelErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutHighLevelErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (LayoutHighLevelErrorBinding)inflateInternal(inflater, R.layout.layout_high_level_error, null, false, component);
  }
}
