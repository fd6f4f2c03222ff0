/*
 * Holds optional disclaimer text and an include flag, with a hand-written hash over the same three
 * fields that the generated equals compares.
 */
package app.content

data class Disclaimer2(
    val includeDisclaimer: Boolean?,
    val disclaimerHeading: String?,
    val disclaimerDescription: String?
) {
    // Hash and text order: heading, description, include flag
    override fun hashCode(): Int {
        // Null fields count as zero, so an all-null disclaimer hashes to 0, and one with only
        // includeDisclaimer=true gives 0*31 + 1231 = 1231.
        var result = disclaimerHeading?.hashCode() ?: 0
        result = result * 31 + (disclaimerDescription?.hashCode() ?: 0)
        result = result * 31 + (includeDisclaimer?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "Disclaimer1(disclaimerHeading=$disclaimerHeading, disclaimerDescription=$disclaimerDescription, " +
            "includeDisclaimer=$includeDisclaimer)"
}
