package app.util

import app.basket.model.Basket
import app.basket.model.Order
import com.arkivanov.essenty.lifecycle.LifecycleOwner
import com.arkivanov.essenty.lifecycle.coroutines.coroutineScope as lifecycleScope
import com.dorsazo.bbw.BBWApplication
import events.ErrorEvent
import kotlinx.coroutines.CoroutineScope

/**
 * What the components and screens call to report their events and to get a coroutine scope: an
 * event goes, with its attributes, to the application's analytics (every provider of it); a scope
 * lives as long as the component's lifecycle, on the main thread.
 */
class AnalyticsTracker {
    /** Reports the purchase of [order], placed from [basket], as the event "purchase"; [componentContext] reports it. */
    fun trackPurchase(basket: Basket, componentContext: Any?, order: Order) {
        trackEvent(componentContext, "purchase", mapOf(
            "order_id" to order.orderNumber,
            "order_total" to order.orderTotal,
            "currency" to basket.currency,
            "product_ids" to basket.basketItems.map { it.productId },
            "quantities" to basket.basketItems.map { it.quantity },
        ))
    }

    /** Reports an error as the event "error", with its [errorCode] and the message of [event]. */
    fun trackError(event: ErrorEvent?, errorCode: String?) {
        trackEvent(this, "error", mapOf("error_code" to errorCode, "error_message" to event?.message))
    }

    companion object {
        /** Sends [name] with [attributes] to the app's analytics; [source] is the component that reports it. */
        @JvmStatic
        fun trackEvent(source: Any?, name: String, attributes: Map<out String?, Any?>) {
            @Suppress("UNCHECKED_CAST")
            BBWApplication.instance.analytics.trackEvent(name, attributes as Map<String, Any?>)
        }

        /** A JSON map of [fields], each value wrapped (the layout items' JSON). */
        @JvmStatic
        fun jsonMapOf(fields: Array<Pair<String, *>>): com.urbanairship.json.JsonMap = com.urbanairship.json.jsonMapOf(*fields)

        /** The same report as [trackEvent], under the name some callers use. */
        @JvmStatic
        fun track(source: Any?, name: String, attributes: Map<out String?, Any?>) = trackEvent(source, name, attributes)

        /** Reports the action [name] of [source], with no attributes. */
        @JvmStatic
        fun trackAction(source: Any?, name: String) = trackEvent(source, name, emptyMap<String, Any?>())

        /** Reports a view of the screen [name] for [source], the component that tracks its screen. */
        @JvmStatic
        fun trackScreenView(source: Any?, name: String) = (source as app.component.base.ScreenTracker).trackScreen(name, emptyMap())

        /** The same report as [trackScreenView], under the name the account menu's actions call. */
        @JvmStatic
        fun trackScreen(source: Any?, name: String) = trackScreenView(source, name)

        /** The component's check of its context, made before anything is built on it. */
        @JvmStatic
        fun attach(componentContext: Any?) {
            requireNotNull(componentContext) { "componentContext" }
        }

        /** A scope cancelled when [componentContext]'s lifecycle is destroyed. */
        @JvmStatic
        fun coroutineScope(componentContext: LifecycleOwner): CoroutineScope = componentContext.lifecycleScope()

        @JvmStatic
        fun createScope(componentContext: LifecycleOwner): CoroutineScope = coroutineScope(componentContext)

        @JvmStatic
        fun componentScope(componentContext: LifecycleOwner): CoroutineScope = coroutineScope(componentContext)

        @JvmStatic
        fun scopeOf(componentContext: LifecycleOwner): CoroutineScope = coroutineScope(componentContext)
    }
}
