/*
 * Carries a status, headers, body or error, and successRange covers the 2xx codes.
 */
package app.network4

data class HttpResponse(
  val status: Int,
  val headers: Map<String, String> = mapOf(),
  val body: String? = null,
  val error: Throwable? = null
) {
  companion object {
    val successRange = 200 .. 299
  }
}
