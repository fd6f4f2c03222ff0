/*
 * Holds a coroutine dispatcher, which defaults to Dispatchers.IO, and the response parser that
 * PostRequestCoroutine uses. TAG labels its log lines.
 */
package app.network4

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

internal class HttpClient(
  internal val dispatcher: CoroutineDispatcher = Dispatchers.IO,
  internal val responseParser: HttpResponseParser = HttpResponseParser()
) {

  companion object {
    val TAG = HttpClient::class.simpleName
  }

}
