/*
 * Three mappers that ignore the current value and replace it with an error state built from one
 * ApiError, for checkout events, shipping state and price state.
 */
package app.checkout2

import api.model.ApiError

internal class ErrorStateMapper(
    private val errorSource: ApiError,
) : Function1<CheckoutEvent2, CheckoutEvent2> {
    override fun invoke(current: CheckoutEvent2): CheckoutEvent2 {
        // The string template makes the Throwable's message non-null even when the error's message
        // is null.
        return ErrorState3(Throwable(message = "${errorSource.message}"))
    }
}

internal class ErrorStateMapperExt1(
    val errorSource: ApiError,
) : Function1<ShippingState2, ShippingState2> {
    override fun invoke(current: ShippingState2): ShippingState2 {
        return ErrorState4(null, errorSource)
    }
}

internal class ErrorStateMapperExt2(
    val errorSource: ApiError,
) : Function1<PriceState, PriceState> {
    override fun invoke(current: PriceState): PriceState {
        return ErrorState5(errorSource)
    }
}
