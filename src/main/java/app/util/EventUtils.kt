/*
 * Derives an attribution-matched Context from a caller's context and maps a Gson JsonObject to a
 * LongTaskEventView; both functions are stateless.
 */
package app.util

import android.content.Context
import android.os.Build
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import java.util.Objects

object EventUtils {

    /**
     * On Android 14 and later, the application context is swapped through AttributionHelper.withId
     * when its contextId differs from the caller's.
     */
    fun resolveAttributionContext(context: Context): Context {
        var attributionContext = context.applicationContext

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            val contextAttributionId = AttributionHelper.contextId(context)
            val appAttributionId = AttributionHelper.contextId(attributionContext)

            if (contextAttributionId != appAttributionId) {
                attributionContext = AttributionHelper.withId(attributionContext, contextAttributionId)
            }
        }

        // This runs after the ID step so the result carries the caller's tag; Objects.equals
        // counts two null tags as equal and then leaves the context unchanged.
        val originalTag = context.getAttributionTag()
        val glassTag =  attributionContext.getAttributionTag()
        if (!Objects.equals(originalTag, glassTag)) {
            attributionContext = attributionContext.createAttributionContext(originalTag)
        }

        return attributionContext
    }

    /**
     * A missing id or url makes .asString throw NullPointerException, which is rethrown like the
     * other caught errors as JsonParseException; an absent referrer or name becomes null.
     */
    fun parseLongTaskEvent( belongsTo: JsonObject ): LongTaskEventView = try {
        val id = belongsTo.get("id").asString
        val referrer = belongsTo.get("referrer")?.asString
        val url = belongsTo.get("url").asString
        val name = belongsTo.get("name")?.asString
        LongTaskEventView(id, referrer, url, name)
    } catch (e: IllegalStateException) {
        throw JsonParseException("Unable to parse json into type LongTaskEventView", e)
    } catch (e: NumberFormatException) {
        throw JsonParseException("Unable to parse json into type LongTaskEventView", e)
    } catch (e: NullPointerException) {
        throw JsonParseException("Unable to parse json into type LongTaskEventView", e)
    }
}
