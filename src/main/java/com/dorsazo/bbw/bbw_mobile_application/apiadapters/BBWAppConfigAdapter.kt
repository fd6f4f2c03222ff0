/*
 * Deserializes the label config with Gson, then fills its good-to-know section from flat JSON keys
 * such as "how_much_can_i_earn.title" and "how_much_can_i_earn.body", checking the names in
 * goodToKnowKeys in their listed order.
 */
package com.dorsazo.bbw.bbw_mobile_application.apiadapters

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParseException

import com.dorsazo.bbw.bbw_mobile_application.api.appconfig.bbw.model.BBWLabelConfig as AppConfig

import java.lang.reflect.Type

class BBWAppConfigAdapter : JsonDeserializer<AppConfig> {
    private val goodToKnowKeys: Array<String> = arrayOf(
        "how_are_points_calculated",
        "how_much_can_i_earn",
        "when_will_my_earnings_show",
        "how_long_do_earnings_last",
        "what_happens_if_return")
    @Throws(JsonParseException::class)
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): AppConfig? {
        // A fresh Gson with no adapters registered maps the fields by reflection; a JSON null
        // yields null, and the block below is then skipped.
        val appConfig: AppConfig? = Gson().fromJson(
            json,
            AppConfig::class.java
        )
        appConfig?.apply {
            // Sections are numbered in order of the keys that have both a title and a body
            var index = 0
            goodToKnowKeys.forEach { key ->
                if ((json as JsonObject).has("$key.title") && json.has("$key.body")) {
                    val title = json["$key.title"].asString
                    val body = json["$key.body"].asString
                    goodToKnowSection[index++] = arrayOf(title, body)
                }
            }
        }

        return appConfig
    }

}
