package app.util

import app.captcha.CaptchaStage
import app.captcha.CaptchaType
import app.wrapper.MultiAdapter
import kotlinx.coroutines.coroutineScope
import org.json.JSONException
import org.json.JSONObject

// Moved as they stand from SdkHelpers.kt: the bot check's captcha event parse (app.captcha.CaptchaType/CaptchaStage,
// in no file, and the UI toolkit's listed app.wrapper.MultiAdapter), and two compiled bodies of Material's swipeable sheet state
// (its coded internals androidx.compose.material.n_2/f_2/x_2/i_2 and foundation's z0_2, in no file).
/**
 * A missing "captchaType" or "captchaStage" key throws JSONException from getString before any
 * matching.
 */
@Throws(JSONException::class)
fun parseCaptcha(json: JSONObject): MultiAdapter? {
    // The type is resolved but does not affect the result
    val captchaType: CaptchaType? = when (json.getString("captchaType")) {
        CaptchaType.CAPTCHA.value -> CaptchaType.CAPTCHA
        CaptchaType.HC.value -> CaptchaType.HC
        CaptchaType.CP.value -> CaptchaType.CP
        else -> null
    }
    val captchaStage: CaptchaStage? = when (json.getString("captchaStage")) {
        CaptchaStage.START.value -> CaptchaStage.START
        CaptchaStage.RENDERED.value -> CaptchaStage.RENDERED
        CaptchaStage.NOT_RENDERED.value -> CaptchaStage.NOT_RENDERED
        CaptchaStage.END.value -> CaptchaStage.END
        else -> null
    }

    // A null stage yields null even when the type matched; an unknown stage string is not an
    // error.
    return if (captchaStage != null) {
        MultiAdapter(captchaStage, 18)
    } else {
        null
    }
}

suspend fun <I> awaitAndRun(inputs: () -> I, block: suspend (I) -> Unit) {
    try {
        // Only the f_2 exception is swallowed; any other exception from inputs or block still
        // propagates to the caller.
        coroutineScope(androidx.compose.material.n_2(inputs, block, null))
    } catch (e: androidx.compose.material.f_2) {
        // Ignored
    }
}

suspend fun <T> animateValue(state: androidx.compose.material.x_2<T>, targetValue: T, velocity: Float) {
    state.b(
        targetValue,
        androidx.compose.foundation.z0_2.Default,
        androidx.compose.material.i_2(state, velocity, null, 0)
    )
}
