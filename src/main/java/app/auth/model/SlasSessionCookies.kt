package app.auth.model

import okhttp3.Cookie

/**
 * Groups the cookies with the url they belong to.
 */
data class SlasSessionCookies(
    val url: String,
    val cookies: List<Cookie>,
)
