package Ld

import com.apollographql.apollo3.api.BTerm
import com.apollographql.apollo3.api.BooleanExpression

/** [e_2]'s type condition check under the top-level name some adapters import. */
fun BooleanExpression<BTerm>.evaluate(falseVariables: Set<*>?, typename: String?, deferredFragmentIdentifiers: Set<*>?): Boolean =
    e_2.g(this, falseVariables, typename, deferredFragmentIdentifiers)
