package english

import app.functions.NumberFormatter

/**
 * The string kinds 22 and up of [app.checkout3.TextFormatLambda], which hands them here: the
 * catalog's English one-argument formatters (gift card total, balance, expiring Rewards counts,
 * capitalised words). A wrong input type for the kind throws ClassCastException, and kinds above 28
 * use the plural "are expiring soon" text.
 */
class EnglishTextFormat(val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(input: Any?): Any? = when (kind) {
        22 -> { val s = input as String; "Gift Card Total: $" + s }
        23 -> { val s = input as String; "Balance: $" + s }
        24 -> { val s = input as String; "Balance: $" + s }
        // 25/26 and 28/else differ only in singular versus plural wording; the caller picks the
        // kind by count.
        25 -> { val n = input as Int; NumberFormatter.m(n, " of your Rewards expires today!") }
        26 -> { val n = input as Int; NumberFormatter.m(n, " of your Rewards expire today!") }
        // Lowercases everything, then capitalises the first char: "hELLO" becomes "Hello". An
        // empty string is returned as is, which avoids raw[0] throwing.
        27 -> { val s = input as String; val raw = s.lowercase(); if (raw.isEmpty()) raw else raw[0].uppercaseChar().toString() + raw.substring(1) }
        28 -> { val n = input as Int; NumberFormatter.m(n, " of your Rewards is expiring soon!") }
        else -> { val n = input as Int; NumberFormatter.m(n, " of your Rewards are expiring soon!") }
    }
}
