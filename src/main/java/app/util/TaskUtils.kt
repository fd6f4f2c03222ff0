/*
 * Holds unrelated helpers: one builds a b_2 from a consent purpose JSONObject, one reads an error
 * count into ViewEvent.Error, and two wrap executor submission. The executor wrappers catch only
 * RejectedExecutionException and log it as a warning to maintainer and telemetry targets, so the
 * task is dropped without the caller being told.
 */
package app.util

import app.content.GlobalAppSettingsQuery
import com.datadog.android.api.InternalLogger
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import app.support.InternalLogging
import com.datadog.android.rum.model.ViewEvent
import com.lansano.otpublishers.headless.cmp.ui.datamodels.b_2
import org.json.JSONObject
import java.util.concurrent.Executor
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

fun JSONObject.parseConsentPurpose(): b_2
{
    with(this) {
        // optInt gives 0 for a missing key, so a purpose counts as custom only when the status is
        // exactly 2.
        val isCustom = optInt("consentToggleStatus") == 2
        val isIabPurpose = optBoolean("isIabPurpose")
        val descriptionLegal = optString("descriptionLegal", "")
        // An empty or missing "descriptionLegal" selects "user_friendly".
        val descriptionType = if (descriptionLegal.isNotEmpty()) "legal" else "user_friendly"
        // Despite its name, this value holds the "groupId" string.
        val purposeCount = optString("groupId")
        val hasSpecialPurposes = !GlobalAppSettingsQuery.isEmptyArray(optJSONArray("children"))
        // A missing status reads as 0, which is greater than -1, so the flag is true. Only a
        // negative status such as -1 makes it false.
        val hasClickableLink = optInt("consentToggleStatus") > -1
        val hasNonClickableLink = optInt("legIntStatus") > -1
        val showSdkListLink = optBoolean("showSDKListLink")
        val purposeId = optString("purposeId")
        val type = optString("type")
        val hasIabIllustrations = !GlobalAppSettingsQuery.isEmptyArray(optJSONArray("iabIllustrations"))

        // The positional order here, not the order of reading, decides which b_2 parameter each
        // value fills. The legIntStatus flag is passed before the consentToggleStatus flag.
        return b_2(
            isCustom,
            descriptionType,
            hasNonClickableLink,
            hasClickableLink,
            hasSpecialPurposes,
            isIabPurpose,
            purposeCount,
            showSdkListLink,
            purposeId,
            type,
            hasIabIllustrations
        )
    }
}

/**
 * Any exception other than RejectedExecutionException still reaches the caller. The log message is
 * a lambda, so the string is built only if the logger uses it.
 */
fun Executor.executeSafely(
    operationName: String,
    internalLogger: InternalLogger,
    runnable: Runnable,
) {
    try {
        execute(runnable)
    } catch (e: RejectedExecutionException) {
        InternalLogging.log(
            internalLogger,
            5,
            listOf(InternalLogger.Target.MAINTAINER, InternalLogger.Target.TELEMETRY),
            { "Unable to execute $operationName: threadPool is closed" },
            e
        )
    }
}

@Throws(JsonParseException::class)
fun parseErrorCount(jsonObject: JsonObject): ViewEvent.Error {
    // A missing or non-numeric "count" is rethrown as JsonParseException.
    try {
        // asLong turns a numeric string such as "3" into 3, but a non-numeric string fails and is
        // rethrown below.
        val count = jsonObject.get("count").asLong
        return ViewEvent.Error(count)
    } catch (e: IllegalStateException) {
        throw JsonParseException("Unable to parse json into type Error", e)
    } catch (e: NumberFormatException) {
        throw JsonParseException("Unable to parse json into type Error", e)
    } catch (e: NullPointerException) {
        throw JsonParseException("Unable to parse json into type Error", e)
    }
}

fun ScheduledExecutorService.scheduleSafely(
    operationName: String,
    delay: Long,
    unit: TimeUnit,
    internalLogger: InternalLogger,
    runnable: Runnable?,
) {
    try {
        // The returned ScheduledFuture is discarded, so callers cannot cancel the task or check
        // whether it ran.
        schedule(runnable, delay, unit)
    } catch (e: RejectedExecutionException) {
        InternalLogging.log(
            internalLogger,
            5,
            listOf(InternalLogger.Target.MAINTAINER, InternalLogger.Target.TELEMETRY),
            { "Unable to schedule $operationName: threadPool is closed" },
            e
        )
    }
}
