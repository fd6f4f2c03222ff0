package app.catalog

/**
 * Data model for disclaimer information.
 *
 * @property disclaimerHeading The heading text for the disclaimer.
 * @property disclaimerDescription The description text for the disclaimer.
 * @property includeDisclaimer Whether to include the disclaimer section in the card.
 */
class DisclaimerDetails(@JvmField
                        val disclaimerHeading: String?, @JvmField
                        val disclaimerDescription: String?, @JvmField
                        val includeDisclaimer: Boolean) {
    /**
     * The flag is compared first because it is the cheapest check; the texts are nullable and
     * compared by value.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DisclaimerDetails) return false
        val that = other
        if (includeDisclaimer != that.includeDisclaimer) return false
        if (disclaimerHeading != that.disclaimerHeading) return false
        if (disclaimerDescription != that.disclaimerDescription) return false
        return true
    }

    override fun hashCode(): Int {
        // The field order here differs from the constructor order but matches equals, so equal
        // objects still get equal hashes.
        var result = includeDisclaimer.hashCode()
        result = 31 * result + (disclaimerHeading?.hashCode() ?: 0)
        result = 31 * result + (disclaimerDescription?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "DisclaimerDetails(includeDisclaimer=" + includeDisclaimer + ", disclaimerHeading=" + disclaimerHeading + ", disclaimerDescription=" + disclaimerDescription + ")"
    }
}
