/*
 * Holds one offer as read from a response, with every field nullable so that any key may be
 * missing, and turns its channel flags and expiry dates into values for display. The flags
 * activeInStores, activeInDirect and activeInOmniChannel drive three readers: expiration picks
 * which expiry date applies, and getAvailability and getOnlineAvailability map the same flag cases
 * onto ConfigHolder values. joinOfferCodes folds the id and the codes into one string. equals,
 * hashCode and toString each cover all 24 fields, and the companion array has one slot per field
 * in declaration order, so a new field touches all of them.
 */
package app.wallet.response

import app.loyalty.OfferDetail
import app.loyalty.ListItemApiModelSerializer
import app.loyalty.ModuleImageApiModel
import app.loyalty.ModuleLinkContainerApiModel
import datetime.Timestamp
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlin.math.min
import wallet.model.AllChannelsType
import wallet.model.ConfigHolder
import wallet.model.InStoreType
import wallet.model.OnlineAndInStoreType
import wallet.model.OnlineType

@Serializable
class OfferApiModel {
    @JvmField
    var introText: String? = null

    @JvmField
    var offerType: String? = null

    /**
     * Both the list and its elements may be null; each element is read and written with
     * ListItemApiModelSerializer.
     */
    @JvmField
    var details: List<@Serializable(with = ListItemApiModelSerializer::class) OfferDetail?>? = null

    @JvmField
    var description: String? = null

    @JvmField
    var activeInStores: Boolean? = null

    @JvmField
    var activeInDirect: Boolean? = null

    @JvmField
    var activeInOmniChannel: Boolean? = null

    @JvmField
    var storeOffer: String? = null

    @JvmField
    var onlineOffer: String? = null

    @JvmField
    var onlineOfferCode: String? = null

    @JvmField
    var barCode: String? = null

    @JvmField
    var storeRedeemed: Boolean? = null

    @JvmField
    var onlineRedeemed: Boolean? = null

    @JvmField
    var loyaltyRelatedOffer: Boolean? = null

    /**
     * In the combined-channel case of expiration, a value of 0 here is treated the same as a
     * missing date.
     */
    @JvmField
    var storeExpirationDate: Long? = null

    @JvmField
    var onlineExpirationDate: Long? = null

    @JvmField
    var imageThumbnail: ModuleImageApiModel? = null

    @JvmField
    var shopCta: ModuleLinkContainerApiModel? = null

    @JvmField
    var offerId: String? = null

    @JvmField
    var optedIn: Boolean? = null

    @JvmField
    var optInRequired: Boolean? = null

    @JvmField
    var maximumIssueCount: Int? = null

    @JvmField
    var issueCount: Int? = null

    @JvmField
    var title: String? = null

    /**
     * Reads both dates once and picks one by the channel flags; a missing result becomes 0 before
     * it is wrapped.
     */
    val expiration: Timestamp
        get() {
            // Determine which timestamp to use
            var time: Long? = onlineExpirationDate

            val storeExpirationDate = storeExpirationDate
            // Since && binds tighter than ||, this is (stores and direct) or omni-channel. With
            // store 1000 and online 500 the result is 500; with store 0 and online 700 it is 700;
            // with store 1000 and online 0 it is 1000.
            if (activeInStores == true && activeInDirect == true || activeInOmniChannel == true) {
                // min is used only when both dates are present and non-zero; otherwise the one
                // date that is present is used.
                time = if (storeExpirationDate != null && time != null && storeExpirationDate != 0L && time != 0L) min(
                    storeExpirationDate ?: 0L,
                    time ?: 0L
                ) else if (storeExpirationDate != null && storeExpirationDate != 0L) {
                    storeExpirationDate
                } else {
                    // Reached when the store date is null or 0, so the online date is kept even if
                    // it is itself null or 0.
                    time
                }
            } else if (activeInStores == true) {
                // In-store only: the store date is used even when it is null, which then ends up
                // as 0.
                time = storeExpirationDate
            }

            // Any null left at this point, including the online-only case with no online date,
            // becomes 0.
            return Timestamp.create(time ?: 0L, 0)
        }

    /**
     * Both combined-channel cases give OnlineAndInStoreType, and in-store needs activeInStores
     * true; a null or false flag falls through, so an offer with no flags set is OnlineType.
     */
    fun getAvailability(): ConfigHolder {
        return if (activeInStores == true && activeInDirect == true) {
            OnlineAndInStoreType
        } else if (activeInOmniChannel == true) {
            OnlineAndInStoreType
        } else if (activeInStores == true) {
            InStoreType
        } else {
            OnlineType
        }
    }

    /**
     * Join offer id, barcode and all offer codes into one string
     */
    fun joinOfferCodes(): String {
        // Order is id, barcode, online offer, online code, store offer, with nulls and empty
        // strings dropped and no separator. For example, offerId "A1", barCode null, onlineOffer
        // "", onlineOfferCode "X" and storeOffer null give "A1X".
        return listOf(offerId, barCode, onlineOffer, onlineOfferCode, storeOffer)
            .filterNot { it.isNullOrEmpty() }.joinToString("")
    }

    /**
     * Same flag cases as getAvailability, except that the combined case gives AllChannelsType
     * instead of OnlineAndInStoreType.
     */
    fun getOnlineAvailability(): ConfigHolder {
        return if (activeInStores == true && activeInDirect == true || activeInOmniChannel == true) {
            AllChannelsType
        } else if (activeInStores == true) {
            InStoreType
        } else {
            OnlineType
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is OfferApiModel) {
            return false
        }
        if (introText != other.introText) return false
        if (offerType != other.offerType) return false
        if (details != other.details) return false
        if (description != other.description) return false
        if (activeInStores != other.activeInStores) return false
        if (activeInDirect != other.activeInDirect) return false
        if (activeInOmniChannel != other.activeInOmniChannel) return false
        if (storeOffer != other.storeOffer) return false
        if (onlineOffer != other.onlineOffer) return false
        if (onlineOfferCode != other.onlineOfferCode) return false
        if (barCode != other.barCode) return false
        if (storeRedeemed != other.storeRedeemed) return false
        if (onlineRedeemed != other.onlineRedeemed) return false
        if (loyaltyRelatedOffer != other.loyaltyRelatedOffer) return false
        if (storeExpirationDate != other.storeExpirationDate) return false
        if (onlineExpirationDate != other.onlineExpirationDate) return false
        if (imageThumbnail != other.imageThumbnail) return false
        if (shopCta != other.shopCta) return false
        if (offerId != other.offerId) return false
        if (optedIn != other.optedIn) return false
        if (optInRequired != other.optInRequired) return false
        if (maximumIssueCount != other.maximumIssueCount) return false
        if (issueCount != other.issueCount) return false
        if (title != other.title) return false
        return true
    }

    /**
     * Folds the same 24 fields that equals compares, with multiplier 31 and 0 for null, so equal
     * objects hash alike; Int overflow simply wraps.
     */
    override fun hashCode(): Int {
        var result = introText?.hashCode() ?: 0
        result = result * 31 + (offerType?.hashCode() ?: 0)
        result = result * 31 + (details?.hashCode() ?: 0)
        result = result * 31 + (description?.hashCode() ?: 0)
        result = result * 31 + (activeInStores?.hashCode() ?: 0)
        result = result * 31 + (activeInDirect?.hashCode() ?: 0)
        result = result * 31 + (activeInOmniChannel?.hashCode() ?: 0)
        result = result * 31 + (storeOffer?.hashCode() ?: 0)
        result = result * 31 + (onlineOffer?.hashCode() ?: 0)
        result = result * 31 + (onlineOfferCode?.hashCode() ?: 0)
        result = result * 31 + (barCode?.hashCode() ?: 0)
        result = result * 31 + (storeRedeemed?.hashCode() ?: 0)
        result = result * 31 + (onlineRedeemed?.hashCode() ?: 0)
        result = result * 31 + (loyaltyRelatedOffer?.hashCode() ?: 0)
        result = result * 31 + (storeExpirationDate?.hashCode() ?: 0)
        result = result * 31 + (onlineExpirationDate?.hashCode() ?: 0)
        result = result * 31 + (imageThumbnail?.hashCode() ?: 0)
        result = result * 31 + (shopCta?.hashCode() ?: 0)
        result = result * 31 + (offerId?.hashCode() ?: 0)
        result = result * 31 + (optedIn?.hashCode() ?: 0)
        result = result * 31 + (optInRequired?.hashCode() ?: 0)
        result = result * 31 + (maximumIssueCount?.hashCode() ?: 0)
        result = result * 31 + (issueCount?.hashCode() ?: 0)
        result = result * 31 + (title?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "OfferApiModel(introText=$introText, offerType=$offerType, details=$details, " +
            "description=$description, activeInStores=$activeInStores, activeInDirect=$activeInDirect, " +
            "activeInOmniChannel=$activeInOmniChannel, storeOffer=$storeOffer, onlineOffer=$onlineOffer, " +
            "onlineOfferCode=$onlineOfferCode, barCode=$barCode, storeRedeemed=$storeRedeemed, " +
            "onlineRedeemed=$onlineRedeemed, loyaltyRelatedOffer=$loyaltyRelatedOffer, " +
            "storeExpirationDate=$storeExpirationDate, onlineExpirationDate=$onlineExpirationDate, " +
            "imageThumbnail=$imageThumbnail, shopCta=$shopCta, offerId=$offerId, optedIn=$optedIn, " +
            "optInRequired=$optInRequired, maximumIssueCount=$maximumIssueCount, issueCount=$issueCount, " +
            "title=$title)"
    }

    companion object {
        /**
         * One slot per field in declaration order, so 24 slots; only the slot for a field that
         * needs a special element serializer is filled.
         */
        @JvmField
        val serializers: Array<KSerializer<*>?> = arrayOfNulls(24)

        init {
            // Slot 2 is details, the third declared field, whose list holds nullable elements read
            // through ListItemApiModelSerializer.
            serializers[2] =
                ListSerializer(ListItemApiModelSerializer.nullable)
        }
    }
}
