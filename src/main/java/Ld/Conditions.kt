package Ld

import com.apollographql.apollo3.api.BPossibleTypes
import com.apollographql.apollo3.api.BTerm
import com.apollographql.apollo3.api.BooleanExpression

/** [e_2]'s type conditions under the top-level names some adapters import. */
fun possibleTypes(vararg typenames: String): BooleanExpression<BPossibleTypes> = e_2.i(*typenames)

fun BooleanExpression<BTerm>.evaluate(falseVariables: Set<*>?, typename: String?, deferredFragmentIdentifiers: Set<*>?): Boolean =
    e_2.g(this, falseVariables, typename, deferredFragmentIdentifiers)
