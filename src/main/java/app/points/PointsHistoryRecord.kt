/*
 * Holds one points history entry: its amount, balance after the entry, type, order number,
 * optional date and description.
 */
package app.points

import app.util.BagRootConfig
import datetime.Timestamp

data class PointsHistoryRecord(
    val id: String,
    val recordType: BagRootConfig,
    val pointsAmount: Int,
    val orderNumber: String,
    val date: Timestamp?,
    val balanceAfter: Int,
    val pointsType: PointType,
    val transactionDescription: String
) {
    /**
     * Writes all eight properties in the data class format, so a missing date prints as null.
     */
    override fun toString(): String {
        return "PointsHistoryRecord(id=$id, recordType=$recordType, pointsAmount=$pointsAmount, orderNumber=$orderNumber, date=$date, balanceAfter=$balanceAfter, pointsType=$pointsType, transactionDescription=$transactionDescription)"
    }
}
