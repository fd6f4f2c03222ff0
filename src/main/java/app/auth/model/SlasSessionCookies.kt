/*
 * Pairs a URL with the cookie strings that belong to it.
 */
package app.auth.model

data class SlasSessionCookies(
    val url: String,
    val cookies: List<String>,
)
