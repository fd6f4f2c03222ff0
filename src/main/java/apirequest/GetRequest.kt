package apirequest

import kotlin.reflect.KClass

/**
 * A GET of [path] (relative to the client's base URL) with extra [headers]; [types] names the type sent
 * (Unit: nothing) and the type the answer is read as.
 */
class GetRequest<I : Any, O : Any>(
    val path: String,
    val headers: Map<String, String>?,
    val types: Pair<KClass<I>, KClass<O>>,
)
