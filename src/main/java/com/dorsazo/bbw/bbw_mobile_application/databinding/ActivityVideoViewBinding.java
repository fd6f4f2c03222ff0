/*
 * Declares the video screen's binding: public final references to a PlayerView, a loader view and
 * two FrameLayouts, assigned once by the protected constructor. The bind and inflate overloads
 * that take no component forward DataBindingUtil's default component to the deprecated overloads.
 * Those bind or inflate R.layout.activity_video_view through the base class and cast the result to
 * this type.
 */
package com.dorsazo.bbw.bbw_mobile_application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsazo.bbw.bbw_mobile_application.R;
import com.google.android.exoplayer2.ui.PlayerView;
import com.alvenia.libs.widgets.loader.LBAUILoaderView;

public abstract class ActivityVideoViewBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout loaderContainer;

  @NonNull
  public final LBAUILoaderView loaderView;

  @NonNull
  public final PlayerView playerView;

  /**
   * A FrameLayout field named root; it is separate from the base getRoot() accessor, which returns
   * a View.
   */
  @NonNull
  public final FrameLayout root;

  /**
   * The subclass supplies _localFieldCount together with the four views it has mapped.
   */
  protected ActivityVideoViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout loaderContainer, LBAUILoaderView loaderView, PlayerView playerView, FrameLayout root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.loaderContainer = loaderContainer;
    this.loaderView = loaderView;
    this.playerView = playerView;
    this.root = root;
  }

  @NonNull
  public static ActivityVideoViewBinding bind(@NonNull View view) {
    // The view must be the root of an activity_video_view layout, since that id is passed on to
    // the base bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityVideoViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityVideoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVideoViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityVideoViewBinding)bind(component, view, R.layout.activity_video_view);
  }

  @Deprecated
  @NonNull
  public static ActivityVideoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_video_view and binds the new tree in one step.
    return (ActivityVideoViewBinding)inflateInternal(inflater, R.layout.activity_video_view, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityVideoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with a null parent and attachToRoot false, so the caller must
    // place the returned root itself.
    return (ActivityVideoViewBinding)inflateInternal(inflater, R.layout.activity_video_view, null, false, component);
  }
}
