/*
 * Pairs a text and a color string with an optional nested link; all three default to null.
 */
package app.loyalty

@kotlinx.serialization.Serializable(with = app.loyalty.ModuleLinkContainerApiModelSerializer::class)
data class ModuleLinkContainerApiModel(
        var text: kotlin.String? = null,
        var color: kotlin.String? = null,
        var link: app.loyalty.ModuleLinkApiModel? = null
)
