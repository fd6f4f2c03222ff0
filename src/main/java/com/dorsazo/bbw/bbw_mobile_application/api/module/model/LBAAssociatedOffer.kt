/*
 * Holds one associated offer as read from JSON through the serialized keys, with per-channel
 * activity and redemption flags, store and online start and expiry timestamps, images and a shop
 * link. Parcelable lets it be passed between Android components, and Comparable lets a list of
 * offers be sorted through expiry dates taken from OfferUtils. Every constructor parameter has a
 * default, so Kotlin generates a no-argument constructor, and a key absent from the JSON leaves
 * that default in place.
 */
package com.dorsazo.bbw.bbw_mobile_application.api.module.model

import android.os.Parcelable
import com.dorsazo.bbw.bbw_mobile_application.common.utils.OfferUtils
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize builds the parcel writing and reading from the primary constructor properties, so a
 * field added there is carried through the parcel with no further code. compareTo asks OfferUtils
 * for the expiry of other before that of this, and that swapped order is what reverses the natural
 * ascending sort.
 */
@Parcelize
data class LBAAssociatedOffer(
    @SerializedName("intro_text")
    var introText: String? = null,
    @SerializedName("offerType")
    var offerType: String? = null,
    @SerializedName("details")
    var details: List<LBAOfferDetails>? = null,
    @SerializedName("description")
    var description: String? = null,
    @SerializedName("active_in_stores")
    var activeInStores: Boolean = false,
    @SerializedName("active_in_direct")
    var activeInDirect: Boolean = false,
    @SerializedName("limited_use")
    var limitedUse: Boolean = false,
    @SerializedName("active_in_omni_channel")
    var activeInOmniChannel: Boolean = false,
    @SerializedName("store_offer")
    var storeOffer: String? = null,
    @SerializedName("online_offer")
    var onlineOffer: String? = null,
    @SerializedName("omni_channel_offer")
    var omniChannelOffer: String? = null,
    @SerializedName("online_offer_code")
    var onlineOfferCode: String? = null,
    @SerializedName("bar_code")
    var barCode: String? = null,
    @SerializedName("store_redeemed")
    var storeRedeemed: Boolean = false,
    @SerializedName("online_redeemed")
    var onlineRedeemed: Boolean = false,
    @SerializedName("loyalty_related_offer")
    var loyaltyRelatedOffer: Boolean = false,
    @SerializedName("store_start_date")
    var storeStartDate: Long = 0,
    @SerializedName("store_expiration_date")
    var storeExpirationDate: Long = 0,
    @SerializedName("online_start_date")
    var onlineStartDate: Long = 0,
    @SerializedName("online_expiration_date")
    var onlineExpirationDate: Long = 0,
    @SerializedName("image_thumbnail")
    var imageThumbnail: LBAModuleImage? = null,
    @SerializedName("image_modal")
    var imageModal: LBAModuleImage? = null,
    @SerializedName("shop_cta")
    var shopCta: LBAModuleLinkContainer? = null,
    var isAppReviewShown: Boolean? = false
) : Parcelable, Comparable<LBAAssociatedOffer> {

    // Orders offers by expiry date, latest first
    override fun compareTo(other: LBAAssociatedOffer) =
        OfferUtils.getExpiryDate(other).compareTo(OfferUtils.getExpiryDate(this))
}
