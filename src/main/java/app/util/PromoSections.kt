/*
 * Reads and writes consent states kept in org.json group objects, and converts a JSON object into
 * a ResourceEventView. getConsentStatus maps a group's userConsentStatus string to -1, 1 or 0.
 * updateConsentStatus writes OPT_IN or OPT_OUT only when the two keys match; otherwise it logs a
 * warning and returns false. The methods share no state.
 */
package app.util

import android.util.Log
import com.datadog.android.rum.model.ResourceEvent
import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import kh.t_2
import com.google.gson.JsonParseException
import org.json.JSONException
import org.json.JSONObject

object PromoSections {

    // Returns -1 when the group is absent, 1 when it is active or opted in, 0 otherwise.
    fun getConsentStatus(groupId: String, jsonObject: JSONObject): Int {
        if (!jsonObject.has(groupId)) {
            return -1
        }
        // The match ignores case. For example, "opt_in" or "Active" gives 1, while "OPT_OUT" gives
        // 0. A missing field gives 0, because optString then returns an empty string.
        val userConsentStatus = jsonObject.optJSONObject(groupId).optString("userConsentStatus")
        return if (
            "ACTIVE"
                .equals(userConsentStatus, ignoreCase = true) ||
            "OPT_IN"
                .equals(userConsentStatus, ignoreCase = true)
        ) {
            1
        } else 0
    }

    /**
     * The key test ignores case, and a null consentKey never matches. On a match, the put changes
     * the caller's groupObject in place before returning true.
     */
    @Throws(JSONException::class)
    fun updateConsentStatus(
        groupObject: JSONObject,
        key: String,
        consentKey: String?,
        status: Boolean
    ) =
        if (key.equals(consentKey, ignoreCase = true)) {
            with(groupObject) {
                put(
                    "userConsentStatus",
                    if (status) "OPT_IN" else "OPT_OUT"
                )
            }
            true
        } else {
            OTLogger.c("UCPurposesDataHandler", Log.WARN, "Invalid ID passed to update UCP Consent values")
            false
        }

    fun parseResourceEventView(jsonObject: t_2): ResourceEvent.ResourceEventView {
        try {
            // id and url are read without a safe call, unlike referrer and name, which stay null
            // when their element is null.
            val id = jsonObject.o("id").j()
            val referrerElement = jsonObject.o("referrer")
            val referrer = referrerElement?.j()
            val url = jsonObject.o("url").j()
            val nameElement = jsonObject.o("name")
            val name = nameElement?.j()
            return ResourceEvent.ResourceEventView(id, referrer, url, name)
        } catch (e: IllegalStateException) {
            throw JsonParseException("Unable to parse json into type ResourceEventView", e)
        } catch (e: NumberFormatException) {
            throw JsonParseException("Unable to parse json into type ResourceEventView", e)
        } catch (e: NullPointerException) {
            throw JsonParseException("Unable to parse json into type ResourceEventView", e)
        }
    }
}
