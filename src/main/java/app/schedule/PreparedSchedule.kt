/*
 * PrepareResult subtype that holds one Schedule, with data-class equality and copy.
 */
package app.schedule

data class Prepared(
    val schedule: Schedule
) : PrepareResult() {
}
