/*
 * Supplies the measurement cache preferences from the consent manager's app context, or null when
 * no context is set.
 */
package app.measurement

import android.content.SharedPreferences
import app.consent.ConsentManager

object MeasurementCacheProvider : Function0<SharedPreferences?> {
    override fun invoke(): SharedPreferences? =
        ConsentManager.appContext?.getSharedPreferences("APP_MEASUREMENT_CACHE", 0)
}
