package apirequest

import kotlin.reflect.KClass

/**
 * A PUT of [body] to [path]; [types] names the type of the body and the type the answer is read as.
 */
class PutRequest<I : Any, O : Any>(
    val path: String,
    val body: I?,
    val types: Pair<KClass<I>, KClass<O>>,
)
