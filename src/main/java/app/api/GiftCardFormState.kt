package app.api

/**
 * The gift card form's entries as the form's text lambdas (app.demo.StringStateMapper, kinds 8 to 12) copy them:
 * sender, recipient, card type, amount and the recipient's email, each as typed.
 */
data class GiftCardFormState(
    val from: String = "",
    val to: String = "",
    val giftCardType: String = "",
    val amount: String = "",
    val email: String = "",
)
