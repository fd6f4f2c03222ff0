package app.network

/**
 * A REST call under the names its callers give: [queryParams] go into the URL, [serializer] pairs the
 * body's type with the answer's (see [request.ApiRequest]).
 */
class ApiRequest(
    path: String,
    queryParams: Map<String, String?>?,
    body: Any?,
    serializer: Pair<Any, Any>,
) : request.ApiRequest<Any?, Any?>(path, null, body, serializer, queryParams)
