package work

import android.net.Uri
import androidx.work.Data
import androidx.work.NetworkType

/** A work request's input values; androidx.work's Data. */
class WorkData(values: Map<String, Any?>) {
    val data: Data = Data.Builder().putAll(values).build()

    companion object {
        /** Fails when the values are too large for a work request (androidx.work's own limit). */
        @JvmStatic
        fun validate(workData: WorkData) {
            workData.data.toByteArray()
        }
    }
}

/**
 * The conditions a work request waits for, androidx.work's constraints: the network type by its code (1 for
 * none, 2 for a connection; the codes of NetworkType in order, from 1), charging, device idle, battery not low,
 * storage not low, the content-trigger delays and the content URIs that trigger it.
 */
class Constraints(
    networkType: Int,
    requiresCharging: Boolean,
    requiresDeviceIdle: Boolean,
    requiresBatteryNotLow: Boolean,
    requiresStorageNotLow: Boolean,
    triggerUpdateDelayMs: Long,
    triggerMaxDelayMs: Long,
    uriTriggers: Set<Any>,
) {
    val constraints = androidx.work.Constraints(
        NetworkType.entries[networkType - 1],
        requiresCharging,
        requiresDeviceIdle,
        requiresBatteryNotLow,
        requiresStorageNotLow,
        triggerUpdateDelayMs,
        triggerMaxDelayMs,
        uriTriggers.map { androidx.work.Constraints.ContentUriTrigger(it as Uri, false) }.toSet(),
    )
}
