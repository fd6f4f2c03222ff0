/*
 * Base binding for the details view layout: it exposes eleven members, including an app bar, a
 * collapsing card area, a pager with a dot tab strip, two plain tap views and two nested bindings
 * for included layouts. The static helpers inflate activity_details_view or bind an existing view
 * to it.
 */
package com.dorsazo.bbw.bbw_mobile_application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityDetailsViewBinding extends ViewDataBinding {
    @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBarLayout;
    @NonNull
    public final com.google.android.material.appbar.CollapsingToolbarLayout collapsingCard;
    @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout;
    @NonNull
    public final View dividerView;
    /**
     * A nested binding for the included first-level top bar, not a View. Its own views and
     * variables are reached through this object.
     */
    @NonNull
    public final LayoutTopBarFirstLevelBinding incAppToolbar;
    /**
     * Held only as a plain View, with no extra type information.
     */
    @NonNull
    public final View leftTapView;
    @NonNull
    public final android.widget.FrameLayout myCardHolder;
    /**
     * A second nested binding, for the included card module layout. It sits alongside
     * myCardHolder, a FrameLayout.
     */
    @NonNull
    public final LayoutModuleMyCardBinding myCardView;
    @NonNull
    public final androidx.viewpager.widget.ViewPager pager;
    @NonNull
    public final View rightTapView;
    /**
     * A TabLayout kept next to the ViewPager.
     */
    @NonNull
    public final com.google.android.material.tabs.TabLayout tabDots;
    /**
     * Subclasses pass views and nested bindings in this fixed order. Each one is stored in a final
     * field and never reassigned.
     */
    protected ActivityDetailsViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.appbar.AppBarLayout appBarLayout
        , com.google.android.material.appbar.CollapsingToolbarLayout collapsingCard
        , androidx.coordinatorlayout.widget.CoordinatorLayout coordinatorLayout
        , View dividerView
        , LayoutTopBarFirstLevelBinding incAppToolbar
        , View leftTapView
        , android.widget.FrameLayout myCardHolder
        , LayoutModuleMyCardBinding myCardView
        , androidx.viewpager.widget.ViewPager pager
        , View rightTapView
        , com.google.android.material.tabs.TabLayout tabDots
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.collapsingCard = collapsingCard;
        this.coordinatorLayout = coordinatorLayout;
        this.dividerView = dividerView;
        this.incAppToolbar = incAppToolbar;
        this.leftTapView = leftTapView;
        this.myCardHolder = myCardHolder;
        this.myCardView = myCardView;
        this.pager = pager;
        this.rightTapView = rightTapView;
        this.tabDots = tabDots;
    }
    /**
     * Uses DataBindingUtil's default component. When attachToRoot is false, root only supplies
     * layout parameters.
     */
    @NonNull
    public static ActivityDetailsViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * With no parent, no layout parameters are taken from a container.
     */
    @NonNull
    public static ActivityDetailsViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Overloads with an explicit component delegate to inflateInternal with this layout's resource
     * ID.
     */
    @Deprecated
    @NonNull
    public static ActivityDetailsViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityDetailsViewBinding>inflateInternal(inflater, com.dorsazo.bbw.bbw_mobile_application.R.layout.activity_details_view, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static ActivityDetailsViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityDetailsViewBinding>inflateInternal(inflater, com.dorsazo.bbw.bbw_mobile_application.R.layout.activity_details_view, null, false, component);
    }
    /**
     * Binds an already inflated activity_details_view tree with the default component.
     */
    public static ActivityDetailsViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityDetailsViewBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityDetailsViewBinding)bind(component, view, com.dorsazo.bbw.bbw_mobile_application.R.layout.activity_details_view);
    }
}
