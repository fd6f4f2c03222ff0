/*
 * Describes a shipping option and can derive its estimated arrival dates from a range string of
 * day offsets. The secondary constructor marks the option as selected and resolves both dates
 * relative to now(); a null range leaves both dates null.
 */
package app.basket.model

import app.basket.now
import kotlinx.datetime.DatePeriod
import kotlinx.datetime.LocalDate
import kotlinx.datetime.plus
import kotlinx.serialization.Serializable

@Serializable
data class ShippingMethodData(
    val id: String,
    val isSelected: Boolean,
    val estimatedArrivalStartTime: LocalDate?,
    val estimatedArrivalEndTime: LocalDate?,
    val price: Float,
    val method: String,
    val estimatedArrivalDate: String,
) {
    constructor(
        price: Float,
        id: String,
        estimatedArrivalRange: String?,
        method: String,
        estimatedArrivalDate: String
    ) : this(
        id = id,
        isSelected = true,
        estimatedArrivalStartTime = startOf(estimatedArrivalRange),
        estimatedArrivalEndTime = endOf(estimatedArrivalRange),
        price = price,
        method = method,
        estimatedArrivalDate = estimatedArrivalDate
    )

    companion object {
        /* "start-end" day offsets; anything else counts as 0 to 0 */
        private fun rangeOf(dateRange: String): Pair<Int, Int> {
            // Example: "3-5" gives 3 to 5, so the dates are now() plus 3 days and plus 5 days; "5"
            // gives one number and falls to 0 to 0; "-3-5" drops the empty piece and also gives 3
            // to 5.
            val range = dateRange.split("-").mapNotNull { it.toIntOrNull() }
            return if (range.size == 2) range[0] to range[1] else 0 to 0
        }

        /* returns start of range or null */
        private fun startOf(dateRange: String?): LocalDate? {
            return dateRange?.let { now().plus(DatePeriod(days = rangeOf(dateRange).first)) }
        }

        /* returns end of range or null */
        private fun endOf(dateRange: String?): LocalDate? {
            return dateRange?.let { now().plus(DatePeriod(days = rangeOf(dateRange).second)) }
        }
    }
}
