/*
 * Adapts one function-reference object to six single-argument calls: invoke casts the receiver and
 * argument to the types chosen by dispatchId and calls the matching member, or builds a
 * ResolvedEntry for any other id.
 */
package app.ui6

import app.events.DispatchEvent
import app.events.EventDispatcher
import app.keys.EntryKey
import app.mapping.ModelMapper
import app.model.SourceModel
import app.naming.Identifier
import app.resolve.ResolvedEntry
import app.resolve.ScopeResolver
import app.text.StringParser
import app.viewmodel.TextChangeHandler
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound function reference whose target is chosen by [dispatchId].
 */
class DelegatingFunctionReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    val dispatchId: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Any?) -> Any? {

    override fun invoke(p0: Any?): Any? {
        // A receiver or argument of the wrong type makes the cast throw, so callers must pair
        // dispatchId with a matching receiver.
        return when (dispatchId) {
            0 -> {
                // Case 0 only casts and calls nothing, returning Unit.
                p0 as String
                receiver as TextChangeHandler
                Unit
            }
            1 -> (receiver as StringParser).parse(p0 as String)
            2 -> {
                (receiver as EventDispatcher).dispatch(p0 as DispatchEvent)
                Unit
            }
            3 -> (receiver as ModelMapper).map(p0 as SourceModel)
            4 -> (receiver as ScopeResolver).resolve(p0 as Identifier)
            else -> ResolvedEntry(receiver as ScopeResolver, p0 as EntryKey)
        }
    }
}
