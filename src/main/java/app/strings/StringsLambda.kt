package app.strings

import java.util.Locale

/**
 * The string kinds 0 to 13 of [MappingFunction], which hands them here: the catalog's one-argument
 * formatters (counts, quantities, icon labels, balances, capitalised words). The id picks one; the
 * input is cast to the type that kind expects.
 */
class StringsLambda(@JvmField val id: Int) : Function1<Any?, Any?> {
    override fun invoke(p0: Any?): Any? {
        when(id) {
            0 -> {
                return (p0 as String) + " Items"
            }
            1 -> {
                return "Quantity: " + (p0 as String)
            }
            2 -> {
                return (p0 as String) + " icon"
            }
            3 -> {
                return "Balance: \$" + (p0 as String)
            }
            4 -> {
                return "Balance: \$" + (p0 as String)
            }
            5 -> {
                return "${p0 as Int?} of your Rewards expires today! [Spanish]"
            }
            6 -> {
                return "${p0 as Int?} of your Rewards expire today! [Spanish]"
            }
            7 -> {
                // Lowercases the whole string in the root locale, then uppercases only the first
                // character. For example "GOLD" becomes "Gold". An empty string stays empty.
                return (p0 as String).lowercase(Locale.ROOT).replaceFirstChar { it.uppercaseChar() }
            }
            8 -> {
                return "${p0 as Int?} of your Rewards is expiring soon! [Spanish]"
            }
            9 -> {
                return "${p0 as Int?} of your Rewards are expiring soon! [Spanish]"
            }
            10 -> {
                return (p0 as String) + " Items [Spanish]"
            }
            11 -> {
                return "Quantity: " + (p0 as String) + " [Spanish]"
            }
            12 -> {
                return (p0 as String) + " icon [Spanish]"
            }
            else -> {
                return "Gift Card Total: \$" + (p0 as String) + " [Spanish]"
            }
        }
    }
}
