package app.util

import com.datadog.android.rum.model.ViewEvent.Synthetics
import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import kh.t_2
import com.google.gson.JsonParseException
import org.json.JSONException

/**
 * The exception is appended straight after the message with no separator, so the message should
 * end with its own spacing or punctuation.
 */
fun logJsonException(message: String, e: JSONException, tag: String, level: Int) {
    OTLogger.c(tag, level, message + e)
}

/**
 * Reads test_id and result_id without a null check, but injected through a safe call, so only
 * injected may be missing and it reaches Synthetics as null. The three caught exception types are
 * rethrown as JsonParseException with the same message and the original as cause, so callers need to handle only
 * one type.
 */
private fun parseSynthetics(jsonObject: t_2): Synthetics {
    try {
        val testId = jsonObject.o("test_id").j()
        val resultId = jsonObject.o("result_id").j()
        val injected = jsonObject.o("injected")?.b()
        return Synthetics(testId = testId, resultId = resultId, injected = injected)
    } catch (e: IllegalStateException) {
        throw JsonParseException("Unable to parse json into type Synthetics", e)
    } catch (e: NumberFormatException) {
        throw JsonParseException("Unable to parse json into type Synthetics", e)
    } catch (e: NullPointerException) {
        throw JsonParseException("Unable to parse json into type Synthetics", e)
    }
}
