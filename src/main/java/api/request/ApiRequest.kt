package api.request

/** A REST call under the shape its callers give: [types] pairs the body's type with the answer's (see [request.ApiRequest]). */
class ApiRequest(
    path: String,
    headers: Map<String, String?>?,
    body: Any?,
    types: Pair<Any, Any>,
) : request.ApiRequest<Any?, Any?>(path, headers, body, types) {
    constructor(path: String, headers: Map<String, String?>?, types: Pair<Any, Any>) : this(path, headers, null, types)
}
