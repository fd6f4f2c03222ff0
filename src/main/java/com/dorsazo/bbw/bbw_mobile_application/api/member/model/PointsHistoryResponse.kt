package com.dorsazo.bbw.bbw_mobile_application.api.member.model

import com.google.gson.annotations.SerializedName

/**
 * A page of the member's points history, newest first: the page's records and how many there are
 * in all. A page is asked for by how many records to skip and how many to take.
 */
data class PointsHistoryResponse(
    @SerializedName("totalRecords") val totalRecords: Int? = null,
    @SerializedName("data") val data: List<PointsHistoryRecord?>? = null
)

/** One change of the member's points: what it was, where, when, by how much, and the balance after it. */
data class PointsHistoryRecord(
    @SerializedName("pointId") val pointId: String? = null,
    @SerializedName("transactionId") val transactionId: String? = null,
    @SerializedName("transactionNumber") val transactionNumber: String? = null,
    @SerializedName("transactionDescription") val transactionDescription: String? = null,
    @SerializedName("transactionChannel") val transactionChannel: String? = null,
    @SerializedName("pointType") val pointType: String? = null,
    @SerializedName("pointsEarned") val pointsEarned: Int? = null,
    @SerializedName("balanceAfter") val balanceAfter: Int? = null,
    @SerializedName("issuancePostDateTime") val issuancePostDateTime: String? = null
)

/** The body of a points-history page request. */
data class PointsHistoryRequest(
    @SerializedName("limit") val limit: Int,
    @SerializedName("skip") val skip: Int
)
