package app.offer

import graphql.core.ElementWrapper

/** The fragment type conditions of OfferComposables.kt, under the name the adapters call them by. */
object OfferComposables {
    fun evaluateAccess(
        requirementFlag: ElementWrapper,
        availableFlags: Set<String>?,
        requiredFlag: String,
        hiddenFlags: Set<String>?,
    ): Boolean = app.offer.evaluateAccess(requirementFlag, availableFlags.orEmpty(), requiredFlag, hiddenFlags.orEmpty())

    fun fromStrings(vararg values: String): ElementWrapper = app.offer.fromStrings(*values)

    fun possibleTypes(vararg values: String): ElementWrapper = app.offer.fromStrings(*values)
}
