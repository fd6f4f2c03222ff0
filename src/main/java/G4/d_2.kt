package G4

/** The default log tag. */
object d_2 {
    @JvmField
    val b = ""
}
