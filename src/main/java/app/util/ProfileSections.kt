/*
 * Converts one JSON object into a Usr. It reads id, name, email and anonymous_id as values that
 * may be null, then copies the other top-level entries into a properties map. Three runtime
 * exception types raised while reading are rethrown as Gson's JsonParseException, with the
 * original kept as the cause.
 */
package app.util

import kh.t_2
import com.google.gson.JsonParseException
import java.util.LinkedHashMap
import app.model.Usr

object ProfileSections {

    fun parseUsr(jsonObject: t_2): Usr {
        try {
            // Each of the four named fields is optional: when the element looked up is null, the
            // safe call leaves that value null instead of failing.
            val idElement = jsonObject.o("id")
            val id = idElement?.j()
            val nameElement = jsonObject.o("name")
            val name = nameElement?.j()
            val emailElement = jsonObject.o("email")
            val email = emailElement?.j()
            val anonymousIdElement = jsonObject.o("anonymous_id")
            val anonymousId = anonymousIdElement?.j()
            val properties = LinkedHashMap<String, Any?>()
            // Any key not in Usr.RESERVED_PROPERTIES is kept in properties, so unknown fields survive the parse;
            // insertion order is preserved by LinkedHashMap.
            for (entry in jsonObject.a.entries) {
                if (entry.key !in Usr.RESERVED_PROPERTIES) {
                    properties[entry.key] = entry.value
                }
            }
            return Usr(id, name, email, anonymousId, properties)
        } catch (e: IllegalStateException) {
            throw JsonParseException("Unable to parse json into type Usr", e)
        } catch (e: NumberFormatException) {
            throw JsonParseException("Unable to parse json into type Usr", e)
        } catch (e: NullPointerException) {
            throw JsonParseException("Unable to parse json into type Usr", e)
        }
    }

}
