/*
 * Produces a log value for a sample rate, chosen by type: types 0 and 3 give the below-0 text, 1
 * and any other type give the above-100 text, and 2 returns the rate itself.
 */
package app.sampling

class SampleRateMessage(
    val type: Int,
    val sampleRate: Float,
) : () -> Any? {
    override fun invoke(): Any? = when (type) {
        0 -> "Sample rate value provided " + sampleRate + " is below 0, setting it to 0."
        1 -> "Sample rate value provided " + sampleRate + " is above 100, setting it to 100."
        2 -> sampleRate
        3 -> "Sample rate value provided " + sampleRate + " is below 0, setting it to 0."
        else -> "Sample rate value provided " + sampleRate + " is above 100, setting it to 100."
    }
}
