/*
 * Suspends for one second, then routes a RevalidateEvent through the owner's router, and calls the
 * fallback when no route reports it handled.
 */
package app.tracking

import app.session5.DispatchRouter
import kotlinx.coroutines.delay
import validation.RevalidateEvent
import kotlin.time.Duration.Companion.seconds

class RevalidateJob(
    private val owner: RevalidateOwner
) {

    private val dispatchRouter: DispatchRouter
        get() = owner.dispatchRouter

    suspend fun revalidate() {
        delay(1.seconds.inWholeMilliseconds)

        // The router is read once, so the route and the fallback use the same router even if the
        // owner's changes in between.
        val router = dispatchRouter
        TrackingLog.dev("Tealium-1.9.1", "Revalidation requested.")

        if (!router.route(null, RevalidateEvent::class.java).handled) {
            router.fallback(null)
        }
    }
}
