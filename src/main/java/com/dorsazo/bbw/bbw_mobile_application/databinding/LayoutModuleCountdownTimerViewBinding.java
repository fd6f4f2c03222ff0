/*
 * Declares the typed view handles for the countdown timer module layout and the static entry
 * points that create or attach its binding. Overloads without a component pass DataBindingUtil's
 * default component. Every inflate path ends in inflateInternal with
 * R.layout.layout_module_countdown_timer_view, while bind wraps a view that is already inflated.
 * Each handle is final and set once in the constructor, after a subclass has resolved the views
 * and passes them in.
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
import com.alvenia.libs.widgets.drawee.LBAAnimatedDraweeView;
import com.alvenia.libs.widgets.loader.LBAUILoaderView;

public abstract class LayoutModuleCountdownTimerViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView leadInText;

  @NonNull
  public final FrameLayout loadContainer;

  @NonNull
  public final LBAAnimatedDraweeView moduleBodyLink;

  @NonNull
  public final View moduleDivider;

  @NonNull
  public final LBAUILoaderView moduleLoaderView;

  /**
   * Holds the binding object of the included play/pause layout rather than a plain View. The
   * subclass registers it as a contained binding so that it rebinds along with this one.
   */
  @NonNull
  public final LayoutPlayPauseAreaBinding playPauseLayout;

  @NonNull
  public final View serviceImageScrim;

  @NonNull
  public final LinearLayout textContainer;

  @NonNull
  public final LinearLayout timeContainer;

  @NonNull
  public final TextView timeHoursSeparator;

  @NonNull
  public final TextView timeLabelMinutes;

  @NonNull
  public final TextView timeMinutesSeparator;

  @NonNull
  public final TextView timerHours;

  @NonNull
  public final TextView timerLabelHours;

  @NonNull
  public final TextView timerLabelSeconds;

  @NonNull
  public final TextView timerMinutes;

  @NonNull
  public final TextView timerSeconds;

  @NonNull
  public final RelativeLayout viewContainer;

  /**
   * View parameters are in alphabetical name order and must line up with the casts a subclass
   * performs. _localFieldCount tells the base class how many observable fields to track; the
   * concrete countdown binding passes 1, for the included layout.
   */
  protected LayoutModuleCountdownTimerViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView leadInText, FrameLayout loadContainer,
      LBAAnimatedDraweeView moduleBodyLink, View moduleDivider, LBAUILoaderView moduleLoaderView,
      LayoutPlayPauseAreaBinding playPauseLayout, View serviceImageScrim,
      LinearLayout textContainer, LinearLayout timeContainer, TextView timeHoursSeparator,
      TextView timeLabelMinutes, TextView timeMinutesSeparator, TextView timerHours,
      TextView timerLabelHours, TextView timerLabelSeconds, TextView timerMinutes,
      TextView timerSeconds, RelativeLayout viewContainer) {
    // The base class must be set up first; only then are the final view fields assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.leadInText = leadInText;
    this.loadContainer = loadContainer;
    this.moduleBodyLink = moduleBodyLink;
    this.moduleDivider = moduleDivider;
    this.moduleLoaderView = moduleLoaderView;
    this.playPauseLayout = playPauseLayout;
    this.serviceImageScrim = serviceImageScrim;
    this.textContainer = textContainer;
    this.timeContainer = timeContainer;
    this.timeHoursSeparator = timeHoursSeparator;
    this.timeLabelMinutes = timeLabelMinutes;
    this.timeMinutesSeparator = timeMinutesSeparator;
    this.timerHours = timerHours;
    this.timerLabelHours = timerLabelHours;
    this.timerLabelSeconds = timerLabelSeconds;
    this.timerMinutes = timerMinutes;
    this.timerSeconds = timerSeconds;
    this.viewContainer = viewContainer;
  }

  @NonNull
  public static LayoutModuleCountdownTimerViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload, which inflates with no parent and does not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LayoutModuleCountdownTimerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, so a caller needs only the inflater, an optional parent and
    // the attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutModuleCountdownTimerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and builds its binding. When attachToRoot is true and
    // root is given, the new view is added to root.
    return ViewDataBinding.<LayoutModuleCountdownTimerViewBinding>inflateInternal(inflater, R.layout.layout_module_countdown_timer_view, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static LayoutModuleCountdownTimerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutModuleCountdownTimerViewBinding>inflateInternal(inflater, R.layout.layout_module_countdown_timer_view, null, false, component);
  }

  public static LayoutModuleCountdownTimerViewBinding bind(@NonNull View view) {
    // The view is expected to come from this layout, because the lookup is done by the layout id
    // passed in the next overload.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutModuleCountdownTimerViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast is needed because the base bind returns the general ViewDataBinding type.
    return (LayoutModuleCountdownTimerViewBinding)bind(component, view, R.layout.layout_module_countdown_timer_view);
  }
}
