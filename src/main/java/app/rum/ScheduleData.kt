/*
 * Holds a list of schedules and an optional list of constraints, printed under the label Data.
 */
package app.rum

data class ScheduleData(
    val schedules: ArrayList<Any?>,
    val constraints: ArrayList<Any?>?
) {
    /**
     * The printed label is Data rather than the class name.
     */
    override fun toString(): String = "Data(schedules=$schedules, constraints=$constraints)"
}
