package support

/** Kotlin's string concatenation, as the compiled messaging helpers call it. */
object KotlinSupport {
    @JvmStatic
    fun concat(first: String, second: Any?): String = first + second
}
