/*
 * Holds the app configuration's three optional sections, for images, labels and webhooks, each
 * defaulting to null when not supplied.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
package app.config.model

import kotlinx.serialization.Serializable

@Serializable
data class AppConfigApiModel(

    var appImageConfig: ImageConfigApiModel? = null,

    var appLabelConfig: LabelConfigApiModel? = null,

    var webHooks: WebHooksApiModel? = null
) {
    companion object
}
