/*
 * Sends an HttpRequest through HttpURLConnection and returns an HttpResponse. Headers and body are
 * written, then connect runs, then the client's parser builds the response. Any exception becomes
 * a response with a negative status instead of being thrown.
 */
package app.network4

import android.util.Log
import app.consent.HttpMethod
import java.io.IOException
import java.net.HttpURLConnection
import java.net.UnknownHostException
import kotlinx.coroutines.CoroutineScope

internal class PostRequestCoroutine(
  val scope: CoroutineScope,
  val request: HttpRequest,
  val client: HttpClient
) {
  suspend fun run(): HttpResponse {
    return runCatching {
      val connection = request.url.openConnection() as HttpURLConnection
      connection.apply {
        requestMethod = HttpMethod.POST.name
        request.headers.forEach { addRequestProperty(it.key, it.value) }
        // A failed body write is logged and rethrown; connect and parsing do not run.
        try {
          doOutput = true
          // The use block closes the stream even if the write fails. A null body still opens and
          // flushes an empty stream.
          outputStream.use { stream ->
            request.body?.let { stream.write(it.toByteArray()) }
            stream.flush()
          }
        } catch (e: IOException) {
          Log.d(HttpClient.TAG, "Error closing connection output stream:")
          Log.d(HttpClient.TAG, e.stackTraceToString())
          throw e
        }
        connect()
      }
      client.responseParser.parseBody(connection)
    }.apply {
      // Every failure, including the rethrown IOException, ends here. An unknown host gives -2,
      // IllegalStateException gives -3, and anything else gives -1. The exception is kept in
      // error, so getOrThrow is reached only on success.
      exceptionOrNull()?.apply {
        val statusCode = when (this) {
          is UnknownHostException -> -2
          is IllegalStateException -> -3
          else -> -1
        }
        return HttpResponse(statusCode, error = this)
      }
    }.getOrThrow()
  }
}
