/*
 * Small helpers for copying streams, logging API results, raising an unknown-field error and
 * building a request with a consent bundle attached.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.support

import android.util.Log
import app.consent.ConsentDependencyBundle
import app.http.ApiResult
import app.http.HttpFailure
import app.json.JsonParseException
import app.request.RequestBuilder
import com.urbanairship.UALog
import kotlinx.serialization.UnknownFieldException
import java.io.InputStream
import java.io.OutputStream

/**
 * Copies until read returns -1 and returns the total byte count; neither stream is closed or
 * flushed here.
 */
fun InputStream.copyStream(output: OutputStream, bufferSize: Int): Long {
    val buffer = ByteArray(bufferSize)
    var totalBytes = 0L
    var bytesRead: Int
    while (read(buffer).also { bytesRead = it } >= 0) {
        output.write(buffer, 0, bytesRead)
        totalBytes += bytesRead
    }
    return totalBytes
}

fun ApiResult.logResult(message: () -> String) {
    exception?.let {
        // The exception type sets the log level: JSON parse errors log as ERROR, HTTP failures as
        // DEBUG and anything else as WARN. Without an exception, hasError alone picks ERROR or
        // DEBUG.
        when (it) {
            is JsonParseException -> UALog.log(Log.ERROR, it, message)
            is HttpFailure -> UALog.log(Log.DEBUG, it, message)
            else -> UALog.log(Log.WARN, it, message)
        }
    } ?: run {
        if (hasError) UALog.log(Log.ERROR, null, message)
        else UALog.log(Log.DEBUG, null, message)
    }
}

/**
 * Returning Nothing lets callers use this call as an expression, such as a when branch.
 */
fun throwUnknownField(tag: Int): Nothing {
    throw UnknownFieldException(tag)
}

fun createRequestSession(requestSession: ConsentDependencyBundle) = RequestBuilder().also {
    it.requestSession = requestSession
}
