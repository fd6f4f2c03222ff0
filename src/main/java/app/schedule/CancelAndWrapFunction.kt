/*
 * A function whose behaviour is fixed by kind: kind 0 cancels a Job and returns true, and any
 * other kind wraps a String in SourceString and StringWrapper. An argument of the wrong type
 * throws at the cast.
 */
package app.schedule

import kotlinx.coroutines.Job

class CancelAndWrapFunction(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val p1 = p1 as Job
                p1.cancel(null)
                true
            }
            else -> {
                val p1 = p1 as String
                StringWrapper(SourceString(p1))
            }
        }
    }

    companion object {
        @JvmField
        val CANCEL_SCHEDULE = CancelAndWrapFunction(0)

        @JvmField
        val WRAP_STRING = CancelAndWrapFunction(1)
    }
}
