package event

/**
 * A RUM event's device (Datadog's `ViewEvent.Device`), its type held as the number of its [DeviceType] (1 mobile to
 * 7 other), in the order its parser builds it.
 */
data class Device(
    val type: Int,
    val name: String?,
    val model: String?,
    val brand: String?,
    val architecture: String?,
    val locale: String?,
    val locales: List<String>?,
    val timeZone: String?,
    val batteryLevel: Number?,
    val powerSavingMode: Boolean?,
    val brightnessLevel: Number?,
)
