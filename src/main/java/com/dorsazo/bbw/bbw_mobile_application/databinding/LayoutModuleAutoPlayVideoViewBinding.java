/*
 * Base type for the auto-play video module layout, holding typed references to its PlayerView and
 * its mute/unmute ImageView. A concrete subclass passes the views in through the protected
 * constructor. Callers get an instance by inflating the layout through one of the inflate
 * overloads, or by wrapping an already inflated view with bind. Overloads without a component
 * argument look up DataBindingUtil's default component and forward to the overload that takes one.
 */
package com.dorsazo.bbw.bbw_mobile_application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;

public abstract class LayoutModuleAutoPlayVideoViewBinding extends ViewDataBinding {
  @NonNull
  public final PlayerView exoPlayerView;

  @NonNull
  public final ImageView muteUnmuteBtn;

  protected LayoutModuleAutoPlayVideoViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, PlayerView exoPlayerView, ImageView muteUnmuteBtn) {
    // _localFieldCount tells ViewDataBinding how many observable fields the subclass will watch.
    super(_bindingComponent, _root, _localFieldCount);
    this.exoPlayerView = exoPlayerView;
    this.muteUnmuteBtn = muteUnmuteBtn;
  }

  @NonNull
  public static LayoutModuleAutoPlayVideoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutModuleAutoPlayVideoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates layout_module_auto_play_video_view under root, attaching it only when attachToRoot
    // is true.
    return ViewDataBinding.<LayoutModuleAutoPlayVideoViewBinding>inflateInternal(inflater, com.dorsazo.bbw.bbw_mobile_application.R.layout.layout_module_auto_play_video_view, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutModuleAutoPlayVideoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutModuleAutoPlayVideoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the view comes back detached and without layout params
    // from a parent.
    return ViewDataBinding.<LayoutModuleAutoPlayVideoViewBinding>inflateInternal(inflater, com.dorsazo.bbw.bbw_mobile_application.R.layout.layout_module_auto_play_video_view, null, false, component);
  }

  public static LayoutModuleAutoPlayVideoViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutModuleAutoPlayVideoViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from this layout.
    return (LayoutModuleAutoPlayVideoViewBinding)bind(component, view, com.dorsazo.bbw.bbw_mobile_application.R.layout.layout_module_auto_play_video_view);
  }
}
