/*
 * Holds the same three nullable disclaimer fields as Disclaimer22, but as a distinct type, so the
 * two never compare equal.
 */
package app.content

data class Disclaimer5 (
    val disclaimerHeading: String?,
    val disclaimerDescription: String?,
    val includeDisclaimer: Boolean?
) {
    /**
     * Output is labelled Disclaimer, not Disclaimer5.
     */
    override fun toString(): String =
        "Disclaimer(disclaimerHeading=$disclaimerHeading, disclaimerDescription=$disclaimerDescription, includeDisclaimer=$includeDisclaimer)"
}
