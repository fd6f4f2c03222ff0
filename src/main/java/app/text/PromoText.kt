package app.text

/** Whether a card's promotion text shows nothing (the shop tab's loader drops such top offers). */
fun isPromoTextBlank(text: String): Boolean = text.isBlank()
