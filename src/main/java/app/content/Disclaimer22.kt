/*
 * Value type for a disclaimer's heading, description and include flag, each nullable, compared and
 * hashed by value.
 */
package app.content

data class Disclaimer22 (
    val disclaimerHeading: String?,
    val disclaimerDescription: String?,
    val includeDisclaimer: Boolean?
) {
    /**
     * Output is labelled Disclaimer2 rather than the class name.
     */
    override fun toString(): String =
        "Disclaimer2(disclaimerHeading=$disclaimerHeading, disclaimerDescription=$disclaimerDescription, includeDisclaimer=$includeDisclaimer)"
}
