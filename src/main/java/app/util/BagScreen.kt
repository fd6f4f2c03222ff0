/*
 * Converts a Gson JsonObject into an Account, reading id and name and keeping keys outside
 * Account.RESERVED_KEYS as extra entries in iteration order; lookup or type errors are rethrown as
 * JsonParseException.
 */
package app.util

import app.model.Account
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import java.util.LinkedHashMap

private fun parseAccount(jsonObject: JsonObject): Account {
    return try {
        // A missing id makes get return null, so asString throws NullPointerException, which is
        // caught below.
        val id = jsonObject.get("id").asString
        // An absent or JSON null name becomes Kotlin null instead of failing.
        val name = jsonObject.get("name")?.takeUnless { it.isJsonNull }?.asString

        val entries = LinkedHashMap<String, JsonElement>()

        // Keys that map to declared fields are not kept as extra entries.
        for (entry in jsonObject.entrySet()) {
            if (entry.key !in Account.RESERVED_KEYS) {
                entries[entry.key] = entry.value
            }
        }

        Account(
            entries = entries,
            id = id,
            name = name
        )
    } catch (e: IllegalStateException) {
        throw JsonParseException("Unable to parse json into type Account", e)
    } catch (e: NumberFormatException) {
        throw JsonParseException("Unable to parse json into type Account", e)
    } catch (e: NullPointerException) {
        throw JsonParseException("Unable to parse json into type Account", e)
    }
}
