/*
 * Holds one points-history entry with nine nullable fields, all defaulting to null, read and
 * written by PointsHistoryRecordApiModelSerializer.
 */
package app.pointshistory

import kotlinx.serialization.Serializable

@Serializable
data class PointsHistoryRecordApiModel(
    val pointId: String? = null,
    val transactionId: String? = null,
    val transactionNumber: String? = null,
    val transactionDescription: String? = null,
    val transactionChannel: String? = null,
    val pointType: String? = null,
    val pointsEarned: Int? = null,
    val balanceAfter: Int? = null,
    val issuancePostDateTime: String? = null,
)
