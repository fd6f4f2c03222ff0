package text

/** Checks on strings. */
object StringChecks {
    /** True for null and "". */
    @JvmStatic
    fun isEmpty(value: String?): Boolean = value.isNullOrEmpty()
}
