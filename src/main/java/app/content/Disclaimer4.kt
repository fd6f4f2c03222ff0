/*
 * Holds a disclaimer flag, heading and description, with a hand-written hash and a toString
 * labelled Disclaimer1 that lists fields in hash order.
 */
package app.content

data class Disclaimer4(
    val includeDisclaimer: Boolean?,
    val disclaimerHeading: String?,
    val disclaimerDescription: String?
) {
    // Hash covers heading, description, then the flag, unlike the constructor order.
    override fun hashCode(): Int {
        // Each null field adds 0, so all-null gives 0, and only includeDisclaimer = true gives
        // Boolean's hash, 1231.
        var result = disclaimerHeading?.hashCode() ?: 0
        result = result * 31 + (disclaimerDescription?.hashCode() ?: 0)
        result = result * 31 + (includeDisclaimer?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "Disclaimer1(disclaimerHeading=${disclaimerHeading}, disclaimerDescription=${disclaimerDescription}, includeDisclaimer=${includeDisclaimer})"
}
