package so

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.SerializationStrategy
import kotlinx.serialization.json.Json

/** kotlinx.serialization's Json under the coded name its callers import: [d] is the default instance, [a] decodes and [b] encodes. */
class c_2(private val json: Json) {
    fun <T> a(string: String, deserializer: DeserializationStrategy<T>): T = json.decodeFromString(deserializer, string)

    fun <T> b(value: T, serializer: SerializationStrategy<T>): String = json.encodeToString(serializer, value)

    companion object {
        @JvmField
        val d = c_2(Json.Default)
    }
}
