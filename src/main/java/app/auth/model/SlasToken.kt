/*
 * Access and refresh tokens with their customer id, usid and expiry values.
 */
package app.auth.model

data class SlasToken(
    val accessToken: String,
    val refreshToken: String,
    val customerId: String,
    val usid: String,
    val accessTokenExpiresIn: Long,
    val refreshTokenExpiresIn: Long
)
