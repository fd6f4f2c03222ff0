/*
 * Supplies one of three strings chosen by kind, with one shared instance per kind, for use as lazy
 * initializers such as DeviceInfo's timeZone and architecture.
 */
package app.device3

import java.util.TimeZone
import kotlin.jvm.internal.Lambda

class DeviceInfoSupplier constructor(
    private val kind: Int,
) : Lambda<String>(0), () -> String {
    /**
     * Every call reads the value afresh, and kind 2 or any unlisted kind gives the default time
     * zone id.
     */
    override fun invoke(): String =
        when (kind) {
            KIND_ERROR -> "Error handling system info broadcast intent."

            // A missing os.arch property yields "unknown".
            KIND_ARCH -> System.getProperty("os.arch") ?: "unknown"

            else -> TimeZone.getDefault().id
        }

    companion object {
        private const val KIND_ERROR = 0
        private const val KIND_ARCH = 1
        private const val KIND_TIMEZONE = 2

        val ERROR_SUPPLIER = DeviceInfoSupplier(KIND_ERROR)
        val ARCH_SUPPLIER = DeviceInfoSupplier(KIND_ARCH)
        val TIMEZONE_SUPPLIER = DeviceInfoSupplier(KIND_TIMEZONE)
    }
}
