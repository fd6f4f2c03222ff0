package app.util

import datetime.Timestamp
import wallet.model.GiftCard
import app.wallet.response.GiftCardCrafterResponse
import app.mapping.validation.ModelMapperResult
import app.mapping.validation.ValidationError

/**
 * The gift card service's answers as the wallet's cards (moved here from ParsingUtils, under the
 * names the wallet's repository calls).
 */
object SensitiveDataMapper {
    fun maskCardNumber(input: String): String {
        // Strips all whitespace, then adds a dash after every full group of four. The lookahead
        // skips the last group, so "12345678" gives "1234-5678" with no trailing dash.
        return input.replace("\\s+".toRegex(), "").replace("(.{4})(?!$)".toRegex(), "$1-")
    }
    fun collectCards(results: List<GiftCardCrafterResponse>): ModelMapperResult<List<GiftCard>> =
    results.map { response ->
        val amount = response.amount
        // Checks run amount, then card number, then PIN, and only the first missing one is
        // reported.
        if (amount != null) {
            val cardNumber = response.cardNumber
            if (cardNumber == null) {
                ModelMapperResult<GiftCard>(null, listOf(ValidationError("Missing gift card number")))
            } else {
                val pinNumber = response.pinNumber
                if (pinNumber == null) {
                    ModelMapperResult<GiftCard>(null, listOf(ValidationError("Missing gift card PIN")))
                } else {
                    // cardNumberShort keeps the raw input, whitespace included.
                    val formattedCardNumber = maskCardNumber(cardNumber)
                    // A missing expiry becomes epoch 0.
                    val expiryDate = response.expiryDate ?: 0L
                    val expiryDateTimestamp = Timestamp.fromEpochMilliseconds(expiryDate)
                    val issueDateTimestamp = Timestamp.fromEpochMilliseconds(0L)
                    val source: String = ""
                    ModelMapperResult(
                        GiftCard(
                            cardNumberShort = cardNumber,
                            cardNumber = formattedCardNumber,
                            amount = amount,
                            pin = pinNumber,
                            expirationDate = expiryDateTimestamp,
                            issueDate = issueDateTimestamp,
                            source = source
                        ),
                        emptyList()
                    )
                }
            }
        } else {
            ModelMapperResult<GiftCard>(null, listOf(ValidationError("Missing gift card amount")))
        }
    }.let { MapperResults.collectResults(it) }
}
