package app.menu

import app.account.AccountSection
import app.util.EventDeserializer

/**
 * A section of the member's wallet; [openDetails] opens its details.
 */
internal data class SectionDestination(
    val section: AccountSection,
    val openDetails: Boolean
) : EventDeserializer()
