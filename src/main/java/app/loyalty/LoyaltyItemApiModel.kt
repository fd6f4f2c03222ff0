/*
 * Holds one loyalty item as it is decoded from or encoded to a serial format. Every property is
 * mutable and has a default, so an instance can be built empty and then filled in, which is how
 * LoyaltyItemApiModelSerializer builds it. The companion's array holds the per-element serializer
 * slots that the serializer reads.
 */
package app.loyalty

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable
data class LoyaltyItemApiModel(
        var id: String? = null,
        var loyaltyKey: String? = null,
        var programType: String? = null,
        var offerKey: String? = null,
        var templateType: String? = null,
        var headlineText1: String? = null,
        var headlineText2: String? = null,
        var headlineText3: String? = null,
        var bodyText: String? = null,
        var disclaimer: String? = null,
        var detailsLink: String? = null,
        var details: List<OfferDetail>? = null,
        var brandedLeadIn: Boolean = false,
        var textLeadIn: String? = null,
        var confettiHeadText: String? = null,
        var confettiBodyText: String? = null,
        var programPointsInfo: LoyaltyProgramInfoApiModel? = null,
        var memberStatusPointsInfo: MemberStatusInfoApiModel? = null
) {
    companion object {
        /**
         * Eighteen slots, one per constructor property in declaration order. Only slot 11, for
         * details, is filled, with a list serializer that LoyaltyItemApiModelSerializer casts and
         * reads in childSerializers, deserialize and serialize.
         */
        val childSerializers: Array<KSerializer<*>?> = arrayOf(
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                ListSerializer(ListItemApiModelSerializer),
                null,
                null,
                null,
                null,
                null,
                null
        )
    }
}
