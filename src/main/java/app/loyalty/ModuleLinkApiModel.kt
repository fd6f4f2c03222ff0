/*
 * Holds a link's click behaviour type, href and title, each nullable and null by default.
 */
package app.loyalty

@kotlinx.serialization.Serializable(with = app.loyalty.ModuleLinkApiModelSerializer::class)
data class ModuleLinkApiModel(
        var clickBehaviourType: kotlin.String? = null,
        var href: kotlin.String? = null,
        var title: kotlin.String? = null
)
