/*
 * Models one content module read from JSON by Gson through its SerializedName keys, together with
 * view state kept on the same object, much of which Gson skips because it is marked @Transient.
 * Parcelize lets the item pass between Android components, but the two LiveData image-status
 * holders are left out of the parcel. The derived filterType reduces the module type, filter
 * channel and associated offers to one channel label. Equality and hashing rest on the id alone
 * and ignore case.
 */
package com.dorsazo.bbw.bbw_mobile_application.api.module.model

import android.os.Parcelable
import androidx.lifecycle.MutableLiveData
import com.dorsazo.bbw.bbw_mobile_application.api.loyalty.model.LBALoyaltyItem
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class LBAModuleItem(
        @SerializedName("navPath")
        var navPath: String? = null,
        @SerializedName("revealAnimation")
        var revealAnimation: LBARevealAnimation? = null,
        @SerializedName("id")
        var id: String? = null,
        @SerializedName("path")
        var path: String? = null,
        @SerializedName("module_type")
        var moduleType: String? = null,
        @SerializedName("template_type")
        var templateType: String? = null,
        @SerializedName("brand_style")
        var brandStyle: String? = null,
        @SerializedName("dismissible")
        var dismissible: Boolean = false,
        @SerializedName("shareable")
        var shareable: Boolean = false,
        @SerializedName("divider_rule")
        var dividerRule: Boolean = false,
        @SerializedName("background_color")
        var backgroundColor: String? = null,
        @SerializedName("main_image_scrim")
        var mainImageScrim: Boolean = false,
        @SerializedName("text_lead_in")
        var textLeadIn: String? = null,
        @SerializedName("text_headline_in")
        var textHeadlineIn: String? = null,
        @SerializedName("text_headline_1")
        var textHeadline1: String? = null,
        @SerializedName("text_headline_2")
        var textHeadline2: String? = null,
        @SerializedName("text_sub_head")
        var textSubHead: String? = null,
        @SerializedName("text_body")
        var textBody: String? = null,
        @SerializedName("display_duration")
        var displayDuration: Int = 0,
        @SerializedName("images")
        var images: List<LBAModuleImage>? = null,
        @SerializedName("carousel_images")
        var carouselImages: List<LBAModuleImage>? = null,
        @SerializedName("mosaic_images")
        var mosaicImages: List<LBAMosaicModuleImage>? = null,
        @SerializedName("body_link")
        var bodyLink: LBAModuleLinkContainer? = null,
        @SerializedName("shop_cta")
        var shopCta: LBAModuleLinkContainer? = null,
        @SerializedName("ctas")
        var ctas: List<LBAModuleLinkContainer>? = null,
        @SerializedName("image_link")
        var imageLink: LBAModuleLinkContainer? = null,
        @SerializedName("mosaic_modal_link")
        var mosaicModalLink: LBAModuleLinkContainer? = null,
        @SerializedName("detailsLinkLabel")
        var detailsLinkLabel: LBAModuleLinkContainer? = null,
        @SerializedName("associated_loyalty")
        var associatedLoyalty: LBALoyaltyItem? = null,
        @SerializedName("mosaic_image")
        var mosaicImage: Boolean = false,
        @SerializedName("mosaic_modal_header_text")
        var mosaicModalHeaderText: String? = null,
        @SerializedName("associated_offers")
        var associatedOffers: List<LBAAssociatedOffer>? = null,
        @SerializedName("filter_channel")
        var filterChannel: String? = null,
        @SerializedName("members_only")
        var membersOnly: Boolean = false,
        @SerializedName("main_image_scrim_color")
        var mainImageScrimColor: String? = null,
        @SerializedName("text_color")
        var textColor: String? = null,
        @SerializedName("main_image_scrim_opacity")
        var mainImageScrimOpacity: String? = null,
        @SerializedName("countDownTimer")
        var countDownTimer: CountDownTimer? = null,
        @SerializedName("show_module_margin")
        var showModuleMargin: Boolean = false,
        @SerializedName("module_margin_color")
        var moduleMarginColor: String? = null,
        @Transient
        var allImagesSuccessful: Boolean = false,
        @Transient
        var delayedViewShowing: Boolean = false,
        @Transient
        var bodyTextMaxLineLength: Int = 0,

        @Transient
        var isExpanded: Boolean = false,
        @Transient
        var imageRotationPos: Int = 0,

        @Transient
        var carouselScrollInd: Int = 0,

        @Transient
        var isPaused: Boolean = false,

        @Transient
        var pausedIndex: Int = 0,

        @Transient
        var offerSavedDetermined: Int = -1,

        var autoPlayBuffPos: Long = 0,
        var autoPlayPaused: Boolean = true,
        var autoPlayVideoHeight: Int = -1,

        var imageDuration: Int = (2 * 1_000)

): Parcelable {

    // This is excluded from both the parcel and Gson, so a recreated item starts with a new, empty
    // LiveData instead of any earlier status.
    @IgnoredOnParcel
    @Transient
    var observableImages: MutableLiveData<ModuleImageStatus>? = MutableLiveData()

    @IgnoredOnParcel
    @Transient
    var observableOverlayImage: MutableLiveData<ModuleImageStatus>? = MutableLiveData()

    // The label is picked by checking in order. A non-offer module with no channel or no offers
    // gives "all". An offer module with no offers falls back to filterChannel, or to "hide" when
    // that is null. Otherwise the offers are scanned.
    val filterType: String?
        get() {
            val hasNoAssociatedOffers = filterChannel == null || associatedOffers.isNullOrEmpty()
            // The contains check is case-sensitive, so a type containing "Offer" with a capital
            // letter is not treated as an offer module.
            val isOfferModuleType = moduleType?.contains("offer") ?: false

            if (hasNoAssociatedOffers && isOfferModuleType.not()) {
                return ALL_CONSTANT
            }

            // The local copy lets the compiler smart-cast the mutable property. An empty list can
            // only get this far when the module type contains "offer".
            val localAssociatedOffers = associatedOffers
            if (localAssociatedOffers.isNullOrEmpty()) {
                return filterChannel ?: HIDE_CONSTANT
            }

            // This stays empty if no offer sets either flag, and in that case the getter returns
            // an empty string rather than one of the constants.
            var visibleOfferEnum = ""
            // Loop through associated offers and determine their channel
            for (offer in localAssociatedOffers) {
                // The flags are read by position as the fifth and sixth components of
                // LBAAssociatedOffer, so reordering its constructor properties changes this
                // result.
                val hasInStoreChannel = offer.component5()
                val hasOnlineChannel = offer.component6()

                if (hasOnlineChannel && hasInStoreChannel) {
                    return ALL_CONSTANT
                }

                // For example, offers [online only, in-store only] set "online" on the first pass,
                // and the second pass hits the IN_APP check below and returns "all". Offers
                // [online, online] end as "online".
                if (hasOnlineChannel) {
                    if (visibleOfferEnum == IN_STORE_CONSTANT) {
                        return ALL_CONSTANT
                    }
                    visibleOfferEnum = IN_APP_CONSTANT
                    continue
                }

                // An offer with neither flag leaves the running value unchanged.
                if (hasInStoreChannel) {
                    if (visibleOfferEnum == IN_APP_CONSTANT) {
                        return ALL_CONSTANT
                    }

                    visibleOfferEnum = IN_STORE_CONSTANT
                }
            }

            return visibleOfferEnum
        }

    // These are the values filterType can return. IN_APP_CONSTANT is the label given for offers
    // with the online flag.
    companion object {
        const val HIDE_CONSTANT = "hide"
        const val IN_APP_CONSTANT = "online"
        const val IN_STORE_CONSTANT = "in-store"
        const val ALL_CONSTANT = "all"
    }

    // This replaces the data class equality, so every field except id is ignored when comparing.
    override fun equals(other: Any?): Boolean {
        /**
         * Override the equals to match other [LBAModuleItem]s if their id's are alike.
         */
        if (other !is LBAModuleItem) {
            return false
        }

        // String?.equals treats two nulls as equal, so two items with null ids compare equal.
        return other.id.equals(id, true)
    }

    // A null id hashes to 0 through the nullable hashCode, which stays consistent with two null
    // ids being equal.
    override fun hashCode(): Int {
        // The id is hashed in lower case, so ids differing only in case, which equals calls equal,
        // hash alike.
        return id?.lowercase().hashCode()
    }
}
