/*
 * Holds a disclaimer's heading, description and on/off flag, all nullable.
 */
package app.content

data class Disclaimer3(
    val includeDisclaimer: Boolean?,
    val disclaimerHeading: String?,
    val disclaimerDescription: String?
) {
    // Hashed in display order rather than constructor order
    override fun hashCode(): Int {
        // Each null field adds 0, so when all three are null the hash is 0; with only
        // includeDisclaimer = true it goes 0, then 0, then 1231, true's hash.
        var result = disclaimerHeading?.hashCode() ?: 0
        result = result * 31 + (disclaimerDescription?.hashCode() ?: 0)
        // The hash uses the same three properties that the generated equals compares, so equal
        // objects still hash alike.
        result = result * 31 + (includeDisclaimer?.hashCode() ?: 0)
        return result
    }

    /**
     * Fields print in the same order as the hash, under the Disclaimer tag.
     */
    override fun toString(): String =
        "Disclaimer(disclaimerHeading=$disclaimerHeading, disclaimerDescription=$disclaimerDescription, includeDisclaimer=$includeDisclaimer)"
}
