/*
 * Base binding for the dashboard layout: it holds the tab bar, the non-swiping view pager and the
 * notification bar, and offers static helpers that inflate or bind that layout.
 */
package com.dorsazo.bbw.bbw_mobile_application.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityDashboardBinding extends ViewDataBinding {
    @NonNull
    public final com.alvenia.libs.viewgroup.tablayout.LBATabBar dashboardTabs;
    @NonNull
    public final com.alvenia.libs.viewgroup.viewpager.LBANoSwipeViewPager dashboardViewPager;
    @NonNull
    public final com.alvenia.libs.widgets.notificationbar.LBANotificationBar notificationBar;
    /**
     * Only subclasses call this, passing views already found in the inflated tree. The count of
     * observed fields goes straight to ViewDataBinding.
     */
    protected ActivityDashboardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.alvenia.libs.viewgroup.tablayout.LBATabBar dashboardTabs
        , com.alvenia.libs.viewgroup.viewpager.LBANoSwipeViewPager dashboardViewPager
        , com.alvenia.libs.widgets.notificationbar.LBANotificationBar notificationBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dashboardTabs = dashboardTabs;
        this.dashboardViewPager = dashboardViewPager;
        this.notificationBar = notificationBar;
    }
    /**
     * Inflates with DataBindingUtil's default component. attachToRoot decides whether the new tree
     * is added to root or root only supplies layout parameters.
     */
    @NonNull
    public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates without a parent: no layout parameters come from a container and nothing is
     * attached.
     */
    @NonNull
    public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The overloads that take an explicit component are where the shorter overloads end up.
     */
    @Deprecated
    @NonNull
    public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityDashboardBinding>inflateInternal(inflater, com.dorsazo.bbw.bbw_mobile_application.R.layout.activity_dashboard, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityDashboardBinding>inflateInternal(inflater, com.dorsazo.bbw.bbw_mobile_application.R.layout.activity_dashboard, null, false, component);
    }
    /**
     * Binds a view that was already inflated from activity_dashboard, using the default component.
     */
    public static ActivityDashboardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityDashboardBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityDashboardBinding)bind(component, view, com.dorsazo.bbw.bbw_mobile_application.R.layout.activity_dashboard);
    }
}
