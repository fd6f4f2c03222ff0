/*
 * Runs as a coroutine body that adds a credit card to the basket. It marks the component's
 * resultState as SaveInProgress and builds an AddCreditCard request from the card data in
 * paymentInfo. It then awaits component.addPaymentMethod, sets SaveCompleted and hands the Boolean
 * outcome to onResult. SaveCompleted is set whether that outcome is true or false.
 */
package app.checkout2

import app.basket.model.PaymentCardDataModel as PaymentCardData
import app.basket.model.PaymentInstrumentDataModel
import app.basket.request.AddCreditCard
import app.basket.request.PaymentInstrumentCreditCard
import app.basket.model.PaymentMethod
import app.basket.ui.ResultCallback
import kotlinx.coroutines.CoroutineScope

class SavePaymentCoroutine : suspend (CoroutineScope) -> Unit {
	override suspend fun invoke(p1: CoroutineScope) {
		component.resultState.updateValue(SaveInProgress)

		val paymentCard: PaymentCardData = paymentInfo.paymentCardData

		val addCardToBasketRequest: AddCreditCard = AddCreditCard(
			paymentCard = PaymentInstrumentCreditCard(
			cardType = paymentCard.cardType.value,
				creditCardToken = paymentCard.creditCardToken,
				maskedNumber = paymentCard.maskedNumber,
				expirationMonth = paymentCard.expirationMonth,
				expirationYear = paymentCard.expirationYear,
				holder = paymentCard.holder,
				issueNumber = null,
			),
			paymentMethodId = PaymentMethod.CREDIT_CARD,
		)

		val resultFromAddToBasket: Boolean = component.addPaymentMethod(addCardToBasketRequest,
			false)

		component.resultState.updateValue(SaveCompleted)

		onResult.invoke(resultFromAddToBasket)
	}

	val component: CheckoutRootComponent

	val paymentInfo: PaymentInstrumentDataModel

	val onResult: ResultCallback

	constructor(component: CheckoutRootComponent, paymentInfo: PaymentInstrumentDataModel, onResult: ResultCallback) {
		this.component = component
		this.paymentInfo = paymentInfo
		this.onResult = onResult
	}

}
