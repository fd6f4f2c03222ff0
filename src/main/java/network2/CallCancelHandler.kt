package network2

import kotlin.jvm.internal.Lambda

/**
 * Cancels the call when invoked with the cancellation cause.
 */
class CallCancelHandler(
    @JvmField val call: ApiCall<*>,
    @JvmField val variant: Int,
) : Lambda<Unit>(1), (Throwable?) -> Unit {
    override fun invoke(p1: Throwable?) {
        // Every variant cancels the call, and the cause is ignored.
        when (variant) {
            0 -> call.cancel()
            1 -> call.cancel()
            else -> call.cancel()
        }
    }
}
