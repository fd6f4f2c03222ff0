package app.http

import io.ktor.client.HttpClient
import io.ktor.client.call.HttpClientCall
import io.ktor.client.request.HttpRequest
import io.ktor.client.statement.HttpResponse
import io.ktor.http.Headers
import io.ktor.util.InternalAPI
import io.ktor.utils.io.ByteReadChannel

/**
 * A copy of [origin] whose response body is served from [block]'s content, with [responseHeaders]; its request and
 * the rest of its response are the origin's.
 */
class DelegatedClientCall(
    client: HttpClient,
    block: () -> ByteReadChannel,
    origin: HttpClientCall,
    responseHeaders: Headers,
) : HttpClientCall(client) {
    init {
        request = OriginRequest(this, origin.request)
        response = ContentResponse(this, block(), origin.response, responseHeaders)
    }
}

/** [origin]'s request, as the request of [call]. */
private class OriginRequest(override val call: HttpClientCall, origin: HttpRequest) : HttpRequest by origin

/** [origin]'s response, as the response of [call], with [content] as its body and [headers] as its headers. */
@OptIn(InternalAPI::class)
private class ContentResponse(
    override val call: HttpClientCall,
    override val content: ByteReadChannel,
    origin: HttpResponse,
    override val headers: Headers,
) : HttpResponse() {
    override val coroutineContext = origin.coroutineContext
    override val status = origin.status
    override val version = origin.version
    override val requestTime = origin.requestTime
    override val responseTime = origin.responseTime
}
