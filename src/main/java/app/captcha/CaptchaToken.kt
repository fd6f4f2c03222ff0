/*
 * Pairs a captcha token string with an ApiError; both fields are mutable.
 */
package app.captcha

import api.model.ApiError

data class CaptchaToken(
    @JvmField var token: String,
    @JvmField var error: ApiError
)
