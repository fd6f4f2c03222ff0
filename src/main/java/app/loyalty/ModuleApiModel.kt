/*
 * Mutable, fully defaulted data class for a content module. It holds strings and flags, nested
 * link, image, loyalty, offer and timer models, and several lists of them. Its companion keeps a
 * per-property table of serializers that are non-null only for the list-typed properties.
 */
package app.loyalty

import app.wallet.response.OfferApiModel
import app.wallet.response.OfferApiModelSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

/**
 * Every property is a var that is either nullable or defaulted, so any subset of them may be
 * supplied.
 */
@Serializable
data class ModuleApiModel(
    var navPath: String? = null,
    var revealAnimation: RevealAnimationApiModel? = null,
    var id: String? = null,
    var path: String? = null,
    var guestOrLoyalty: String? = null,
    var moduleType: String? = null,
    var templateType: String? = null,
    var brandStyle: String? = null,
    var dismissible: Boolean = false,
    var shareable: Boolean = false,
    var dividerRule: Boolean = false,
    var backgroundColor: String? = null,
    var mainImageScrim: Boolean = false,
    var textLeadIn: String? = null,
    var textHeadlineIn: String? = null,
    var textHeadline1: String? = null,
    var textHeadline2: String? = null,
    var textSubHead: String? = null,
    var textBody: String? = null,
    var displayDuration: Int? = null,
    var images: List<ModuleImageApiModel>? = null,
    var carouselImages: List<ModuleImageApiModel>? = null,
    var mosaicImages: List<MosaicModuleImageApiModel>? = null,
    var bodyLink: ModuleLinkContainerApiModel? = null,
    var shopCta: ModuleLinkContainerApiModel? = null,
    var ctas: List<ModuleLinkContainerApiModel>? = null,
    var imageLink: ModuleLinkContainerApiModel? = null,
    var mosaicModalLink: ModuleLinkContainerApiModel? = null,
    var detailsLinkLabel: ModuleLinkContainerApiModel? = null,
    var associatedLoyalty: LoyaltyItemApiModel? = null,
    var mosaicImage: Boolean = false,
    var mosaicModalHeaderText: String? = null,
    var associatedOffers: List<OfferApiModel>? = null,
    var filterChannel: String? = null,
    var membersOnly: Boolean = false,
    var mainImageScrimColor: String? = null,
    var textColor: String? = null,
    var mainImageScrimOpacity: String? = null,
    var countDownTimer: CountDownTimerApiModel? = null,
    var showModuleMargin: Boolean? = null,
    var moduleMarginColor: String? = null,
) {
    // The table lives in the companion so that one shared array serves every instance.
    companion object {
        /**
         * There is one slot per property in declaration order, 41 in all. Slots 20 and 21 (images,
         * carouselImages), 22 (mosaicImages), 25 (ctas) and 32 (associatedOffers) hold
         * ListSerializer instances built over their element serializers, and every other slot is
         * null. Adding, removing or reordering a property shifts these positions, so this array
         * has to be edited in step with the properties.
         */
        val childSerializers = arrayOf<KSerializer<*>?>(
            null, null, null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null, null, null, null,
            ListSerializer(ModuleImageApiModelSerializer), ListSerializer(ModuleImageApiModelSerializer), ListSerializer(MosaicModuleImageApiModelSerializer),
            null, null, ListSerializer(ModuleLinkContainerApiModelSerializer), null, null, null, null, null, null,
            ListSerializer(OfferApiModelSerializer), null, null, null, null, null, null, null, null
        )
    }
}
