package target

import app.functions.MutableState
import app.logging.LogSystem
import app.shop.ui.DefaultRendererFactory
import com.adobe.marketing.mobile.b_2
import com.adobe.marketing.mobile.c_2
import com.adobe.marketing.mobile.optimize.h
import im.N
import org.json.JSONException
import org.json.JSONObject

/**
 * Target callback class
 *
 * @param defaultCta which cta value to be used as default
 * @param ctaText The Text to be mutated
 * @param mboxKeys keys of the requested propositions; only the first one is read
 */

internal class TargetCtaCallback(
    private val defaultCta: String,
    private val ctaText: MutableState<String>,
    private val mboxKeys: ArrayList<String>,
    rendererFactory: DefaultRendererFactory
) : b_2<Map<String, h>> {

    /**
     * On failure the text falls back to the default CTA, so the caller never keeps an unset value.
     */
    override fun o(err: c_2) {
        val message = "Error: Name - ${err.a} : Code - ${err.b}"
        ctaText.value = defaultCta
        LogSystem.instance.error { message }
    }

    @Throws(JSONException::class)
    override fun e(result: Map<String, h>?) {
        // Only the first mbox key is looked up; a null, empty or non-matching result leaves the
        // text unchanged.
        if (result != null && result.isNotEmpty() && result.containsKey(mboxKeys[0])) {
            val table = result[mboxKeys[0]]!!
            // The content of the first offer is a JSON document
            val content = (table.b.N() as com.adobe.marketing.mobile.optimize.b_2).h
            val jsonObject = JSONObject(content)

            // getString throws JSONException when the key is missing or the content is not a JSON
            // object.
            val guestUserCTA = jsonObject.getString("guestUserCTA")

            ctaText.value = guestUserCTA
            LogSystem.instance.debug { "ADOBE_TARGET_OPTIMIZE_ANDROID:  " + "$table" }
        }
    }
}
