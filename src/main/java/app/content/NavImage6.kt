/*
 * Wraps one optional URL, which toString prints under the shorter NavImage label.
 */
package app.content

data class NavImage6(
    val url: String?
) {
    override fun toString(): String = "NavImage(url=$url)"
}
