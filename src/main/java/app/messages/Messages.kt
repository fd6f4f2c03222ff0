package app.messages

/** The internal log lines of the byte array helpers. */
object Messages {
    @JvmField
    val DESTINATION_OVERFLOW: () -> String = { "Byte array copy skipped: the destination is too small" }

    @JvmField
    val SOURCE_OVERFLOW: () -> String = { "Byte array copy skipped: the source is shorter than the length" }
}
