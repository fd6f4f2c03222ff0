/*
 * Turns JSON into a User and a search page into an array of product IDs. parseUser reads four
 * optional string fields and keeps every other key as an extra property. It turns Gson's
 * IllegalStateException, NumberFormatException and NullPointerException into JsonParseException.
 */
package app.util

import app.content.SearchPage
import app.model.Usr as User
import com.google.gson.JsonObject
import com.google.gson.JsonParseException

object DataMappers {

    /**
     * Parses a [User] from a JSON object.
     */
    fun parseUser(jsonObject: JsonObject): User {
        return try {
            val id = jsonObject.get("id")?.asString
            // A name that is explicitly JSON null becomes null instead of being read as a string.
            val name = jsonObject.get("name")?.takeUnless { it.isJsonNull }?.asString
            val email = jsonObject.get("email")?.asString
            val anonymousId = jsonObject.get("anonymous_id")?.asString
            // Every key that is not a known field is kept as an additional property
            val additionalProperties = LinkedHashMap<String, Any?>()
            for (entry in jsonObject.entrySet()) {
                if (entry.key !in User.RESERVED_PROPERTIES) {
                    // Values stay as raw JsonElement objects, in the JSON object's own key order.
                    additionalProperties[entry.key] = entry.value
                }
            }
            User(id, name, email, anonymousId, additionalProperties)
        } catch (e: IllegalStateException) {
            throw JsonParseException("Unable to parse json into type Usr", e)
        } catch (e: NumberFormatException) {
            throw JsonParseException("Unable to parse json into type Usr", e)
        } catch (e: NullPointerException) {
            throw JsonParseException("Unable to parse json into type Usr", e)
        }
    }

    /**
     * Extract product IDs from search response nodes.
     */
    fun extractProductIds(searchPage: SearchPage): Array<String> {
        // Edge order is kept, and a page with no edges gives an empty array.
        return searchPage.edges.map { it.node.id }.toTypedArray()
    }

}
