/*
 * Declares the binding type for a large offer module layout: nineteen final view references taken
 * from the inflated hierarchy, with no bindable variables and no setters. playPauseLayout is
 * itself a binding object for a nested layout rather than a plain view. The static inflate and
 * bind methods cast the result to this type after resolving the large offer layout resource. The
 * overloads that take no component pass DataBindingUtil's default component on to the overloads
 * marked deprecated.
 */
package com.dorsazo.bbw.bbw_mobile_application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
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

public abstract class LayoutModuleLargeOfferViewBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout anchor;

    @NonNull
    public final TextView body;

    @NonNull
    public final TextView detailsCTA;

    @NonNull
    public final TextView headLineTextOne;

    @NonNull
    public final TextView headLineTextTwo;

    @NonNull
    public final FrameLayout loadContainer;

    @NonNull
    public final LBAAnimatedDraweeView moduleBodyLink;

    @NonNull
    public final View moduleDivider;

    /**
     * A nested binding, so its own views are reached through this object, as in playPauseLayout's
     * fields.
     */
    @NonNull
    public final LayoutPlayPauseAreaBinding playPauseLayout;

    /**
     * The loader view comes before playPauseLayout in the constructor's parameters even though the
     * fields are declared in the other order.
     */
    @NonNull
    public final LBAUILoaderView moduleLoaderView;

    @NonNull
    public final LBAFormButton shopCta;

    @NonNull
    public final TextView subHeadText;

    @NonNull
    public final LinearLayout textBoxContainer;

    @NonNull
    public final TextView textHead;

    @NonNull
    public final ImageView timeError;

    @NonNull
    public final TextView timerWhen;

    @NonNull
    public final TextView timerWhere;

    @NonNull
    public final RelativeLayout timingContainer;

    @NonNull
    public final RelativeLayout viewContainer;

    /**
     * A subclass must pass the views in this exact parameter order, because several neighbours
     * share a type: swapping timerWhen and timerWhere, or the two headline TextViews, still
     * compiles but binds the wrong views.
     */
    protected LayoutModuleLargeOfferViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                FrameLayout anchor, TextView body, TextView detailsCTA,
                                                TextView headLineTextOne, TextView headLineTextTwo,
                                                FrameLayout loadContainer, LBAAnimatedDraweeView moduleBodyLink,
                                                View moduleDivider, LBAUILoaderView moduleLoaderView,
                                                LayoutPlayPauseAreaBinding playPauseLayout, LBAFormButton shopCta,
                                                TextView subHeadText, LinearLayout textBoxContainer, TextView textHead,
                                                ImageView timeError, TextView timerWhen, TextView timerWhere,
                                                RelativeLayout timingContainer, RelativeLayout viewContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.anchor = anchor;
        this.body = body;
        this.detailsCTA = detailsCTA;
        this.headLineTextOne = headLineTextOne;
        this.headLineTextTwo = headLineTextTwo;
        this.loadContainer = loadContainer;
        this.moduleBodyLink = moduleBodyLink;
        this.moduleDivider = moduleDivider;
        this.playPauseLayout = playPauseLayout;
        this.moduleLoaderView = moduleLoaderView;
        this.shopCta = shopCta;
        this.subHeadText = subHeadText;
        this.textBoxContainer = textBoxContainer;
        this.textHead = textHead;
        this.timeError = timeError;
        this.timerWhen = timerWhen;
        this.timerWhere = timerWhere;
        this.timingContainer = timingContainer;
        this.viewContainer = viewContainer;
    }

    @NonNull
    public static LayoutModuleLargeOfferViewBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, so callers need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutModuleLargeOfferViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutModuleLargeOfferViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutModuleLargeOfferViewBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from the large offer layout.
        return (LayoutModuleLargeOfferViewBinding)bind(component, view, R.layout.layout_module_large_offer_view);
    }

    @Deprecated
    @NonNull
    public static LayoutModuleLargeOfferViewBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup root, boolean attachToRoot,
                                                            @Nullable Object component) {
        return (LayoutModuleLargeOfferViewBinding)inflateInternal(inflater, R.layout.layout_module_large_offer_view, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static LayoutModuleLargeOfferViewBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable Object component) {
        // Inflates detached with no parent, so the caller must add the returned root to a
        // container itself.
        return (LayoutModuleLargeOfferViewBinding)inflateInternal(inflater, R.layout.layout_module_large_offer_view, null, false, component);
    }
}
