/*
 * Sends a request body as outgoing content, either a byte channel (kind 0) or an input stream
 * (kind 1). The constructor used fixes the kind. Both constructors read the length from the
 * Content-Length header, and content() returns the body as a byte channel.
 */
package app.content2

import app.channels.ByteReadChannelContent
import app.http.ContentType
import app.http.ContentTypeDefaults
import app.io.InputStreamSource
import app.outgoing.OutgoingContent
import app.pipeline.PipelineContext
import app.request.RequestBuilder
import app.scheduling.IoDispatcher
import io.ktor.utils.io.ByteReadChannel
import java.io.InputStream

// kind 0 sends a channel body, kind 1 an input stream body.
class ResponseBody2 private constructor(
    private val kind: Int,
    private val body: Any,
    private val contentLength: Long?,
    private val contentType: ContentType
) : OutgoingContent() {
    /**
     * A missing Content-Length header gives a null length, and a non-numeric one makes toLong
     * throw. A null content type falls back to ContentTypeDefaults.fallback.
     */
    constructor(request: RequestBuilder, contentType: ContentType?, body: Any) : this(
        kind = 1,
        body = body,
        contentLength = request.headers.get("Content-Length")?.toLong(),
        contentType = contentType ?: ContentTypeDefaults.fallback
    )

    constructor(subject: PipelineContext<Any, Any>, contentType: ContentType?, body: Any) : this(
        kind = 0,
        body = body,
        contentLength = (subject.context as RequestBuilder).headers.get("Content-Length")?.toLong(),
        contentType = contentType ?: ContentTypeDefaults.fallback
    )

    override fun getContentLength(): Long? {
        return contentLength
    }

    override fun contentType(): ContentType {
        return contentType
    }

    override fun content(): ByteReadChannel {
        when (kind) {
            0 -> {
                // The stored channel is returned as is, so each call gets the same channel object.
                return body as ByteReadChannel
            }
            else -> {
                val stream = body as InputStream
                // Each call wraps the stored stream in a new channel, with reads run on
                // IoDispatcher.
                return ByteReadChannelContent(InputStreamSource(stream), IoDispatcher)
            }
        }
    }
}
