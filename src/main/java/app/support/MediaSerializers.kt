/*
 * Provides small serialization helpers: a list serializer factory, a nullable wrapper for a
 * KSerializer, and a parser that turns a JSON object into media info.
 */
package app.support

import com.urbanairship.iam.info.InAppMessageMediaInfo
import com.urbanairship.json.JsonException
import com.urbanairship.json.JsonValue
import com.urbanairship.json.optionalField
import com.urbanairship.json.requireField
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable

fun <T> listSerializer(elementSerializer: KSerializer<T>): KSerializer<List<T>> = ListSerializer(elementSerializer)

@Throws(JsonException::class)
fun parseMediaSource(json: JsonValue): InAppMessageMediaInfo = json.optMap().run {
    // url and type are required, so a missing one throws JsonException; description may be absent
    // and then becomes null.
    val uri: String = requireField("url")
    val typeValue = require("type")
    val type = InAppMessageMediaInfo.MediaType.fromJson(typeValue)
    val miniType: String? = optionalField("description")
    InAppMessageMediaInfo(url = uri, type = type, description = miniType)
}

/**
 * A serializer that is already nullable is reused by a cast instead of being wrapped again.
 */
@Suppress("UNCHECKED_CAST")
fun <T : Any> KSerializer<T>.asNullable(): KSerializer<T?> =
    if (descriptor.isNullable) this as KSerializer<T?> else nullable
