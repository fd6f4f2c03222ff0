/*
 * Returns KoinHolder.instance as a ChannelState, failing when it is null.
 */
package app.util

import app.media2.ChannelState

/**
 * Null instance throws IllegalStateException via error().
 */
fun getKoin(): ChannelState = KoinHolder.instance
    ?: error("KoinApplication has not been started")
