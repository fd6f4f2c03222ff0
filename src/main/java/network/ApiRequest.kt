package network

/** A REST call under the names its callers give: [bodyType] pairs the body's type with the answer's (see [request.ApiRequest]). */
class ApiRequest(
    path: String,
    headers: Map<String, String?>?,
    body: Any?,
    bodyType: Pair<Any, Any>,
) : request.ApiRequest<Any?, Any?>(path, headers, body, bodyType)
