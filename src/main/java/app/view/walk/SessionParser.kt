/*
 * Holds companion helpers: an ImageReader factory wrapped in Ic.m_2, an int equality check, and a
 * parser from a JSON object to ne.DdSession. The parser reads two optional string fields and maps
 * each one to a value by matching names. Any IllegalStateException, NumberFormatException,
 * NullPointerException or NoSuchElementException thrown in the parse becomes one
 * JsonParseException, with the original as its cause.
 */
package app.view.walk

import android.media.ImageReader
import android.view.View
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException

internal class SessionParser(val anchorView: View?) {
    var targetView: View? = null

    companion object {
        /**
         * JvmStatic exposes these helpers to Java callers as static methods.
         */
        @JvmStatic
        fun newImageReader(width: Int, height: Int, format: Int, maxImages: Int): Ic.m_2 =
            Ic.m_2(ImageReader.newInstance(width, height, format, maxImages))

        @JvmStatic
        fun sameInt(first: Int, second: Int): Boolean =
            first == second

        @JvmStatic
        fun parseDdSession(json: JsonObject): ne.DdSession {
            // These defaults stay when a key is absent: no plan and a precondition of 0.
            var plan: ne.Plan? = null
            var sessionPrecondition: Int = 0
            try {
                val planElement = json.get("plan")
                if (planElement != null) {
                    val planName = planElement.asString
                    if (planName != null) {
                        // An unknown plan name makes first throw NoSuchElementException, which
                        // the catches below convert.
                        plan = ne.Plan.values().first { it.jsonValue.toString() == planName }
                    }
                }
                // Read the same way as plan: a missing key keeps the default, and a matched name
                // replaces it.
                val sessionPreconditionElement: JsonElement? = json.get("session_precondition")
                if (sessionPreconditionElement != null) {
                    val precondition = sessionPreconditionElement.asString
                    if (precondition != null) {
                        // candidate precondition values, matched by their JSON name
                        val conditions = x.n_2.r(7)
                        // Same as above: an unmatched precondition string throws
                        // NoSuchElementException, reported as JsonParseException.
                        sessionPrecondition = conditions.first { ne.RumEnumNames.sessionPrecondition(it) == precondition }
                    }
                }
                // Either field may still hold its default here; for example, an empty object {}
                // gives a session with a null plan and a precondition of 0.
                return ne.DdSession(plan, sessionPrecondition)
            } catch (upcastInt: IllegalStateException) {
                // Every catch wraps the error with the same message, so callers handle one
                // exception type and still get the original as the cause.
                throw JsonParseException("Unable to parse json into type DdSession", upcastInt)
            } catch (numberException: NumberFormatException) {
                throw JsonParseException("Unable to parse json into type DdSession", numberException)
            } catch (nullException: NullPointerException) {
                throw JsonParseException("Unable to parse json into type DdSession", nullException)
            } catch (missingException: NoSuchElementException) {
                throw JsonParseException("Unable to parse json into type DdSession", missingException)
            }
        }
    }
}
