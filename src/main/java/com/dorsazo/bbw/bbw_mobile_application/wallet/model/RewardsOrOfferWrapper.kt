/*
 * Wraps either an associated offer or a module item, together with flags marking the entry as a
 * deal, an offer or one of three header kinds, plus a last update time; it is Parcelable and
 * serialised by Gson under the listed names. Two offers are equal when one shared code matches and
 * their active channels agree; without an offer, module item ids are compared. hashCode hashes
 * only what equals always requires to match. Ordering follows offer expiry dates.
 */
package com.dorsazo.bbw.bbw_mobile_application.wallet.model

import android.os.Parcelable

import com.dorsazo.bbw.bbw_mobile_application.api.module.model.LBAAssociatedOffer
import com.dorsazo.bbw.bbw_mobile_application.api.module.model.LBAModuleItem
import com.dorsazo.bbw.bbw_mobile_application.common.utils.OfferUtils
import com.dorsazo.bbw.bbw_mobile_application.common.utils.StringUtils
import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
class RewardsOrOfferWrapper(@SerializedName("associatedOffer") var associatedOffer: LBAAssociatedOffer? = null,
                            @SerializedName("moduleItem") var moduleItem: LBAModuleItem? = null,
                            @SerializedName("isDeal") var isDeal: Boolean = false,
                            @SerializedName("isOffer") var isOffer: Boolean = false,
                            @SerializedName("isOfferHeader") var isOfferHeader: Boolean = false,
                            @SerializedName("isRewardHeader") var isRewardHeader: Boolean = false,
                            @SerializedName("isDealHeader") var isDealHeader: Boolean = false,
                            @SerializedName("lastUpdateTime") var lastUpdateTime: Long = 0) : Parcelable, Comparable<RewardsOrOfferWrapper> {

    /**
     * Offers are equal when any non-empty offer code matches (ignoring case) and the active channels agree.
     * Without an offer, module items are compared by id.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is RewardsOrOfferWrapper) {
            return false
        }

        // Without an offer, equality falls back to module item id; an empty id never matches
        // another item.
        if (this.associatedOffer == null) {
            val thisModuleItem = this.moduleItem ?: return false
            val otherModuleItem = other.moduleItem ?: return false
            // For example, ids "AB12" and "ab12" match, while two null or empty ids do not.
            val eq = !StringUtils.isEmpty(thisModuleItem.id) && thisModuleItem.id.equals(otherModuleItem.id, true)
            return eq
        }

        // When only this wrapper has an offer the two differ, even if their module items share an
        // id.
        val otherAssociatedOffer = other.associatedOffer ?: return false

        // Codes are tried in order: barcode, omni channel, online, online code, store. The first
        // code that is non-empty here and matches the other's ignoring case sets eq, so barcodes
        // "X1" and "x1" match even when the store offers differ; a null code on the other side
        // fails to match.
        var eq = !this.associatedOffer?.barCode.isNullOrEmpty() && associatedOffer?.barCode.equals(otherAssociatedOffer.barCode, true)
        if (!eq) {
            eq = !associatedOffer?.omniChannelOffer.isNullOrEmpty() && associatedOffer?.omniChannelOffer.equals(otherAssociatedOffer.omniChannelOffer, true)
        }
        if (!eq) {
            eq = !associatedOffer?.onlineOffer.isNullOrEmpty() && associatedOffer?.onlineOffer.equals(otherAssociatedOffer.onlineOffer, true)
        }
        if (!eq) {
            eq = !associatedOffer?.onlineOfferCode.isNullOrEmpty() && associatedOffer?.onlineOfferCode.equals(otherAssociatedOffer.onlineOfferCode, true)
        }
        if (!eq) {
            eq = !associatedOffer?.storeOffer.isNullOrEmpty() && associatedOffer?.storeOffer.equals(otherAssociatedOffer.storeOffer, true)
        }
        // A code match still fails if any active flag differs, e.g. the same barcode but
        // activeInStores true versus false.
        if (eq) {
            if (associatedOffer?.activeInDirect != otherAssociatedOffer.activeInDirect) {
                eq = false
            } else if (associatedOffer?.activeInOmniChannel != otherAssociatedOffer.activeInOmniChannel) {
                eq = false
            } else if (associatedOffer?.activeInStores != otherAssociatedOffer.activeInStores) {
                eq = false
            }
        }
        return eq
    }

    /**
     * Hashes only the active flags of an offer, since equals needs just one matching code and
     * requires the flags to agree.
     */
    override fun hashCode(): Int {
        if (this.associatedOffer == null) {
            if (this.moduleItem == null) {
                // With neither offer nor module item the hash is 1, though equals matches such
                // wrappers only to themselves.
                return 1
            }
            // The result is 31 plus the hash of the lower-case id, or 31 when the id is null.
            val prime = 31
            val result = 1
            // The id is hashed in lower case, as equals compares it ignoring case.
            return prime * result + (this.moduleItem?.id?.lowercase()?.hashCode() ?: 0)
        }
        val prime = 31
        var result = 1
        // A null flag hashes to 0, so two offers with the same three flags get the same hash
        // whatever their codes.
        result = prime * result + associatedOffer?.activeInDirect.hashCode()
        result = prime * result + associatedOffer?.activeInOmniChannel.hashCode()
        result = prime * result + associatedOffer?.activeInStores.hashCode()
        return result
    }

    /**
     * Prints the offer, the module item and four of the flags; isRewardHeader and lastUpdateTime
     * are not included.
     */
    override fun toString(): String {
        return ("RewardsOrOfferWrapper{" +
                "associatedOffer=" + this.associatedOffer +
                ", moduleItem=" + this.moduleItem +
                ", isDeal=" + this.isDeal +
                ", isOffer=" + this.isOffer +
                ", isOfferHeader=" + this.isOfferHeader +
                ", isDealHeader=" + this.isDealHeader +
                '}'.toString())
    }

    /**
     * If this wrapper has no offer the result is 0. If only the other lacks one, its time counts
     * as 0L, so an offer expiring at 5000 compares greater and sorts after it.
     */
    override fun compareTo(other: RewardsOrOfferWrapper): Int {
        val lhsTime = associatedOffer?.let { OfferUtils.getExpiryDate(it) }
        val rhsTime = other.associatedOffer?.let { OfferUtils.getExpiryDate(it) }
        return if (lhsTime != null) {
            lhsTime.compareTo(rhsTime ?: 0L)
        } else 0
    }
}
