package Nn

/** Kotlin's text functions under the coded names the compiled code calls: [y] is `startsWith`. */
object x_2 {
    @JvmStatic
    fun y(text: String, prefix: String, ignoreCase: Boolean): Boolean = text.startsWith(prefix, ignoreCase)
}
