/*
 * Adds the card form's card to the basket as its payment. The number, with all whitespace removed,
 * is masked except for its last four characters and wrapped with the expiry, card type and
 * encrypted CVV into a request for addEncryptedCard. uiState shows loading for the call and goes
 * back to idle before the callback learns the result.
 */
package app.checkout2

import app.basket.model.CreditCardToAdd
import app.basket.request.AddEncryptedCreditCard
import app.basket.request.PaymentInstrumentCreditCard
import app.flow3.update
import java.util.regex.Pattern

public suspend fun PaymentComponent.maskAndAddCard(
  cardInput: CreditCardToAdd,
  callback: (isSuccessful: Boolean) -> Unit
) {
  uiState.update { LoadingState }
  // Every digit except the last four is replaced by '*'
  val cardNumber: String = Pattern.compile("\\s").matcher(cardInput.cardNumberToken).replaceAll("")
  // minOf keeps substring in range for numbers under four characters. For example, "4111 1111 1111
  // 1234" becomes "4111111111111234", last4 is "1234", and the result is "************1234".
  val last4: String = cardNumber.substring(cardNumber.length - kotlin.comparisons.minOf(a = 4, b = cardNumber.length))
  // This is empty when the number has four characters or fewer, so the masked number is then just
  // last4.
  val firstXChars: String = cardNumber.dropLast(n = 4)
  val maskedPan: String = Pattern.compile("\\d").matcher(firstXChars).replaceAll("*")
  val maskedPlusLast4: String = maskedPan.plus(other = last4)
  val paymentInstrument = PaymentInstrumentCreditCard(expirationYear = cardInput.expirationYear, expirationMonth = cardInput.expirationMonth, cardType = cardInput.cardType,
      cardNumber = cardInput.cardNumberToken, maskedCardNumber = maskedPlusLast4, paymentMethodId = cardInput.holder, creditCardToken = null)
  val result:
      Boolean
      = addEncryptedCard(request = AddEncryptedCreditCard(card = paymentInstrument, cvv = cardInput.encryptedCvv), shouldSaveToAccount = cardInput.shouldSaveToAccount)
  uiState.update { IdleState }
  callback(result)
}
