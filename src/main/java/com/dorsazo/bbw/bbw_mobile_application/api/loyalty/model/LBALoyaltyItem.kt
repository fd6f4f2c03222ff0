/*
 * Holds one loyalty offer as parsed by Gson from JSON, using the keys named in the annotations,
 * and makes it Parcelable so Android components can pass it along. Because every constructor
 * parameter has a default, Kotlin also generates a no-argument constructor, so keys absent from
 * the JSON keep these defaults. The nested image, details and points objects are carried as-is,
 * and only the remaining-points calculation adds logic.
 */
package com.dorsazo.bbw.bbw_mobile_application.api.loyalty.model

import android.os.Parcelable
import com.dorsazo.bbw.bbw_mobile_application.api.module.model.LBABaseModuleImage
import com.dorsazo.bbw.bbw_mobile_application.api.module.model.LBALoyaltyProgramInfo
import com.dorsazo.bbw.bbw_mobile_application.api.module.model.LBAMemberStatusInfo
import com.dorsazo.bbw.bbw_mobile_application.api.module.model.LBAOfferDetails
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize builds the parcel code from the primary-constructor properties only, so a field
 * declared in the body would not survive a parcel round trip.
 */
@Parcelize
data class LBALoyaltyItem(
        @SerializedName("id")
        var id: String? = null,
        @SerializedName("loyaltyKey")
        var loyaltyKey: String? = null,
        @SerializedName("programType")
        var programType: String? = null,
        @SerializedName("offerKey")
        var offerKey: String? = null,
        @SerializedName("templateType")
        var templateType: String? = null,
        @SerializedName("headlineText1")
        var headlineText1: String? = null,
        @SerializedName("headlineText2")
        var headlineText2: String? = null,
        @SerializedName("headlineText3")
        var headlineText3: String? = null,
        @SerializedName("bodyText")
        var bodyText: String? = null,
        @SerializedName("disclaimer")
        var disclaimer: String? = null,
        @SerializedName("detailsLink")
        var detailsLink: String? = null,
        @SerializedName("details")
        var details: List<LBAOfferDetails>? = null,
        @SerializedName("brandedLeadIn")
        var brandedLeadIn: Boolean = false,
        @SerializedName("textLeadIn")
        var textLeadIn: String? = null,
        @SerializedName("backgroundImage")
        var backgroundImage: LBABaseModuleImage? = null,
        @SerializedName("rewardImage")
        var rewardImage: LBABaseModuleImage? = null,
        @SerializedName("confettiImage")
        var confettiImage: LBABaseModuleImage? = null,
        @SerializedName("confettiHeadText")
        var confettiHeadText: String? = null,
        @SerializedName("confettiBodyText")
        var confettiBodyText: String? = null,
        @SerializedName("programPointsInfo")
        var programPointsInfo: LBALoyaltyProgramInfo? = null,
        @SerializedName("memberStatusPointsInfo")
        var memberStatusPointsInfo: LBAMemberStatusInfo? = null
) : Parcelable {

        // Returns 0 when no programPointsInfo is present, so callers never see null.
        fun getRemainingPoints(): Int {
                return programPointsInfo?.let {
                        val goalPoints = it.goalPoints
                        val currentPoints = it.currentPoints
                        // For example, goal 500 and current 350 give 150. The difference is not
                        // clamped, so goal 500 and current 620 give -120.
                        goalPoints - currentPoints
                } ?: 0
        }
}
