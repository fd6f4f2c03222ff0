/*
 * Exposes three views of the play/pause layout as non-null final fields: the loader, the
 * play/pause image and a FrameLayout. Every inflate overload reaches
 * ViewDataBinding.inflateInternal with R.layout.layout_play_pause_area and uses
 * DataBindingUtil.getDefaultComponent when no component is given. bind wraps a view already
 * inflated from that layout. On either path a subclass supplies the views to the protected
 * constructor.
 */
package com.dorsazo.bbw.bbw_mobile_application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsazo.bbw.bbw_mobile_application.R;
import com.alvenia.libs.widgets.loader.LBAUILoaderView;

public abstract class LayoutPlayPauseAreaBinding extends ViewDataBinding {
  @NonNull
  public final LBAUILoaderView imgLoading;

  @NonNull
  public final ImageView pauseAndPlay;

  @NonNull
  public final FrameLayout playPauseArea;

  /**
   * The view arguments are stored in the order imgLoading, pauseAndPlay, playPauseArea, so a
   * subclass must pass them in that order.
   */
  protected LayoutPlayPauseAreaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LBAUILoaderView imgLoading, ImageView pauseAndPlay, FrameLayout playPauseArea) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgLoading = imgLoading;
    this.pauseAndPlay = pauseAndPlay;
    this.playPauseArea = playPauseArea;
  }

  @NonNull
  public static LayoutPlayPauseAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return LayoutPlayPauseAreaBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutPlayPauseAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return LayoutPlayPauseAreaBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutPlayPauseAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutPlayPauseAreaBinding>inflateInternal(inflater, R.layout.layout_play_pause_area, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutPlayPauseAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must add the returned root to a container itself.
    return ViewDataBinding.<LayoutPlayPauseAreaBinding>inflateInternal(inflater, R.layout.layout_play_pause_area, null, false, component);
  }

  public static LayoutPlayPauseAreaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutPlayPauseAreaBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for view against R.layout.layout_play_pause_area and casts it; the
    // one-argument bind above just passes the default component here.
    return (LayoutPlayPauseAreaBinding)bind(component, view, R.layout.layout_play_pause_area);
  }
}
