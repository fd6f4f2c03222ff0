/*
 * Wraps a device identifier string as a distinct type.
 */
package app.checkout

data class DeviceId(
    val value: String
)
