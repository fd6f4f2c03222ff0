/*
 * Runs owner.loadUser in this scope, then closes the resource read beforehand; on failure it still
 * closes it, adding any close error as suppressed.
 */
package app.home.user

import kotlinx.coroutines.CoroutineScope
import java.io.Closeable

internal suspend fun CoroutineScope.closeResource(owner: UserSession) {
    val resource: Closeable? = owner.resource
    try {
        owner.loadUser(this)
    } catch (primary: Throwable) {
        try {
            resource?.close()
        } catch (closeError: Throwable) {
            primary.addSuppressed(closeError)
        }
        throw primary
    }
    resource?.close()
}
