/*
 * Registers as a valid Application.ActivityLifecycleCallbacks while having no effect on any
 * activity, so it can be passed wherever such callbacks are required.
 */
package app.base

import android.app.Activity
import android.app.Application
import android.os.Bundle

// Lifecycle callbacks that ignore every event.
class ActivityLifecycleNullGuard : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityDestroyed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {}

    /**
     * outState is left untouched, so nothing extra is saved for any activity.
     */
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}
}
