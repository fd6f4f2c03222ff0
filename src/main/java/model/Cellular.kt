package model

/** A RUM event's cellular connection (Datadog's `Cellular`): its radio technology and carrier name, each when known. */
data class Cellular(
    val technology: String?,
    val carrierName: String?,
)
