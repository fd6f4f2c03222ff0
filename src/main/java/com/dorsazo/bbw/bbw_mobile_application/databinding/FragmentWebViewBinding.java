/*
 * Holds typed references to the views of the fragment_web_view layout and to the
 * CommonWebViewModel bound to it. The static inflate and bind overloads all end in
 * ViewDataBinding's inflateInternal or bind with the fragment_web_view layout id, so each binding
 * they return belongs to that one layout. Overloads without a component argument pass
 * DataBindingUtil's default component. A concrete subclass implements setViewModel and pushes the
 * model's state into the views; this abstract type only stores the view references and the
 * mViewModel field that getViewModel reads.
 */
package com.dorsazo.bbw.bbw_mobile_application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsazo.bbw.bbw_mobile_application.R;
import com.dorsazo.bbw.bbw_mobile_application.feature.shop.viewmodel.CommonWebViewModel;
import com.alvenia.libs.viewgroup.swiperefresh.LBARefreshLayout;
import com.alvenia.libs.widgets.loader.LBAUILoaderView;
import com.alvenia.libs.widgets.progress.LBAProgressBar;

public abstract class FragmentWebViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnNext;

  @NonNull
  public final ImageView btnShare;

  @NonNull
  public final Guideline eightyPercentGuide;

  @NonNull
  public final ConstraintLayout navBar;

  @NonNull
  public final LBAProgressBar progressBar;

  @NonNull
  public final Group tapRetryContainer;

  @NonNull
  public final TextView tapRetryText;

  @NonNull
  public final TextView tapRetryTitle;

  @NonNull
  public final Guideline twentyPercentGuide;

  @NonNull
  public final LBARefreshLayout webRefreshView;

  @NonNull
  public final FrameLayout webViewHolder;

  @NonNull
  public final LBAUILoaderView webViewLoader;

  @NonNull
  public final ImageView wishRetry;

  @NonNull
  public final Guideline zeroPercentGuide;

  @Bindable
  protected CommonWebViewModel mViewModel;

  /**
   * Each view argument is stored exactly as passed; _localFieldCount goes to the base class as the
   * number of observable fields the subclass can register for change updates.
   */
  protected FragmentWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBack, ImageView btnNext, ImageView btnShare, Guideline eightyPercentGuide,
      ConstraintLayout navBar, LBAProgressBar progressBar, Group tapRetryContainer,
      TextView tapRetryText, TextView tapRetryTitle, Guideline twentyPercentGuide,
      LBARefreshLayout webRefreshView, FrameLayout webViewHolder, LBAUILoaderView webViewLoader,
      ImageView wishRetry, Guideline zeroPercentGuide) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnNext = btnNext;
    this.btnShare = btnShare;
    this.eightyPercentGuide = eightyPercentGuide;
    this.navBar = navBar;
    this.progressBar = progressBar;
    this.tapRetryContainer = tapRetryContainer;
    this.tapRetryText = tapRetryText;
    this.tapRetryTitle = tapRetryTitle;
    this.twentyPercentGuide = twentyPercentGuide;
    this.webRefreshView = webRefreshView;
    this.webViewHolder = webViewHolder;
    this.webViewLoader = webViewLoader;
    this.wishRetry = wishRetry;
    this.zeroPercentGuide = zeroPercentGuide;
  }

  /**
   * Implementations store the model and schedule a rebind; null is accepted.
   */
  public abstract void setViewModel(@Nullable CommonWebViewModel viewModel);

  @Nullable
  public CommonWebViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Produces a hierarchy that is not attached: it goes through the component overload, which
   * passes a null parent and attachToRoot false.
   */
  @NonNull
  public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * The other inflate overloads delegate here; when root is given it supplies layout params, and
   * attachToRoot true also adds the new hierarchy to root.
   */
  @NonNull
  @Deprecated
  public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentWebViewBinding>inflateInternal(inflater, R.layout.fragment_web_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentWebViewBinding>inflateInternal(inflater, R.layout.fragment_web_view, null, false, component);
  }

  /**
   * Wraps a view that is already inflated, using the fragment_web_view id to pick the binding, so
   * the view should be that layout's root.
   */
  public static FragmentWebViewBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWebViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentWebViewBinding)bind(component, view, R.layout.fragment_web_view);
  }
}
