/*
 * Holds one nullable image path and prints it under the label Images.
 */
package app.content

data class Images5(
    val path: String?
) {
    override fun toString(): String = "Images(path=$path)"
}
