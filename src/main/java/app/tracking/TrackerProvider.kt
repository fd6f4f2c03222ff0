/*
 * Builds dash-free UUID ids of 32 hex characters, and lazily creates one shared
 * TargetPreviewDelegate using double-checked locking.
 */
package app.tracking

import android.app.Application
import app.preview.TargetPreviewDelegate
import java.util.UUID

object TrackerProvider {

    fun generateId(): String =
        UUID.randomUUID().toString().replace("-", "")

    @Volatile
    var tracker: TargetPreviewDelegate? = null

    /**
     * app and timeout are used only on the first creation; later calls return the existing
     * instance.
     */
    fun getOrCreate(app: Application, timeout: Long): TargetPreviewDelegate =
        tracker ?: synchronized(this) {
            tracker ?: TargetPreviewDelegate(app, timeout).also { tracker = it }
        }
}
