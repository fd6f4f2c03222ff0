package app.component.base

import kotlinx.serialization.json.JsonBuilder

/**
 * Callback that configures a JsonBuilder by setting its ignoreUnknownKeys flag to true.
 */
object JsonSettings : (JsonBuilder) -> Unit {
    val instance: JsonSettings get() = this

    override fun invoke(builder: JsonBuilder) {
        builder.ignoreUnknownKeys = true
    }
}
