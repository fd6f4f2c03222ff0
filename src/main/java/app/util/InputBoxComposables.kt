package app.util

object InputBoxComposables {
    /** A stored flag's text read as a boolean: "true" in any case is true, anything else false. */
    @JvmStatic
    fun isTrue(value: String?): Boolean = value.toBoolean()
}
