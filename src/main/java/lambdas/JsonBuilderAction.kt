package lambdas

import kotlinx.serialization.json.JsonBuilder

/**
 * The JSON settings that `support.JsonFactory.create` is handed; [kind] numbers the setting (26: the web page's
 * messages, whose keys the app doesn't know are skipped).
 */
class JsonBuilderAction(private val kind: Int) : (JsonBuilder) -> Unit {
    override fun invoke(builder: JsonBuilder) {
        builder.ignoreUnknownKeys = true
    }
}
