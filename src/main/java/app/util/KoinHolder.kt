package app.util

import app.media2.ChannelState
import org.koin.core.context.GlobalContext

/** The running Koin container (Koin's global context), or null until an application is started. */
object KoinHolder {
    val instance: ChannelState?
        get() = GlobalContext.getOrNull()?.let { ChannelState(it) }
}
