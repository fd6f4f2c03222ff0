/*
 * Wraps one string id; toString labels it CategoryPicker2(id=...).
 */
package app.content

public data class CategoryPicker22 (
    val id: String
) {
    override fun toString(): String = "CategoryPicker2(id=$id)"
}
