/*
 * Groups image, label and web hook settings into one immutable configuration value.
 */
package app.config3

data class AppConfig(
    val appImageConfig: ImageConfig,
    val appLabelConfig: LabelConfig,
    val webHooks: WebHooks,
)
