package app.net.request

/** A REST call without a body whose [types] name what it sends and what its answer is read as (see [request.ApiRequest]). */
class ApiRequest<I, O>(
    path: String,
    headers: Map<String, String?>?,
    types: Pair<Any, Any>,
) : request.ApiRequest<I, O>(path, headers, null, types)
