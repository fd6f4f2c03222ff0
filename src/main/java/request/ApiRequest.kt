package request

import kotlin.reflect.KClass
import kotlin.reflect.typeOf

/**
 * One call to a REST service of the app: the [path] under the client's base URL, extra [headers], the
 * [body] sent as JSON (none for a GET), and [types], the pair of the body's type and the answer's type
 * (each a `KType` from `typeOf` or a `KClass`; `Unit` for nothing), from which the client picks the
 * JSON serializers. [query] is appended to the URL as query parameters.
 */
open class ApiRequest<I, O>(
    val path: String,
    val headers: Map<String, String?>?,
    val body: I?,
    val types: Pair<Any, Any>?,
    val query: Map<String, String?>? = null,
) {
    /** A call without a body, whose [types] name what is sent (`Unit`) and what is read. */
    constructor(path: String, headers: Map<String, String?>?, types: Pair<KClass<I & Any>, KClass<O & Any>>) :
        this(path, headers, null, types)

    companion object {
        /** A call sending [body], its types taken from the type arguments the caller gives. */
        inline operator fun <reified I, reified O> invoke(path: String, headers: Map<String, String?>?, body: I): ApiRequest<I, O> =
            ApiRequest(path, headers, body, typeOf<I>() to typeOf<O>())
    }
}
