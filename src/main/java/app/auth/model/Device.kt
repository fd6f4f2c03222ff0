/*
 * Device record whose type name defaults to Android and whose OS version is required.
 */
package app.auth.model

data class Device(
    val typeName: String = "Android",
    val osVersion: String,
)
