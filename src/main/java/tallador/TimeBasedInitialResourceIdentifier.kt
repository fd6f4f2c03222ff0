/*
 * Treats a resource event as within the initial window when it occurs less than 100 milliseconds
 * after its view was created, comparing both times in nanoseconds.
 */
package tallador

import java.util.concurrent.TimeUnit

class TimeBasedInitialResourceIdentifier : TallaDorResourceIdentifier {
    val thresholdMillis: Long = 100L
    val thresholdNanos: Long = TimeUnit.MILLISECONDS.toNanos(100)

    override fun isWithinThreshold(context: TallaDorResourceContext): Boolean {
        val viewCreatedTimestamp: Long? = context.viewCreatedTimestamp
        // For example, a view at 0 and an event at 50,000,000 gives 50 ms, which is within; an
        // event at 150,000,000 is not; a null view time is never within.
        return viewCreatedTimestamp != null && (context.eventCreatedAtNanos - viewCreatedTimestamp) < this.thresholdNanos
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        return (other?.javaClass == TimeBasedInitialResourceIdentifier::class.java) && this.thresholdNanos == (other as TimeBasedInitialResourceIdentifier).thresholdNanos
    }

    override fun hashCode(): Int {
        return thresholdNanos.hashCode()
    }
}
