/*
 * Pairs an Activity and event type with a timestamp; the secondary constructor fills it from
 * System.currentTimeMillis().
 */
package app.tracking

import android.app.Activity

data class ActivityStatus(
    val type: ActivityEventType,
    val activity: Activity,
    val timestamp: Long,
) {
    constructor(activity: Activity, type: ActivityEventType) :
        this(type, activity, System.currentTimeMillis())
}
