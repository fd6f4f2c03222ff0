/*
 * A zero-argument provider that fetches a dependency from the owner component's Koin container. It
 * returns the logger for kind 0 and the checkout repository for any other kind.
 */
package app.checkout2

import app.checkout4.CheckoutRepository as CheckoutRepositoryProvider
import app.logging.Logger as AppLogger
import kotlin.jvm.internal.Lambda

class ServiceLookup2(
    val owner: GiftMessageComponent,
    val kind: Int,
) : Lambda<Any>(0), () -> Any {

    override fun invoke(): Any {
        return when (kind) {
            0 -> owner.componentContext.getKoin().get<AppLogger>()
            else -> owner.componentContext.getKoin().get<CheckoutRepositoryProvider>()
        }
    }
}
