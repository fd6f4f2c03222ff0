package app.offer

import app.support.ParsingUtils
import com.apollographql.apollo3.api.BPossibleTypes
import com.apollographql.apollo3.api.BTerm
import com.apollographql.apollo3.api.BooleanExpression

/**
 * The GraphQL adapters' type conditions and response-name lists, under the name the adapters call
 * them by; the work is ParsingUtils' (Apollo's boolean expressions).
 */
object OfferComposables {
    fun evaluateAccess(
        requirementFlag: BooleanExpression<BTerm>,
        availableFlags: Set<*>?,
        requiredFlag: String,
        hiddenFlags: Set<*>?,
    ): Boolean = ParsingUtils.evaluateAccess(requirementFlag, availableFlags.orEmpty(), requiredFlag, hiddenFlags.orEmpty())

    fun fromStrings(vararg values: String): BooleanExpression<BPossibleTypes> = ParsingUtils.fromStrings(*values)

    fun possibleTypes(vararg values: String): BooleanExpression<BPossibleTypes> = ParsingUtils.fromStrings(*values)

    fun <T> wrapSingleton(value: T): List<T> = ParsingUtils.wrapSingleton(value)
}

/** The type condition of one type name, in the extension form that the story item adapter calls. */
fun String.fromStrings(): BooleanExpression<BPossibleTypes> = ParsingUtils.fromStrings(this)

/** [OfferComposables.evaluateAccess] in the extension form, with the argument names its caller gives. */
fun BooleanExpression<BTerm>.evaluateAccess(allowedValues: Set<*>?, targetValue: String, mapping: Set<*>?): Boolean =
    OfferComposables.evaluateAccess(this, allowedValues, targetValue, mapping)
