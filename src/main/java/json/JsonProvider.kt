package json

import kotlinx.serialization.json.Json

/** The app's JSON setup for its REST models and cached answers: keys a model doesn't know are skipped, and null fields are left out. */
object JsonProvider {
    val json = Json { ignoreUnknownKeys = true; explicitNulls = false }

    inline fun <reified T> decode(text: String): T = json.decodeFromString(text)
}
