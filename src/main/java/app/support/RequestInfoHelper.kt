package app.support

import java.io.IOException
import java.lang.reflect.Constructor
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.util.UUID

import network.RequestInfo
import okhttp3.Request

abstract class RequestInfoHelper {

    abstract fun isSupported(cls: Class<*> ): Boolean

    abstract fun getFieldNames(cls: Class<*> ): Array<out kotlin.String?>

    abstract fun getAccessorMethod(cls: Class<*> , field: Field): Method?

    abstract fun getConstructor(cls: Class<*> ): Constructor<*>

    companion object {


        @JvmStatic
        fun computeConsumedDelta(
            consumed: Int,
            readReserve: Int,
            controlLevel: Int,
            isReadMode: Boolean
        ): Int {
            // Result depends on how readReserve and consumed compare with controlLevel and on the
            // mode.
            val delta = if (readReserve < controlLevel) {
                // Example: reserve 2, control 10, consumed 5, write mode gives 5 minus 2, so 3.
                if (!isReadMode && readReserve <= consumed || isReadMode && controlLevel - readReserve > consumed) {
                    if (isReadMode) consumed else consumed - readReserve
                } else if (isReadMode && readReserve <= consumed || !isReadMode && controlLevel - readReserve > consumed) {
                    if (!isReadMode) consumed else consumed - readReserve
                } else {
                    // Neither branch matched, so read mode takes the gap to controlLevel and write
                    // mode takes 0.
                    if (isReadMode) controlLevel - readReserve else 0
                }
            } else {
                // With the reserve at or above controlLevel, write mode gives a zero or negative
                // delta.
                if (isReadMode) 0 else controlLevel - readReserve
            }
            return delta
        }

        /**
         * Given a Request (which may include a body), computes:
         *   1) the request-line ("METHOD•URL" or "METHOD•URL•LENGTH•TYPE"), and
         *   2) a String‐ified UUID (or null if none was supplied and `perRequest` is false).
         *
         * If `perRequest == true` and the request did not already contain a UUID via `request.tag(UUID::class.java)`,
         * then a new random UUID is generated and its String is used as `reqUUID`; otherwise, `reqUUID` may be null.
         */
        @JvmStatic
        fun buildRequestInfo(
            request: Request,
            perRequest: Boolean
        ): RequestInfo {
            // 1) Try to retrieve a UUID from the request tag
            val existingUuid: UUID? = request.tag(UUID::class.java)

            // 2) If perRequest==true, ensure we have a UUID instance
            val uuid: UUID? = existingUuid ?: if (perRequest) UUID.randomUUID() else null

            // 3) Build the request‐line
            val method =  request.method
            val url =  request.url
            val body =request.body
            val sb = StringBuilder()

            // Fields are joined with "•", so URLs or media types containing that character make
            // the line ambiguous.
            if (body == null) {
                // no body: "METHOD•URL"
                sb.append(method).append("•").append(url)
            } else {
                // contentLength() may throw; fall back to 0
                val contentLength = try {
                    body.contentLength()
                } catch (_: IOException) {
                    // An unreadable length is logged as 0, which with no content type collapses to
                    // the bodyless form.
                    0L
                }
                val mediaType = body.contentType()

                // A body with unknown length reports -1 and keeps the long form with that value.
                if (mediaType == null && contentLength == 0L) {
                    // No Content‐Length, no Content‐Type → treat like no body
                    sb.append(method).append("•").append(url)
                } else {
                    sb.append(method).append("•").append(url)
                    sb.append("•").append(contentLength)
                    // A null media type with a nonzero length appends the text "null".
                    sb.append("•").append(mediaType)
                }
            }

            // 4) Extract the UUID’s String if it exists; leave null otherwise
            val reqUUID: String? = uuid?.toString()

            return RequestInfo(sb.toString(), reqUUID)
        }
    }
}
