package app.executor

import java.util.Locale

import kotlin.jvm.internal.Lambda

/**
 * Zero-argument lambda. The int type chooses between the formatted scheduling message and the raw
 * task name.
 */
class ScheduleErrorMessage(
    @JvmField val taskName: String,
    @JvmField val messageType: Int,
) : Lambda<Any>(0), () -> Any {
    /**
     * Formatting uses Locale.US, so the message text does not change with the device locale.
     */
    override fun invoke(): Any {
        // Type 0 wraps the task name in a scheduling failure message; any other type returns the name itself.
        return when (messageType) {
            0 -> String.format(
                Locale.US,
                "Unable to schedule %s task on the executor",
                taskName,
            )
            else -> taskName
        }
    }
}
