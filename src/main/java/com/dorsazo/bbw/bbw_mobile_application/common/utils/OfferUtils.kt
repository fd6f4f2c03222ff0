/*
 * Classifies loyalty offers and formats their expiry dates for display. getExpiryDate picks an
 * expiry date by channel; isExpired and bindOffer compare it with the current time in seconds. The
 * formatters take milliseconds, so bindOffer multiplies by 1000 before formatting. getOfferType
 * follows the same channel rules as getExpiryDate, and isReward decides reward status from the
 * offer type and the optional label config.
 */
package com.dorsazo.bbw.bbw_mobile_application.common.utils

import android.content.Context
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.dorsazo.bbw.bbw_mobile_application.R
import com.dorsazo.bbw.bbw_mobile_application.api.appconfig.bbw.model.BBWAppConfigResponse
import com.dorsazo.bbw.bbw_mobile_application.api.module.model.LBAAssociatedOffer
import com.dorsazo.bbw.bbw_mobile_application.wallet.model.RewardsOrOfferWrapper
import org.joda.time.DateTime
import org.joda.time.DateTimeFieldType
import org.joda.time.DateTimeZone

object OfferUtils {
    enum class OfferType {
        OmniChannel,
        Online,
        InStore
    }
    enum class OfferStatus {
        EndingSoon,
        Expired,
        Redeemed,
        NoRush
    }

    const val CAP_BENEFIT_TYPE= "Cap Benefit"

    @JvmStatic
    fun bindOffer(context: Context, wrappedOffer: RewardsOrOfferWrapper?, textView: TextView): OfferStatus {
        val associatedOffer = wrappedOffer?.associatedOffer
        // A missing offer gives expDate 0, so secondsLeft is negative and the result is
        // EndingSoon.
        val expDate = associatedOffer?.run { getExpiryDate(this) } ?: 0L
        // Example: an expiry three days ahead leaves 259200 seconds, which is below 604800, so it
        // is EndingSoon. This method only ever returns EndingSoon or NoRush.
        val secondsLeft = expDate - System.currentTimeMillis() / 1000
        val expiresString = context.getString(R.string.valid_through_text, formatExpiryDate(expDate * 1000))
        textView.text = StringUtils.getSpannableStringValue(context, expiresString, 1)
        // less than one week (in seconds) left
        val status = if (604800L > secondsLeft) {
            textView.setTextColor(ContextCompat.getColor(context, R.color.app_heart_pink))
            textView.setPadding(0, context.resources.getDimensionPixelOffset(R.dimen.bbw_size_2dp), 0, 0)
            textView.setTextAppearance(R.style.trade_12_bold2)
            OfferStatus.EndingSoon
        } else {
            textView.setPadding(0, 0, 0, 0)
            textView.setTextAppearance(R.style.trade_12_light)
            textView.setTextColor(ContextCompat.getColor(context, R.color.app_dark_grey))
            OfferStatus.NoRush
        }
        return status
    }

    /**
     * Takes epoch milliseconds and shows them in New York time.
     */
    @JvmStatic
    fun formatExpiryDate(expDate: Long): String = DateTime(expDate, DateTimeZone.UTC)
            .toDateTime(DateTimeZone.forID("America/New_York")).run {
                // Whole hours drop the minutes, so 17:00 reads "at 5 PM ET" while 17:30 reads "at
                // 5:30 PM ET".
                if (get(DateTimeFieldType.minuteOfHour()) > 0) {
                    toString("MM/dd/yy 'at' h:mm a 'ET'")
                } else {
                    toString("MM/dd/yy 'at' h a 'ET'")
                }
            }

    /**
     * For channel-wide offers, returns the later date when both are set, e.g. store 100 and online
     * 200 give 200. If only one is set, that one is used, checking the store date first.
     * Single-channel offers use their own channel's date.
     */
    @JvmStatic
    fun getExpiryDate(offer: LBAAssociatedOffer): Long = when {
        (offer.activeInStores && offer.activeInDirect) || offer.activeInOmniChannel -> when {
            offer.storeExpirationDate != 0L && offer.onlineExpirationDate != 0L->
                if ( offer.storeExpirationDate > offer.onlineExpirationDate)
                    offer.storeExpirationDate
                else
                    offer.onlineExpirationDate
            offer.storeExpirationDate!=0L -> offer.storeExpirationDate
            else -> offer.onlineExpirationDate
        }
        offer.activeInStores -> offer.storeExpirationDate
        else -> offer.onlineExpirationDate
    }

    @JvmStatic
    fun getOfferCode(offer: LBAAssociatedOffer?): String {
        if (offer == null) {
            return ""
        }
        // Appends each non-empty code in a fixed order with no separator between them.
        val codeBuilder = StringBuilder()
        if (!offer.barCode.isNullOrEmpty()) {
            codeBuilder.append(offer.barCode)
        }
        if (!offer.onlineOffer.isNullOrEmpty()) {
            codeBuilder.append(offer.onlineOffer)
        }
        if (!offer.onlineOfferCode.isNullOrEmpty()) {
            codeBuilder.append(offer.onlineOfferCode)
        }
        if (!offer.storeOffer.isNullOrEmpty()) {
            codeBuilder.append(offer.storeOffer)
        }
        return codeBuilder.toString()
    }

    /**
     * Returns the earlier start date when both are positive; otherwise the store date if it is
     * positive, else the online date even if it is 0.
     */
    @JvmStatic
    fun getOfferEarnedDate(offer: LBAAssociatedOffer): Long =  when {
        offer.onlineStartDate > 0 && offer.storeStartDate > 0 ->
            if (offer.onlineStartDate < offer.storeStartDate)
                offer.onlineStartDate
            else
                offer.storeStartDate
        offer.storeStartDate > 0 -> offer.storeStartDate
        else -> offer.onlineStartDate
    }

    @JvmStatic
    fun getOfferType(offer: LBAAssociatedOffer): OfferType =  when {
        (offer.activeInStores && offer.activeInDirect) ||
                offer.activeInOmniChannel -> OfferType.OmniChannel
        offer.activeInStores -> OfferType.InStore
        else -> OfferType.Online
    }

    @JvmStatic
    fun getRedemption(offer: LBAAssociatedOffer): String =  when (getOfferType(offer)) {
        OfferType.InStore -> "In-Store"
        OfferType.Online -> "Online"
        OfferType.OmniChannel -> "All"
    }

    /**
     * A current-second expiry already counts as expired, and an expiry of 0 always does.
     */
    @JvmStatic
    fun isExpired(offer: LBAAssociatedOffer): Boolean = getExpiryDate(offer) <= System.currentTimeMillis() / 1000

    @JvmStatic
    fun isOfferTypeCapBenefit(offer: LBAAssociatedOffer?): Boolean {
        // Case-insensitive; a null offer or offerType gives false.
        return CAP_BENEFIT_TYPE.equals(offer?.offerType, true);
    }

    @JvmStatic
    fun isReward(lbaAssociatedOffer: LBAAssociatedOffer?, bbwAppConfigResponse: BBWAppConfigResponse?): Boolean {
        if (lbaAssociatedOffer == null) return false
        // A null offerType falls back to loyaltyRelatedOffer. Any other type counts as a reward
        // only when its mapped tab is "Rewards_Tab".
        return lbaAssociatedOffer.offerType?.let { offerType ->
            val labelsConfigExists = hasLabelConfig(bbwAppConfigResponse)
            val labelsConfig = bbwAppConfigResponse?.appLabelConfig
            // A configured label replaces the default tab name, and the default applies when the
            // label is null. Without config, "birthday" maps to "Rewards_Tab" and is a reward,
            // while "welcome" is not. Unknown types map to "" and are never rewards.
            val appConfigTab = when (offerType) {
                "welcome" -> if (labelsConfigExists) labelsConfig?.tabsWelcome ?: "welcome" else "welcome"
                "birthday" -> if (labelsConfigExists) labelsConfig?.tabsBirthday ?: "Rewards_Tab" else "Rewards_Tab"
                "always" -> if (labelsConfigExists) labelsConfig?.tabsAlwaysOn ?: "Rewards_Tab" else "Rewards_Tab"
                "offer" -> if (labelsConfigExists) labelsConfig?.tabsNonLoyaltyOffer ?: "offer" else "offer"
                else -> ""
            }
            isRewardsTab(appConfigTab)
        } ?: lbaAssociatedOffer.loyaltyRelatedOffer
    }

    private fun isRewardsTab(appConfigTab: String?): Boolean {
        return "Rewards_Tab" == appConfigTab
    }

    private fun hasLabelConfig(bbwAppConfigResponse: BBWAppConfigResponse?): Boolean {
        return bbwAppConfigResponse?.appLabelConfig != null
    }

    /**
     * Date-only counterpart of formatExpiryDate, with the same millisecond input and New York
     * zone.
     */
    fun formatExpiryDateNoTime(expDate: Long): String = DateTime(expDate, DateTimeZone.UTC)
            .toDateTime(DateTimeZone.forID("America/New_York")).run {
                    toString("MM/dd/yy")
            }

}
