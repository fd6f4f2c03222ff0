package event

/** The JSON names of a RUM device's types (Datadog's `ViewEvent.DeviceType`), held as numbers from 1. */
object DeviceType {
    private val names = listOf("mobile", "desktop", "tablet", "tv", "gaming_console", "bot", "other")

    @JvmStatic
    fun nameOf(type: Int): String = names[type - 1]
}
