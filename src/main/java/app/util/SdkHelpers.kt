/*
 * Reads camera quirk configuration from metadata and turns it into a QuirkSettings value, and
 * separately decodes a Usr from JSON. Quirk loading runs from loadQuirkSettings to
 * loadStringArray, which resolves each metadata key to a string-array resource. From there it goes
 * to loadQuirkClasses, which keeps only the classes that load and implement Quirk. Missing keys,
 * missing resources, unknown classes and non-Quirk classes are logged and dropped, so they yield
 * empty or smaller sets rather than exceptions.
 */
package app.util

import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import androidx.camera.core.impl.Quirk
import androidx.camera.core.impl.QuirkSettings
import app.camera.QuirkSettings
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import app.model.Usr

object SdkHelpers {

    fun loadQuirkSettings(context: Context, metadata: Bundle): QuirkSettings {
        // Default quirks stay enabled when the key is absent.
        val defaultQuirkEnabled = metadata.getBoolean(
            "androidx.camera.core.quirks.DEFAULT_QUIRK_ENABLED",
            true
        )
        val quirkBasedForceEnabledQuirkClassNames = loadStringArray(
            context,
            metadata, "androidx.camera.core.quirks.FORCE_ENABLED"
        )
        val quirkBasedForceDisabledQuirkClassNames = loadStringArray(
            context,
            metadata, "androidx.camera.core.quirks.FORCE_DISABLED"
        )
        CameraLog.debug("QuirkSettingsLoader", "Loaded quirk settings from metadata:")
        CameraLog.debug(
            "QuirkSettingsLoader",
            "  KEY_DEFAULT_QUIRK_ENABLED = $defaultQuirkEnabled"
        )
        CameraLog.debug(
            "QuirkSettingsLoader",
            "  KEY_QUIRK_FORCE_ENABLED = " + quirkBasedForceEnabledQuirkClassNames.contentToString()
        )
        CameraLog.debug(
            "QuirkSettingsLoader",
            "  KEY_QUIRK_FORCE_DISABLED = " + quirkBasedForceDisabledQuirkClassNames.contentToString()
        )
        // Each set is copied into a new HashSet, so the returned settings do not share the sets
        // built by loadQuirkClasses.
        return QuirkSettings(
            defaultQuirkEnabled,
            HashSet(loadQuirkClasses(quirkBasedForceEnabledQuirkClassNames)),
            HashSet(
                loadQuirkClasses(
                    quirkBasedForceDisabledQuirkClassNames
                )
            )
        )
    }

    /**
     * Duplicate names collapse into one entry, and input order is not kept.
     */
    fun loadQuirkClasses(quirkClassNames: Array<String>): java.util.HashSet<Class<*>> {
        val quirks = HashSet<Class<*>>()
        for (quirkClassName in quirkClassNames) {
            var clazz: Class<*>? = null
            try {
                // forName also initializes the class, so the static initializers of each listed
                // class run here.
                clazz = Class.forName(quirkClassName)
                if (!Quirk::class.java.isAssignableFrom(clazz!!)) {
                    CameraLog.warn(
                        "QuirkSettingsLoader",
                        "$quirkClassName does not implement the Quirk interface."
                    )
                    // Clearing clazz drops the class while still letting control fall through to
                    // the shared add check below.
                    clazz = null
                }
            } catch (e: ClassNotFoundException) {
                CameraLog.warnWithThrowable("QuirkSettingsLoader", "Class not found: $quirkClassName", e)
            }
            if (clazz != null) {
                quirks.add(clazz)
            }
        }
        return quirks
    }

    /**
     * The metadata value is an integer resource ID that points to a string array, not the class
     * names themselves.
     */
    fun loadStringArray(context: Context, metadata: Bundle, key: String): Array<String> {
        if (!metadata.containsKey(key)) {
            return arrayOf()
        }
        // getInt returns -1 when the value is missing or is not an int, and either case is treated
        // as an unusable entry.
        val resId = metadata.getInt(key, -1)
        if (resId == -1) {
            CameraLog.warn("QuirkSettingsLoader", "Resource ID not found for key: $key")
            return arrayOf()
        }
        try {
            // A stale or wrong ID throws NotFoundException, which is logged before control falls
            // through to the empty result.
            return context.resources.getStringArray(resId)
        } catch (e: Resources.NotFoundException) {
            CameraLog.warnWithThrowable("QuirkSettingsLoader", "Quirk class names resource not found: $resId", e)
        }
        return arrayOf()
    }

    /**
     * Known fields are pulled out, and every other key is carried over as-is into
     * additionalProperties.
     */
    fun parseUser(json: JsonObject): Usr {
        return try {
            val id = json["id"]?.asString
            // An explicit JSON null name becomes a Kotlin null here instead of being read as a
            // string.
            val name = json["name"]?.takeUnless { it.isJsonNull }?.asString
            val email = json["email"]?.asString
            val anonymousId = json["anonymous_id"]?.asString
            val additionalProperties = LinkedHashMap<String, Any?>()
            // Keys listed in Usr.RESERVED_PROPERTIES are skipped; the rest keep their raw
            // JsonElement values in the object's iteration order.
            for (entry in json.asMap().entries) {
                if (entry.key !in Usr.RESERVED_PROPERTIES) {
                    additionalProperties[entry.key] = entry.value
                }
            }
            Usr(id, name, email, anonymousId, additionalProperties)
        } catch (e: IllegalStateException) {
            throw JsonParseException("Unable to parse json into type Usr", e)
        } catch (e: NumberFormatException) {
            throw JsonParseException("Unable to parse json into type Usr", e)
        } catch (e: NullPointerException) {
            throw JsonParseException("Unable to parse json into type Usr", e)
        }
    }
}
