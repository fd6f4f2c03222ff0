/*
 * Holds one optional NavImage4; toString labels the object Images, without the 4.
 */
package app.content

data class Images4(
    val navImage: NavImage4?
) {
    override fun toString(): String = "Images(navImage=$navImage)"
}
