package apirequest

import kotlin.reflect.KClass

/**
 * A POST of [body] (none when null) to [path] with extra [headers]; [types] names the type of the body and
 * the type the answer is read as.
 */
class PostRequest<I : Any, O : Any>(
    val path: String,
    val headers: Map<String, String>?,
    val body: I?,
    val types: Pair<KClass<I>, KClass<O>>,
)
