// Stand-in for the Urban Airship SDK's in-app message media info, which no registry here serves: the media
// URL, its kind and an optional description, with the kind read from its JSON name.
package com.urbanairship.iam.info

import com.urbanairship.json.JsonException
import com.urbanairship.json.JsonValue

data class InAppMessageMediaInfo(val url: String, val type: MediaType, val description: String?) {

    enum class MediaType(val json: String) {
        IMAGE("image"), VIDEO("video"), YOUTUBE("youtube"), VIMEO("vimeo");

        companion object {
            @Throws(JsonException::class)
            fun fromJson(value: JsonValue): MediaType {
                val name = value.requireString()
                return entries.firstOrNull { it.json == name } ?: throw JsonException("Invalid media type $value")
            }
        }
    }
}
