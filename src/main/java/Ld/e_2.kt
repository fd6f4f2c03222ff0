package Ld

import com.apollographql.apollo3.api.BPossibleTypes
import com.apollographql.apollo3.api.BTerm
import com.apollographql.apollo3.api.BVariable
import com.apollographql.apollo3.api.BooleanExpression
import com.apollographql.apollo3.api.evaluate

/** The type conditions of inline fragments: g tells whether a response matches one. */
object e_2 {
    /**
     * True when [typename] is one of the condition's types and none of its variables is among
     * [falseVariables].
     */
    @JvmStatic
    fun g(
        expression: BooleanExpression<BTerm>,
        falseVariables: Set<*>?,
        typename: String?,
        deferredFragmentIdentifiers: Set<*>?,
    ): Boolean = expression.evaluate { term ->
        when (term) {
            is BVariable -> falseVariables?.contains(term.name) != true
            is BPossibleTypes -> term.possibleTypes.contains(typename)
            else -> true
        }
    }
}
