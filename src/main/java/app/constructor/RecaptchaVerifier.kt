package app.constructor

import api.model.ApiError
import app.captcha.CaptchaToken
import com.dorsazo.bbw.BBWApplication

/**
 * Stand-in for the reCAPTCHA check that guards gift card payments (Google's reCAPTCHA SDK is served by no
 * registry here, and a bot check is not rebuilt): no client can be had, so it hands out no token, and the
 * gift card form treats the card as unverified.
 */
class RecaptchaVerifier(private val application: BBWApplication) {

    private var client: Any? = null

    /** Sets up the client for the application; with no SDK there is none. */
    suspend fun initializeClient() {
        client = null
    }

    /** A token for the gift card action: empty, with the reason, while no client exists. */
    suspend fun validateGiftCard(): CaptchaToken {
        if (client == null) initializeClient()
        return CaptchaToken("", ApiError(0, "reCAPTCHA client unavailable"))
    }
}
