package network

/**
 * What app.support.RequestInfoHelper.buildRequestInfo gives for a request: its request line and the
 * request's UUID as a string, if it has one.
 */
data class RequestInfo(val requestLine: String, val reqUUID: String?)
