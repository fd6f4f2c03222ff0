/*
 * Declares the binding type for the brand moment layout. It exposes the layout's single view, the
 * animated drawee homeBackground, and offers static inflate and bind helpers that resolve to
 * R.layout.layout_brand_moment.
 */
package com.dorsazo.bbw.bbw_mobile_application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dorsazo.bbw.bbw_mobile_application.R;
import com.alvenia.libs.widgets.drawee.LBAAnimatedDraweeView;

public abstract class LayoutBrandMomentBinding extends ViewDataBinding {
    @NonNull
    public final LBAAnimatedDraweeView homeBackground;

    protected LayoutBrandMomentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        LBAAnimatedDraweeView homeBackground) {
        super(_bindingComponent, _root, _localFieldCount);
        // The view is set once here and never changes after construction.
        this.homeBackground = homeBackground;
    }

    @NonNull
    public static LayoutBrandMomentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component. The layout is attached to root only if attachToRoot
        // is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutBrandMomentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (LayoutBrandMomentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_brand_moment, root, attachToRoot, component);
    }

    @NonNull
    public static LayoutBrandMomentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutBrandMomentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Inflates without a parent, so the result is not attached anywhere.
        return (LayoutBrandMomentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_brand_moment, null, false, component);
    }

    public static LayoutBrandMomentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutBrandMomentBinding bind(@NonNull View view,
        @Nullable Object component) {
        // Expects view to be the root of a layout_brand_moment inflation.
        return (LayoutBrandMomentBinding)bind(component, view, R.layout.layout_brand_moment);
    }
}
