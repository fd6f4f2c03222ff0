/*
 * Builds log text lazily as a Function0, so the string is made only if the logger asks for it.
 * Kind 0 prints the entries' labels, e.g. "[a, b]" after the prefix; any other kind prints the
 * whole set.
 */
package app.schedule

class LogMessageSupplier(
    private val kind: Int,
    private val set: Set<*>,
) : Function0<String> {
    override fun invoke(): String {
        when (kind) {
            0 -> {
                return "Processing pending execution queue update ".let { prefix ->
                    (set as Iterable<ScheduleEntry>)
                        .map { it.label }
                        .let { "$prefix$it" }
                }
            }
            else -> {
                return "Updating schedules $set"
            }
        }
    }
}
