package app.checkout2

import app.auth.model.Authenticated
import app.auth4.AuthSession
import app.basket.model.Order
import app.checkout.OrderConfirmationState
import app.component.base.ScreenTracker
import app.component2.ComponentContext
import auth.Origin
import co.touchlab.kermit.Logger
import com.arkivanov.essenty.lifecycle.coroutines.coroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.datetime.Instant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

/**
 * The checkout's last step ([OrderPlace]): the placed [order]'s summary (its number, the shopper's email, the day it
 * was placed and its total) and whether the shopper checked out as a guest, who can go on to sign in or create an
 * account from it ([open]), following the session. [handler] closes it; managing the order opens the account's orders.
 */
class OrderConfirmationComponent(
    componentContext: ComponentContext,
    order: Order,
    @JvmField val handler: () -> Unit,
) : ScreenTracker(componentContext, "order confirmation", "checkout"), ComponentContext by componentContext {

    private val session = componentContext.sessionConfig.koin.get<AuthSession>()

    private val state = MutableStateFlow(
        OrderConfirmationState(
            OrderConfirmation(order.customerInfo.email, order.orderNumber, datePlaced(order.creationDate), order.orderTotal.toDouble()),
            isGuest = session.sessionFlow().value !is Authenticated,
        )
    )

    val uiState: StateFlow<OrderConfirmationState> = state

    init {
        // The session as it changes (a guest who signs in from here is a guest no more), as the out
        // app.schedule.EventCollector kind 3 collects it into this state.
        coroutineScope().launch { session.sessionFlow().collect { auth -> state.update { it.copy(isGuest = auth !is Authenticated) } } }
    }

    /** Opens the sign-in that [origin] asks for. */
    fun open(origin: Origin) = showAuthGate(origin)

    fun onManageOrderClick() = openOrders()

    companion object {
        /**
         * The day of [creationDate] in UTC, as "March 5, 2024"; a date that can't be read gives "" (the summary then
         * leaves its row out).
         */
        fun datePlaced(creationDate: String): String = try {
            val dateTime = Instant.parse(creationDate).toLocalDateTime(TimeZone.UTC)
            val month = dateTime.month.name.lowercase().replaceFirstChar { it.uppercase() }
            month + " " + dateTime.dayOfMonth + ", " + dateTime.year
        } catch (e: Exception) {
            Logger.e { "Exception in formatOrderEstimatedDate: $e" }
            ""
        }
    }
}
