package support

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder

/** Makes a kotlinx JSON instance with the settings that [builderAction] sets. */
object JsonFactory {
    @JvmStatic
    fun create(builderAction: (JsonBuilder) -> Unit): Json = Json { builderAction(this) }
}
