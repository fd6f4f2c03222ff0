package app.checkout2

import app.component2.ComponentContext

/** What the payment summary step shows: [PaymentsSummaryInitial] until the basket's payments are read. */
sealed class PaymentsSummaryState

object PaymentsSummaryInitial : PaymentsSummaryState()

/** The payment page's saved cards before they are asked for, and while they load ([CheckoutRootComponent.paymentInstrumentsState]). */
object PaymentInstrumentsIdle : PaymentInstrumentsState()

object PaymentInstrumentsLoading : PaymentInstrumentsState()

/** The session's [T] (a checkout step's basket), as the steps look it up. */
internal inline fun <reified T : Any> ComponentContext.getViewModel(): T = sessionConfig.koin.get()
