package app.api

import kotlin.reflect.KClass

/** A REST call whose [types] name, as classes, what it sends and what its answer is read as (see [request.ApiRequest]). */
class ApiRequest<I : Any, O : Any>(
    path: String,
    headers: Map<String, String?>?,
    body: I?,
    types: Pair<KClass<I>, KClass<O>>,
) : request.ApiRequest<I, O>(path, headers, body, types) {
    constructor(path: String, headers: Map<String, String?>?, types: Pair<KClass<I>, KClass<O>>) : this(path, headers, null, types)
}
