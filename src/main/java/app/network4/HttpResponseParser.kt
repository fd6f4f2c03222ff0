package app.network4

import java.io.IOException
import java.net.HttpURLConnection

/**
 * Reads a finished connection into an [HttpResponse]: its status, its headers (the first value of
 * each named header) and its body text, taken from the error stream when the status is not 2xx.
 */
internal class HttpResponseParser {

  fun parseBody(connection: HttpURLConnection): HttpResponse {
    try {
      val status = connection.responseCode
      val headers = LinkedHashMap<String, String>()
      connection.headerFields.forEach { (name, values) ->
        if (name != null && !values.isNullOrEmpty()) headers[name] = values.first()
      }
      val stream = if (status in HttpResponse.successRange) connection.inputStream else connection.errorStream
      val body = stream?.bufferedReader()?.use { it.readText() }
      return HttpResponse(status, headers, body)
    } catch (e: IOException) {
      return HttpResponse(-1, error = e)
    } finally {
      connection.disconnect()
    }
  }
}
