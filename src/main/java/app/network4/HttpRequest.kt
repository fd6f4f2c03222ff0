/*
 * Describes one request: URL, method defaulting to POST, optional body, and headers in insertion
 * order.
 */
package app.network4

import app.consent.HttpMethod

import java.net.URL

internal data class HttpRequest(
  internal val url: URL,
  internal val method: HttpMethod = HttpMethod.POST,
  internal val body: String?,
  internal val headers: LinkedHashMap<String, String>
)
