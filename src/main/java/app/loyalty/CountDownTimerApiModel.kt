/*
 * Countdown timer payload: an end time as a Long and two nullable color strings, read from
 * snake_case keys.
 */
package app.loyalty

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CountDownTimerApiModel(
    @SerialName("end_date") var endDate: Long = 0L,
    @SerialName("text_color") var textColor: String? = null,
    @SerialName("clock_labels_color") var clockLabelsColor: String? = null
) {
    companion object {
    }
}
