package app.api

import app.media2.ChannelState
import app.util.ContentHelpers.getKoin

/**
 * Supplies the channel state that callers use as the session configuration (by default the running container's).
 */
interface SessionProvider {
    val sessionConfig: ChannelState get() = getKoin()
}
