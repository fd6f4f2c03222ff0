package app.config.model

import kotlinx.serialization.Serializable

/**
 * Every field is optional and nullable, so an empty object decodes to an instance with all three
 * fields null.
 */
@Serializable
data class AppConfigApiModel(

    var appImageConfig: ImageConfigApiModel? = null,

    var appLabelConfig: LabelConfigApiModel? = null,

    var webHooks: WebHooksApiModel? = null
) {
    companion object
}
