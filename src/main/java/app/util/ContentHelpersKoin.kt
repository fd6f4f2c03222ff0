package app.util

import app.media2.ChannelState
import org.koin.core.context.GlobalContext

/**
 * Access to the running Koin container (the one started last, Koin's global context) for the
 * services' lazy lookups.
 */
object ContentHelpers {
    /** Throws IllegalStateException when no container has been started. */
    @JvmStatic
    fun getKoin(): ChannelState = ChannelState(GlobalContext.get())
}
