package app.network.request

import kotlin.reflect.KClass

/**
 * A GET of [path] (relative to the client's base URL) with extra [headers]; [types] names the type sent (Unit:
 * nothing) and the type the answer is read as.
 */
class ApiRequest<I : Any, O>(
    val path: String,
    val headers: Map<String, String>?,
    val types: Pair<KClass<I>, KClass<*>>,
)

/** A POST of [body] to [path] with extra [headers]; [responseType] names the body's type and the answer's. */
class ApiBodyRequest<I : Any, O : Any>(
    val path: String,
    val headers: Map<String, String>?,
    val body: I?,
    val responseType: Pair<KClass<I>, KClass<O>>,
)

/** A DELETE of [path] (a saved item's removal) whose answer is only looked at for success; [types] as in [ApiRequest]. */
class ApiPathRequest<I : Any, O : Any>(
    val path: String,
    val types: Pair<KClass<I>, KClass<O>>,
)
