/*
 * Supplies a fixed message text for a failed schedule conversion.
 */
package app.sdk

object ScheduleFailureMessage : Function0<String> {
    override fun invoke(): String {
        return "Failed to convert schedule."
    }
}
