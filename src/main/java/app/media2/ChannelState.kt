package app.media2

import org.koin.core.Koin
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.registry.ScopeRegistry

/**
 * The running Koin container as the app's service lookups hold it (ContentHelpers.getKoin(), a
 * SessionProvider's session config): its scope registry is read as registry.
 */
class ChannelState(val koin: Koin) {
    @OptIn(KoinInternalApi::class)
    val registry: ScopeRegistry
        get() = koin.scopeRegistry
}
