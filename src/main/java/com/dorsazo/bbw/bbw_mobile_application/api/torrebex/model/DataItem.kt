/*
 * Holds one loyalty account record that Gson fills from JSON keys named in each SerializedName
 * annotation. Every property is nullable and defaults to null, so a missing key leaves it null.
 * Parcelize lets the record pass between Android components.
 */
package com.dorsazo.bbw.bbw_mobile_application.api.torrebex.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class DataItem(

	@field:SerializedName("loyaltyId")
	var loyaltyId: String? = null,

	@field:SerializedName("statusChangeDate")
	var statusChangeDate: String? = null,

	@field:SerializedName("remainingGracePeriod")
	var remainingGracePeriod: Int? = null,

	@field:SerializedName("pointsExpirationDate")
	var pointsExpirationDate: String? = null,

	@field:SerializedName("rewardsCount")
	var rewardsCount: Int? = null,

	@field:SerializedName("pointsBalance")
	var pointsBalance: Int? = null,

	@field:SerializedName("pointsToNextReward")
	var pointsToNextReward: Int? = null,

	@field:SerializedName("userType")
	var userType: String? = null,

	@field:SerializedName("showDate")
	var showDate: Boolean? = null,

	@field:SerializedName("loyaltyStatus")
	var loyaltyStatus: String? = null
) : Parcelable {

	// Identity equality instead of the generated field-by-field comparison
	override fun equals(other: Any?): Boolean {
		// As a result, two records with identical values compare unequal unless they are the same
		// object, so List.contains or indexOf finds only that exact instance.
		return super.equals(other)
	}
}
