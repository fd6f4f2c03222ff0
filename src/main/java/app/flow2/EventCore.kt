/*
 * Enriches analytics events with customer and screen context and sends them to registered channel
 * holders on a background coroutine scope. configure must be called first with a non-empty map,
 * because every send checks for it. dispatchScreenEvent builds the enriched copy on the caller's
 * thread and then launches the emission, while launchStartup emits its event unchanged. Each
 * emission goes to the holders matching the requested keys, or to all holders.
 */
package app.flow2

import app.events.store.ScreenInfo
import app.ui.compose3.DeferredAction
import events.BaseEvent
import events.ScreenEvent
import events.ScreenTransitionEvent
import events.StartupEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import ui.gesture2.LazyInitAction

internal class EventCore(
    private val loyaltyIdProvider: LazyInitAction,
    private val emailProvider: DeferredAction
) {

    private val screenInfo = ScreenInfo()

    private var providers = mutableMapOf<Any, ChannelHolder>()

    /**
     * Replaces the whole map with a mutable copy, so later changes to the caller's map are not
     * seen here.
     */
    fun configure(providers: Map<Any, ChannelHolder>) {
        this.providers = providers.toMutableMap()
    }

    /**
     * SupervisorJob keeps one failed send, such as the unconfigured-provider exception, from
     * cancelling the scope and later sends; that exception is raised inside the launched
     * coroutine, not at the caller.
     */
    private val scope = CoroutineScope(
        SupervisorJob() + Dispatchers.IO
    )

    private suspend fun sendToProviders(providerKeys: List<Any>?, event: BaseEvent) {
        if (providers.isEmpty()) {
            throw RuntimeException(
                "You must initialize and configure the providers using " +
                        "EventCore.configure()"
            )
        }

        // Null keys, or keys that match no provider, fall back to every provider: with providers A
        // and B, keys [A, Z] target only A, while [Z] targets both.
        val targetProviders: Map<Any, ChannelHolder> = providerKeys
            ?.let { keys ->
                providers.filterKeys(keys::contains)
            }.takeUnless {
                it.isNullOrEmpty()
            } ?: providers

        targetProviders.values.toList().forEach {
            it.channel.emit(event)
        }
    }

    fun launchStartup(event: StartupEvent) {
        scope.launch {
            sendToProviders(null, event)
        }
    }

    fun dispatchScreenEvent(event: ScreenEvent) {
        val enriched = enrichEvent(event)
        scope.launch {
            sendToProviders(null, enriched)
        }
    }

    /**
     * Event attributes are added last, so a caller-supplied key such as Screen_Name overrides the
     * value taken from screenInfo. Provider results and screen fields that are null are left out,
     * and other event types pass through unchanged.
     */
    private fun enrichEvent(event: BaseEvent): BaseEvent {
        return when (event) {

            is ScreenEvent -> {
                ScreenEvent(
                    event.logLevel,
                    event.name,
                    buildMap {
                        loyaltyIdProvider()?.let {
                            put("Loyalty_ID", it)
                        }

                        emailProvider()?.let {
                            put("customer_email", it)
                        }

                        screenInfo.screenName?.let {
                            put("Screen_Name", it)
                        }

                        screenInfo.screenType?.let {
                            put("screen_type", it)
                        }

                        putAll(event.attributes)
                    }
                )
            }

            is ScreenTransitionEvent -> {
                ScreenTransitionEvent(
                    event.logLevel,
                    event.name,
                    buildMap {
                        loyaltyIdProvider()?.let {
                            put("Loyalty_ID", it)
                        }

                        emailProvider()?.let {
                            put("customer_email", it)
                        }

                        screenInfo.screenName?.let {
                            put("Screen_Name", it)
                        }

                        screenInfo.previousScreenName?.let {
                            put("Previous_Screen", it)
                        }

                        screenInfo.screenType?.let {
                            put("screen_type", it)
                        }

                        putAll(event.attributes)
                    }
                )
            }

            else -> event
        }
    }
}
