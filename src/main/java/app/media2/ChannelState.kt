package app.media2

import locator.ServiceLocator
import org.koin.core.Koin
import org.koin.core.annotation.KoinInternalApi

/**
 * The running Koin container as the app's service lookups hold it (ContentHelpers.getKoin(), a
 * SessionProvider's session config): its scope registry is read as registry.
 */
class ChannelState(val koin: Koin) {
    @OptIn(KoinInternalApi::class)
    val registry: ServiceLocator
        get() = ServiceLocator(koin.scopeRegistry)

    /** The instance the container defines for [T]. */
    inline fun <reified T : Any> get(): T = koin.get()
}
